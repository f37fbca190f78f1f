// Stand-in for the youmi ad SDK's JsCallback: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

public class JsCallback {
	public JsCallback(String spotId, String functionName) {
	}

	public boolean isValid() {
		return false;
	}

	public String getFunctionName() {
		return null;
	}

	public String getSpotId() {
		return null;
	}
}
