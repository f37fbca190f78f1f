// Stand-in for the youmi ad SDK's DownloadRequest: the ad service is not rebuilt here.
package net.youmi.android.core.download;

public class DownloadRequest {
	private String url;

	protected DownloadRequest(String url) {
		this.url = url;
	}

	protected DownloadRequest(String url, String refererUrl) {
		this.url = url;
	}

	protected DownloadRequest(String url, String refererUrl, long length) {
		this.url = url;
	}

	public boolean isValid() {
		return url != null && url.length() > 0;
	}

	public String getUrl() {
		return url;
	}

	public String getOriginalUrl() {
		return url;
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
