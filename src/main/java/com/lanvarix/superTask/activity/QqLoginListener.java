/*
 * After a successful login response, saves the access token, openid and expiry, then shows the
 * share chooser.
 */
package com.lanvarix.superTask.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanvarix.superTask.util.QqTokenStore;

final class QqLoginListener extends TencentBaseListener {
	QqLoginListener(final ShareActivity activity) {
		super(activity);
	}

	@Override
	protected final void onSuccess(final JSONObject response) {
		try {
			// All three fields are read before anything is stored; if any is missing, a
			// JSONException skips both the storing and the chooser.
			QqTokenStore.keepAccessToken(activity, response.getString("access_token"), response.getString("openid"), response.getString("expires_in"));
			activity.showShareChooser();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
