/*
 * Calls Utils directly on the application context: stored state that round-trips and clears on
 * null, together with the defaults returned when nothing is stored; the bounds of a month and
 * tee-time formatting in UTC; and the grouping of phone digits as they are typed.
 */
package com.renratix.outings.support;

import android.content.Context;

import com.renratix.outings.objects.UserObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedStateRoundTripsAndNullClearsIt() {
        UserObject user = new UserObject();
        user.setFirstName("Jane");
        Utils.setUser(context, user);
        Utils.setPairingId(context, "1234");
        assertEquals("Jane", Utils.getUser(context).getFirstName());
        assertEquals("1234", Utils.getPairingId(context));

        // Setting null clears each value, so the getters then return null, not the earlier value.
        Utils.setUser(context, null);
        Utils.setPairingId(context, null);
        assertNull(Utils.getUser(context));
        assertNull(Utils.getPairingId(context));
        // the defaults the screens rely on
        assertNotNull(Utils.getSettings(context));
        assertNotNull(Utils.getLastSearchedItem(context));
        assertEquals(-1, Utils.getCourseId(context));
        assertTrue(Utils.isFirstLogin(context));
    }

    @Test
    public void monthBoundsLeaveTheCalendarAlone() {
        Calendar february = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        february.set(2024, Calendar.FEBRUARY, 14, 10, 30, 0);
        // Returns epoch seconds for the first and the last second of the passed calendar's month.
        ArrayList<Long> bounds = Utils.getFirstAndLastDate(february);
        assertEquals(1706745600L, (long) bounds.get(0));     // 2024-02-01 00:00:00
        assertEquals(1709251199L, (long) bounds.get(1));     // 2024-02-29 23:59:59
        // The caller's calendar must still read day 14, so the method does not move it to a month
        // bound.
        assertEquals(14, february.get(Calendar.DAY_OF_MONTH));
        // 1706771100 is 25500 s after the month start above, that is 7 h 5 min past midnight,
        // shown as 12-hour time with AM or PM.
        assertEquals("07:05 AM", Utils.getNewTimeFromSecondsForTeeTimes(1706771100L, TimeZone.getTimeZone("UTC")));
    }

    @Test
    public void phoneNumbersAreGroupedAsTyped() {
        assertEquals("(415) 555-0123", Utils.FormatStringAsPhoneNumberOutPlus("4155550123"));
        // Five digits are grouped only as far as they reach: the area code, then two digits of the
        // prefix.
        assertEquals("(415) 55", Utils.FormatStringAsPhoneNumberOutPlus("41555"));
        // Dashes are dropped and the leading 1 becomes "+1"; null gives an empty string.
        assertEquals("+1 (415) 555-0123", Utils.FormatStringAsPhoneNumberWithPlus("1-415-555-0123"));
        assertEquals("", Utils.FormatStringAsPhoneNumberWithPlus(null));
    }
}
