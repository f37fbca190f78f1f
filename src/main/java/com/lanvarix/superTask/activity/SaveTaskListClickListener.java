package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.view.View;

/**
 * Saves the list title, either as a new list or as an edit, and closes the screen.
 */
final class SaveTaskListClickListener implements View.OnClickListener {
    final TaskListNewActivity activity;

    SaveTaskListClickListener(TaskListNewActivity taskListNewActivity) {
        activity = taskListNewActivity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.titleView.getText().toString();
        // An empty or whitespace-only title saves nothing, and the caller is told not to refresh.
        if (s != null && s.trim().length() > 0) {
            if (!activity.editing) {
                activity.newTaskList(s.trim(), activity.colorName);
            } else {
                activity.updateTaskList(s.trim(), activity.colorName);
            }
            // The caller reads the "task_list_refresh" extra to decide whether to reload its
            // lists.
            activity.setResult(0, (new Intent()).putExtra("task_list_refresh", true));
        } else {
            activity.setResult(0, (new Intent()).putExtra("task_list_refresh", false));
        }
        // The keyboard is hidden before finishing so it does not stay open over the next screen.
        TaskListNewActivity.hideSoftInput(activity);
        activity.finish();
    }
}
