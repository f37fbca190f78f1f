// Stand-in for the youmi ad SDK's ObservableWebView: the ad service is not rebuilt here.
package net.youmi.android.browser.widget.web;

import android.content.Context;
import android.webkit.WebView;
import net.youmi.android.platform.browser.JsTaskFactory;

public class ObservableWebView extends WebView {
	public ObservableWebView(Context context, WebViewConfig config, JsTaskFactory factory, BrowserCallback callback) {
		super(context);
	}
}
