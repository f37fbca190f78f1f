/*
 * Positive-button handler of the clear-all dialog: through the history fragment's content resolver
 * it deletes every task-list row whose is_finish column equals 1.
 */
package com.lanvarix.superTask.fragment;

import android.content.DialogInterface;

import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final  ConfirmClearListener owner;
	ConfirmDeleteListener(ConfirmClearListener confirmClearListener) {
		this.owner = confirmClearListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		this.owner.historyFragment.resolver.delete(TaskListColumns.uri, 
				"is_finish= 1", null);
	}
}
