/*
 * Handles the result of the sharing service's OAuth sign-in for ShareActivity. Cancel, error and
 * exception each show a long toast. A completed sign-in stores the token and its expiry through
 * AccessTokenStore, then opens the share image dialog.
 */
package com.lanvarix.superTask.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AccessTokenStore;

final class WeiboAuthListener implements com.weibo.sdk.android.AuthListener {
	final ShareActivity activity;
	
	WeiboAuthListener(final ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
		Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.ShareToSinaWeibo_cancel), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onComplete(Bundle values) {
		// Both values are read from the Bundle as strings and passed unchanged to
		// Oauth2AccessToken.
		String token = values.getString("access_token");
		// Access expires time(second)
		String expiresIn = values.getString("expires_in");
		AccessTokenStore.keepAccessToken(activity, new Oauth2AccessToken(token, expiresIn));

		// The token is saved before this dialog is shown.
		activity.showShareImageDialog();
	}

	@Override
	public final void onError(com.weibo.sdk.android.AuthError error) {
		// The error message is appended to the localized text after " : ".
		Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.ShareToSinaWeibo_error) + " : " + error.getMessage(),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onWeiboException(com.weibo.sdk.android.WeiboException error) {
		Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.ShareToSinaWeibo_exception) + " : " + error.getMessage(),
				Toast.LENGTH_LONG).show();
	}

}
