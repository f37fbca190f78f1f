/*
 * Deferred toast that shows fixed text for a given duration; Toaster builds it and runs it on an
 * activity's UI thread.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.widget.Toast;

final class ShowToastTextRunnable implements Runnable {

	final Context context;

	final String text;
	final int duration;

	ShowToastTextRunnable(Context context, String text, int duration) {
		this.context = context;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public final void run() {
		Toast.makeText(context, text, duration).show();
	}

}
