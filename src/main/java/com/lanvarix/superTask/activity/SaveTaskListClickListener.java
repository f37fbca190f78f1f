/*
 * Saves the task-list form of TaskListNewActivity, creating or renaming a list with its chosen
 * colour. It tells the caller through the "task_list_refresh" extra whether to reload.
 */
package com.lanvarix.superTask.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SaveTaskListClickListener implements View.OnClickListener {
    final TaskListNewActivity activity;

    SaveTaskListClickListener(TaskListNewActivity taskListNewActivity) {
        activity = taskListNewActivity;
    }

    @Override
    public final void onClick(View view) {
        String title = activity.titleView.getText().toString();
        // A blank or whitespace-only title saves nothing and reports refresh as false. A valid
        // title is trimmed before saving, so "  Work " is stored as "Work".
        if (title != null && title.trim().length() > 0) {
            if (!activity.editing) {
                activity.newTaskList(title.trim(), activity.colorName);
            } else {
                activity.updateTaskList(title.trim(), activity.colorName);
            }
            activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("task_list_refresh", true));
        } else {
            activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("task_list_refresh", false));
        }
        TaskListNewActivity.hideSoftInput(activity);
        activity.finish();
    }
}
