/*
 * Stand-in for the Sina Weibo SDK's sign-in helper: sign-in is a service that is not rebuilt here,
 * so authorize reports to the listener that it is not available.
 */
package com.weibo.sdk.android.b;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.AuthError;
import com.weibo.sdk.android.AuthListener;
import com.weibo.sdk.android.Weibo;

public class AuthHandler {
	public AuthHandler(Activity activity, Weibo client) {
	}

	public void authorize(AuthListener listener) {
		listener.onError(new AuthError("Weibo sign-in is not available"));
	}

	/** No sign-in is ever in progress, so no result is expected. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
