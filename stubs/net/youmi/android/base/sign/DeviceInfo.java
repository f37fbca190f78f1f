// Stand-in for the youmi ad SDK's DeviceInfo: the ad service is not rebuilt here.
package net.youmi.android.base.sign;

import android.content.Context;

public class DeviceInfo {
	public DeviceInfo(Context context) {
	}

	public String getDkid() {
		return null;
	}

	public String getDid() {
		return null;
	}

	public String getIid() {
		return null;
	}

	public String getMac() {
		return null;
	}
}
