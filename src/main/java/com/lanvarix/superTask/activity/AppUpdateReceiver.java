/*
 * Routes two database-change broadcasts to the fragments shown in AppActivity, so each list
 * redraws after its data changes. A task-list update refreshes the fragment at R.id.taskListId. A
 * task update refreshes the fragment at R.id.fragment_tasklistdetail, but only when that fragment
 * is found.
 */
package com.lanvarix.superTask.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.fragment.TaskListDetailFragment;
import com.lanvarix.superTask.fragment.TaskListFragment;

final class AppUpdateReceiver extends BroadcastReceiver {
    final AppActivity activity;

    AppUpdateReceiver(AppActivity appActivity) {
        activity = appActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant means a broadcast with a null action falls through both
        // branches without throwing.
        if ("org.lanvarix.superTask.TASK_LIST_DATABASE_UPDATED".equals(action)) {
            ((TaskListFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.taskListId)).refreshList();
        } else if ("org.lanvarix.superTask.TASK_DATABASE_UPDATED".equals(action)) {
            TaskListDetailFragment taskListDetailFragment = (TaskListDetailFragment) activity
                    .getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_tasklistdetail);
            if (taskListDetailFragment != null) {
                taskListDetailFragment.refreshList();
            }
        }
    }
}
