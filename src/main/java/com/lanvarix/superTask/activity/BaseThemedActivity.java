/*
 * Sets a theme resource id of 0 before super.onCreate, and on resume restarts the activity through
 * AppUtils when the stored theme id is non-zero.
 */
package com.lanvarix.superTask.activity;

import android.os.Bundle;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.lanvarix.superTask.util.AppUtils;

public abstract class BaseThemedActivity extends RoboSherlockFragmentActivity {

	private int themeRes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		themeRes = 0;
		setTheme(themeRes);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean themeChanged = themeRes != 0;
		if (themeChanged) {
			AppUtils.restartActivity(this);
		}
	}
}
