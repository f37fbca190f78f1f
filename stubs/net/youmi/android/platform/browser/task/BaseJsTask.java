// Stand-in for the youmi ad SDK's BaseJsTask: the ad service is not rebuilt here.
package net.youmi.android.platform.browser.task;

import net.youmi.android.platform.browser.BrowserEventListener;
import net.youmi.android.platform.browser.BrowserHost;
import org.json.JSONObject;

public abstract class BaseJsTask implements JsTask {
	protected JSONObject createResult(int code) {
		return null;
	}

	protected abstract JSONObject execute(BrowserHost browser, BrowserEventListener listener, JSONObject json);
}
