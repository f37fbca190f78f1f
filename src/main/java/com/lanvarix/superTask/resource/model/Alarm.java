/*
 * Holds one alarm for a task item and schedules it through AlarmManager: the alert fires at date
 * plus time and delivers the serialized Alarm to AlarmAlertBroadcastReciever.
 */
package com.lanvarix.superTask.resource.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import com.lanvarix.superTask.broadcast.AlarmAlertBroadcastReciever;

import java.io.Serializable;

public final class Alarm implements Serializable {

	private boolean activateState;

	private long date;

	private String alarmTonePath;

	private long itemRefId;

	private long time;

	public Alarm() {
		// Starts with the system's default alarm tone URI as a string, so a new alarm has a tone
		// before setAlarmTonePath is called.
		this.alarmTonePath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString();
	}

	public final String getAlarmTonePath() {
		return this.alarmTonePath;
	}

	public final void setAlarmTonePath(final String alarmTonePath) {
		this.alarmTonePath = alarmTonePath;
	}

	public final long getDate() {
		return this.date;
	}

	public final void setDate(final long date) {
		this.date = date;
	}

	public final long getTime() {
		return this.time;
	}

	public final void setTime(final long time) {
		this.time = time;
	}

	public final boolean isActivateState() {
		return this.activateState;
	}

	public final void setActivateState(final boolean activateState) {
		this.activateState = activateState;
	}

	public final long getItemRefId() {
		return this.itemRefId;
	}

	public final void setItemRefId(final long itemRefId) {
		this.itemRefId = itemRefId;
	}

	/**
	 * Sum of the two fields in milliseconds, e.g. date 1000 and time 500 give 1500; schedule uses
	 * it as the wall-clock trigger.
	 */
	public final long getAlertTime() {
		return this.date + this.time;
	}

	public final void schedule(final Context context) {
		Intent alertIntent = new Intent(context, AlarmAlertBroadcastReciever.class);
		// Alarm is Serializable, so it travels in the intent as the alarm extra.
		alertIntent.putExtra("alarm", this);

		// Every alarm uses request code 0 and extras are ignored when intents are matched, so
		// FLAG_CANCEL_CURRENT cancels any earlier pending alert and only the latest scheduled one
		// remains.
		PendingIntent sendIntent = PendingIntent
				.getBroadcast(context, 0, alertIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at the wall-clock time given by getAlertTime.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				this.getAlertTime(), sendIntent);
	}

	@Override
	public final String toString() {
		return "Alarm{" +
				"alarmTonePath='" + alarmTonePath + '\'' +
				", date=" + date +
				", time=" + time +
				", activateState=" + activateState +
				", itemRefId=" + itemRefId +
				'}';
	}
}
