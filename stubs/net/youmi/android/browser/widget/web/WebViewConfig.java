// Stand-in for the youmi ad SDK's WebViewConfig: the ad service is not rebuilt here.
package net.youmi.android.browser.widget.web;

import net.youmi.android.platform.browser.BrowserEventListener;
import net.youmi.android.sdk.js.JsBridge;

public class WebViewConfig {
	public void setType(int type) {
	}

	public void setJsBridge(JsBridge bridge) {
	}

	public void setBrowserEventListener(BrowserEventListener listener) {
	}

	public void setWebClientListener(WebClientListener listener) {
	}
}
