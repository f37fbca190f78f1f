// Stand-in for the youmi ad SDK's DownloadRequest: the ad service is not rebuilt here.
package net.youmi.android.core.download;

public class DownloadRequest {
	protected DownloadRequest(String url) {
	}

	protected DownloadRequest(String url, String refererUrl) {
	}

	protected DownloadRequest(String url, String refererUrl, long length) {
	}

	public boolean isValid() {
		return false;
	}

	public String getUrl() {
		return null;
	}

	public String getOriginalUrl() {
		return null;
	}

	public String getCacheKey() {
		return null;
	}

	public String getChecksum() {
		return null;
	}

	public long getContentLength() {
		return 0;
	}

	public void setPageUrl(String url) {
	}

	public long getTotalSize() {
		return 0;
	}

	public void setTotalSize(long size) {
	}
}
