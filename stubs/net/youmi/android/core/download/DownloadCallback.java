// Stand-in for the youmi ad SDK's DownloadCallback: the ad service is not rebuilt here.
package net.youmi.android.core.download;

import net.youmi.android.download.cache.DownloadWebView;

public interface DownloadCallback {
	void onDownloadStarted(DownloadWebView view, DownloadRequest request, String userAgent, String contentDisposition, String mimetype);

	void onWebViewFinished(DownloadWebView view);

	void onWebViewFailed(DownloadWebView view, DownloadRequest request);
}
