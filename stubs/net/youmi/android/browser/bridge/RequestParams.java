// Stand-in for the youmi ad SDK's RequestParams: the ad service is not rebuilt here.
package net.youmi.android.browser.bridge;

public class RequestParams {
	public RequestParams(int category, int type) {
	}

	public void setRequestType(int type) {
	}

	public void setUrl(String url) {
	}

	public String getUrl() {
		return null;
	}
}
