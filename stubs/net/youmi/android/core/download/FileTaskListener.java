// Stand-in for the youmi ad SDK's FileTaskListener: the ad service is not rebuilt here.
package net.youmi.android.core.download;

import java.io.File;

public interface FileTaskListener {
	boolean needsSizeCheck(DownloadRequest request);

	boolean verify(DownloadRequest request, File file);

	boolean onFileDownloaded(DownloadRequest request, File file);

	boolean isRetryable(DownloadRequest request);
}
