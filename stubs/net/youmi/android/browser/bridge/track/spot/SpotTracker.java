// Stand-in for the youmi ad SDK's SpotTracker: the ad service is not rebuilt here.
package net.youmi.android.browser.bridge.track.spot;

import net.youmi.android.browser.widget.web.ObservableWebView;

public final class SpotTracker extends net.youmi.android.platform.browser.js.spot.SpotTracker {
	private static final SpotTracker instance = new SpotTracker();

	public static SpotTracker getInstance() {
		return instance;
	}

	public void track(ObservableWebView webView) {
	}
}
