/*
 * Validates and saves the scheduled-task form of CronTaskNewActivity, then closes the screen. It
 * either creates a task with its cron item or updates an existing one. On a validation error the
 * message is shown and the screen stays open.
 */
package com.lanvarix.superTask.activity;

import android.view.View;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.util.AppUtils;

import java.util.List;

final class CronTaskSaveClickListener implements View.OnClickListener {
    final CronTaskNewActivity activity;

    CronTaskSaveClickListener(CronTaskNewActivity cronTaskNewActivity) {
        activity = cronTaskNewActivity;
    }

    @Override
    public final void onClick(View view) {
        String titleInput = activity.titleText.getText().toString();
        String remarkInput = activity.remarkText.getText().toString();
        // Checks run in a fixed order and only the first failure is shown. A cronDate of 0 means
        // no date, a cronTime of -1 means no time, and a title of only whitespace counts as empty.
        if (activity.cronDate == 0L) {
            AppUtils.showError(activity, activity.getString(R.string.cron_choose_date_error));
        } else if (activity.cronTime == -1L) {
            AppUtils.showError(activity, activity.getString(R.string.cron_choose_time_error));
        } else if (titleInput.trim().length() == 0) {
            AppUtils.showError(activity, activity.getString(R.string.cron_task_name_error));
        } else {
            if (!activity.editing) {
                // newTask returns the new row's Uri, and its second path segment is parsed as the
                // task id; a path like /x/42 yields id 42 for the cron item.
                List<String> list = DataAccess.newTask(activity.resolver, titleInput, remarkInput,
                        activity.listId, 1).getPathSegments();
                DataAccess.newCronItem(activity.resolver, activity.cronDate,
                        activity.cronTime, activity.cronEnabledBox.isChecked() ? 1 : 0,
                        Long.parseLong(list.get(1)));
                // Only a new task raises the list's total count; edits leave it unchanged.
                DataAccess.inCreTotalNum(activity.resolver, activity.listId);
            } else {
                // When editing, the task row and the cron row are each written only if a field
                // differs from the activity's stored title, remark, startTime, startDate or
                // cronChecked.
                if (!activity.title.equals(titleInput) || !activity.remark.equals(remarkInput)) {
                    DataAccess.updateTask(activity.resolver, activity.taskId, titleInput, remarkInput);
                }
                if (activity.startTime != activity.cronTime
                        || activity.startDate != activity.cronDate
                        || activity.cronChecked != activity.cronEnabledBox.isChecked()) {
                    DataAccess.updateCromItem(activity.resolver, activity.cronDate,
                            activity.cronTime, activity.cronEnabledBox.isChecked() ? 1 : 0,
                            activity.taskId);
                }
            }
            CronTaskNewActivity.hideSoftKeyboard(activity);
            activity.finish();
        }
    }
}
