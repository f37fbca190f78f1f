/*
 * Click handler that closes the about screen by finishing the AboutActivity it was built with.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AboutCloseListener implements OnClickListener {
	final AboutActivity activity;
	
	AboutCloseListener(final AboutActivity activity){
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
