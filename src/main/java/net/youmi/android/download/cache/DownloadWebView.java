/*
 * A WebView that loads a page with JavaScript enabled and reports each file download the page
 * triggers to its DownloadCallback. Each report is a DownloadItem carrying the referrer, the
 * content length and the page URL. The view is also a Runnable: run sleeps 60 seconds, then
 * reports finished if a download was captured, or failed with a request for the page URL
 * otherwise. Loading begins only when startLoading is called; the constructor only configures the
 * view.
 */
package net.youmi.android.download.cache;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.youmi.android.core.download.DownloadCallback;
import net.youmi.android.core.download.DownloadRequest;

/**
 * Captures HTML pages with APK links to get the download request.
 */
public final class DownloadWebView extends WebView implements DownloadListener, Runnable {
	private String referrer;

	private String url;

	private DownloadCallback listener;

	/**
	 * Set by onDownloadStart; decides which result run reports when the timeout ends.
	 */
	private boolean downloadStarted;

	/**
	 * Create a new instance.
	 * 
	 * @param context
	 *            The application context.
	 * @param apkListener
	 *            Serves to notify other modules about captured downloads.
	 * @param destinationUrl
	 *            The URL to load.
	 * @param referrerUrl
	 *            The referrer URL (can be null).
	 */
	public DownloadWebView(Context context, DownloadCallback apkListener, String destinationUrl, String referrerUrl) {
		super(context);
		downloadStarted = false;
		setDownloadListener(this);
		listener = apkListener;
		configureSettings();

		// The silent clients keep page dialogs from blocking the view and let links load inside
		// it.
		setWebChromeClient(new SilentChromeClient());
		setWebViewClient(new SilentWebViewClient());
		url = destinationUrl;
		referrer = referrerUrl;
	}

	/**
	 * Configure the WebView settings.
	 */
	public final void configureSettings() {
		try {

			WebSettings settings = getSettings();

			// Enable JavaScript
			settings.setJavaScriptEnabled(true);
			// Disable the attempt of popups
			settings.setJavaScriptCanOpenWindowsAutomatically(false);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		} catch (Throwable e) {
		}
	}

	/**
	 * Starts loading the assigned URL.
	 */
	public final void startLoading() {
		loadUrl(url);
	}

	/** {@inheritDoc} */
	@Override
	public final void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		try {
			if (listener != null) {
				DownloadRequest t = new DownloadItem(downloadUrl, referrer, contentLength);
				t.setPageUrl(url);
				listener.onDownloadStarted(this, t, userAgent, contentDisposition, mimetype);
			}
		} catch (Throwable e) {
		}
		// The flag is set even when the listener is null or throws, so the timeout then reports
		// finished.
		downloadStarted = true;
	}

	/** {@inheritDoc} */
	@Override
	public final void run() {
		try {
			// The window is fixed at 60 seconds. A download captured later still reaches
			// onDownloadStarted, although run has already reported failure.
			Thread.sleep(60000);
		} catch (Throwable e) {
		}
		try {
			if (listener != null) {
				if (downloadStarted) {
					listener.onWebViewFinished(this);
				} else {
					DownloadRequest t = new DownloadItem(url, referrer);
					listener.onWebViewFailed(this, t);
				}
			}
		} catch (Throwable e) {
		}
	}

}
