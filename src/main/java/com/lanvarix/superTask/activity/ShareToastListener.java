package com.lanvarix.superTask.activity;

import android.widget.Toast;

import com.tencent.tauth.UiError;
import com.lanvarix.superTask.R;

import org.json.JSONObject;

/**
 * Shows a toast for the result of a share made through the Tencent SDK.
 */
final class ShareToastListener extends TencentBaseListener {
    final ShareActivity shareActivity;

    ShareToastListener(ShareActivity shareActivity) {
        // The byte argument only picks the package-visible base constructor.
        super(shareActivity, (byte) 0);
        this.shareActivity = shareActivity;
    }

    @Override
    protected final void onSuccess(JSONObject response) {
        Toast.makeText(shareActivity, shareActivity.getResources().getString(R.string.send_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the base behaviour: a short toast (duration 0) with code, message and detail, and
     * no log line.
     */
    @Override
    public final void onError(UiError e) {
        Toast.makeText(this.shareActivity, this.shareActivity.getString(R.string.send_failed)
                + " code:" + e.errorCode + ", msg:"
                + e.errorMessage + ", detail:" + e.errorDetail, Toast.LENGTH_SHORT).show();
    }

    /**
     * A cancelled share shows nothing.
     */
    @Override
    public final void onCancel() {}
}
