/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar, not served here):
 * fills a HorizontalCalendarView with one cell a day from the start to the end date; a tapped
 * cell becomes the selected day and is reported to the listener with its position.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One cell is built for each day from the start date through the end date inclusive, and each cell
 * is as wide as the screen divided by datesNumberOnScreen: 1080 px over 5 gives 216 px each. A
 * defaultSelectedDate that is outside that range, or not given, leaves the first day selected. The
 * library scrolls to centre the selected date, but this stub never scrolls to it, and it paints
 * the selected cell's background plain white.
 */
public class HorizontalCalendar {

    private final Builder b;
    private final ArrayList<TextView> cells = new ArrayList<>();
    private final ArrayList<Date> dates = new ArrayList<>();
    private HorizontalCalendarListener listener;

    private HorizontalCalendar(Builder builder) {
        b = builder;
        HorizontalCalendarView view = (HorizontalCalendarView) builder.activity.findViewById(builder.viewId);
        int width = builder.activity.getResources().getDisplayMetrics().widthPixels / builder.datesOnScreen;
        Calendar day = Calendar.getInstance();
        day.setTime(builder.start);
        int selected = 0;
        while (!day.getTime().after(builder.end)) {
            final int position = dates.size();
            Date date = day.getTime();
            if (builder.selected != null && DateFormat.format("yyyyMMdd", date).equals(DateFormat.format("yyyyMMdd", builder.selected))) {
                selected = position;
            }
            TextView cell = new TextView(view.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(builder.textSize);
            cell.setText((builder.showDayName ? DateFormat.format(builder.dayNameFormat, date) + "\n" : "")
                    + DateFormat.format("d", date) + (builder.showMonthName ? "\n" + DateFormat.format("MMM", date) : ""));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onDateSelected(dates.get(position), position);
                    }
                }
            });
            view.days.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            cells.add(cell);
            dates.add(date);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        select(selected);
    }

    private void select(int position) {
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setTextColor(i == position ? b.selectedTextColor : b.textColor);
            cells.get(i).setBackgroundColor(i == position ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Date start = new Date(), end = new Date(), selected;
        private float textSize = 14f;
        private String dayNameFormat = "EEE";
        private int datesOnScreen = 5, textColor = Color.WHITE, selectedTextColor = Color.BLACK;
        private boolean showDayName = true, showMonthName = true;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder startDate(Date date) { start = date; return this; }

        public Builder endDate(Date date) { end = date; return this; }

        public Builder defaultSelectedDate(Date date) { selected = date; return this; }

        public Builder textSizeDayNumber(float size) { textSize = size; return this; }

        public Builder dayNameFormat(String format) { dayNameFormat = format; return this; }

        public Builder datesNumberOnScreen(int count) { datesOnScreen = count; return this; }

        public Builder textColor(int normal, int selectedColor) {
            textColor = normal;
            selectedTextColor = selectedColor;
            return this;
        }

        public Builder showDayName(boolean show) { showDayName = show; return this; }

        public Builder showMonthName(boolean show) { showMonthName = show; return this; }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
