/*
 * Negative-button handler for the clear-all confirmation built by ConfirmClearListener; pressing
 * it cancels the dialog and deletes nothing.
 */
package com.lanvarix.superTask.fragment;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final ConfirmClearListener owner;
	CancelDialogListener(ConfirmClearListener confirmClearListener) {
		this.owner = confirmClearListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
