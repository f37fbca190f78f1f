/*
 * Save button handler for NormalTaskNewActivity that reads the title and remark, creates or
 * updates the task, then hides the keyboard and closes the screen.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanvarix.superTask.resource.contentProvider.DataAccess;

final class NormalTaskSaveListener implements OnClickListener {

    final NormalTaskNewActivity activity;

    NormalTaskSaveListener(NormalTaskNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.titleText.getText().toString();
        String remark = activity.remarkText.getText().toString();
        // A blank or whitespace-only title saves nothing, but the screen still closes below; for
        // example "  " trims to length 0.
        if (title != null && title.trim().length() > 0) {
            if (!activity.editing) {
                NormalTaskNewActivity.saveNewTask(activity, title.trim(), remark);
                // Only a new task increments listId's total count, and it does so after the task
                // is saved; edits leave the count unchanged.
                DataAccess.inCreTotalNum(activity.resolver, activity.listId);
            } else {
                DataAccess.updateTask(activity.resolver, activity.taskId, title.trim(), remark);
            }
        }
        NormalTaskNewActivity.hideSoftKeyboard(activity);
        activity.finish();
    }
}
