// Stand-in for the youmi ad SDK's DisplayInfo: the ad service is not rebuilt here. It reads the
// screen's density and width from the context's display metrics.
package net.youmi.android.util.system;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayInfo {
	private final DisplayMetrics metrics;

	private DisplayInfo(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public static DisplayInfo getInstance(Context context) {
		return new DisplayInfo(context);
	}

	public float getDensity() {
		return metrics.density;
	}

	public int getScreenWidth() {
		return metrics.widthPixels;
	}
}
