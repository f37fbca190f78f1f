/*
 * Refreshes HistoryActivity's history list when a task-list database broadcast arrives, looking up
 * the fragment by the tag "HistoryListFragment".
 */
package com.lanvarix.superTask.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanvarix.superTask.fragment.HistoryFragment;

final class HistoryUpdateReceiver extends BroadcastReceiver {
    final HistoryActivity activity;

    HistoryUpdateReceiver(HistoryActivity historyActivity) {
        activity = historyActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Every received broadcast is logged, even ones whose action is then ignored.
        Log.d("SuperTask", "receiver accept");
        if ("org.lanvarix.superTask.TASK_LIST_DATABASE_UPDATED".equals(action)) {
            ((HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("HistoryListFragment")).refreshList();
        }
    }
}
