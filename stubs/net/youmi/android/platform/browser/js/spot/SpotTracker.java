// Stand-in for the youmi ad SDK's SpotTracker: the ad service is not rebuilt here.
package net.youmi.android.platform.browser.js.spot;

import net.youmi.android.browser.widget.web.ObservableWebView;

public final class SpotTracker {
	private static final SpotTracker instance = new SpotTracker();

	public static SpotTracker getInstance() {
		return instance;
	}

	public void track(ObservableWebView webView) {
	}

	public void runScript(String spotId, String script) {
	}
}
