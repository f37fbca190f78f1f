// Stand-in for the youmi ad SDK's AdManager: the ad service is not rebuilt here.
package net.youmi.android;

import android.content.Context;

public final class AdManager {
	public static AdManager getInstance(Context context) {
		return new AdManager();
	}

	public void init(String appId, String appSecret, boolean debug) {
	}
}
