// Stand-in for the youmi ad SDK's WebClientListener: the ad service is not rebuilt here.
package net.youmi.android.browser.widget.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebClientListener {
	void onWebPageStarted(WebView view, String url, Bitmap favicon);

	void onWebPageFinished(WebView view, String url);

	void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl);

	boolean shouldOverrideUrlLoading(WebView view, String url);
}
