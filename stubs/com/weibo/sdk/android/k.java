/*
 * Stand-in for the Sina Weibo SDK's sign-in error (obfuscated name kept).
 */
package com.weibo.sdk.android;

public class k extends Exception {
	public k(String message) {
		super(message);
	}
}
