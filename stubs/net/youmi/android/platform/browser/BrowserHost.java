// Stand-in for the youmi ad SDK's BrowserHost: the ad service is not rebuilt here.
package net.youmi.android.platform.browser;

import android.content.Context;

public interface BrowserHost {
	JsResult invoke(int type);

	Context getContext();
}
