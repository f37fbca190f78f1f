/*
 * A long press enters edit mode and checks the pressed row. During edit mode it does nothing, but
 * returning true still consumes it.
 */
package com.lanvarix.superTask.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表长按监听
 * 
 */
final class ListItemLongClickListener implements
		android.widget.AdapterView.OnItemLongClickListener {
	final TaskListFragment fragment;

	ListItemLongClickListener(TaskListFragment fragment) {
		this.fragment = fragment;
	}

	public final boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (!this.fragment.editMode) {
			this.fragment.startEditMode();
			this.fragment.toggleItemChecked(position);
		}
		return true;
	}
}
