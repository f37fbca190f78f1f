/*
 * A base for the app's activities. It applies the theme chosen in shared preferences before views
 * are built, tracks whether the activity is started and in front, and reports pause and resume to
 * StatService. When a theme change is flagged it restarts screens, and the two preference flags
 * coordinate restarts between the screen where the change happened and AppActivity.
 */
package com.lanvarix.superTask.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.mobstat.StatService;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.app.SuperTaskApplication;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

@SuppressLint("Registered")
public class BaseActivity extends BaseThemedActivity {

	private boolean visible;
	private boolean onTop;
	private boolean saveInstanceCalled;

	public SuperTaskApplication getSusoApplication() {
		return (SuperTaskApplication) getApplication();
	}

	public boolean isOnTop() {
		return onTop;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		String color = PreferenceHelper.pref_key_solid_color_background(sp);
		// The theme must be set before super.onCreate so it applies to the window and the views
		// created afterwards.
		setTheme(AppUtils.getThemeByName(color));

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		onTop = false;
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		saveInstanceCalled = false;
		onTop = true;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		boolean themeChanged = PreferenceHelper.preference_key_theme_changed(sp);
		// For example, a non-App screen resumes with theme_changed true: it restarts, clears that
		// flag and sets theme_changed_for_app. AppActivity then restarts when it next resumes and
		// clears the second flag.
		if (themeChanged) {
			AppUtils.restartActivity(this);
			PreferenceHelper.set_preference_key_theme_changed(sp, false);
		}
		if (!(this instanceof AppActivity) && themeChanged) {
			PreferenceHelper.set_preference_key_theme_changed_for_app(sp, true);
		} else {
			if ((this instanceof AppActivity) && PreferenceHelper.preference_key_theme_changed_for_app(sp)) {
				AppUtils.restartActivity(this);
				PreferenceHelper.set_preference_key_theme_changed_for_app(sp, false);
			}
		}
		// -------- 百度统计页面跟踪
		StatService.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		saveInstanceCalled = true;
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		visible = true;
	}

	@Override
	protected void onStop() {
		visible = false;
		super.onStop();
	}

	/**
	 * Builds the same custom header as AboutActivity, with the about title, and a home button
	 * handled by FinishActivityClickListener.
	 */
	protected final void initActionBar() {
		ActionBar ab = getSupportActionBar();
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		ab.setCustomView(R.layout.default_headerbar_layout);
		TextView title = (TextView) ab.getCustomView().findViewById(R.id.txtTitle);
		title.setText(getString(R.string.about_title));
		ab.getCustomView().findViewById(R.id.btnHome).setOnClickListener(new FinishActivityClickListener(this));
	}
}
