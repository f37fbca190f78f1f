/*
 * Button handler for the confirm-list dialog opened from TaskListDetailFragment.onClick; pressing
 * its single button only cancels that dialog.
 */
package com.lanvarix.superTask.fragment;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final TaskListDetailFragment fragment;


	DismissDialogListener(TaskListDetailFragment taskListDetailFragment) {
		this.fragment = taskListDetailFragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
