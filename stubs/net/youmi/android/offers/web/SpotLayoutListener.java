// Stand-in for the youmi ad SDK's SpotLayoutListener: the ad service is not rebuilt here.
package net.youmi.android.offers.web;

import android.content.Context;

public interface SpotLayoutListener {
	void onLayoutShown(Context context, SpotWebLayout layout);

	void onLayoutClosed(Context context, SpotWebLayout layout);

	void onRetriesExhausted(Context context, SpotWebLayout layout);
}
