/*
 * Negative-button listener for the delete confirmation; cancelling the dialog dismisses it without
 * deleting anything.
 */
package com.lanvarix.superTask.resource.model;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
