/*
 * Handles the dialog button that backs out: it only cancels the dialog and leaves the already
 * accepted checkbox value as it is.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelDialogClickListener implements OnClickListener {
	final AdToggleListener owner;
	
	CancelDialogClickListener(AdToggleListener owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
