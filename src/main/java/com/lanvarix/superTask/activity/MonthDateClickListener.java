/*
 * Quick-pick button that selects the same time one calendar month from now in the
 * CalendarPickerView and shows it in the date label. It highlights the month button and resets the
 * tomorrow and week buttons to their unselected look.
 */
package com.lanvarix.superTask.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;

import java.util.Calendar;
import java.util.Date;

final class MonthDateClickListener implements View.OnClickListener {
    final CronTaskNewActivity activity;
    final CalendarPickerView calendarView;
    final TextView dateLabel;
    final TextView tomorrowButton;
    final TextView weekButton;
    final TextView monthButton;

    MonthDateClickListener(CronTaskNewActivity cronTaskNewActivity, CalendarPickerView calendarPickerView, TextView dateLabelView, TextView tomorrowView, TextView weekView, TextView monthView) {
        activity = cronTaskNewActivity;
        calendarView = calendarPickerView;
        dateLabel = dateLabelView;
        tomorrowButton = tomorrowView;
        weekButton = weekView;
        monthButton = monthView;
    }

    @Override
    public final void onClick(View view) {
        // getInstance uses the default time zone and locale, so the month step follows the local
        // calendar.
        Calendar calendar = Calendar.getInstance();
        // Adding one month keeps the time of day and moves to the last
        // valid day if needed, for example 31 January becomes the end of February.
        calendar.add(Calendar.MONTH, 1);
        Date date = calendar.getTime();
        calendarView.selectDate(date);
        // Like the other quick picks, this sets only the label; cronDate is taken from the
        // picker's selection when CronDateDialogClickListener runs.
        dateLabel.setText(activity.formatDate(date));
        AppUtils.setBackgroudDraw(tomorrowButton, null);
        tomorrowButton.setTextColor(Color.parseColor("#ff778088"));
        AppUtils.setBackgroudDraw(weekButton, null);
        weekButton.setTextColor(Color.parseColor("#ff778088"));
        // The month button gets the rounded highlight background and white text, the same pair
        // TomorrowDateClickListener and WeekDateClickListener give their own buttons.
        AppUtils.setBackgroudDraw(monthButton, activity.getResources().getDrawable(R.drawable.top_bar_round_item_bg));
        monthButton.setTextColor(Color.WHITE);
    }
}
