/*
 * Reloads TaskListDetailActivity's tasks when the RefreshActionProvider reports a refresh. This is
 * the same reload that TaskDatabaseReceiver runs on a database broadcast.
 */
package com.lanvarix.superTask.activity;

import com.lanvarix.superTask.library.refreshactionprovider.RefreshActionProvider;

final class TaskListRefreshListener
        implements RefreshActionProvider.OnRefreshListener {
    final TaskListDetailActivity activity;

    TaskListRefreshListener(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void onRefreshListener() {
        TaskListDetailActivity.reloadTasks(activity);
    }
}
