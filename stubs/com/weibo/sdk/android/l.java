/*
 * Stand-in for the Sina Weibo SDK's sign-in exception (obfuscated name kept).
 */
package com.weibo.sdk.android;

public class l extends Exception {
	public l(String message) {
		super(message);
	}
}
