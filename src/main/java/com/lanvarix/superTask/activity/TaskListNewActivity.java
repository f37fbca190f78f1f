/*
 * Creates a task list, or edits one when the "list_id" extra is positive. For an edit, onCreate
 * loads the stored title and color; for a new list, a "filter_color_name" other than "default"
 * presets the color. Swatch clicks set colorName and repaint colorPreview, while the save and
 * cancel views in the custom action bar get their own listeners. newTaskList inserts a fresh row,
 * and updateTaskList rewrites the row with the current listId.
 */
package com.lanvarix.superTask.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.util.AppUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_task_new_list)
public class TaskListNewActivity extends BaseActivity implements OnClickListener {
	@InjectView(R.id.task_list_title)
	TextView titleView;
	@InjectView(R.id.task_list_color_preview)
	TextView colorPreview;
	@InjectView(R.id.task_list_color_greensea)
	TextView greenseaSwatch;
	@InjectView(R.id.task_list_color_nephritis)
	TextView nephritisSwatch;
	@InjectView(R.id.task_list_color_belizehole)
	TextView belizeholeSwatch;
	@InjectView(R.id.task_list_color_wisteria)
	TextView wisteriaSwatch;
	@InjectView(R.id.task_list_color_midnightblue)
	TextView midnightblueSwatch;
	@InjectView(R.id.task_list_color_orange)
	TextView orangeSwatch;
	@InjectView(R.id.task_list_color_pumpkin)
	TextView pumpkinSwatch;
	@InjectView(R.id.task_list_color_pomegranate)
	TextView pomegranateSwatch;
	@InjectView(R.id.task_list_color_silver)
	TextView silverSwatch;
	@InjectView(R.id.task_list_color_asbestos)
	TextView asbestosSwatch;
	
	private ContentResolver resolver;
	/**
	 * Name of the chosen color; it stays "Belizehole" until a stored color, a filter color or a
	 * swatch click changes it.
	 */
	String colorName = "Belizehole";
	/**
	 * True only when listId is above 0.
	 */
	boolean editing = false;
	private long listId = 0;
	/**
	 * Stays null without extras; with extras but no filter key, it becomes "Belizehole".
	 */
	private String filterColor = null;

	//隐藏软键盘
	static void hideSoftInput(TaskListNewActivity activity) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.titleView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		resolver = getContentResolver();
		//获得编辑标志
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			// A missing id gives 0, which means a new list.
			listId = bundle.getLong("list_id",0);
			filterColor = bundle.getString("filter_color_name","Belizehole");
		}
		if(listId > 0){
			this.editing = true;
		}
		
		//加载数据 显示数据
		if(listId >0){
			Cursor cursor = resolver.query(TaskListColumns.uri, TaskListColumns.projection, "_id="+listId, null, null);
			// If no row has this id, an error is shown and the activity finishes; the cursor is
			// closed after either branch.
			if(cursor.moveToFirst()){
				int title_column_index = cursor.getColumnIndex("title");
				int color_column_index = cursor.getColumnIndex("color");
				String title = cursor.getString(title_column_index);
				// The stored color replaces the default and sets the preview through
				// AppUtils.getColorIdByName.
				colorName = cursor.getString(color_column_index);
				titleView.setText(title);
				AppUtils.setBackgroudDraw(colorPreview,getResources().getDrawable(AppUtils.getColorIdByName(colorName)));
			}else{
				AppUtils.showError(this,getString(R.string.task_list_found_failure));
				this.finish();
			}
			cursor.close();
		}
		
		// A filter color other than "default" applies to new lists only; an edit keeps the stored
		// color.
		if(!editing&&this.filterColor!=null&&!this.filterColor.equals("default")){
			// A new list opened with the filter "Orange" starts as Orange; the filter "default"
			// keeps Belizehole.
			colorName = this.filterColor;
			AppUtils.setBackgroudDraw(colorPreview,getResources().getDrawable(AppUtils.getColorIdByName(colorName)));
		}
		
		
		// Every swatch sends its clicks to onClick, which maps the view id to a color name.
		greenseaSwatch.setOnClickListener(this);
		nephritisSwatch.setOnClickListener(this);
		belizeholeSwatch.setOnClickListener(this);
		wisteriaSwatch.setOnClickListener(this);
		midnightblueSwatch.setOnClickListener(this);
		orangeSwatch.setOnClickListener(this);
		pumpkinSwatch.setOnClickListener(this);
		pomegranateSwatch.setOnClickListener(this);
		silverSwatch.setOnClickListener(this);
		asbestosSwatch.setOnClickListener(this);
	}

	
	/**
	 * Inserts a new list with done and total counts of 0, the current time in milliseconds and
	 * is_finish false.
	 */
	public void newTaskList(String title,String color){
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("color", color);
		values.put("done_num", 0);
		values.put("total_num", 0);
		values.put("created_time", System.currentTimeMillis());
		values.put("is_finish", false);
		
		resolver.insert(TaskListColumns.uri, values);
	}
	
	/**
	 * Only title and color change; the counts and creation time stay as stored.
	 */
	public void updateTaskList(String title,String color){
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("color", color);
		resolver.update(TaskListColumns.uri, values, "_id="+listId, null);
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	ActionBar bar = getSupportActionBar();
    	// The mask covers custom view, home and title, but only custom is set, so the bar shows
    	// just ab_new_list.
    	bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM|ActionBar.DISPLAY_SHOW_HOME|ActionBar.DISPLAY_SHOW_TITLE);
    	bar.setCustomView(R.layout.ab_new_list);
    	View view = bar.getCustomView();
    	View save = view.findViewById(R.id.action_bar_create_list_submit);
    	View cancel = view.findViewById(R.id.action_bar_create_list_cancel);
		save.setOnClickListener(new SaveTaskListClickListener(this));
		cancel.setOnClickListener(new TaskListCancelClickListener(this));
		// Returning false keeps the options menu from showing, while the custom action bar view
		// set above stays.
		return false;
	}
	
	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, telling the caller
		// not to refresh.
		Intent intent = new Intent();
		intent.putExtra("task_list_refresh", false);
		this.setResult(RESULT_CANCELED,intent);
		super.onBackPressed();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_list_color_belizehole:
			colorName = "Belizehole";
			break;
		case R.id.task_list_color_wisteria:
			colorName = "Wisteria";
			break;
		case R.id.task_list_color_orange:
			colorName = "Orange";
			break;
		case R.id.task_list_color_pumpkin:
			colorName = "Pumpkin";
			break;
		case R.id.task_list_color_pomegranate:
			colorName = "Pomegranate";
			break;
		case R.id.task_list_color_midnightblue:
			colorName = "Midnightblue";
			break;
		case R.id.task_list_color_asbestos:
			colorName = "Asbestos";
			break;
		case R.id.task_list_color_silver:
			colorName = "Silver";
			break;
		case R.id.task_list_color_nephritis:
			colorName = "Nephritis";
			break;
		case R.id.task_list_color_greensea:
			colorName = "Greensea";
			break;
		// Any other id falls back to Belizehole.
		default:
			colorName = "Belizehole";
			break;
		}
		
		// The preview is repainted after every click, including the fallback case.
		AppUtils.setBackgroudDraw(colorPreview,getResources().getDrawable(AppUtils.getColorIdByName(colorName)));
		
	}


}
