// Stand-in for the youmi ad SDK's BrowserCallback: the ad service is not rebuilt here.
package net.youmi.android.browser.widget.web;

public interface BrowserCallback {
	boolean proxyClearWebViewHistory();

	boolean proxyCloseCurrentWindow();

	boolean proxyLoadUrl(String url);

	boolean proxyPostUrl(String url, byte[] data);

	boolean proxySetVisibility(int visibility);
}
