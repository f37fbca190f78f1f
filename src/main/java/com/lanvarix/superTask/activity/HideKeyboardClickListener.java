package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the new-task popup and hides the soft keyboard for the task input field.
 */
final class HideKeyboardClickListener implements View.OnClickListener {
    final TaskListDetailActivity activity;

    HideKeyboardClickListener(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TaskListDetailActivity.showTaskTypePopup(activity, activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        // Flag 2 only hides a keyboard that was not forced open.
        imm.hideSoftInputFromWindow(activity.inputText.getWindowToken(), 2);
    }
}
