/*
 * Shows the app's preference screen in the theme chosen by the stored solid-color background
 * setting. It attaches click listeners to action-style entries and change listeners to value
 * entries.
 */
package com.lanvarix.superTask.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

public class SettingActivity extends SherlockPreferenceActivity {
	/**
	 * One shared static listener serves both fling-direction preferences.
	 */
	private static Preference.OnPreferenceChangeListener preferenceChangeListener = new SettingChangeListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The theme must be set before super.onCreate so the window and inflated views pick it up.
		String colorKey = PreferenceHelper
				.pref_key_solid_color_background(prefs);
		int theme = AppUtils.getThemeByName(colorKey);
		setTheme(theme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Lets focusable widgets inside preference rows take focus instead of the row swallowing
		// it.
		getListView().setItemsCanFocus(true);
		setTitle(getString(R.string.settings));
		getSupportActionBar().setDisplayShowHomeEnabled(false);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// load preferences from xml resource
		addPreferencesFromResource(R.xml.preferences);

		Preference buttonEmail = findPreference("pref_email_us");
		Preference shareApp = findPreference("share");
		Preference buttonAbout = findPreference("pref_about");
		Preference buttonHelp = findPreference("pref_help");
		Preference solidColorPref = findPreference("preference_key_solid_color_background");
		Preference showRemarkPref = findPreference("pref_key_show_task_remark");
		Preference adPref = findPreference("pref_key_show_ad");

		buttonEmail.setOnPreferenceClickListener(new EmailClickListener(this));
		shareApp.setOnPreferenceClickListener(new ShareClickListener(this));
		buttonAbout.setOnPreferenceClickListener(new AboutClickListener(this));
		showRemarkPref.setOnPreferenceChangeListener(new RemarkChangeListener(
				this));
		buttonHelp.setOnPreferenceClickListener(new HelpClickListener(this));
		// The ad toggle listener is also given its own preference, presumably to update that
		// entry.
		adPref.setOnPreferenceChangeListener(new AdToggleListener(this, adPref));
		solidColorPref.setOnPreferenceChangeListener(new BackgroundChangeListener(this));
		findPreference("pref_key_fling_task_left").setOnPreferenceChangeListener(preferenceChangeListener);
		findPreference("pref_key_fling_task_right").setOnPreferenceChangeListener(preferenceChangeListener);

	}


}
