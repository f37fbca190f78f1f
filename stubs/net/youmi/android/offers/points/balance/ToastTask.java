// Stand-in for the youmi ad SDK's ToastTask: the ad service is not rebuilt here.
package net.youmi.android.offers.points.balance;

import android.content.Context;

class ToastTask implements Runnable {
	ToastTask(Context context, String message, int duration, int maxWidth) {
	}

	public void run() {
	}
}
