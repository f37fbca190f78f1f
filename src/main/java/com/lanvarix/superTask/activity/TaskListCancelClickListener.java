/*
 * Sets RESULT_CANCELED with "task_list_refresh" as false so the caller skips its reload, then
 * hides the keyboard and finishes TaskListNewActivity.
 */
package com.lanvarix.superTask.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class TaskListCancelClickListener implements View.OnClickListener {
    final TaskListNewActivity activity;

    TaskListCancelClickListener(TaskListNewActivity taskListNewActivity) {
        activity = taskListNewActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("task_list_refresh", false));
        TaskListNewActivity.hideSoftInput(activity);
        activity.finish();
    }
}
