/*
 * Receives the chosen share options from the dialog and runs the post on a new thread.
 */
package com.lanvarix.superTask.activity;

import android.os.Bundle;

import com.lanvarix.superTask.ui.dialog.CompleteListener;

final class ShareTypeDialogListener implements CompleteListener {
	final ShareActivity activity;
	
	ShareTypeDialogListener(final ShareActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onComplete(Bundle values) {
		// Set before the thread starts, so sharePostTask sees these values when it runs.
		activity.shareParams = values;
		new Thread(activity.sharePostTask).start();
	}
	

}
