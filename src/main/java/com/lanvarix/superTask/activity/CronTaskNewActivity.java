/*
 * Screen for creating or editing a scheduled task. It reads list_id, task_id and task_state from
 * the launching intent. When task_id is positive it loads the task row, then the schedule row
 * matched by item_ref_id, into the form. The schedule is held in cronDate (epoch milliseconds, 0
 * for no date) and cronTime (milliseconds since midnight, -1 for no time). onClick resets these
 * when the user clears them, and the picker dialogs pass their results to listener objects that
 * are given this activity. The save/cancel bar is built only for open tasks (taskState 0).
 */
package com.lanvarix.superTask.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.squareup.timessquare.CalendarPickerView;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.contentProvider.CronItemColumns;
import com.lanvarix.superTask.resource.contentProvider.TaskItemColumns;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 建立或修改一个定时任务
 */
@ContentView(R.layout.cron_task_new)
public class CronTaskNewActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	/**
	 * Ids from the launching intent, where 0 means absent; a taskId above 0 puts the screen in
	 * edit mode.
	 */
	long listId = 0L;
	long taskId = 0L;
	/**
	 * 0 for an open task and 1 for a finished task, which is shown read-only with its closing
	 * time; any nonzero value skips the save/cancel bar.
	 */
	private int taskState = 0;

	/**
	 * Chosen date as epoch milliseconds; 0 means no date is set.
	 */
	long cronDate = 0L;
	/**
	 * Chosen time of day in milliseconds since midnight; -1 means no time, because 0 is a valid
	 * value for midnight.
	 */
	long cronTime = -1L;
	
	/**
	 * Schedule values exactly as loaded from the database, kept alongside cronDate and cronTime,
	 * which the user may change afterward.
	 */
	long startDate;
	long startTime;
	/**
	 * cronChecked holds the enabled flag as loaded; editing becomes true once an existing task id
	 * has been passed in.
	 */
	boolean cronChecked;
	boolean editing = false;
	/**
	 * Title and remark as read from the task row; both stay null for a new task.
	 */
	String title;
	String remark;
	ContentResolver resolver;

	@InjectView(R.id.edit_title)
	EditText titleText;

	@InjectView(R.id.closedTime)
	TextView closedTimeText;

	@InjectView(R.id.date_picker_text)
	EditText dateText;

	@InjectView(R.id.date_picker_button)
	ImageButton dateButton;

	@InjectView(R.id.clear_date_button)
	ImageButton clearDateButton;

	@InjectView(R.id.time_picker_text)
	EditText timeText;

	@InjectView(R.id.time_picker_button)
	ImageButton timeButton;

	@InjectView(R.id.clear_time_button)
	ImageButton clearTimeButton;

	@InjectView(R.id.edit_remark)
	EditText remarkText;

	@InjectView(R.id.cron_enabled_checkbox)
	CheckBox cronEnabledBox;

	@InjectView(R.id.footer_ad)
	LinearLayout adContainer;

	// 隐藏软键盘
	static void hideSoftKeyboard(CronTaskNewActivity activity) {
		// With no focused view there is no window token to pass, so nothing is done.
		if (activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		resolver = getContentResolver();
		// getExtras returns null when the intent carries no extras, so the fields keep their
		// defaults and the screen opens for a new task.
		Bundle intentExtras = getIntent().getExtras();

		if (intentExtras != null) {
			listId = intentExtras.getLong("list_id", 0L);
			taskId = intentExtras.getLong("task_id", 0L);
			taskState = intentExtras.getInt("task_state", 0);
		}

		// 如果有任务id，则从数据库拿出来显示
		if (taskId > 0L) {
			editing = true;
			// The long id is concatenated into the selection, and only the first returned row is
			// read.
			Cursor ti = resolver.query(TaskItemColumns.uri,
					TaskItemColumns.projection, "_id=" + taskId,
					null, null);
			
			// If the row is missing, an error is shown and finish is called. finish does not
			// return from onCreate, so the cursor is still closed and the schedule query still
			// runs.
			if (ti.moveToFirst()) {
				int ti_title = ti.getColumnIndex("title");
				int ti_remark = ti.getColumnIndex("remark");
				// 任务涉及标题备注等
				title = ti.getString(ti_title);
				remark = ti.getString(ti_remark);
				titleText.setText(title);
				remarkText.setText(remark);

				// 处于已经完成状态的任务，只可查不可修改
				if (taskState == 1) {
					titleText.setEnabled(false);
					remarkText.setEnabled(false);
					clearDateButton.setEnabled(false);
					clearTimeButton.setEnabled(false);
					cronEnabledBox.setEnabled(false);
					dateText.setEnabled(false);
					timeText.setEnabled(false);

					long closedMill = ti.getLong(ti
							.getColumnIndex("closed_time"));
					String closedTimeStr = DateFormat.format(
							"yyyy-MM-dd kk:mm",
							new Date(closedMill)).toString();
					closedTimeText.setText(getString(
							R.string.closed_time_label, closedTimeStr));
					closedTimeText.setVisibility(View.VISIBLE);
				}
			} else {
				AppUtils.showError(this, getString(R.string.task_not_found));
				finish();
			}
			ti.close();
			
			// Schedule rows point back to the task through item_ref_id, and only the first match
			// is used; with no match, cronDate stays 0 and cronTime stays -1.
			Cursor ci = resolver.query(CronItemColumns.uri,
					CronItemColumns.projection, "item_ref_id=" + taskId,
					null, null);
			if (ci.moveToFirst()) {
				int column_cron_date = ci.getColumnIndex("cron_date");
				int column_cron_time = ci.getColumnIndex("cron_time");
				int column_cron_state = ci.getColumnIndex("cron_state");
				cronTime = ci.getLong(column_cron_time);
				cronDate = ci.getLong(column_cron_date);
				startDate = cronDate;
				startTime = cronTime;
				Date d = new Date(cronDate);
				dateText.setText(formatDate(d));
				// cronTime is split into hours and minutes. For example, 30,600,000 ms divided by
				// 3,600,000 gives hour 8, and the remainder of 1,800,000 divided by 60,000 gives
				// minute 30.
				timeText.setText(String.format(
						getString(R.string.time_picker_format_input),
						cronTime / (3600 * 1000),
						(cronTime % (3600 * 1000) / (60 * 1000))));
				int cronState = ci.getInt(column_cron_state);
				// A cron_state of 1 means enabled; any other value leaves the box unchecked.
				cronChecked = cronState == 1;
				cronEnabledBox.setChecked(cronState == 1);
				// Once values are loaded, each picker button is swapped for its clear button, so
				// the user must clear a value before picking a new one.
				timeButton.setVisibility(View.GONE);
				clearTimeButton.setVisibility(View.VISIBLE);
				dateButton.setVisibility(View.GONE);
				clearDateButton.setVisibility(View.VISIBLE);
			}
			ci.close();
		}
		

		// All four buttons share onClick, which switches on the view id.
		dateButton.setOnClickListener(this);
		clearDateButton.setOnClickListener(this);
		timeButton.setOnClickListener(this);
		clearTimeButton.setOnClickListener(this);

		// show ad!!
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The banner ad is added only when the show-ad preference is on; otherwise the container
        // stays empty.
        boolean showAd = PreferenceHelper.pref_key_show_ad(sharedPref);
        if (showAd) {
            net.youmi.android.banner.AdView adView = new net.youmi.android.banner.AdView(this, net.youmi.android.banner.AdSize.FLUID);
            adContainer.addView(adView);
        }

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Non-open tasks get the base bar from initActionBar. Open tasks get only the custom
		// save/cancel layout: the mask covers custom, home and title, and only custom is turned
		// on.
		if (taskState != 0) {
			initActionBar();
		} else {
			// 自定义只带保存取消的actionBar标题栏
			ActionBar bar = getSupportActionBar();
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
					ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
							| ActionBar.DISPLAY_SHOW_TITLE);
			bar.setCustomView(R.layout.action_bar_save_cancel);
			View actionBarView = bar.getCustomView();
	        
			View saveBt = actionBarView.findViewById(R.id.save_button);
			saveBt.setOnClickListener(new CronTaskSaveClickListener(this));

			View cancelBt = actionBarView.findViewById(R.id.cancel_button);
			cancelBt.setOnClickListener(new CronTaskCancelClickListener(this));
		}
		// Returning false keeps the options menu from being shown; the custom bar set above stays
		// in place.
		return false;
	}

	/**
	 * Created once per activity instance and reused by each time picker dialog.
	 */
	private TimePickerDialog.OnTimeSetListener timeListener = new CronTimeSetListener(
			this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.date_picker_button:
			// The selectable range runs from today to one year ahead; today starts selected, and
			// its formatted date is written into the ahead label.
			Calendar nextYear = Calendar.getInstance();
			nextYear.add(Calendar.YEAR, 1);

			LinearLayout cal = (LinearLayout) getLayoutInflater().inflate(
					R.layout.date_picker, null, false);
			
			final CalendarPickerView calendar= (CalendarPickerView) cal.findViewById(R.id.calendar_view);
			final TextView ahead= (TextView) cal.findViewById(R.id.textView_ahead);
			final TextView tomo= (TextView) cal.findViewById(R.id.textView_tomo);
			final TextView week= (TextView) cal.findViewById(R.id.textView_week);
			final TextView month= (TextView) cal.findViewById(R.id.textView_month);
			/**定时窗口状态监听*/
			tomo.setOnClickListener(new TomorrowDateClickListener(this, calendar, ahead, tomo, week, month));
			week.setOnClickListener(new WeekDateClickListener(this, calendar, ahead, tomo, week, month));
			month.setOnClickListener(new MonthDateClickListener(this, calendar, ahead, tomo, week, month));
			Date today=new Date();
			calendar.init(today, nextYear.getTime()).withSelectedDate(today);
			ahead.setText(formatDate(today));
			calendar.setOnDateSelectedListener(new CronDateSelectedListener(this, ahead, tomo, week, month));
			
			// Only a neutral button is set, and its listener receives the calendar.
			new AlertDialog.Builder(this)
				.setTitle(getString(R.string.cron_date_picker_title))
				.setView(cal)
				.setNeutralButton(getString(R.string.cron_date_clear), new CronDateDialogClickListener(this,calendar)).create().show();
			break;
		case R.id.time_picker_button:
			// The time dialog always opens at 00:00 in 24-hour mode, not at the current cronTime.
			new TimePickerDialog(this,timeListener, 0, 0, true).show();
			break;
		// Clearing resets the value to its empty marker and swaps the clear button back to the
		// picker button.
		case R.id.clear_date_button:
			dateText.setText("");
			clearDateButton.setVisibility(View.GONE);
			dateButton.setVisibility(View.VISIBLE);
			cronDate = 0L;
			break;
		case R.id.clear_time_button:
			timeText.setText("");
			timeButton.setVisibility(View.VISIBLE);
			clearTimeButton.setVisibility(View.GONE);
			cronTime = -1L;
			break;
		}
	}
	
    /**
     * Builds a new SimpleDateFormat from the cron_date_format string on every call, using the
     * default locale.
     */
    final String formatDate(Date date) {
        return new SimpleDateFormat(getString(R.string.cron_date_format)).format(date);
    }

}
