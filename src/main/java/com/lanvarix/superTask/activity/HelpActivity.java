/*
 * Shows the help layout under a custom close-only action bar. The bar's title is set to the help
 * title string, and its single button, found by the save_button id, gets a listener that receives
 * this activity.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.lanvarix.superTask.R;

import roboguice.inject.ContentView;

@ContentView(R.layout.help_fragment)
public class HelpActivity extends BaseActivity {
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        bar.setCustomView(R.layout.action_bar_close);

        View actionBarView = bar.getCustomView();
        TextView title = (TextView) actionBarView.findViewById(R.id.title_text_view);
        title.setText(getString(R.string.help_activity_title));

        View cancelBt = actionBarView.findViewById(R.id.save_button);
        cancelBt.setOnClickListener(new HelpCloseClickListener(this));
        
        // Unlike the editor screens, this returns the base class result rather than false.
        return super.onCreateOptionsMenu(menu);
    }

}
