/*
 * Save button handler for PicTaskNewActivity that validates the title and then inserts a new task
 * with its images or updates an edited one. An empty title shows an error and leaves the screen
 * open; otherwise the keyboard is hidden and the activity finishes.
 */
package com.lanvarix.superTask.activity;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.util.AppUtils;

import java.util.List;

final class PicTaskSaveListener implements OnClickListener {
    final PicTaskNewActivity activity;

    PicTaskSaveListener(PicTaskNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.titleEdit.getText().toString();
        String remark = activity.remarkEdit.getText().toString();
        // Unlike the plain task screen, a blank title keeps the user here with an error message
        // instead of finishing.
        if (title.trim().length() == 0) {
            AppUtils.showError(activity, activity.getString(R.string.text_title_not_empty));
        } else {
            if (!activity.editing) {
                Uri uri = DataAccess.newTask(activity.resolver, title, remark, activity.listId, 2);
                // The new task's id is read from segment 1 of the returned URI path; for segments
                // ["x", "42"] the image rows are linked to task 42.
                List<String> params = uri.getPathSegments();
                DataAccess.inCreTotalNum(activity.resolver, activity.listId);
                DataAccess.bulkInsertImageItem(activity.resolver, Long.parseLong(params.get(1)), activity.getNewImages());
            } else {
                // The task row is rewritten only when the title or remark differs from the values
                // the activity holds, but new images are inserted either way.
                if (!activity.title.equals(title) || !activity.remark.equals(remark)) {
                    DataAccess.updateTask(activity.resolver, activity.taskId, title, remark);
                }
                DataAccess.bulkInsertImageItem(activity.resolver, activity.taskId, activity.getNewImages());
            }
            activity.hideSoftKeyboard();
            activity.finish();
        }
    }
}
