/*
 * Manages one repeating AlarmManager broadcast to OffersReceiver, plus a timestamp in the
 * OFFERSCONFIG1 preferences that OffersTimestamp reads. scheduleDefault stamps the current time
 * and starts the alarm one minute out. scheduleAfter starts it after a caller-given delay and
 * leaves the stamp alone. cancelAlarm zeroes the stamp and cancels the alarm. rescheduleIfStale
 * cancels when the stamp is more than 15 minutes old, which includes the zero stamp left by
 * cancelAlarm. Every method builds the same PendingIntent, so a later schedule replaces the
 * earlier alarm and cancel matches it.
 */
package net.youmi.android.offers.points.balance;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import net.youmi.android.offers.OffersReceiver;

/**
 * 后台定时任务管理器，负责将定时任务的PendingIntent提交给系统，处理创建和销毁定时任务
 */
public final class OffersAlarm
{

	public final static void scheduleDefault(Context context)
	{
		try
		{
			SharedPreferences prefs = context.getSharedPreferences(OffersTimestamp.ALARM_PREFS_NAME, Context.MODE_PRIVATE);
			// 直接放置一个当前的时间截
			prefs.edit().putLong(OffersTimestamp.ALARM_TIMESTAMP, System.currentTimeMillis())
					.commit();
		}
		catch (Throwable e)
		{
		}
		try
		{
			Context appContext = context.getApplicationContext();
			AlarmManager alarmManager = (AlarmManager) appContext
					.getSystemService(Context.ALARM_SERVICE);
			PendingIntent alarmIntent = buildAlarmIntent(context);
			if (alarmIntent != null)
			{
				// RTC follows wall-clock time and does not wake the device. The first fire is 60
				// 000 ms from now, then it repeats about every 60 000 ms; being inexact, the
				// system may shift deliveries.
				alarmManager.setInexactRepeating(AlarmManager.RTC,
						System.currentTimeMillis() + 60 * 1000, 60 * 1000, alarmIntent);
			}
		}
		catch (Throwable e)
		{
		}
	}

	public final static void scheduleAfter(Context context, long interval)
	{
		// A zero or negative delay does nothing, so any existing alarm is left as is.
		if (interval > 0)
		{
			try
			{
				Context appContext = context.getApplicationContext();
				AlarmManager alarmManager = (AlarmManager) appContext
						.getSystemService(Context.ALARM_SERVICE);
				PendingIntent alarmIntent = buildAlarmIntent(context);
				if (alarmIntent != null)
				{
					// Only the first trigger uses interval; repeats stay at 60 s. For example,
					// interval 300 000 fires first after 5 minutes, then about each minute.
					alarmManager.setInexactRepeating(
							AlarmManager.RTC, System.currentTimeMillis() + interval, 60 * 1000, alarmIntent);
				}
			}
			catch (Throwable e)
			{
			}
		}
	}

	public final static void cancelAlarm(Context context)
	{
		try
		{
			// A zero stamp makes OffersTimestamp.isStale true on its next check, because now minus
			// 0 exceeds 15 minutes.
			SharedPreferences prefs = context.getSharedPreferences(OffersTimestamp.ALARM_PREFS_NAME, Context.MODE_PRIVATE);
			// 重置时间截
			prefs.edit().putLong(OffersTimestamp.ALARM_TIMESTAMP, 0)
					.commit();
		}
		catch (Throwable e)
		{
		}
		try
		{
			Context appContext = context.getApplicationContext();
			AlarmManager alarmManager = (AlarmManager) appContext
					.getSystemService(Context.ALARM_SERVICE);
			PendingIntent alarmIntent = buildAlarmIntent(context);
			if (alarmIntent != null)
			{
				alarmManager.cancel(alarmIntent);
			}
		}
		catch (Throwable e)
		{
		}
	}

	/**
	 * 清除过时的闹钟
	 */
	public final static void rescheduleIfStale(Context context)
	{
		try
		{
			if (OffersTimestamp.isStale(context))
			{
				cancelAlarm(context);
			}
		}
		catch (Throwable e)
		{
		}
	}

	/**
	 * 创建intent
	 */
	private final static PendingIntent buildAlarmIntent(Context context)
	{
		PendingIntent result = null;
		try
		{
			Context appContext = context.getApplicationContext();
			Intent intent = new Intent(appContext,
					OffersReceiver.class);
			// The fixed request code and explicit receiver make every call produce a matching
			// PendingIntent. FLAG_UPDATE_CURRENT reuses an existing one and replaces its extras.
			result = PendingIntent.getBroadcast(appContext, 115029712,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		catch (Throwable e)
		{
		}
		return result;
	}
}
