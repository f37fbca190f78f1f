/*
 * Confirms the date picked in the CalendarPickerView dialog. It shows the date formatted in
 * CronTaskNewActivity, stores it as cronDate and swaps the pick-date button for the clear-date
 * button.
 */
package com.lanvarix.superTask.activity;

import android.content.DialogInterface;
import android.view.View;

import com.squareup.timessquare.CalendarPickerView;

final class CronDateDialogClickListener implements DialogInterface.OnClickListener {
    final CronTaskNewActivity activity;
    final CalendarPickerView calendarView;

    CronDateDialogClickListener(CronTaskNewActivity cronTaskNewActivity, CalendarPickerView calendarPickerView) {
        activity = cronTaskNewActivity;
        calendarView = calendarPickerView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.dateText.setText(activity.formatDate(calendarView.getSelectedDate()));
        // cronDate holds epoch milliseconds; any nonzero value passes the save listener's check,
        // where 0 means no date was chosen.
        activity.cronDate = calendarView.getSelectedDate().getTime();
        activity.dateButton.setVisibility(View.GONE);
        activity.clearDateButton.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
