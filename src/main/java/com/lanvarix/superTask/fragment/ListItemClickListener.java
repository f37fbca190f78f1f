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

	public final void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// In action mode a tap only toggles that row's selection.
		if (!fragment.editMode) {
			// Dual pane, another row: move the highlight, remember the position, then show the new
			// list.
			if ((this.fragment.selectedId != paramInt) && this.fragment.listener.isDual()) {
				View localView = this.fragment.listView
						.getChildAt(this.fragment.selectedId - this.fragment.listView.getFirstVisiblePosition());
				// The old row's highlight is cleared only while its view is still attached; the
				// adapter highlights the new position when rows are bound again.
				if (localView != null) {
					AppUtils.unhighlightCurrentRow(
							this.fragment.getSherlockActivity(), localView);
				}
				AppUtils.highlightCurrentRow(this.fragment
						.getSherlockActivity(), paramView);
				this.fragment.adapter.setmSelectedPostion(paramInt);
				this.fragment.selectedId = paramInt;
				this.fragment.listener
						.onItemSelected(this.fragment.adapter
								.getTaskListIdAt(paramInt),
								this.fragment.adapter.getTaskListTitle(paramInt));
				return;
			}
			// Only single pane gets here. In dual pane, tapping the already selected row does
			// nothing.
			if ((this.fragment.selectedId != paramInt)
					|| (!this.fragment.listener.isDual())) {
				this.fragment.markNeedRefresh();
				this.fragment.listener
						.onItemSelected(this.fragment.adapter
								.getTaskListIdAt(paramInt),
								this.fragment.adapter.getTaskListTitle(paramInt));
				return;
			}
		}else{
			this.fragment.toggleItemChecked(paramInt);
		}
	}
}
