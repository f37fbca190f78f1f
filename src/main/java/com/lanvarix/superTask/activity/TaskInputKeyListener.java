/*
 * Adds a task from TaskListDetailActivity's input field when Enter is pressed. It hides the
 * keyboard, bumps the list's total count and clears the field.
 */
package com.lanvarix.superTask.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanvarix.superTask.resource.contentProvider.DataAccess;

final class TaskInputKeyListener implements View.OnKeyListener {
    final TaskListDetailActivity activity;

    TaskInputKeyListener(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The event's action is not checked, so both key-down and key-up of one Enter press reach
        // this block. The second call sees the field already cleared and adds nothing.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            String text = activity.inputText.getText().toString();
            if (text != null && text.trim().length() > 0) {
                TaskListDetailActivity.addTask(activity, text.trim());
                DataAccess.inCreTotalNum(activity.resolver, activity.listId);
            }
            activity.inputText.setText("");
            // Returning true consumes Enter, so the field never receives it.
            return true;
        }
        return false;
    }
}
