/*
 * Dialog button listener for PicTaskNewActivity that cancels the clicked dialog, so the dialog's
 * cancel handling runs rather than a plain dismiss.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DialogCancelListener implements OnClickListener {

    final PicTaskNewActivity activity;

    DialogCancelListener(PicTaskNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
