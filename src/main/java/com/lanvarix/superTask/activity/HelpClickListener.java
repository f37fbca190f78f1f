/*
 * Opens the help screen when its settings entry is clicked.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

final class HelpClickListener implements OnPreferenceClickListener {
	final SettingActivity activity;
	
	HelpClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// 开启help activity
		Intent help = new Intent(activity, HelpActivity.class);
		activity.startActivity(help);
		// Returning false leaves the click unmarked as handled, like the other settings click
		// listeners.
		return false;
	}

}
