/*
 * Alarm receiver that starts the alarm service, keeps the device awake and opens
 * AlarmAlertActivity with the Alarm taken from the intent's "alarm" extra.
 */
package com.lanvarix.superTask.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanvarix.superTask.activity.AlarmAlertActivity;
import com.lanvarix.superTask.resource.model.Alarm;

public class AlarmAlertBroadcastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Ask the alarm service receiver to start the alarm service
        context.sendBroadcast(new Intent(context, AlarmServiceBroadcastReciever.class), null);
        // The wake lock is acquired here and is not released anywhere in this receiver.
        WakeLockHelper.lockOn(context); // Keep the device awake

        Alarm alarm = (Alarm) intent.getExtras().getSerializable("alarm");
        Log.d("SuperTask", "alert broadcast receive,starting alert activity");

        Intent intentToFire = new Intent(context, AlarmAlertActivity.class);
        intentToFire.putExtra("alarm", alarm);
        // A receiver's context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        intentToFire.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentToFire);
    }
}
