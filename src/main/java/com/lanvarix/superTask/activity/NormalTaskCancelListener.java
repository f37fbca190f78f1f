/*
 * Cancel button handler for NormalTaskNewActivity that hides the soft keyboard and then finishes
 * the activity without writing anything the user typed.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class NormalTaskCancelListener implements OnClickListener {

    final NormalTaskNewActivity activity;

    NormalTaskCancelListener(NormalTaskNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NormalTaskNewActivity.hideSoftKeyboard(activity);
        activity.finish();
    }
}
