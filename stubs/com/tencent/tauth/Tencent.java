/*
 * Stand-in for the Tencent QQ SDK's entry point: sign-in and sharing are services that are not
 * rebuilt here, so login and shareToQQ report an error to the listener on the main thread.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		reportError(listener, "QQ sign-in is not available");
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		reportError(listener, "QQ sharing is not available");
	}

	/** No sign-in or share is ever in progress, so no result is expected. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private static void reportError(final IUiListener listener, final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(new UiError(-1, message, "the QQ service is not part of this build"));
			}
		});
	}
}
