/*
 * Stand-in for the RobotoCalendarView library (com.marcohc.robotocalendar, not served here): a
 * month grid with previous/next buttons. Event days are marked (bold, activated), the selected
 * day takes the primary colour, and a tap on a day reports its date and view. Each day's view
 * carries its day of month as tag.
 */
package com.marcohc.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RobotoCalendarView extends LinearLayout {

    public interface RobotoCalendarListener {
        void onDateSelected(Date date, View view);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    private RobotoCalendarListener listener;
    private int primaryColor = Color.GRAY;
    private Calendar month;
    private final TextView title;
    private final LinearLayout grid;
    private TextView selectedDay;

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        title = cell("");
        header.addView(button("<", false));
        header.addView(title);
        header.addView(button(">", true));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private TextView button(String text, final boolean right) {
        TextView view = cell(text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (right) {
                    listener.onRightButtonClick();
                } else {
                    listener.onLeftButtonClick();
                }
            }
        });
        return view;
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    /** Shows the month of the given calendar. */
    public void initializeCalendar(Calendar calendar) {
        month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        grid.removeAllViews();
        selectedDay = null;
        int blanks = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                grid.addView(row);
            }
            final int day = i - blanks + 1;
            TextView view = cell(day > 0 ? String.valueOf(day) : "");
            if (day > 0) {
                view.setTag(day);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            Calendar date = (Calendar) month.clone();
                            date.set(Calendar.DAY_OF_MONTH, day);
                            listener.onDateSelected(date.getTime(), v);
                        }
                    }
                });
            }
            row.addView(view);
        }
    }

    /** The day's view when the date lies in the shown month, else null. */
    private TextView dayView(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (month == null || calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR)
                || calendar.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return null;
        }
        return (TextView) grid.findViewWithTag(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void markDayAsEventDay(Date date) {
        TextView view = dayView(date);
        if (view != null) {
            view.setActivated(true);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setBackgroundColor(primaryColor & 0x44FFFFFF);
        }
    }

    public void markDayAsSelectedDay(Date date) {
        clearSelectedDay();
        selectedDay = dayView(date);
        if (selectedDay != null) {
            selectedDay.setBackgroundColor(primaryColor);
        }
    }

    public void clearSelectedDay() {
        if (selectedDay != null) {
            selectedDay.setBackgroundColor(selectedDay.isActivated() ? primaryColor & 0x44FFFFFF : Color.TRANSPARENT);
            selectedDay = null;
        }
    }
}
