// Stand-in for the youmi ad SDK's TaskStorage: the ad service is not rebuilt here.
package net.youmi.android.core.download;

public class TaskStorage {
	public String resolvePath(DownloadRequest request, String contentDisposition) {
		return null;
	}
}
