/*
 * Keeps all navigation inside the WebView: returning false from shouldOverrideUrlLoading makes the
 * view load each link itself. Load errors get only the default handling.
 */
package net.youmi.android.download.cache;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A silent WebView client.
 */
public final class SilentWebViewClient extends WebViewClient {
	/** {@inheritDoc} */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
