/*
 * Share callbacks that toast success or failure text from resources. They replace
 * TencentBaseListener's error handling with a single short toast.
 */
package com.lanvarix.superTask.activity;

import android.widget.Toast;

import com.tencent.tauth.UiError;
import com.lanvarix.superTask.R;

import org.json.JSONObject;

final class ShareToastListener extends TencentBaseListener {
    ShareToastListener(ShareActivity shareActivity) {
        super(shareActivity);
    }

    @Override
    protected final void onSuccess(JSONObject response) {
        Toast.makeText(activity, activity.getResources().getString(R.string.send_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(UiError e) {
        // super.onError is not called, so the base class's log line and long toast are skipped for
        // this listener.
        Toast.makeText(this.activity, this.activity.getString(R.string.send_failed)
                + " code:" + e.errorCode + ", msg:"
                + e.errorMessage + ", detail:" + e.errorDetail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCancel() {}
}
