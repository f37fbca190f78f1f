/*
 * keepAccessToken writes all three values in one commit; readAccessToken returns them in an
 * AccessToken, with defaults when nothing is stored.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Keeps the QQ sign-in token. Both methods use the same preferences file; the expiry is stored as an
 * absolute time in milliseconds.
 */
public final class QqTokenStore {

	/**
	 * expiresIn "7200" saved at time t stores t + 7,200,000; a value that is not a number makes
	 * parseLong throw before anything is written.
	 */
	public static void keepAccessToken(Context context, String accessToken, String openId, String expiresIn) {
		SharedPreferences pref = context.getSharedPreferences("com_tencent_tauth", Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putString("token", accessToken);
		editor.putString("openid", openId);
		// QQ gives expires_in in seconds from now.
		editor.putLong("expiry", System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
		editor.commit();
	}

	public static AccessToken readAccessToken(Context context) {
		// If nothing is stored, the token is empty and the expiry time is 0.
		AccessToken token = new AccessToken();

		SharedPreferences pref = context.getSharedPreferences("com_tencent_tauth", Context.MODE_PRIVATE);
		token.setToken(pref.getString("token", ""));
		token.setOpenId(pref.getString("openid", ""));
		// setExpiresIn receives the absolute expiry time, not a duration.
		token.setExpiresIn(pref.getLong("expiry", 0));
		return token;
	}
}
