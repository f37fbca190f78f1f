/*
 * Action-bar list-navigation handler that filters the task lists by color. It puts the chosen
 * NavigationAdapter item's color name under the filter_color_name key and restarts loader 1 with
 * the fragment as callbacks, so TaskListFragment.onCreateLoader builds the filtered query.
 */
package com.lanvarix.superTask.fragment;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.lanvarix.superTask.ui.adapter.NavigationAdapter;

final class ListNavigationListener implements ActionBar.OnNavigationListener {
	final TaskListFragment fragment;
	final NavigationAdapter adapter;
	ListNavigationListener(TaskListFragment taskListFragment,
	NavigationAdapter navAdapter) {
		this.fragment = taskListFragment;
		this.adapter = navAdapter;
	}

	@Override
	public final boolean onNavigationItemSelected(final int itemPosition,
			final long itemId) {
		final Bundle bundle = new Bundle();
		bundle.putString("filter_color_name", adapter.getItem(itemPosition).getColorName());
		this.fragment.getSherlockActivity().getSupportLoaderManager().restartLoader(1, bundle, this.fragment);
		return true;
	}
}
