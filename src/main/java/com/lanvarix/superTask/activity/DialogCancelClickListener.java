/*
 * Cancels the dialog it is attached to; cancel, unlike dismiss, also fires the dialog's cancel
 * listener if one is set.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final TaskListDetailActivity activity;

    DialogCancelClickListener(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
