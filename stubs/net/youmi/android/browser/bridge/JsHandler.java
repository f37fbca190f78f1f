// Stand-in for the youmi ad SDK's JsHandler: the ad service is not rebuilt here.
package net.youmi.android.browser.bridge;

public interface JsHandler {
	JsCallResult js_SDK_Handler_ClearCurrentBrowserHistory();

	boolean js_SDK_Handler_RunOnUIThread(Runnable task);
}
