/*
 * Schedules the alert of the nearest enabled alarm that is still in the future, or cancels the
 * pending alert when there is none. The work runs on the IntentService worker thread, one intent
 * at a time.
 */
package com.lanvarix.superTask.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanvarix.superTask.broadcast.AlarmAlertBroadcastReciever;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.model.Alarm;

/**
 * Started by AlarmServiceBroadcastReciever after every cron item change and every alert. Alarm
 * keeps one pending alert, so only the nearest enabled alarm still to come is scheduled.
 */
public class AlarmService extends IntentService {

	public AlarmService() {
		super("AlarmService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		long now = System.currentTimeMillis();
		Alarm next = null;
		for (Alarm alarm : DataAccess.fetchAlarms(getContentResolver())) {
			// An alarm due exactly now is skipped, and on equal alert times the first one fetched
			// wins because the comparison is strict. For example, at now 1000 with enabled times
			// 900, 1500 and 1200, the alarm at 1200 is picked.
			if (alarm.isActivateState() && alarm.getAlertTime() > now
					&& (next == null || alarm.getAlertTime() < next.getAlertTime())) {
				next = alarm;
			}
		}
		if (next != null) {
			next.schedule(this);
		} else {
			// None left: cancel the alert Alarm.schedule set (same request code and receiver).
			PendingIntent sendIntent = PendingIntent.getBroadcast(this, 0,
					new Intent(this, AlarmAlertBroadcastReciever.class),
					PendingIntent.FLAG_CANCEL_CURRENT);
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(sendIntent);
		}
	}
}
