/*
 * Finishes whichever BaseActivity it was built with when its view is clicked, with no result set.
 */
package com.lanvarix.superTask.activity;

import android.view.View;

final class FinishActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;

    FinishActivityClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
