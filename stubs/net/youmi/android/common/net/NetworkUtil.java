// Stand-in for the youmi ad SDK's NetworkUtil: the ad service is not rebuilt here.
package net.youmi.android.common.net;

import android.content.Context;

public final class NetworkUtil {
	public static boolean isNetworkAvailable(Context context) {
		return false;
	}

	public static long getContentLength(Context context, String url) {
		return 0;
	}
}
