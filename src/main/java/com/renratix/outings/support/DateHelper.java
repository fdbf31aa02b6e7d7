package com.renratix.outings.support;

import com.renratix.outings.objects.EventObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions and the date texts the screens show. Times are shown in the device's time
 * zone; the AM/PM markers are always "AM" and "PM" (Locale.US), which some callers rely on.
 */
public class DateHelper {

    /**
     * The server sends dates as seconds since the epoch.
     */
    public static Date dateFromTimeInterval(long seconds) {
        return new Date(seconds * 1000L);
    }

    /**
     * For example "Mar 7, 2024".
     */
    public static String getOutingDateFormat(Date date) {
        return format("MMM d, yyyy", date);
    }

    /**
     * For example "7:30 PM".
     */
    public static String getOutingTimeFormatted(Date date) {
        return format("h:mm a", date);
    }

    /**
     * For example "7:30 PM".
     */
    public static String getAmPmTimeFromDate(Date date) {
        return format("h:mm a", date);
    }

    /**
     * For example "Mar 07, 2024".
     */
    public static String getEventDateFormatted(Date date) {
        return format("MMM dd, yyyy", date);
    }

    /**
     * The event's start day as a screen title, for example "Thursday, Mar 7".
     */
    public static String getSignUpTitleFormattedDate(EventObject eventObject) {
        return format("EEEE, MMM d", eventObject.getStartDate());
    }

    private static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
