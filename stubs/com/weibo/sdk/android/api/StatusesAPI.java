/*
 * Stand-in for the Sina Weibo SDK's status API: posting is a service that is not rebuilt here, so
 * every upload reports its failure to the listener.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

public class StatusesAPI {
	public StatusesAPI(Oauth2AccessToken token) {
	}

	public void upload(String status, String file, String lat, String lon, RequestListener listener) {
		// onError runs at once on the caller's thread, whereas the SDK answers from its own
		// request thread.
		listener.onError(new WeiboException("Weibo upload is not available"));
	}
}
