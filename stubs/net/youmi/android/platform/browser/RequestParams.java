// Stand-in for the youmi ad SDK's RequestParams: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

import java.io.Serializable;

public class RequestParams implements Serializable {
	public RequestParams(int category, int type) {
	}

	public void setRequestType(int type) {
	}

	public void setUrl(String url) {
	}

	public String getUrl() {
		return null;
	}

	public void setAnimation(int animation) {
	}

	public void setTaskFactory(JsTaskFactory factory) {
	}
}
