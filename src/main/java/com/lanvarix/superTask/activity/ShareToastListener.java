package com.lanvarix.superTask.activity;

import android.widget.Toast;

import com.tencent.tauth.UiError;
import com.lanvarix.superTask.R;

import org.json.JSONObject;

/**
 * Shows a toast for the result of a share made through the Tencent SDK.
 */
final class ShareToastListener extends TencentBaseListener {
    final ShareActivity activity2;

    ShareToastListener(ShareActivity shareActivity) {
        // The byte argument only picks the package-visible base constructor.
        super(shareActivity, (byte) 0);
        this.activity2 = shareActivity;
    }

    @Override
    protected final void onSuccess(JSONObject jsonobject) {
        Toast.makeText(activity2, activity2.getResources().getString(R.string.send_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the base behaviour: a short toast (duration 0) with code, message and detail, and
     * no log line.
     */
    @Override
    public final void onError(UiError e) {
        Toast.makeText(this.activity2, (new StringBuilder())
                .append(this.activity2.getString(R.string.send_failed))
                .append(" code:").append(e.errorCode).append(", msg:")
                .append(e.errorMessage).append(", detail:").append(e.errorDetail).toString(), 0).show();
    }

    /**
     * A cancelled share shows nothing.
     */
    @Override
    public final void onCancel() {}
}
