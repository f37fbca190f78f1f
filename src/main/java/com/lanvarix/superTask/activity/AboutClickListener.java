/*
 * Opens the about screen when its settings entry is clicked, by starting AboutActivity from the
 * owning SettingActivity.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

final class AboutClickListener implements OnPreferenceClickListener {

	final SettingActivity activity;
	
	AboutClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// 开启about activity
		Intent about = new Intent(activity, AboutActivity.class);
		activity.startActivity(about);
		// Returning false leaves the click unmarked as handled.
		return false;
	}

}
