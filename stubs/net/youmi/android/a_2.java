// Stand-in for the youmi ad SDK's a_2: the ad service is not rebuilt here.
package net.youmi.android;

import android.content.Context;

public final class a_2 {
	public static a_2 getInstance(Context context) {
		return new a_2();
	}

	public void init(String appId, String appSecret, boolean debug) {
	}
}
