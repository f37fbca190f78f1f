/*
 * Saves, reads and clears an OAuth2 access token in the shared-preferences file
 * com_weibo_sdk_android, keeping only the token string and its expiry time.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.weibo.sdk.android.Oauth2AccessToken;

public final class AccessTokenStore {

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
				Context.MODE_APPEND);
		Editor editor = pref.edit();
		editor.putString("token", token.getToken());
		editor.putLong("expiresTime", token.getExpiresTime());
		// commit writes synchronously and returns whether the write succeeded, and that result is
		// not checked here.
		editor.commit();
	}

	public static void clear(Context context) {
		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
				Context.MODE_APPEND);
		Editor editor = pref.edit();
		// Removes every key in that preference file, not only the two written by keepAccessToken.
		editor.clear();
		editor.commit();
	}

	public static Oauth2AccessToken readAccessToken(Context context) {
		Oauth2AccessToken token = new Oauth2AccessToken();

		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
				Context.MODE_APPEND);
		// When nothing has been stored, the token comes back with an empty string and an expiry of
		// 0.
		token.setToken(pref.getString("token", ""));
		token.setExpiresTime(pref.getLong("expiresTime", 0));
		return token;
	}
}
