/*
 * Handler for ShareActivity that only logs each message's arg1; SendMessageRunnable sends it a
 * message after sharing.
 */
package com.lanvarix.superTask.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MessageLogHandler extends Handler {
    final ShareActivity activity;

    MessageLogHandler(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.v("onTest", "handleMessage:" + msg.arg1);
    }
}
