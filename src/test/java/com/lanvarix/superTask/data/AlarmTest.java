/*
 * Drives the alarm path end to end. Cron rows written through DataAccess make the provider
 * broadcast, that broadcast starts AlarmService, and the service leaves one pending AlarmManager
 * alarm for the nearest future enabled item. Firing that alarm goes through the alert receiver,
 * which takes the static wake lock, starts AlarmService again and opens AlarmAlertActivity.
 * Confirming in the activity closes the task and raises its list's done count, and destroying the
 * activity releases the lock. runAlarmService must follow every cron change, because the service
 * runs only when the test builds it from the recorded start intent.
 */
package com.lanvarix.superTask.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.AlarmAlertActivity;
import com.lanvarix.superTask.broadcast.AlarmAlertBroadcastReciever;
import com.lanvarix.superTask.broadcast.WakeLockHelper;
import com.lanvarix.superTask.resource.contentProvider.CronItemColumns;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.contentProvider.TaskListColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.resource.model.Alarm;
import com.lanvarix.superTask.service.AlarmService;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	private static final long HOUR = 3600000L;

	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	/**
	 * Shadow of the application's real AlarmManager, so getScheduledAlarms lists exactly what
	 * AlarmService set.
	 */
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Before
	public void defaultAlarmToneIsPlayable() {
		// Registers the default alarm tone with a 60000 ms duration and no preparation delay.
		// ShadowMediaPlayer does not know how to play a data source without such an entry, so the
		// alert activity needs it to start the tone.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
				new MediaInfo(60000, 0));
	}

	@Test
	public void cronChangesKeepOnlyTheNearestFutureEnabledAlarmPending() throws Exception {
		// As the comments below and the fired item id 12 show, the arguments are day start, offset
		// within the day in ms, an enabled flag of 1 or 0, and the item reference id. This row
		// triggers at midnight(2) + 8 * HOUR.
		DataAccess.newCronItem(resolver, midnight(2), 8 * HOUR, 1, 11);
		runAlarmService();
		assertEquals(midnight(2) + 8 * HOUR, onlyAlarm().triggerAtTime);

		DataAccess.newCronItem(resolver, midnight(1), 9 * HOUR, 1, 12);
		DataAccess.newCronItem(resolver, midnight(1), 7 * HOUR, 0, 13); // disabled
		DataAccess.newCronItem(resolver, midnight(0), 0, 1, 14); // already past
		// Item 13 is disabled and item 14 falls at today's midnight, already past. That leaves
		// item 12 tomorrow at 9 * HOUR, earlier than item 11. onlyAlarm also proves the earlier
		// alarm was replaced rather than added to.
		runAlarmService();
		ScheduledAlarm next = onlyAlarm();
		assertEquals(midnight(1) + 9 * HOUR, next.triggerAtTime);

		// firing: the alert receiver takes the wake lock, asks for the next alarm, opens the alert
		next.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wakeLock().isHeld());
		// getNextStartedService removes the intent from the recorded queue as it returns it.
		assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlertActivity.class.getName(), alert.getComponent().getClassName());
		// The extra carries the Alarm of item 12, the one whose time was scheduled.
		assertEquals(12, ((Alarm) alert.getSerializableExtra("alarm")).getItemRefId());
		// Destroying the alert activity is expected to release the lock. Held, it would carry into
		// later tests, because it lives in a static field.
		Robolectric.buildActivity(AlarmAlertActivity.class, alert).setup().destroy(); // gives the lock back

		// Deleting every cron row must broadcast and, once the service runs, leave no alarm
		// scheduled at all.
		resolver.delete(CronItemColumns.uri, null, null);
		runAlarmService();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void alertShowsTaskAndConfirmClosesIt() throws Exception {
		// The returned uri ends in the new row id, which ContentUris.parseId reads.
		long taskId = ContentUris.parseId(DataAccess.newTask(resolver, "Call home", "before nine", 1, 1));
		Alarm alarm = new Alarm();
		alarm.setItemRefId(taskId);
		// Explicit broadcast to the alert receiver with only an item id set. Idling delivers it,
		// and the activity it starts is then built by hand from the recorded intent.
		app.sendBroadcast(new Intent(app, AlarmAlertBroadcastReciever.class).putExtra("alarm", alarm));
		shadowOf(Looper.getMainLooper()).idle();
		ActivityController<AlarmAlertActivity> controller = Robolectric
				.buildActivity(AlarmAlertActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		AlarmAlertActivity activity = controller.get();
		assertEquals("Call home", ((TextView) activity.findViewById(R.id.atxtTitle)).getText().toString());
		assertEquals("before nine", ((TextView) activity.findViewById(R.id.atxtRemark)).getText().toString());
		// mediaPlayer is private, so reflection reads it to check that the tone registered in the
		// @Before method is playing.
		Field player = AlarmAlertActivity.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		assertTrue(((MediaPlayer) player.get(activity)).isPlaying());

		activity.findViewById(R.id.btnConfirm).performClick();
		assertTrue(activity.isFinishing());
		Cursor task = resolver.query(TaskItemColumns.uri, null, "_id = " + taskId, null, null);
		task.moveToFirst();
		// Confirm is expected to set task_state to 1, stamp a closed_time and raise done_num of
		// list 1.
		assertEquals(1, task.getInt(task.getColumnIndex("task_state")));
		assertTrue(task.getLong(task.getColumnIndex("closed_time")) > 0);
		Cursor list = resolver.query(TaskListColumns.uri, null, "_id = 1", null, null);
		list.moveToFirst();
		assertEquals(1, list.getInt(list.getColumnIndex("done_num")));
		// The lock stays held while the activity is only finishing; it is released once the
		// lifecycle reaches destroy.
		assertTrue(wakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(wakeLock().isHeld());
	}

	@Test
	public void silentAlertConfirmClosesTask() {
		long taskId = ContentUris.parseId(DataAccess.newTask(resolver, "Stretch", "", 1, 1));
		Alarm alarm = new Alarm();
		alarm.setItemRefId(taskId);
		// An empty tone path; confirm must still finish the activity and close the task.
		alarm.setAlarmTonePath("");
		AlarmAlertActivity activity = Robolectric.buildActivity(AlarmAlertActivity.class,
				new Intent(app, AlarmAlertActivity.class).putExtra("alarm", alarm)).setup().get();
		activity.findViewById(R.id.btnConfirm).performClick();
		assertTrue(activity.isFinishing());
		Cursor task = resolver.query(TaskItemColumns.uri, null, "_id = " + taskId, null, null);
		task.moveToFirst();
		assertEquals(1, task.getInt(task.getColumnIndex("task_state")));
	}

	/** Delivers the pending broadcasts and runs the AlarmService they started. */
	private void runAlarmService() {
		// Idling delivers the broadcasts the provider sent for the cron writes, and the receiver
		// is expected to start AlarmService.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertNotNull(started);
		assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
		// Clearing the recorded starts keeps this round's starts out of the next call's
		// getNextStartedService.
		shadowOf(app).clearStartedServices();
		// handleIntent runs the IntentService's work on the test thread, so the alarms are set
		// before this method returns.
		Robolectric.buildIntentService(AlarmService.class, started).create().handleIntent();
	}

	private ScheduledAlarm onlyAlarm() {
		List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		// Exactly one pending alarm is part of the rule under test, so any extra alarm fails here.
		assertEquals(1, scheduled.size());
		return scheduled.get(0);
	}

	/**
	 * Local midnight shifted by whole days. Adding to DAY_OF_MONTH rolls over month ends, so
	 * midnight(1) is tomorrow's start even on a month's last day.
	 */
	private static long midnight(int daysFromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
		return calendar.getTimeInMillis();
	}

	/** WakeLockHelper keeps its lock in a static field that outlives a single test's PowerManager. */
	private static PowerManager.WakeLock wakeLock() throws Exception {
		// Reads the private static field; if no lock was ever taken it returns null, and the
		// isHeld calls would throw.
		Field field = WakeLockHelper.class.getDeclaredField("wakeLock");
		field.setAccessible(true);
		return (PowerManager.WakeLock) field.get(null);
	}
}
