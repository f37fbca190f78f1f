/*
 * Base IUiListener bound to ShareActivity. Completion is forwarded to the onSuccess hook, errors
 * are logged and shown in a long toast, and cancel does nothing.
 */
package com.lanvarix.superTask.activity;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class TencentBaseListener implements IUiListener {

    final ShareActivity activity;

    TencentBaseListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onComplete(JSONObject response) {
        onSuccess(response);
    }

    /**
     * Empty by default; subclasses override this instead of onComplete to act on the response.
     */
    protected void onSuccess(JSONObject response) {}

    @Override
    public void onError(UiError error) {
        Log.d("onError", "code:" + error.errorCode + ", msg:" + error.errorMessage + ", detail:" + error.errorDetail);
        // The toast uses the application context, and its text is a string resource looked up by
        // numeric id, followed by the error's code, message and detail.
        Toast.makeText(activity.getApplicationContext(), this.activity.getResources().getString(2131493004)
                + "code:" + error.errorCode
                + ", msg:" + error.errorMessage
                + ", detail:" + error.errorDetail,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {}
}
