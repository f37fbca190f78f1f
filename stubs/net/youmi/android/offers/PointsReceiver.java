// Stand-in for the youmi ad SDK's PointsReceiver: the ad service is not rebuilt here.
package net.youmi.android.offers;

import android.content.BroadcastReceiver;
import android.content.Context;

public abstract class PointsReceiver extends BroadcastReceiver {
	public static String getActionName_ViewPoints(Context context) {
		return null;
	}
}
