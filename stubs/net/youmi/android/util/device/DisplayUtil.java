// Stand-in for the youmi ad SDK's DisplayUtil: the ad service is not rebuilt here.
package net.youmi.android.util.device;

import android.content.Context;

public class DisplayUtil {
	public static DisplayUtil getInstance(Context context) {
		return null;
	}

	public int getScreenWidth() {
		return 0;
	}

	public int getScreenWidthPx() {
		return 0;
	}

	public int getScreenHeightPx() {
		return 0;
	}

	public int getScreenWidthDip() {
		return 0;
	}

	public int getScreenHeightDip() {
		return 0;
	}

	public int dipToPx(float dip) {
		return 0;
	}

	public int dipToPxInt(int dip) {
		return 0;
	}

	public int pxToDip(int px) {
		return 0;
	}
}
