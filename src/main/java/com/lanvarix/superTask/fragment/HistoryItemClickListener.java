/*
 * Opens a dialog listing the tasks of a tapped finished list, reading them through the fragment's
 * resolver by the list's id under the fragment manager tag "HistoryTasksFragment"; section header
 * rows in the history are ignored.
 */
package com.lanvarix.superTask.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.model.TaskList;

/**
 * A tap on a finished list shows its tasks in a dialog; section rows open nothing.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final HistoryFragment fragment;

	HistoryItemClickListener(HistoryFragment historyFragment) {
		this.fragment = historyFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TaskList item = this.fragment.adapter.getItem(position);
		// Section rows carry a day title rather than a list, so they have no tasks to show.
		if (!item.isSection()) {
			HistoryTasksFragment.newInstance(item.getTitle(), DataAccess.getTaskItems(this.fragment.resolver, item.getId()))
					.show(this.fragment.getFragmentManager(), "HistoryTasksFragment");
		}
	}
}
