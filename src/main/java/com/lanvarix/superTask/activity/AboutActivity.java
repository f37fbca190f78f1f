/*
 * Shows the about screen and, once the options menu is built, swaps the action bar for a custom
 * header whose title is the about string and whose home button closes the screen.
 */
package com.lanvarix.superTask.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.lanvarix.superTask.R;

public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar ab = getSupportActionBar();
		// Only the custom view is left on, with the home icon and default title switched off, so
		// the header layout is all the bar shows.
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		ab.setCustomView(R.layout.default_headerbar_layout);
		TextView title = (TextView) ab.getCustomView().findViewById(R.id.txtTitle);
		title.setText(getString(R.string.about_title));
		ab.getCustomView().findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return super.onCreateOptionsMenu(menu);
	}
}
