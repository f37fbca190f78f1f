/*
 * OK handler for the URL entry dialog in PicTaskNewActivity that passes the trimmed text to
 * loadImageFromUrl.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

final class PicTaskUrlDialogListener implements OnClickListener {
    final PicTaskNewActivity activity;
    final EditText input;

    PicTaskUrlDialogListener(PicTaskNewActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = input.getText().toString().trim();
        // Empty or whitespace-only input is ignored, so no download starts.
        if (!url.equals("")) {
            activity.loadImageFromUrl(url);
        }
    }
}
