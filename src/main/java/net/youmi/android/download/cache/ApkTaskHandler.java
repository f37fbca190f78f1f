/*
 * Specializes DownloadCache for APK downloads. Every notify hook casts the listener object to
 * TaskObserver and forwards the event. The three task hooks are routed to abstract onApk* methods
 * that a subclass implements. Observers receive both the file-ready and the finished event as
 * onCompleted, so they cannot tell the two apart; the subclass can, through onApkDownloaded and
 * onApkInstalled. isApkUrl is the check DownloadCache.requiresWebView uses to decide whether a URL
 * can be fetched directly.
 */
package net.youmi.android.download.cache;

import android.content.Context;

import java.io.File;

import net.youmi.android.core.download.DownloadRequest;
import net.youmi.android.core.download.TaskObserver;

public abstract class ApkTaskHandler extends DownloadCache {
	public ApkTaskHandler(Context context) {
		super(context);
	}

	/**
	 * The cast is unchecked, so every object registered on this handler must be a TaskObserver. A
	 * ClassCastException is swallowed by the calling loop in DownloadCache, and that listener
	 * simply misses the event.
	 */
	@Override
	protected final void notifyFailed(Object li, DownloadRequest t) {
		((TaskObserver) li).onFailed(t);
	}

	@Override
	protected final void notifyProgress(Object li, DownloadRequest t, long downloadedBytes, long totalBytes,
			int percentage, long kbps) {
		((TaskObserver) li).onProgress(t, downloadedBytes, totalBytes, percentage, kbps);
	}

	@Override
	protected final void notifyCompleted(Object li, DownloadRequest t, File downloadedFile) {
		((TaskObserver) li).onCompleted(t, downloadedFile);
	}

	/**
	 * Called when the APK download task has been cancelled.
	 * 
	 * @param downloadRequest
	 *            The APK download request.
	 */
	protected abstract void onApkCancelled(DownloadRequest downloadRequest);

	/**
	 * Called when an APK file has been downloaded.
	 * 
	 * @param downloadRequest
	 *            The APK download request.
	 * @param downloadedApk
	 *            The downloaded APK file.
	 */
	protected abstract void onApkDownloaded(DownloadRequest downloadRequest, File downloadedApk);

	@Override
	protected final void notifyCancelled(Object li, DownloadRequest t) {
		((TaskObserver) li).onCancelled(t);
	}

	@Override
	protected final void notifyFileDownloaded(Object li, DownloadRequest t, File downloadedFile) {
		((TaskObserver) li).onCompleted(t, downloadedFile);
	}

	/**
	 * Called when the APK download task has completed.
	 * 
	 * @param downloadRequest
	 *            The APK download request.
	 * @param installedApk
	 *            The APK file.
	 */
	protected abstract void onApkInstalled(DownloadRequest downloadRequest, File installedApk);

	@Override
	protected final boolean isApkUrl(String url) {
		try {
			return url.trim().toLowerCase().endsWith(".apk");
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	protected final void onTaskCancelled(DownloadRequest t) {
		onApkCancelled(t);
	}

	@Override
	protected final void onTaskFileReady(DownloadRequest t, File downloadedFile) {
		onApkDownloaded(t, downloadedFile);
	}

	@Override
	protected final void onTaskFinished(DownloadRequest t, File downloadedFile) {
		onApkInstalled(t, downloadedFile);
	}
}
