/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar, not served here):
 * the scrolling strip placed in layouts; HorizontalCalendar fills it with one cell a day.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HorizontalCalendarView extends HorizontalScrollView {

    final LinearLayout days;

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        addView(days);
    }
}
