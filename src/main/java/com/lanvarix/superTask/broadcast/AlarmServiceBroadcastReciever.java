/*
 * Receiver that only starts AlarmService; AlarmAlertBroadcastReciever broadcasts to it explicitly
 * when an alarm fires.
 */
package com.lanvarix.superTask.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanvarix.superTask.service.AlarmService;

public class AlarmServiceBroadcastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("SuperTask", "alarm service broadcast onReceive,start alarmService ing...");
        context.startService(new Intent(context, AlarmService.class));
    }
}
