package com.lanvarix.superTask.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanvarix.superTask.util.QqTokenStore;

final class QqLoginListener extends TencentBaseListener {
	final ShareActivity shareActivity;

	QqLoginListener(final ShareActivity activity) {
		super(activity, (byte) 0);
		shareActivity = activity;
	}

	@Override
	protected final void onSuccess(final JSONObject response) {
		try {
			// The token, openid and expiry are stored before the chooser opens. A missing key
			// throws JSONException, and then the chooser is not shown.
			QqTokenStore.keepAccessToken(shareActivity, response.getString("access_token"), response.getString("openid"), response.getString("expires_in"));
			shareActivity.showShareChooser();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
