/*
 * Refresh-button handler for the action-bar RefreshActionProvider; each request restarts the
 * task-list loader through TaskListFragment.reloadList, which keeps the current color filter.
 */
package com.lanvarix.superTask.fragment;

import com.lanvarix.superTask.library.refreshactionprovider.RefreshActionProvider;

final class RefreshListener implements
		RefreshActionProvider.OnRefreshListener {
	final TaskListFragment fragment;
	RefreshListener(TaskListFragment taskListFragment) {
		this.fragment = taskListFragment;
	}
	@Override
	public final void onRefreshListener() {
		this.fragment.reloadList();
	}
}
