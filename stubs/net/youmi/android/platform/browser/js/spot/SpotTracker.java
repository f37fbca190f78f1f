// Stand-in for the youmi ad SDK's SpotTracker: the ad service is not rebuilt here.
package net.youmi.android.platform.browser.js.spot;

public class SpotTracker {
	public static SpotTracker getInstance() {
		return net.youmi.android.browser.bridge.track.spot.SpotTracker.getInstance();
	}

	public void runScript(String spotId, String script) {
	}
}
