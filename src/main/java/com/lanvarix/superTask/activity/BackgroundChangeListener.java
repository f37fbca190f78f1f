/*
 * When the background preference changes, sets the theme-changed flag in the default shared
 * preferences and restarts the settings activity.
 */
package com.lanvarix.superTask.activity;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceManager;

import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

final class BackgroundChangeListener implements OnPreferenceChangeListener {
	final SettingActivity activity;

	BackgroundChangeListener(final SettingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// The flag is written before the restart call, so it is already set when the restart runs.
		PreferenceHelper.set_preference_key_theme_changed(prefs, true);
		AppUtils.restartActivity(activity);
		return true;
	}

}
