// Stand-in for the youmi ad SDK's EarnPointsInfo: the ad service is not rebuilt here.
package net.youmi.android.offers;

public class EarnPointsInfo {
	public String getMessage() {
		return null;
	}

	public String getOrderID() {
		return null;
	}
}
