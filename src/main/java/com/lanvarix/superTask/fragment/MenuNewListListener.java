/*
 * Handles the menu's add button by opening TaskListNewActivity to create a list, passing the
 * fragment's current color filter.
 */
package com.lanvarix.superTask.fragment;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;
import com.lanvarix.superTask.activity.TaskListNewActivity;

/**
 * 
 *菜单栏+号监听器
 * 
 */
final class MenuNewListListener implements MenuItem.OnMenuItemClickListener {

	final TaskListFragment fragment;

	MenuNewListListener(TaskListFragment fragment) {
		this.fragment = fragment;
	}

	public final boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(this.fragment.getSherlockActivity(),
				TaskListNewActivity.class);
		intent.putExtra("filter_color_name",
				this.fragment.filterColorName);
		this.fragment.startActivityForResult(intent, 0);
		// Returning false leaves the click unconsumed after the activity has been started.
		return false;
	}

}
