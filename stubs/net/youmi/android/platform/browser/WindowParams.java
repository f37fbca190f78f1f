// Stand-in for the youmi ad SDK's WindowParams: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

public class WindowParams {
	public WindowParams(int category, int type) {
	}

	public void setStyle(int style) {
	}

	public void setUrl(String url) {
	}

	public void setAnimation(int animation) {
	}

	public void setTaskFactory(JsTaskFactory factory) {
	}

	public void setWidthRatio(double ratio) {
	}

	public void setHeightRatio(double ratio) {
	}

	public void setMaxWidth(int width) {
	}

	public void setMaxHeight(int height) {
	}
}
