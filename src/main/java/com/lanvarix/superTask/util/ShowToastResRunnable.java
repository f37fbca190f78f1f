/*
 * Deferred toast that shows a string resource id for a given duration; Toaster posts it to an
 * activity's UI thread with the application context.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.widget.Toast;

final class ShowToastResRunnable implements Runnable {

	final Context context;
	final int messageResId;
	final int duration;

	ShowToastResRunnable(Context context, int messageResId,int duration) {
		this.context = context;
		this.messageResId = messageResId;
		this.duration = duration;
	}

	@Override
	public final void run() {
		Toast.makeText(context, messageResId, duration).show();
	}

}
