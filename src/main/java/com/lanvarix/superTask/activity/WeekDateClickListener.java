/*
 * Quick-pick button that selects the moment seven days from now in the CalendarPickerView and
 * shows it in the label. It highlights the week button while resetting the tomorrow and month
 * buttons to the unselected grey.
 */
package com.lanvarix.superTask.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.squareup.timessquare.CalendarPickerView;
import com.lanvarix.superTask.R;
import com.lanvarix.superTask.util.AppUtils;

import java.util.Date;

final class WeekDateClickListener implements View.OnClickListener {
    final CronTaskNewActivity activity;
    final CalendarPickerView calendarView;
    final TextView dateLabel;
    final TextView tomorrowButton;
    final TextView weekButton;
    final TextView monthButton;

    WeekDateClickListener(CronTaskNewActivity cronTaskNewActivity, CalendarPickerView calendarPickerView, TextView dateLabelView, TextView tomorrowView, TextView weekView, TextView monthView) {
        activity = cronTaskNewActivity;
        calendarView = calendarPickerView;
        dateLabel = dateLabelView;
        tomorrowButton = tomorrowView;
        weekButton = weekView;
        monthButton = monthView;
    }

    @Override
    public final void onClick(View view) {
        // 0x240c8400 is 604,800,000 ms, or 7 × 86,400,000, so a tap on Monday at 10:00 selects the
        // next Monday at 10:00 as fixed elapsed time.
        Date date = new Date(new Date().getTime() + 0x240c8400L);
        calendarView.selectDate(date);
        dateLabel.setText(activity.formatDate(date));
        AppUtils.setBackgroudDraw(tomorrowButton, null);
        tomorrowButton.setTextColor(Color.parseColor("#ff778088"));
        AppUtils.setBackgroudDraw(weekButton, activity.getResources().getDrawable(R.drawable.top_bar_round_item_bg));
        weekButton.setTextColor(Color.WHITE);
        AppUtils.setBackgroudDraw(monthButton, null);
        monthButton.setTextColor(Color.parseColor("#ff778088"));
    }
}
