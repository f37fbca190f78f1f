/*
 * Stand-in for the Sina Weibo SDK's client (obfuscated name kept): sign-in is a service that is not
 * rebuilt here, so the client holds nothing.
 */
package com.weibo.sdk.android;

public class e {
	public static e getInstance(String appKey, String redirectUrl) {
		return new e();
	}
}
