/*
 * Stand-in for the Sina Weibo SDK's sign-in listener.
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface AuthListener {
	void onCancel();

	void onComplete(Bundle values);

	void onError(AuthError error);

	void onWeiboException(WeiboException error);
}
