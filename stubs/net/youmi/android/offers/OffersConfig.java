// Stand-in for the youmi ad SDK's OffersConfig: the ad service is not rebuilt here.
package net.youmi.android.offers;

import android.content.Context;

public class OffersConfig {
	public static OffersConfig getInstance(Context context) {
		return null;
	}

	public String getCustomUserId() {
		return null;
	}
}
