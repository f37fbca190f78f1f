// Stand-in for the youmi ad SDK's JsBridge: the ad service is not rebuilt here.
package net.youmi.android.sdk.js;

import android.content.Context;
import net.youmi.android.browser.bridge.JsHandler;
import net.youmi.android.platform.browser.RequestParams;

public class JsBridge {
	public JsBridge(Context context, JsHandler handler, RequestParams params) {
	}
}
