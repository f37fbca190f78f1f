// Stand-in for the youmi ad SDK's SharedConfigStore: the ad service is not rebuilt here.
package net.youmi.android.platform.store;

import android.content.Context;

public final class SharedConfigStore {
	public static String get(Context context, String key, String defaultValue) {
		return null;
	}

	public static void put(Context context, String key, String value, long time) {
	}
}
