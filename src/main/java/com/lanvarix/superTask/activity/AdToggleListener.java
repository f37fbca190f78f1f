/*
 * Reacts to the ad checkbox. Turning it off pops a dialog the user cannot cancel, whose two
 * buttons are served by CancelDialogClickListener and ShowAdConfirmListener; both hold this
 * listener to reach the activity and the preference.
 */
package com.lanvarix.superTask.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.lanvarix.superTask.R;

final class AdToggleListener implements OnPreferenceChangeListener {
	final SettingActivity activity;
	final Preference preference;
	
	AdToggleListener(final SettingActivity activity,final Preference preference){
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Only a change to false asks the user anything; turning ads back on passes silently.
		if(newValue.toString().equals("false")){
			Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(activity.getString(R.string.setting_ad_hide_confirm))
					.setTitle(activity.getString(R.string.setting_ad_hide_title))
					.setCancelable(false)
					.setPositiveButton(activity.getString(R.string.setting_ad_hide_cancel),new CancelDialogClickListener(this))
					.setNegativeButton(activity.getString(R.string.setting_ad_hide_confirm_btn),new ShowAdConfirmListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		// Always accepts the change, so the unchecked value is stored while the dialog is still
		// open; ShowAdConfirmListener can check the box again later.
		return true;
	}

}
