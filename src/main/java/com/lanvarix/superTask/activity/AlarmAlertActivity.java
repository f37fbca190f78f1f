/*
 * A full-screen alert for a due alarm: it wakes the screen over the lock screen, loads the linked
 * task's title and remark, then vibrates and loops the alarm tone. Confirming stops the sound and
 * vibration, marks the task closed with the current time, updates list counts through DataAccess
 * and finishes. onResume sets alarmActive, which blocks the back key until confirm clears it.
 * onDestroy stops playback and releases the wake lock.
 */
package com.lanvarix.superTask.activity;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.broadcast.WakeLockHelper;
import com.lanvarix.superTask.resource.contentProvider.DataAccess;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.resource.model.Alarm;

import roboguice.inject.InjectView;

public class AlarmAlertActivity extends BaseActivity implements OnClickListener {
	/**
	 * Holds the ref_id column read in onCreate, which is later passed to the list count update. It
	 * stays 0 when no task row matched.
	 */
	private long itemRefId;
	private ContentResolver contentResolver;
	private Alarm alarm;

	@InjectView(R.id.atxtTitle)
	TextView titleView;
	@InjectView(R.id.atxtRemark)
	EditText remarkView;
	@InjectView(R.id.btnConfirm)
	Button confirmButton;
	private Vibrator vibrator;
	private boolean alarmActive;
	MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		contentResolver = this.getContentResolver();
		Window window = getWindow();
		// These flags let the window show above the keyguard and dismiss it, and turn the screen
		// on and keep it on, so the alert appears on a locked, sleeping device.
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_alarm_alter);
		alarm = (Alarm) getIntent().getExtras().getSerializable("alarm");
		if (null != alarm) {
			// Looks up the task row by the alarm's item id, and only the first row is read.
			Cursor cursor = contentResolver.query(TaskItemColumns.uri, TaskItemColumns.projection,
					"_id=" + alarm.getItemRefId(), null, null);
			if (cursor.moveToFirst()) {
				int indexTitle = cursor.getColumnIndex("title");
				int indexMark = cursor.getColumnIndex("remark");
				int indexRef = cursor.getColumnIndex("ref_id");
				titleView.setText(cursor.getString(indexTitle));
				remarkView.setText(cursor.getString(indexMark));
				itemRefId = cursor.getLong(indexRef);
			}
			cursor.close();
		}

		confirmButton.setOnClickListener(this);

		// An empty tone path skips both vibration and the player, so mediaPlayer stays null.
		if (!"".equals(alarm.getAlarmTonePath())) {
            mediaPlayer = new MediaPlayer();
			vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
			// Vibrator patterns alternate off and on times in milliseconds: wait 1000, buzz 200,
			// pause 200, buzz 200. Repeat index 0 replays the whole pattern until cancel.
			long[] pattern = { 1000, 200, 200, 200 };
			vibrator.vibrate(pattern, 0);
			try {
				mediaPlayer.setVolume(1.0f, 1.0f);
				mediaPlayer.setDataSource(this, Uri.parse(alarm.getAlarmTonePath()));
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mediaPlayer.setLooping(true);
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (Exception ex) {
				// If the tone can't be set up, the player is released and the vibration keeps
				// running.
				mediaPlayer.release();
				alarmActive = false;
			}
		}

		TelephonyManager tmgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		tmgr.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on each resume, and from here the back key is ignored until confirm clears the flag.
		alarmActive = true;
	}

	@Override
	public void onBackPressed() {
		if (!alarmActive) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Each cleanup step has its own try, so one failure does not skip the rest. A failure can
		// come from a player already released in onClick, or one that was never created.
		try {
			if (vibrator != null) {
				vibrator.cancel();
			}
		} catch (Exception e) {
		}
		try {
			mediaPlayer.stop();
		} catch (Exception e) {
		}
		try {
			mediaPlayer.release();
		} catch (Exception e) {
		}
		// Releases the wake lock AlarmAlertBroadcastReciever took for this alert.
		WakeLockHelper.lockOff(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (alarmActive) {
			switch (v.getId()) {
			case (R.id.btnConfirm):
				alarmActive = false;
				if (vibrator != null) {
					vibrator.cancel();
				}
				try {
					mediaPlayer.stop();
				} catch (Exception ex) {
				}

				try {
					mediaPlayer.release();
				} catch (Exception e) {
				}

				// Marks the task row closed with task_state 1 and closed_time in epoch
				// milliseconds.
				String whereClause = "_id=" + alarm.getItemRefId();
				ContentValues values = new ContentValues();
				values.put("task_state", 1);
				values.put("closed_time", System.currentTimeMillis());
				contentResolver.update(TaskItemColumns.uri, values, whereClause, null);
				DataAccess.updateListDoneAndTotalNum(contentResolver, itemRefId, 1, 0);
				finish();
				break;
			}
		}
	}
}
