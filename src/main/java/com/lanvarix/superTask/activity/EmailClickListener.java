/*
 * Starts a feedback email from the settings screen through the system chooser, prefilling the
 * recipient and a body that holds the device name and version.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.lanvarix.superTask.util.AppUtils;

final class EmailClickListener implements OnPreferenceClickListener {
	final SettingActivity activity;
	
	EmailClickListener(final SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		//发送邮件反馈意见
		Intent intent = new Intent(Intent.ACTION_SEND);
		// This MIME type limits the chooser to apps that handle email.
		intent.setType("message/rfc822");
		intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
		// Three leading line breaks leave room for the user's own text above the device details.
		intent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n\n" + AppUtils.getDeviceName() + "\n" + AppUtils.getDeviceVersion());
		activity.startActivity(Intent.createChooser(intent, "Send Email"));
		return false;
	}

}
