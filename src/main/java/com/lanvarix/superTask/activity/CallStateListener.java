/*
 * Pauses AlarmAlertActivity's media player when a call starts ringing and resumes it when the
 * phone returns to idle, reading the player straight from the activity's field.
 */
package com.lanvarix.superTask.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

final class CallStateListener extends PhoneStateListener {
    final AlarmAlertActivity activity;

    CallStateListener(AlarmAlertActivity alarmAlertActivity) {
        activity = alarmAlertActivity;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // CALL_STATE_OFFHOOK has no case, so a player paused on ringing stays paused through the
        // call until idle restarts it.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.d("SuperTask", "Call State Idle");
                // Any exception from start or pause is swallowed, so a player in a state that
                // rejects the call does not stop the listener.
                try {
                    activity.mediaPlayer.start();
                } catch (Exception startException) {}
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.d("SuperTask", "Incoming call: " + incomingNumber);
                try {
                    activity.mediaPlayer.pause();
                } catch (Exception pauseException) {}
                break;
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
