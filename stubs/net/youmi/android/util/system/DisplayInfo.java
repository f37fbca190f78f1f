// Stand-in for the youmi ad SDK's DisplayInfo: the ad service is not rebuilt here.
package net.youmi.android.util.system;

import android.content.Context;

public class DisplayInfo {
	public static DisplayInfo getInstance(Context context) {
		return null;
	}

	public float getDensity() {
		return 0;
	}

	public int getScreenWidth() {
		return 0;
	}
}
