// Stand-in for the youmi ad SDK's TaskProgressListener: the ad service is not rebuilt here.
package net.youmi.android.core.download;

import java.io.File;

public interface TaskProgressListener {
	void onCancelled(DownloadRequest request);

	void onDownloaded(DownloadRequest request, File file);

	void onFailed(DownloadRequest request);

	void onProgress(DownloadRequest request, long downloadedBytes, long totalBytes, int percentage, long kbps);

	void onCompleted(DownloadRequest request, File file);
}
