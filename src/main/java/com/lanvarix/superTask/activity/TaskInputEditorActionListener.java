/*
 * Adds a task from the input field when the keyboard's Done action fires, bumping the list's total
 * count, then clears the field.
 */
package com.lanvarix.superTask.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvarix.superTask.resource.contentProvider.DataAccess;

final class TaskInputEditorActionListener implements TextView.OnEditorActionListener {
    final TaskListDetailActivity activity;

    TaskInputEditorActionListener(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE :
                String text = activity.inputText.getText().toString();
                // Whitespace-only input is not added, but the field is still cleared; other text
                // is trimmed before saving.
                if (text != null && text.trim().length() > 0) {
                    TaskListDetailActivity.addTask(activity, text.trim());
                    DataAccess.inCreTotalNum(activity.resolver, activity.listId);
                }
                activity.inputText.setText("");
            // The Done case falls through to default, so every action returns false and the
            // editor's default handling still runs.
            default :
                return false;
        }
    }
}
