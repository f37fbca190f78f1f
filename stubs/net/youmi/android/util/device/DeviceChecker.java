// Stand-in for the youmi ad SDK's DeviceChecker: the ad service is not rebuilt here.
package net.youmi.android.util.device;

import android.content.Context;

public final class DeviceChecker {
	public static boolean canShowSystemAlert(Context context) {
		return false;
	}
}
