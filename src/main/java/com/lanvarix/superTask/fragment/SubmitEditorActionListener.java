/*
 * Editor-action handler on the title field that adds a task when the keyboard's Done action fires
 * and ignores every other action. It follows the same steps as EnterKeyListener: a trimmed,
 * non-blank title goes to DataAccess.newTask, then inCreTotalNum runs, then the field is cleared.
 */
package com.lanvarix.superTask.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvarix.superTask.resource.contentProvider.DataAccess;

final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
	final TaskListDetailFragment fragment;
	SubmitEditorActionListener(TaskListDetailFragment taskListDetailFragment) {
		this.fragment = taskListDetailFragment;
	}

	@Override
	public final boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		String title;
		switch (actionId) {
		case EditorInfo.IME_ACTION_DONE:
			title = this.fragment.inputField.getText().toString();
			if (title != null && title.trim().length() > 0) {
				DataAccess.newTask(this.fragment.contentResolver, title.trim(), "", this.fragment.listId, 0);
                DataAccess.inCreTotalNum(this.fragment.contentResolver, this.fragment.listId);
			}
			this.fragment.inputField.setText("");
			break;

		default:
			break;

		}
		// Always false, so the TextView still runs its default handling for the action.
		return false;
	}
}
