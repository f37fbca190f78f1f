/*
 * Hosts the history list fragment. While the activity is started, it listens for the task-list
 * database update broadcast and hands it to a receiver that is given this activity.
 */
package com.lanvarix.superTask.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.fragment.HistoryFragment;

import roboguice.inject.ContentView;

@ContentView(R.layout.history_activity)
public class HistoryActivity extends BaseActivity {

	/**
	 * A single receiver instance for the activity's lifetime, so the same object is registered in
	 * onStart and unregistered in onStop.
	 */
	private final BroadcastReceiver updateReceiver = new HistoryUpdateReceiver(this);

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        // Only this action is matched. Because the receiver is registered only between onStart and
        // onStop, broadcasts sent while the activity is stopped are missed.
        filter.addAction("org.lanvarix.superTask.TASK_LIST_DATABASE_UPDATED");
        registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onStop() {
        unregisterReceiver(updateReceiver);
        super.onStop();
    }

    
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setTitle(getString(R.string.history_list_title));
	        HistoryFragment details = new HistoryFragment();
	        // The fragment is added under the tag "HistoryListFragment" into the historyList
	        // container, once: a recreated screen gets the restored fragment back.
	        if (savedInstanceState == null) {
	            getSupportFragmentManager().beginTransaction().add(R.id.historyList, details, "HistoryListFragment").commit();
	        }
	    }
	  
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Hides the app icon from the action bar before the base menu setup runs.
	        getSupportActionBar().setDisplayShowHomeEnabled(false);
	        return super.onCreateOptionsMenu(menu);
	    }

}
