/*
 * The "never" button sets "dontshowagain" and commits, which stops all later prompts. A null
 * editor only dismisses the dialog.
 */
package com.lanvarix.superTask.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class NeverClickListener implements DialogInterface.OnClickListener {

	 final SharedPreferences.Editor editor;
	
	 NeverClickListener(SharedPreferences.Editor editor) {
		this.editor=editor;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (this.editor != null) {
			this.editor.putBoolean("dontshowagain", true);
			this.editor.commit();
		}
		dialog.dismiss();
	}
}
