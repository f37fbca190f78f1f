/*
 * Reports the result of a Weibo request from ShareActivity as short toasts. Completion shows
 * success text, and errors show failure or network-error text followed by the exception's string.
 */
package com.lanvarix.superTask.activity;

import android.util.Log;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.Toaster;

import java.io.IOException;

final class WeiboRequestListener implements RequestListener {
    final ShareActivity activity;

    WeiboRequestListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void onComplete(String response) {
        Toaster.showShort(activity, activity.getString(R.string.send_success));
    }

    @Override
    public final void onError(WeiboException e) {
        Toaster.showShort(activity, this.activity.getString(R.string.send_failed)
                + " : " + e.toString());
        // Only the API error is also logged; an IOException is shown but not logged.
        Log.d("onFailure", e.toString());
    }

    @Override
    public final void onIOException(IOException e) {
        Toaster.showShort(activity, this.activity.getString(R.string.weibo_network_connection_error) + e.toString());
    }
}
