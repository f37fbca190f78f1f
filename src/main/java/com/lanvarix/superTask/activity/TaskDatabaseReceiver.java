/*
 * Reloads TaskListDetailActivity's tasks when the task database broadcast arrives. Any other
 * action is ignored, and a null action simply fails the equals check.
 */
package com.lanvarix.superTask.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TaskDatabaseReceiver extends BroadcastReceiver {
    final TaskListDetailActivity activity;

    TaskDatabaseReceiver(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("org.lanvarix.superTask.TASK_DATABASE_UPDATED".equals(intent.getAction())) {
            TaskListDetailActivity.reloadTasks(activity);
        }
    }
}
