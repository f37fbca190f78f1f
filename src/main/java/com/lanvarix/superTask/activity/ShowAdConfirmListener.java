/*
 * Handles the dialog button that keeps ads: it writes show_ad back to true and checks the checkbox
 * again to match.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.lanvarix.superTask.util.PreferenceHelper;

final class ShowAdConfirmListener implements OnClickListener {
	final AdToggleListener owner;
	
	ShowAdConfirmListener(AdToggleListener owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Stores true first; the next line then checks the box, which assumes the preference
		// passed to AdToggleListener is a CheckBoxPreference.
		PreferenceHelper.set_pref_key_show_ad(PreferenceManager.getDefaultSharedPreferences(owner.activity),true);
		((CheckBoxPreference)owner.preference).setChecked(true);
	}

}
