package com.lanvarix.superTask.activity;

import android.telephony.PhoneStateListener;
import android.util.Log;

/**
 * Pauses the alarm sound while the phone rings and resumes it when the line is idle.
 */
final class CallStateListener extends PhoneStateListener {
    final AlarmAlertActivity activity;

    CallStateListener(AlarmAlertActivity alarmAlertActivity) {
        activity = alarmAlertActivity;
    }

    @Override
    public final void onCallStateChanged(int i, String s) {
        switch (i) {
            // 0 means idle.
            case 0:
                Log.d("SuperTask", "Call State Idle");
                try {
                    activity.mediaPlayer.start();
                } catch (Exception startException) {}
                break;
            // 1 means ringing; other states leave playback unchanged.
            case 1:
                Log.d("SuperTask", (new StringBuilder()).append("Incoming call: ").append(s).toString());
                try {
                    activity.mediaPlayer.pause();
                } catch (Exception illegalstateexception) {}
                break;
        }
        super.onCallStateChanged(i, s);
    }
}
