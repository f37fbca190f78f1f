/*
 * Mutable holder for an open id, a token string and an expiry value; its getters and setters move
 * fields in and out with no checks or conversion.
 */
package com.lanvarix.superTask.util;

public final class AccessToken {

	private String openId;

	private String token;

	private long expiresIn;

	public final String getOpenId() {
		return openId;
	}

	public final void setOpenId(String openId) {
		this.openId = openId;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final long getExpiresIn() {
		return expiresIn;
	}

	public final void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

}
