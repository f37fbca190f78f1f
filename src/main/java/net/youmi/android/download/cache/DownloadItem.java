/*
 * The package-private constructors let only this package create requests: from a bare URL for
 * bitmaps, with a referer for APK links, or with a known content length for captured downloads.
 */
package net.youmi.android.download.cache;

import net.youmi.android.core.download.DownloadRequest;

/**
 * A download request created by this package.
 */
public final class DownloadItem extends DownloadRequest {

	DownloadItem(String bitmapUrl) {
		super(bitmapUrl);
	}

	DownloadItem(String apkUrl, String customRefererUrl) {
		super(apkUrl, customRefererUrl);
	}

	DownloadItem(String downloadUrl, String customRefererUrl, long length) {
		super(downloadUrl, customRefererUrl, length);
	}

}
