// Stand-in for the youmi ad SDK's SpotCallback: the ad service is not rebuilt here.
package net.youmi.android.offers;

import android.content.Context;

public interface SpotCallback {
	void onSpotReady(Context context, SpotLoader loader);

	void onSpotClosed(Context context, SpotLoader loader);
}
