/*
 * Dialog button listener for PicTaskNewActivity with an empty click handler, so pressing that
 * button runs no activity code and any closing is left to the dialog itself.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class NoOpDialogListener implements OnClickListener {

    final PicTaskNewActivity activity;

    NoOpDialogListener(PicTaskNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
