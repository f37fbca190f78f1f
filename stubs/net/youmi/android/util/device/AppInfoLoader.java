// Stand-in for the youmi ad SDK's AppInfoLoader: the ad service is not rebuilt here.
package net.youmi.android.util.device;

import android.content.Context;

public final class AppInfoLoader {
	public static AppInfo load(Context context, String packageName) {
		return null;
	}
}
