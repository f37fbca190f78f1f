/*
 * Stand-in for the Sina Weibo SDK's request and sign-in error.
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
