// Stand-in for the youmi ad SDK's HttpDownloader: the ad service is not rebuilt here.
package net.youmi.android.common.net;

import android.content.Context;
import java.io.File;

public class HttpDownloader {
	public HttpDownloader(Context context, String url, File file, long length) {
	}

	public int download() {
		return 0;
	}

	public long getDownloadedBytes() {
		return 0;
	}

	public long getTotalBytes() {
		return 0;
	}

	public int getStatus() {
		return 0;
	}
}
