/*
 * Quick-pick button that selects the moment exactly one day from now in the CalendarPickerView and
 * shows it in the date label. It highlights the tomorrow button while the week and month buttons
 * are reset.
 */
package com.lanvarix.superTask.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;

import java.util.Date;

final class TomorrowDateClickListener implements View.OnClickListener {
    final CronTaskNewActivity activity;
    final CalendarPickerView calendarView;
    final TextView dateLabel;
    final TextView tomorrowButton;
    final TextView weekButton;
    final TextView monthButton;

    TomorrowDateClickListener(CronTaskNewActivity cronTaskNewActivity, CalendarPickerView calendarPickerView, TextView dateLabelView, TextView tomorrowView, TextView weekView, TextView monthView) {
        activity = cronTaskNewActivity;
        calendarView = calendarPickerView;
        dateLabel = dateLabelView;
        tomorrowButton = tomorrowView;
        weekButton = weekView;
        monthButton = monthView;
    }

    @Override
    public final void onClick(View view) {
        // 0x5265c00 is 86,400,000 ms, or 24 hours, so a tap at 10:00 selects 10:00 the next day.
        // This adds fixed elapsed time rather than a calendar day, so a daylight-saving change
        // shifts the local hour.
        Date date = new Date(new Date().getTime() + 0x5265c00L);
        calendarView.selectDate(date);
        dateLabel.setText(activity.formatDate(date));
        AppUtils.setBackgroudDraw(tomorrowButton, activity.getResources().getDrawable(R.drawable.top_bar_round_item_bg));
        // White is the colour of the selected button; the others are reset to the
        // unselected grey.
        tomorrowButton.setTextColor(Color.WHITE);
        AppUtils.setBackgroudDraw(weekButton, null);
        AppUtils.setBackgroudDraw(monthButton, null);
        weekButton.setTextColor(Color.parseColor("#ff778088"));
        monthButton.setTextColor(Color.parseColor("#ff778088"));
    }
}
