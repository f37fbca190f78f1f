package com.lanvarix.superTask.activity;

import android.content.Context;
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
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS only hides a keyboard that was not forced open.
        imm.hideSoftInputFromWindow(activity.inputText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
