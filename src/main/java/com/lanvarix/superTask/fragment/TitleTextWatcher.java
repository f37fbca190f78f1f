/*
 * Text watcher on the title field that, after every edit, leaves exactly one of two buttons
 * visible. Non-blank text shows addButton, which clears the field, and hides clearButton. Empty or
 * whitespace-only text does the reverse, showing clearButton, which opens the new-task popup.
 */
package com.lanvarix.superTask.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class TitleTextWatcher implements TextWatcher {
	
	final TaskListDetailFragment fragment;

	TitleTextWatcher(TaskListDetailFragment taskListDetailFragment) {
		this.fragment = taskListDetailFragment;
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
		// ignore
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
		// ignore
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		if(s.toString().trim().length() > 0){
			this.fragment.addButton.setVisibility(View.VISIBLE);
			this.fragment.clearButton.setVisibility(View.GONE);
		}else{
			this.fragment.addButton.setVisibility(View.GONE);
			this.fragment.clearButton.setVisibility(View.VISIBLE);
		}
	}
}
