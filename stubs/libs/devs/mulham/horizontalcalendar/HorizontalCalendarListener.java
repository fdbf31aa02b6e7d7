/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar, not served here):
 * told which day of the strip was picked.
 */
package devs.mulham.horizontalcalendar;

import java.util.Date;

public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Date date, int position);
}
