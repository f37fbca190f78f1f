/*
 * Reads and writes one string in SharedConfigStore under a fixed key, swallowing any failure.
 */
package net.youmi.android.offers.points.balance;

import android.content.Context;

import net.youmi.android.platform.store.SharedConfigStore;

/**
 * 公共配置信息的读写
 */
public final class ConfigBridge
{
	// 读取公共配置信息
	public final static String readConfigValue(Context context)
	{
		// Stays null when the store lookup throws.
		String configValue = null;
		try
		{
			configValue = SharedConfigStore.get(context, "", null);
		}
		catch (Throwable e)
		{
		}
		return configValue;
	}

	// 写入公共配置信息
	public final static void writeConfigValue(Context context, String configValue)
	{
		// A null value is skipped rather than stored, and a failing put is ignored.
		if (configValue != null)
		{
			try
			{
				SharedConfigStore.put(context, "",
						configValue, -1L);
			}
			catch (Throwable e)
			{
			}
		}
	}
}
