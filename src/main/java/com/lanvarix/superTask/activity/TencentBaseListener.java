package com.lanvarix.superTask.activity;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Base listener for Tencent SDK callbacks; subclasses override onSuccess instead of onComplete.
 */
class TencentBaseListener implements IUiListener {

    final ShareActivity activity;

    private TencentBaseListener(ShareActivity ShareActivity) {
        activity = ShareActivity;
    }

    // The byte parameter only makes this package-visible constructor distinct from the private one.
    TencentBaseListener(ShareActivity shareActivity, byte ignored) {
        this(shareActivity);
    }

    @Override
    public void onComplete(JSONObject jsonobject) {
        // Every completion is passed on to onSuccess, which does nothing unless a subclass
        // overrides it.
        onSuccess(jsonobject);
    }

    protected void onSuccess(JSONObject jsonobject) {}

    /**
     * Logs the error and shows a long toast; the message text comes from a string resource looked
     * up by its numeric id.
     */
    @Override
    public void onError(UiError error) {
        Log.d("onError", (new StringBuilder()).append("code:").append(error.errorCode).append(", msg:").append(error.errorMessage).append(", detail:").append(error.errorDetail).toString());
        Toast.makeText(activity.getApplicationContext(), (new StringBuilder())
                .append(this.activity.getResources().getString(2131493004))
                .append("code:").append(error.errorCode)
                .append(", msg:").append(error.errorMessage)
                .append(", detail:").append(error.errorDetail).toString(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {}
}
