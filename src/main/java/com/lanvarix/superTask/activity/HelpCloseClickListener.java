/*
 * Closes HelpActivity on click by finishing it; nothing is saved or returned.
 */
package com.lanvarix.superTask.activity;

import android.view.View;

final class HelpCloseClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpCloseClickListener(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
