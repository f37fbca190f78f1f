/*
 * Cancel button handler for PicTaskNewActivity that hides the keyboard and calls the activity's
 * discardUnsavedImages before finishing, so no task data is written here.
 */
package com.lanvarix.superTask.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PicTaskCancelListener implements OnClickListener {

    final PicTaskNewActivity activity;

    PicTaskCancelListener(PicTaskNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftKeyboard();
        activity.discardUnsavedImages();
        activity.finish();
    }
}
