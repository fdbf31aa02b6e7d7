/*
 * Robolectric tests that drive the lesson, court and room booking flows against the stub server's
 * store. Each flow follows the same path. The list screen loads its seeded booking, and its add
 * action starts the pick screen. A tapped slot starts the booking screen, which finishes once the
 * server accepts. The list is then handed the pick intent's result, reloads and cancels its first
 * row. The helpers must run in that order, and the pick intent from openListAndAdd is reused as
 * the request code for receiveResult. The last test builds the booking intent by hand to check
 * that a refused slot keeps the screen open.
 */
package com.renratix.outings.bookings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.BookLessonActivity;
import com.renratix.outings.activities.CourtBookingActivity;
import com.renratix.outings.activities.CourtBookingsListActivity;
import com.renratix.outings.activities.ProlessonsActivity;
import com.renratix.outings.activities.ReservationActivity;
import com.renratix.outings.activities.ReservationsActivity;
import com.renratix.outings.activities.SelectCourtSlotsActivity;
import com.renratix.outings.activities.SelectProLessonsActivity;
import com.renratix.outings.activities.SelectReservationActivity;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;


import static com.renratix.outings.TestSupport.text;
import static com.renratix.outings.TestSupport.row;
import static com.renratix.outings.TestSupport.menu;
import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lessons, courts and rooms: the member's bookings, picking a pro, court or room and a day,
 * booking a slot (the server offers one an hour from 09:00 to 16:00) and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    /**
     * Reset before every test. Tests read its tables by name to see what each screen actually
     * sent.
     */
    private Store store;

    @Before
    public void signIn() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        store = TestSupport.server();
    }

    /**
     * A null intent suits the list screens, which start without extras. setup() runs the activity
     * up to resumed, so its views exist before the test looks them up.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list screen once it shows count bookings; its add item opens the pick screen. */
    private static Intent openListAndAdd(Activity list, int count, Class<?> pickScreen) {
        RecyclerView rows = list.findViewById(R.id.bookingsList);
        // The rows arrive from the server after setup, so this polls until the adapter holds
        // exactly count items rather than reading it at once.
        waitUntil("the bookings", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        menu(list, R.id.action_add);
        // The started activity is only recorded, never launched. The caller opens it itself and
        // later passes the same intent back as the request in receiveResult.
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(pickScreen.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** Waits until the grid shows a new list of count slots, then taps the first; the booking screen's intent. */
    private static Intent tapFirstSlot(Activity pick, RecyclerView.Adapter<?> old, int count) {
        RecyclerView slots = pick.findViewById(R.id.slotsList);
        // Waits for a different adapter, not just a non-null one. After a court or day change, the
        // old adapter stays in place until the new slots arrive. Passing null accepts the first
        // adapter.
        waitUntil("the slots", () -> slots.getAdapter() != null && slots.getAdapter() != old);
        // With one slot an hour from 09:00 to 16:00 inclusive, a free day gives 16 - 9 + 1 = 8
        // rows.
        assertEquals(count, slots.getAdapter().getItemCount());
        row(slots, 0).performClick();
        return shadowOf(pick).getNextStartedActivity();
    }

    /** After the booking, the list reloads with count bookings, and the first one's delete cancels it. */
    private static void reloadAndCancelFirst(Activity list, Intent pick, int count) {
        // The list reloads only when it gets RESULT_OK for its pick request, so count includes the
        // booking just made.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent());
        RecyclerView rows = list.findViewById(R.id.bookingsList);
        waitUntil("the new booking", () -> rows.getAdapter().getItemCount() == count);
        row(rows, 0).findViewById(R.id.deleteButton).performClick();
        // A successful delete leaves one row fewer, for example 2 → 1.
        waitUntil("the cancellation", () -> rows.getAdapter().getItemCount() == count - 1);
    }

    /**
     * Tests treat the final row as the booking just stored. An empty list would throw on index -1.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }

    @Test
    public void aLessonIsBookedListedAndCancelled() {
        ProlessonsActivity list = open(ProlessonsActivity.class, null);
        // One lesson is already booked, so the list must show exactly one row before adding.
        Intent pick = openListAndAdd(list, 1, SelectProLessonsActivity.class);
        assertEquals("60 mins. Tom Reed", text(row(list.findViewById(R.id.bookingsList), 0), R.id.time_name_tv));

        SelectProLessonsActivity pro = open(SelectProLessonsActivity.class, pick);
        // The first slot of the day, 09:00, is tapped.
        Intent book = tapFirstSlot(pro, null, 8);
        assertEquals("Tom Reed", text(pro.findViewById(R.id.player_layout), R.id.player_name));
        BookLessonActivity screen = open(BookLessonActivity.class, book);
        ((EditText) screen.findViewById(R.id.notesLabelEditText).findViewById(R.id.valueEditText)).setText("Bunker play");
        menu(screen, R.id.action_book);
        // The booking screen finishes only after the server accepts, so finishing marks the end of
        // the request.
        waitUntil("the booking", screen::isFinishing);

        JsonObject lesson = last(store.rows("pro_lessons"));
        assertEquals("Bunker play", lesson.get("notes").getAsString());
        // No length is picked on this screen, so 30 is the length it sends when left alone. The
        // seeded lesson is 60.
        assertEquals(30, lesson.get("length").getAsInt());
        // Handing the booking's result to the pick screen makes it finish too.
        shadowOf(pro).receiveResult(book, Activity.RESULT_OK, new Intent());
        assertTrue(pro.isFinishing());
        // Reopening from the same pick intent now offers 7 slots, because the booked 09:00 slot is
        // gone.
        tapFirstSlot(open(SelectProLessonsActivity.class, pick), null, 7);

        // The seeded lesson plus the new one make 2 rows. Cancelling the first brings the store
        // back to one lesson.
        reloadAndCancelFirst(list, pick, 2);
        assertEquals(1, store.rows("pro_lessons").size());
    }

    @Test
    public void aCourtIsPickedBookedForTomorrowAndCancelled() {
        CourtBookingsListActivity list = open(CourtBookingsListActivity.class, null);
        // One court booking is seeded.
        Intent pick = openListAndAdd(list, 1, SelectCourtSlotsActivity.class);
        SelectCourtSlotsActivity court = open(SelectCourtSlotsActivity.class, pick);
        RecyclerView slots = court.findViewById(R.id.slotsList);
        waitUntil("the first court's slots", () -> slots.getAdapter() != null);

        // The current adapter is kept so the wait below can tell when the second court's slots
        // replace it.
        RecyclerView.Adapter<?> before = slots.getAdapter();
        // Tapping the name opens the court chooser dialog, and item 1 selects the court the store
        // later records as "Court 2".
        court.findViewById(R.id.player_name).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitUntil("the second court's slots", () -> slots.getAdapter() != before);
        // The calendar's first child holds the day cells. Child 1 is the day the schedule_datetime
        // check below expects as tomorrow.
        ViewGroup days = (ViewGroup) ((ViewGroup) court.findViewById(R.id.calendarView)).getChildAt(0);
        days.getChildAt(1).performClick();
        // The adapter shown after the court change is passed in, so the wait is for the slots of
        // the new day.
        Intent book = tapFirstSlot(court, slots.getAdapter(), 8);

        CourtBookingActivity screen = open(CourtBookingActivity.class, book);
        Spinner length = screen.findViewById(R.id.lengthSpinner).findViewById(R.id.valueSpinner);
        // Spinner index 1 is sent as 60 minutes.
        length.setSelection(1);
        menu(screen, R.id.action_book);
        waitUntil("the booking", screen::isFinishing);

        JsonObject booking = last(store.rows("court_bookings"));
        assertEquals("Court 2", booking.getAsJsonObject("court_player").get("name").getAsString());
        assertEquals(60, booking.get("courts_length_mins").getAsInt());
        // Builds midnight tomorrow in local time. Milliseconds are not cleared, but dividing by
        // 1000 drops them. Adding 9 × 3600 = 32400 seconds gives the 09:00 slot that was tapped.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        assertEquals(tomorrow.getTimeInMillis() / 1000 + 9 * 3600, booking.getAsJsonObject("court_schedule").get("schedule_datetime").getAsLong());

        reloadAndCancelFirst(list, pick, 2);
        // The list drops the cancelled row, while court_bookings still holds two rows.
        assertEquals(2, store.rows("court_bookings").size());
    }

    @Test
    public void aRoomIsReservedForAPartyAndTheReservationDeleted() {
        ReservationsActivity list = open(ReservationsActivity.class, null);
        Intent pick = openListAndAdd(list, 1, SelectReservationActivity.class);
        // The seeded reservation's row text.
        assertEquals("4 people, at Dining Room", text(row(list.findViewById(R.id.bookingsList), 0), R.id.descriptionTextView));

        Intent book = tapFirstSlot(open(SelectReservationActivity.class, pick), null, 8);
        ReservationActivity screen = open(ReservationActivity.class, book);
        Spinner people = screen.findViewById(R.id.peopleSpinner);
        // Index 5 is sent as 6 people.
        people.setSelection(5);
        ((EditText) screen.findViewById(R.id.notesLabelEditText).findViewById(R.id.valueEditText)).setText("Window table");
        menu(screen, R.id.action_done);
        waitUntil("the reservation", screen::isFinishing);

        JsonObject reservation = last(store.rows("room_reservations"));
        assertEquals(6, reservation.get("people").getAsInt());
        assertEquals("Window table", reservation.get("notes").getAsString());
        // The room comes from the tapped slot, not from anything entered on this screen.
        assertEquals("Dining Room", reservation.getAsJsonObject("room").get("name").getAsString());

        reloadAndCancelFirst(list, pick, 2);
        assertEquals(1, store.rows("room_reservations").size());
    }

    @Test
    public void aTakenSlotIsRefusedAndTheBookingScreenStaysOpen() {
        // Builds by hand the two extras the booking screen reads. The slot's schedule time is its
        // id in minutes, turned into seconds by × 60. The test expects the server to refuse this
        // slot.
        ProPlayersObject pro = new ProPlayersObject();
        pro.setPlayerId(1);
        pro.setName("Tom Reed");
        PlayersSlotObject slot = new PlayersSlotObject();
        slot.setId(31778820);
        slot.setScheduleDatetime(31778820 * 60L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookLessonActivity.class)
                .putExtra("extra_pro_player_object", pro)
                .putExtra("extra_pro_player_time_slot_object", slot);
        BookLessonActivity screen = open(BookLessonActivity.class, intent);
        menu(screen, R.id.action_book);

        // The refusal surfaces only as this toast text. The screen stays open, and the store keeps
        // just its seeded lesson.
        waitUntil("the refusal", () -> "An error occured.Try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(1, store.rows("pro_lessons").size());
    }
}
