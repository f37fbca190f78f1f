/*
 * Hides the soft keyboard and finishes CronTaskNewActivity, discarding the entered task without
 * writing anything.
 */
package com.lanvarix.superTask.activity;

import android.view.View;

final class CronTaskCancelClickListener implements View.OnClickListener {
    final CronTaskNewActivity activity;

    CronTaskCancelClickListener(CronTaskNewActivity cronTaskNewActivity) {
        activity = cronTaskNewActivity;
    }

    @Override
    public final void onClick(View view) {
        CronTaskNewActivity.hideSoftKeyboard(activity);
        activity.finish();
    }
}
