// Stand-in for the youmi ad SDK's NetUtil: the ad service is not rebuilt here.
package net.youmi.android.common.network;

import android.content.Context;

public final class NetUtil {
	public static long getContentLength(Context context, String url) {
		return 0;
	}
}
