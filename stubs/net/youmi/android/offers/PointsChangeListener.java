// Stand-in for the youmi ad SDK's PointsChangeListener: the ad service is not rebuilt here.
package net.youmi.android.offers;

public interface PointsChangeListener {
	void onPointBalanceChange(int points);
}
