/*
 * Stand-in for the Sina Weibo SDK's sign-in listener (obfuscated name kept).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface g {
	void onCancel();

	void onComplete(Bundle values);

	void onError(k error);

	void onWeiboException(l error);
}
