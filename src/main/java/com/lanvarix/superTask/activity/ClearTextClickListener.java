/*
 * Empties the task input field of TaskListDetailActivity when clicked, leaving focus and keyboard
 * state unchanged.
 */
package com.lanvarix.superTask.activity;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    final TaskListDetailActivity activity;

    ClearTextClickListener(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.inputText.setText("");
    }
}
