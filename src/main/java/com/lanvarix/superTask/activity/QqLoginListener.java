package com.lanvarix.superTask.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanvarix.superTask.util.QqTokenStore;

final class QqLoginListener extends TencentBaseListener {
	final ShareActivity activity3;

	QqLoginListener(final ShareActivity activity) {
		super(activity, (byte) 0);
		activity3 = activity;
	}

	@Override
	protected final void onSuccess(final JSONObject obj) {
		try {
			// The token, openid and expiry are stored before the chooser opens. A missing key
			// throws JSONException, and then the chooser is not shown.
			QqTokenStore.keepAccessToken(activity3, obj.getString("access_token"), obj.getString("openid"), obj.getString("expires_in"));
			activity3.showShareChooser();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
