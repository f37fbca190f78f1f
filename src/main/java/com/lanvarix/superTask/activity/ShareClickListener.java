/*
 * Opens ShareActivity from the settings screen when the share entry is clicked.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

final class ShareClickListener implements OnPreferenceClickListener {
	final SettingActivity activity;
	
	ShareClickListener(final SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// 开启分享activity
		Intent share = new Intent(activity, ShareActivity.class);
		activity.startActivity(share);
		// Returns false, leaving the click unmarked as handled, as the about and help entries do.
		return false;
	}

}
