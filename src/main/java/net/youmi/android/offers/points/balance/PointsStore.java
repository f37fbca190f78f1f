/*
 * Keeps the user's point balance in private SharedPreferences, stored as a PointsCipher-encrypted
 * string next to the Base64 key used to encrypt it. A new key is generated on every save. Balance
 * changes go through the synchronized spendPoints and earnPoints. Each loads, checks and saves,
 * and only after a successful save asks PointsDispatcher to notify listeners. A read that fails at
 * any step yields 0.
 */
package net.youmi.android.offers.points.balance;

import android.content.Context;
import android.content.SharedPreferences;

import net.youmi.android.util.crypto.Base64Codec;
import net.youmi.android.util.crypto.PointsCipher;

/**
 * <li>本类提供获取、增加和减少当前用户本地积分数的方法</li>
 */
public final class PointsStore
{

	private final static String PREFS_NAME = "";

	/**
	 * 积分
	 */
	private final static String PREFS_POINTS_NAME = "";

	/**
	 * 密钥
	 */
	private final static String PREFS_SIGN_NAME = "";

	/**
	 * Lazy singleton; the first context passed in decides the application context kept for every
	 * later call.
	 */
	private static PointsStore instance = null;

	private Context context = null;

	/**
	 * 禁止直接初始化
	 */
	private PointsStore(Context context)
	{
		// A null context throws here, and the exception escapes getInstance.
		if (context == null)
		{
			throw new NullPointerException("Context must not be null");
		}

		// 建立与应用本身维持的关系
		this.context = context.getApplicationContext();
	}

	public synchronized static PointsStore getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new PointsStore(context);
		}
		return instance;
	}

	/**
	 * 保存积分值
	 */
	private synchronized boolean saveSignedPoints(Context context, int pointsInt)
	{
		boolean success = false;
		try
		{

			// 获取用于加密的key
			byte[] keyBytes = PointsCipher.generateKey();
			// The key is stored beside the ciphertext so loadSignedPoints can decrypt it later.
			// Both entries are written in one commit, which keeps them paired.
			String keyString = new String(Base64Codec.encode(keyBytes));

			// 获取积分的签名
			String signedPointsString = PointsCipher.encrypt(Integer.toString(pointsInt), context.getPackageName().trim(), keyBytes);

			// 保存积分变化
			SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
			editor.putString(PREFS_POINTS_NAME, signedPointsString);
			editor.putString(PREFS_SIGN_NAME, keyString);
			// commit writes synchronously and reports whether the write succeeded. A false result
			// makes the caller skip notification and return false.
			success = editor.commit();

		}
		catch (Throwable e)
		{
		}
		return success;
	}

	/**
	 * 获取积分值
	 */
	private static int loadSignedPoints(Context context)
	{
		// A missing value, a missing key, a decrypt failure or a non-numeric result all leave 0.
		int points = 0;
		try
		{
			SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			if (prefs != null)
			{
				String signPointsString = prefs.getString(PREFS_POINTS_NAME, null);
				if (signPointsString != null)
				{
					String keyString = prefs.getString(PREFS_SIGN_NAME, null);
					if (keyString != null)
					{
						byte[] keyBytes = Base64Codec.decode(keyString.getBytes());
						String originPoints = PointsCipher.decrypt(signPointsString, context
								.getPackageName().trim(), keyBytes);
						points = Integer.parseInt(originPoints);
					}
				}
			}
		}
		catch (Throwable e)
		{
		}
		return points;
	}

	public synchronized int getPoints()
	{
		int points = 0;
		try
		{
			points = loadSignedPoints(this.context);
		}
		catch (Throwable e)
		{
		}
		return points;
	}

	public synchronized boolean spendPoints(int points)
	{
		boolean success = false;
		// Zero or negative amounts return false without reading or writing anything.
		if (points > 0)
		{
			try
			{
				int originPoints = loadSignedPoints(this.context);
				// 判断积分是否够用
				if ((originPoints - points) < 0)
				{
					return success;
				}
				// 现在重新记录积分
				success = saveSignedPoints(this.context, originPoints - points);
				if (!success)
				{
					return success;
				}
			}
			catch (Throwable e)
			{
				// ignore
				return success;
			}

			try
			{
				// A failure here does not change the returned true, because the save has already
				// succeeded.
				PointsDispatcher.getInstance(this.context).dispatchBalance();
			}
			catch (Throwable e)
			{
			}
		}
		return success;
	}

	public synchronized boolean earnPoints(int points)
	{
		boolean success = false;
		if (points > 0)
		{
			try
			{
				int myPoints = loadSignedPoints(context);
				// 若取不到有效的积分，则设置成0
				if (myPoints < 0)
				{
					myPoints = 0;
				}
				// 直接累加
				myPoints += points;
				// 现在重新记录积分
				success = saveSignedPoints(context, myPoints);

				if (!success)
				{
					return success;
				}
			}
			catch (Throwable e)
			{
				// ignore
				return success;
			}
			try
			{
				// 通知 PointsDispatcher
				PointsDispatcher.getInstance(this.context).dispatchBalance();
			}
			catch (Throwable e)
			{
			}
		}
		return success;
	}
}
