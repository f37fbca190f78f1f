// Stand-in for the youmi ad SDK's OffersTipsConfig: the ad service is not rebuilt here.
package net.youmi.android.offers;

import android.content.Context;

public class OffersTipsConfig {
	public static OffersTipsConfig getInstance(Context context) {
		return null;
	}

	public boolean isEnableEarnPointsToastTips() {
		return false;
	}

	public boolean isEnableEarnPointsNotification() {
		return false;
	}
}
