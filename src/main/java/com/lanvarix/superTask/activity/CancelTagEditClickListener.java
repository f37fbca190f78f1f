/*
 * Hides the soft keyboard, then finishes EditTagActivity; no colour edits are written in this
 * path.
 */
package com.lanvarix.superTask.activity;

import android.view.View;

final class CancelTagEditClickListener implements View.OnClickListener{
    final EditTagActivity activity;

    CancelTagEditClickListener(EditTagActivity editTagActivity) {
        activity = editTagActivity;
    }

    @Override
    public final void onClick(View view) {
        EditTagActivity.hideSoftKeyboard(activity);
        activity.finish();
    }
}
