/*
 * Stores the time from the picker in cronTime as milliseconds after midnight and swaps the
 * pick-time button for the clear-time button.
 */
package com.lanvarix.superTask.activity;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.lanvarix.superTask.R;

final class CronTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final CronTaskNewActivity activity;

    CronTimeSetListener(CronTaskNewActivity cronTaskNewActivity) {
        activity = cronTaskNewActivity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.timeText.setText(String.format(activity.getString(R.string.cron_time_label), hourOfDay, minute));
        activity.timeButton.setVisibility(View.GONE);
        activity.clearTimeButton.setVisibility(View.VISIBLE);
        // 0xe10 is 3600 seconds per hour, so 9:30 gives (9*3600 + 30*60) * 1000 = 34,200,000 ms.
        activity.cronTime = (hourOfDay * 0xe10 + minute * 60) * 1000;
    }
}
