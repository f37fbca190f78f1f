/*
 * Back button handler for the share screen header; it finishes ShareActivity.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class HeaderBackClickListener implements OnClickListener {
	final ShareActivity activity;
	
	HeaderBackClickListener(final ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
