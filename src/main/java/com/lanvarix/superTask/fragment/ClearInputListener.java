/*
 * Click handler that empties the title field of its TaskListDetailFragment, after which
 * TitleTextWatcher swaps the visible buttons back.
 */
package com.lanvarix.superTask.fragment;

import android.view.View;

final class ClearInputListener implements View.OnClickListener {
	final TaskListDetailFragment fragment;
	ClearInputListener(TaskListDetailFragment taskListDetailFragment) {
		this.fragment = taskListDetailFragment;
	}
	@Override
	public final void onClick(final View v) {
		this.fragment.inputField.setText("");
	}
}
