// Stand-in for the youmi ad SDK's TaskObserver: the ad service is not rebuilt here.
package net.youmi.android.core.download;

import java.io.File;

public interface TaskObserver {
	void onFailed(DownloadRequest request);

	void onProgress(DownloadRequest request, long downloadedBytes, long totalBytes, int percentage, long kbps);

	void onCompleted(DownloadRequest request, File file);

	void onCancelled(DownloadRequest request);
}
