/*
 * Robolectric tests of the Konnect tee-time screens, run against the stub server's store. Before
 * each test the member is signed in and given the club profile field that holds the Konnect id,
 * and the store is kept so tests can check which bookings were written. To occupy a slot, a test
 * books it for the second member straight through KonnectServerCom. The tests then drive the
 * bookings list, the slot picker and the booking screen. Robolectric does not run started
 * activities, so each picker is built from the intent the screen tried to start, and its result is
 * handed back with receiveResult.
 */
package com.renratix.outings.konnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.KonnectAddaGuestActivity;
import com.renratix.outings.activities.KonnectBookTeeTimeActivity;
import com.renratix.outings.activities.KonnectBookingsListActivity;
import com.renratix.outings.activities.SelectMembersActivity;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectserver.KonnectServerCom;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Callback;

import static com.renratix.outings.TestSupport.text;
import static com.renratix.outings.TestSupport.row;
import static com.renratix.outings.TestSupport.menu;
import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Konnect tee-time bookings of Jane Doe, whose Konnect id (club profile field "Konnectgolf ID")
 * is 1001; John Smith's is 1002 (seed-konnect.json).
 */
@RunWith(RobolectricTestRunner.class)
public class KonnectTest {

    /**
     * Robolectric's application context, shared by sign-in and the saved user.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stub server store, refreshed in signIn, whose rows the tests edit and inspect.
     */
    private Store store;

    @Before
    public void signIn() {
        // The signed-in user is changed in memory and only reaches the app once saved with
        // Utils.setUser; screens that read the Konnect id see it only after that save.
        UserObject user = TestSupport.signIn(context);
        ClubExtraInfo konnectId = new ClubExtraInfo();
        konnectId.setTitle("Konnectgolf ID");
        konnectId.setExtraFieldValue("1001");
        user.setClubExtraInfos(new ArrayList<>(Collections.singletonList(konnectId)));
        Utils.setUser(context, user);
        store = TestSupport.server();
    }

