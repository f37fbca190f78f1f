package com.lanvarix.superTask.activity;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import com.lanvarix.superTask.R;

/**
 * Copies a new preference value into its summary. It always returns true, so the value is always
 * stored.
 */
final class SettingChangeListener implements OnPreferenceChangeListener {
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		String stringValue = newValue.toString();

		if (preference instanceof ListPreference) {
			ListPreference listPreference = (ListPreference) preference;
			int index = listPreference.findIndexOfValue(stringValue);
			// List preferences show the entry label, not the stored value. An unknown value (index
			// -1) clears the summary.
			preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
		}else if (preference instanceof RingtonePreference) {
			// For ringtone preferences, look up the correct display value
			// using RingtoneManager.
			if (TextUtils.isEmpty(stringValue)) {
				// Empty values correspond to 'silent' (no ringtone).
				preference.setSummary(R.string.setting_silent_notification);

			} else {
				Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(stringValue));

				if (ringtone == null) {
					// Clear the summary if there was a lookup error.
					preference.setSummary(null);
				} else {
					// Set the summary to reflect the new ringtone display
					// name.
					String name = ringtone.getTitle(preference.getContext());
					preference.setSummary(name);
				}
			}

		} else {
			// For all other preferences, set the summary to the value's
			// simple string representation.
			preference.setSummary(stringValue);
		}
		
		return true;
	}

}
