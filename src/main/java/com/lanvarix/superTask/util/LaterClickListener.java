/*
 * The "later" button resets the stored first-launch time to now, so a new day wait starts. The
 * launch count is kept, and a null editor only dismisses the dialog.
 */
package com.lanvarix.superTask.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LaterClickListener implements DialogInterface.OnClickListener {
	
	 final SharedPreferences.Editor editor;
	
	 LaterClickListener(SharedPreferences.Editor editor) {
		this.editor=editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		if (this.editor != null) 
		{
			Long date_firstLaunch = System.currentTimeMillis();
			this.editor.putLong("date_firstlaunch", date_firstLaunch);
			this.editor.commit();
		}
		dialog.dismiss();
	}
}
