/*
 * Runs the share with ShareActivity's shareParams, then obtains an empty message from
 * activity.handler and sends it to that handler.
 */
package com.lanvarix.superTask.activity;

import android.os.Message;

final class SendMessageRunnable implements Runnable {
    final ShareActivity activity;

    SendMessageRunnable(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void run() {
        activity.shareToQQ(activity.shareParams);
        Message message = activity.handler.obtainMessage();
        activity.handler.sendMessage(message);
    }
}
