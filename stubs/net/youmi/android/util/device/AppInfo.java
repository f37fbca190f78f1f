// Stand-in for the youmi ad SDK's AppInfo: the ad service is not rebuilt here.
package net.youmi.android.util.device;

public class AppInfo {
	public int getIconId() {
		return 0;
	}

	public String getLabel() {
		return null;
	}
}
