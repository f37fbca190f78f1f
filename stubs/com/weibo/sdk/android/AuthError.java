/*
 * Stand-in for the Sina Weibo SDK's sign-in error.
 */
package com.weibo.sdk.android;

public class AuthError extends Exception {
	public AuthError(String message) {
		super(message);
	}
}
