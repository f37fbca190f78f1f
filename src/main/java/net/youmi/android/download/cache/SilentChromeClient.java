/*
 * Answers every JavaScript alert, confirm and prompt by cancelling it and returning true, which
 * tells the WebView the dialog was handled. Nothing is shown, and the script continues as if the
 * user had dismissed it: a confirm yields false and a prompt yields null.
 */
package net.youmi.android.download.cache;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A silent Chrome client: page dialogs are cancelled unseen, as a WebView without an activity does.
 */
public final class SilentChromeClient extends WebChromeClient {
	/** {@inheritDoc} */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		result.cancel();
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		result.cancel();
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		result.cancel();
		return true;
	}
}
