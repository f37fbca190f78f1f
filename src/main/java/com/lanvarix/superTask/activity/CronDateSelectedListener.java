/*
 * Reacts to a tap on a day in the CalendarPickerView by showing that day in the date label. It
 * also clears the highlight from the tomorrow, week and month quick-pick buttons, since a
 * hand-picked day is not tied to any of them.
 */
package com.lanvarix.superTask.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;
import com.lanvarix.superTask.util.AppUtils;

import java.util.Date;

final class CronDateSelectedListener implements CalendarPickerView.OnDateSelectedListener {
    final CronTaskNewActivity activity;
    final TextView dateLabel;
    final TextView tomorrowButton;
    final TextView weekButton;
    final TextView monthButton;

    CronDateSelectedListener(CronTaskNewActivity cronTaskNewActivity, TextView dateLabelView, TextView tomorrowView, TextView weekView, TextView monthView) {
        activity = cronTaskNewActivity;
        dateLabel = dateLabelView;
        tomorrowButton = tomorrowView;
        weekButton = weekView;
        monthButton = monthView;
    }

    @Override
    public final void onDateSelected(Date date) {
        // Only the label changes here; cronDate is written when CronDateDialogClickListener
        // confirms the dialog.
        dateLabel.setText(activity.formatDate(date));
        AppUtils.setBackgroudDraw(tomorrowButton, null);
        tomorrowButton.setTextColor(Color.parseColor("#ff778088"));
        AppUtils.setBackgroudDraw(weekButton, null);
        weekButton.setTextColor(Color.parseColor("#ff778088"));
        AppUtils.setBackgroudDraw(monthButton, null);
        monthButton.setTextColor(Color.parseColor("#ff778088"));
    }

    /**
     * Unselecting a day does nothing, so the label keeps the last selected date.
     */
    @Override
    public final void onDateUnselected(Date date) {
    }
}
