/*
 * Stand-in for the Sina Weibo SDK's sign-in helper (obfuscated name kept): sign-in is a service
 * that is not rebuilt here, so authorize reports to the listener that it is not available.
 */
package com.weibo.sdk.android.b;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.e;
import com.weibo.sdk.android.g;
import com.weibo.sdk.android.k;

public class a {
	public a(Activity activity, e client) {
	}

	public void authorize(g listener) {
		listener.onError(new k("Weibo sign-in is not available"));
	}

	/** No sign-in is ever in progress, so no result is expected. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
