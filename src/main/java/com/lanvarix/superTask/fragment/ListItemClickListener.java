/*
 * Routes taps on task-list rows. In edit mode a tap toggles that row's check. Otherwise it reports
 * the row's id and title to the fragment's listener, and in dual-pane mode it also moves the row
 * highlight.
 */
package com.lanvarix.superTask.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lanvarix.superTask.util.AppUtils;

/**
 * 列表点击监听
 * 
 */

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final TaskListFragment fragment;

	ListItemClickListener(TaskListFragment fragment) {
		this.fragment = fragment;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (!fragment.editMode) {
			// getChildAt takes an index among the visible children. With selectedPosition 12 and
			// first visible position 10, the old row is child 2.
			if ((this.fragment.selectedPosition != position) && this.fragment.listener.isDual()) {
				View previousRow = this.fragment.listView
						.getChildAt(this.fragment.selectedPosition - this.fragment.listView.getFirstVisiblePosition());
				// The old row's highlight is cleared only while its view is still attached; the
				// adapter highlights the new position when rows are bound again.
				if (previousRow != null) {
					AppUtils.unhighlightCurrentRow(
							this.fragment.getSherlockActivity(), previousRow);
				}
				AppUtils.highlightCurrentRow(this.fragment
						.getSherlockActivity(), view);
				this.fragment.adapter.setSelectedPosition(position);
				this.fragment.selectedPosition = position;
				this.fragment.listener
						.onItemSelected(this.fragment.adapter
								.getTaskListIdAt(position),
								this.fragment.adapter.getTaskListTitle(position));
				return;
			}
			// In dual-pane mode, tapping the already selected row does nothing. In single-pane
			// mode, every tap refreshes and notifies.
			if ((this.fragment.selectedPosition != position)
					|| (!this.fragment.listener.isDual())) {
				this.fragment.markNeedRefresh();
				this.fragment.listener
						.onItemSelected(this.fragment.adapter
								.getTaskListIdAt(position),
								this.fragment.adapter.getTaskListTitle(position));
				return;
			}
		}else{
			this.fragment.toggleItemChecked(position);
		}
	}
}
