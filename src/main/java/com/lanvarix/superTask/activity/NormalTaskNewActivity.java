/*
 * Screen for creating or viewing a plain task with a title and a remark. It reads list_id, task_id
 * and task_state from the intent. A positive task_id loads that row into the fields, and a
 * task_state of 1 makes them read-only and shows the closing time. Open tasks (state 0) get a
 * save/cancel bar whose listeners receive this activity. saveNewTask inserts a task into listId
 * through DataAccess.
 */
package com.lanvarix.superTask.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import java.util.Date;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.task_new_activity)
public class NormalTaskNewActivity extends BaseActivity{
	
	/**
	 * Intent ids, where 0 means absent; a taskId above 0 sets editing.
	 */
	long listId = 0L;
	long taskId = 0L;
	/**
	 * 0 for open and 1 for finished (read-only); any nonzero value skips the save/cancel bar.
	 */
	private int taskState = 0;
	
	/**
	 * True only when an existing task id was passed in.
	 */
	boolean editing = false;
	ContentResolver resolver;
	
	@InjectView(R.id.edit_title)
	EditText titleText;
	
	@InjectView(R.id.closedTime) 
	TextView closedTimeText;
	
	@InjectView(R.id.edit_remark)
	EditText remarkText;
	
	@InjectView(R.id.footer_ad)
	LinearLayout adContainer;
	
	// 在当前清单中新建一个任务
	static void saveNewTask(NormalTaskNewActivity activity, String title, String remark) {
		// The task is added to the list this screen was opened for; listId is 0 when the intent
		// carried no list_id.
		DataAccess.newTask(activity.resolver, title, remark, activity.listId, 0);
	}
	
	// 隐藏软键盘
	static void hideSoftKeyboard(NormalTaskNewActivity activity) {
		// Without a focused view there is no window token, so nothing is hidden.
		if (activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		resolver = getContentResolver();
		// getExtras returns null when the intent has no extras, and the ids then keep their
		// defaults.
		Bundle intentExtras = getIntent().getExtras();
		
		if (intentExtras != null) {
			listId = intentExtras.getLong("list_id", 0L);
			taskId = intentExtras.getLong("task_id", 0L);
			taskState = intentExtras.getInt("task_state", 0);
		}
		
		if(taskId>0L){
			editing=true;
			// The long id is appended into the selection, and only the first row is read.
			Cursor cursor = resolver.query(TaskItemColumns.uri, TaskItemColumns.projection, "_id="+taskId, null, null);
			if(cursor.moveToFirst()){
				 int column_title = cursor.getColumnIndex("title");
	             int column_remark = cursor.getColumnIndex("remark");

	             String title = cursor.getString(column_title);
	             String remark = cursor.getString(column_remark);

	             titleText.setText(title);
	             remarkText.setText(remark);

	             // 已经完成状态的任务，只可查不可修改
	             if (taskState == 1) {
	                 titleText.setEnabled(false);
	                 remarkText.setEnabled(false);

	                 // closed_time is read as epoch milliseconds and formatted for the closed-time
	                 // label.
	                 long closedMill = cursor.getLong(cursor.getColumnIndex("closed_time"));
	                 String closedTimeStr = DateFormat.format("yyyy-MM-dd kk:mm", new Date(closedMill)).toString();
	                 closedTimeText.setText(getString(R.string.closed_time_label, closedTimeStr));
	                 closedTimeText.setVisibility(View.VISIBLE);
	             }
			}else{
				// finish does not return from onCreate, so the cursor is still closed and the ad
				// is still set up below.
				AppUtils.showError(this, getString(R.string.task_not_found));
				finish();
			}
			cursor.close();
		}
		
		// show ad!!
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean showAd = PreferenceHelper.pref_key_show_ad(sharedPref);
        if (showAd) {
            net.youmi.android.banner.AdView adView = new net.youmi.android.banner.AdView(this, net.youmi.android.banner.AdSize.FLUID);
            adContainer.addView(adView);
        }
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Finished tasks get the base bar from initActionBar. Open tasks get only the custom
		// save/cancel layout, with home and title hidden.
		if (taskState != 0) {
			initActionBar();
		} else {
	        ActionBar bar = getSupportActionBar();
	        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
	        bar.setCustomView(R.layout.action_bar_save_cancel);
	        View actionBarView = bar.getCustomView();
	        
	        View saveBt = actionBarView.findViewById(R.id.save_button);
	        saveBt.setOnClickListener(new NormalTaskSaveListener(this));
	        
	        View cancelBt = actionBarView.findViewById(R.id.cancel_button);
	        cancelBt.setOnClickListener(new NormalTaskCancelListener(this));
		}
        
        
        // Returning false keeps the options menu from being shown.
        return false;
    }
	
	@Override
	public void onBackPressed(){
    	// Only delegates, adding nothing to the base behavior.
    	super.onBackPressed();
    }

}
