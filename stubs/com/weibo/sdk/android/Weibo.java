/*
 * Stand-in for the Sina Weibo SDK's client: sign-in is a service that is not rebuilt here, so the
 * client holds nothing.
 */
package com.weibo.sdk.android;

public class Weibo {
	public static Weibo getInstance(String appKey, String redirectUrl) {
		return new Weibo();
	}
}
