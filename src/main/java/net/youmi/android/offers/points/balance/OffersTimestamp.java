/*
 * Holds the preference file name and key that OffersAlarm also writes, and decides whether the
 * stored alarm time is older than 15 minutes. saveTimestamp writes the current time, and isStale
 * compares the stored time with now.
 */
package net.youmi.android.offers.points.balance;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 定时器时间戳的管理类
 */
public final class OffersTimestamp
{

	final static String ALARM_PREFS_NAME = "OFFERSCONFIG1";

	// 获取时间截的key
	final static String ALARM_TIMESTAMP = "";

	private final static long getTimestamp(Context context, String key)
	{
		// Any failure while reading preferences yields 0, which isStale then treats as stale.
		long timestamp = 0;
		try
		{
			SharedPreferences prefs = context.getSharedPreferences(ALARM_PREFS_NAME, Context.MODE_PRIVATE);
			timestamp = prefs.getLong(key, 0);
		}
		catch (Throwable e)
		{
		}
		return timestamp;
	}

	/**
	 * 判断时间戳是否已超过15分钟
	 */
	final static boolean isStale(Context context)
	{
		boolean result = false;
		try
		{
			long timestamp = getTimestamp(context, ALARM_TIMESTAMP);
			long deltaMills = System.currentTimeMillis()
					- timestamp;
			// The threshold is 900 000 ms. A stamp from 16 minutes ago gives 960 000 and returns
			// true, while a stamp in the future gives a negative delta and returns false.
			if (deltaMills > 15 * 60 * 1000)
			{
				result = true;
			}
		}
		catch (Throwable e)
		{
		}
		return result;
	}

	/**
	 * 保存当前的时间戳
	 */
	public final static void saveTimestamp(Context context)
	{
		try
		{
			SharedPreferences prefs = context.getSharedPreferences(ALARM_PREFS_NAME, Context.MODE_PRIVATE);
			// 直接放置一个当前的时间截
			prefs.edit()
					.putLong(ALARM_TIMESTAMP, System.currentTimeMillis())
					.commit();
		}
		catch (Throwable e)
		{
		}
	}

}
