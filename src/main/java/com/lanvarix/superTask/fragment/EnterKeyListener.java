/*
 * Key handler on the title field that turns an Enter press into a new task in the fragment's
 * current list. It hides the soft keyboard, writes the trimmed title through DataAccess.newTask,
 * calls inCreTotalNum for the same list and then clears the field.
 */
package com.lanvarix.superTask.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanvarix.superTask.resource.contentProvider.DataAccess;

final class EnterKeyListener implements View.OnKeyListener {

	final TaskListDetailFragment fragment;
	

	EnterKeyListener(TaskListDetailFragment taskListDetailFragment) {
		this.fragment = taskListDetailFragment;
	}

	@Override
	public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		// If the key is the "enter" button
		if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
			// hide input method
			final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			// database
			String title = this.fragment.inputField.getText().toString();
			// Blank or whitespace-only input writes nothing, but the field is still cleared below.
			if (title != null && title.trim().length() > 0) {
				DataAccess.newTask(this.fragment.contentResolver, title.trim(), "", this.fragment.listId, 0);
                // Called only inside this branch, so it follows each task that newTask actually
                // wrote.
                DataAccess.inCreTotalNum(this.fragment.contentResolver, this.fragment.listId);
			}
			
			this.fragment.inputField.setText("");
			// Enter is consumed, while any other key returns false so normal typing reaches the
			// field. Because the field is already cleared, a later Enter event from the same press
			// finds it empty and adds nothing.
			return true;
		}
		return false;
	}
}