    /** Tomorrow at this hour, in seconds (Konnect slots at 8, 10, 12 and 14, two hours each). */
    private static long tomorrowAt(int hour) {
        // Example: hour 12 gives tomorrow's date at 12:00 in the default zone, as epoch seconds.
        // The tests build their expected values with this same helper, so they hold in any time
        // zone.
        return LocalDate.now().plusDays(1).atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Books a two-hour (7200 s) G18 game for member 1002 through the Konnect server call.
     * TestSupport.call returns the Retrofit response, and the success assert makes sure the slot
     * is taken before the test goes on.
     */
    private static void bookForJohn(long time) {
        KonnectBookTeeTimeReqResObject booking = new KonnectBookTeeTimeReqResObject();
        booking.setPrimaryBookingMemberId("1002");
        booking.setPrimaryBookingMemberName("John Smith");
        booking.setGameId("G18");
        booking.setStartTime(time);
        booking.setLengthOfBooking(7200);
        assertTrue(TestSupport.call((Callback<KonnectBookTeeTimeReqResObject> cb) -> KonnectServerCom.getInstance().addABooking(booking, cb)).isSuccessful());
    }

    @Test
    public void myBookingsShowGameTimeAndPlayersAndDeleteOne() {
        KonnectBookingsListActivity activity = Robolectric.buildActivity(KonnectBookingsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.bookingsList);
        // The adapter is set only once the bookings have loaded, so its presence marks the end of
        // the load.
        waitUntil("the bookings", () -> list.getAdapter() != null);

        View row = row(list, 0);
        assertEquals("18 Holes", text(row, R.id.gameDesc));
        assertEquals("120 Minutes", text(row, R.id.gameTime));
        // Member names are joined with a comma and no space.
        assertEquals("Jane Doe,John Smith", text(row, R.id.slotMembers));
        // The expected time comes from the same Utils formatter the app uses, so the check does
        // not depend on the zone or format.
        assertEquals(Utils.getNewTimeFromSecondsNonStaticFormat(1935500400L), text(row, R.id.slotTime));

        // Deleting the only seeded booking should empty the list and the store, and show the
        // no-bookings view.
        row.findViewById(R.id.deleteButton).performClick();
        waitUntil("the cancellation", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(store.rows("konnect_bookings").isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_bookings_tv).getVisibility());
    }

    @Test
    public void theDaysOpenSlotsLeaveOutBookedOnesAndOpenTheBooking() {
        // The 10:00 slot tomorrow is booked before the list opens, so that day's slot list should
        // leave it out.
        bookForJohn(tomorrowAt(10));
        KonnectBookingsListActivity activity = Robolectric.buildActivity(KonnectBookingsListActivity.class).setup().get();
        ListView slots = activity.findViewById(R.id.slotsList);
        // With nothing booked today, all four slots (8, 10, 12 and 14) are listed.
        waitUntil("today's slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() == 4);

        // The calendar's first child is a strip of day views, and child 1 is tomorrow, as the wait
        // for tomorrow's slots below confirms.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendarView)).getChildAt(0);
        strip.getChildAt(1).performClick();
        // With 10:00 taken, three slots remain (8, 12, 14), so index 1 is the 12:00 slot.
        waitUntil("tomorrow's slots", () -> slots.getAdapter().getCount() == 3);
        View second = slots.getAdapter().getView(1, null, slots);
        assertEquals("12:00 PM", text(second, R.id.timeSlot));
        assertEquals("120 Minutes Slot Available", text(second, R.id.timeSlotAvailable));
        assertEquals("Members", text(second, R.id.notes));

        second.performClick();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(KonnectBookTeeTimeActivity.class.getName(), booking.getComponent().getClassName());
        // The started intent carries the chosen slot as a serializable extra with the slot's start
        // time.
        assertEquals(tomorrowAt(12), ((BookingTimeSlotObject) booking.getSerializableExtra("extra_time_slot")).getStartTime());
    }

    /**
     * Opens the booking screen the way the slot list does: a two-hour slot passed as the
     * extra_time_slot extra.
     */
    private static KonnectBookTeeTimeActivity openBooking(long time) {
        BookingTimeSlotObject slot = new BookingTimeSlotObject();
        slot.setStartTime(time);
        slot.setLengthOfBooking(7200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KonnectBookTeeTimeActivity.class).putExtra("extra_time_slot", slot);
        return Robolectric.buildActivity(KonnectBookTeeTimeActivity.class, intent).setup().get();
    }

    /** Picks "Member" (0) or "Guest" (1) in the add dialog and returns what the picker starts. */
    private static Intent addPlayer(KonnectBookTeeTimeActivity activity, int choice) {
        row(activity.findViewById(R.id.selectedPlayers), activity.<RecyclerView>findViewById(R.id.selectedPlayers).getAdapter().getItemCount() - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void bookingWithAMemberAndAGuestAddsItForTheMember() {
        KonnectBookTeeTimeActivity book = openBooking(tomorrowAt(14));
        Spinner games = book.findViewById(R.id.gameSpinner);
        waitUntil("the games", () -> games.getAdapter() != null);
        // Game index 1 and left-handed-player index 1 are picked; settle lets the spinners'
        // selection callbacks run before the game label is read.
        games.setSelection(1);
        ((Spinner) book.findViewById(R.id.LHPSpinner)).setSelection(1);
        TestSupport.settle();
        assertEquals("9 Holes", ((com.renratix.outings.customviews.LabelTextView2) book.findViewById(R.id.gameTextView)).getText());

        SelectMembersActivity member = Robolectric.buildActivity(SelectMembersActivity.class, addPlayer(book, 0)).setup().get();
        RecyclerView members = member.findViewById(R.id.recyclerView);
        waitUntil("the members", () -> members.getAdapter() != null);
        // Before any search, the first member row's last name is the signed-in member's.
        assertEquals("Doe", text(row(members, 0), R.id.lastNameTextView));
        ((EditText) member.findViewById(R.id.searchEditText)).setText("smith");
        // Typing a search filters the list down to the single matching member.
        waitUntil("the search", () -> members.getAdapter().getItemCount() == 1);
        row(members, 0).performClick();
        // The add action sets the picker's result, which receiveResult then hands to the booking
        // screen because Robolectric does not deliver results on its own.
        menu(member, R.id.action_add);
        shadowOf(book).receiveResult(new Intent(book, SelectMembersActivity.class), Activity.RESULT_OK, shadowOf(member).getResultIntent());
        // The booking screen looks up the chosen member's Konnect id behind a dialog; waiting for
        // it to close ensures the id arrived before the guest is added.
        waitUntil("John's Konnect id", () -> !ShadowDialog.getLatestDialog().isShowing());

        KonnectAddaGuestActivity guest = Robolectric.buildActivity(KonnectAddaGuestActivity.class, addPlayer(book, 1)).setup().get();
        ((LabelEditTextV2) guest.findViewById(R.id.nameLabelTextView)).setText("Bob Guest");
        menu(guest, R.id.action_add);
        shadowOf(book).receiveResult(new Intent(book, KonnectAddaGuestActivity.class), Activity.RESULT_OK, shadowOf(guest).getResultIntent());

        // A successful booking finishes the screen. The new row is index 1 because the store
        // already holds one seeded booking at index 0.
        menu(book, R.id.action_done);
        waitUntil("the booking", book::isFinishing);
        JsonObject booking = store.rows("konnect_bookings").get(1);
        assertEquals("1001", booking.get("primaryBookingMemberId").getAsString());
        assertEquals("9 Holes", booking.get("gameDescription").getAsString());
        assertEquals(tomorrowAt(14), booking.get("startTime").getAsLong());
        assertTrue(booking.get("leftHandedPlayerInGroup").getAsBoolean());
        // Three players: the booking member plus the two others. The guest has an empty memberId
        // because guests have no Konnect id.
        assertEquals(3, booking.get("numberOfPlayers").getAsInt());
        assertEquals("[{\"memberId\":\"1002\",\"memberName\":\"John Smith\"},{\"memberId\":\"\",\"memberName\":\"Bob Guest\"}]",
                booking.get("otherPlayers").toString());
    }

    @Test
    public void bookingNeedsAGameAndATakenSlotIsRefused() {
        // With the games table empty the spinner has nothing to select, so Done only shows a toast
        // and writes nothing.
        store.rows("konnect_games").clear();
        KonnectBookTeeTimeActivity noGames = openBooking(tomorrowAt(8));
        TestSupport.settle();
        menu(noGames, R.id.action_done);
        assertEquals("Please select a game first", ShadowToast.getTextOfLatestToast());

        // Restores the seeded rows, games included, for the second half of the test.
        store.reset();
        KonnectBookTeeTimeActivity book = openBooking(tomorrowAt(8));
        waitUntil("the games", () -> ((Spinner) book.findViewById(R.id.gameSpinner)).getAdapter() != null);
        TestSupport.settle();
        // The slot is taken after the screen has opened, so it still looks free there. The server
        // refuses it on Done, the screen stays open, and the store holds only the seeded booking
        // and this one.
        bookForJohn(tomorrowAt(8));
        menu(book, R.id.action_done);
        waitUntil("the refusal", () -> "This time slot is already booked".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(book.isFinishing());
        assertEquals(2, store.rows("konnect_bookings").size());
    }
}
