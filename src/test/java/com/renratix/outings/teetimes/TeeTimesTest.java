/*
 * Exercises the tee-time screens against the stub server: the member's bookings list, the day's
 * tee sheet, and the booking form with its member and guest pickers, with bookings made ahead
 * through ServerCom by book(). signIn sets the default time zone to the club's zone before signing
 * in, and restoreZone puts the device's zone back, so the times tomorrowAt builds in that zone
 * match what the screens show. Pickers are built by the test from the Intent the form started, and
 * their results go back through receiveResult, because Robolectric records started activities
 * without running them.
 */
package com.renratix.outings.teetimes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.AddTeeTimeMemberActivity;
import com.renratix.outings.activities.AddaGuestActivity;
import com.renratix.outings.activities.BookTeeTimeActivity;
import com.renratix.outings.activities.TeeTimesListActivity;
import com.renratix.outings.activities.TimeSheetActivity;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;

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
 * The club's tee times, on a phone in the club's zone (the server's day is the club's day).
 */
@RunWith(RobolectricTestRunner.class)
public class TeeTimesTest {

    /**
     * tomorrowAt and the default zone both use this zone, so "tomorrow" and the shown times agree.
     */
    private static final ZoneId CLUB_ZONE = ZoneId.of("America/Chicago");
    /**
     * Captured when the test object is made, before signIn changes the default, so restoreZone can
     * put it back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private Store store;

    @Before
    public void signIn() {
        // Set first, so every time handled during the test is in the club's zone.
        TimeZone.setDefault(TimeZone.getTimeZone(CLUB_ZONE));
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        store = TestSupport.server();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    /** Tomorrow at the given minute of the day, in seconds (slot 1 07:00 ... slot 5 13:00, 2 players). */
    private static long tomorrowAt(int minutes) {
        // tomorrowAt(480) is tomorrow's midnight in the club zone plus 480 * 60 = 28800 s, that is
        // 08:00; 420 gives 07:00 and 780 gives 13:00. The 60L keeps the product a long.
        return LocalDate.now(CLUB_ZONE).plusDays(1).atStartOfDay(CLUB_ZONE).toEpochSecond() + minutes * 60L;
    }

    /**
     * Reserves straight on the stub server as member 1, sending the other players as a JSON string
     * and optional notes, and fails the test unless the reply is successful.
     */
    private static void book(int slotId, long time, String others, String notes) {
        ReserveTeeTimeRequestObject request = new ReserveTeeTimeRequestObject();
        request.setMemberId(1);
        request.setSlotId(slotId);
        request.setTeeDateTime(time);
        request.setOtherPeopleObject(others);
        request.setNotes(notes);
        assertTrue(TestSupport.call((Callback<ReservedTeeTimeObject> cb) -> ServerCom.getInstance().reserveTeeTime(request, cb)).isSuccessful());
    }

    @Test
    public void myTeeTimesShowsTheBookingsAndCancelsOne() {
        book(3, tomorrowAt(480), "{\"data\":[{\"id\":1,\"name\":\"Bob Guest\"}]}", "Cart please");
        TeeTimesListActivity activity = Robolectric.buildActivity(TeeTimesListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil("the tee times", () -> list.getAdapter().getItemCount() == 2);

        View row = row(list, 0);
        // The booker's name comes first, then the guest from the others JSON, each followed by a
        // comma and a space.
        assertEquals("Jane Doe, Bob Guest, ", text(row, R.id.slotMembers));
        assertEquals("Notes: Cart please", text(row, R.id.notes));
        assertTrue(text(row, R.id.slotTime).startsWith("08:00 AM"));

        // Delete cancels with no confirmation dialog; once the reply arrives the row is dropped
        // and the tee_times table is empty.
        row.findViewById(R.id.deleteButton).performClick();
        waitUntil("the cancellation", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(store.rows("tee_times").isEmpty());

        menu(activity, R.id.action_add);
        assertEquals(TimeSheetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelTheServerRefusesKeepsTheRow() {
        book(1, tomorrowAt(420), null, null);
        TeeTimesListActivity activity = Robolectric.buildActivity(TeeTimesListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil("the tee times", () -> list.getAdapter().getItemCount() == 2);
        // The booking is removed from the store behind the screen, so the cancel that follows is
        // refused.
        store.rows("tee_times").clear();

        row(list, 0).findViewById(R.id.deleteButton).performClick();
        waitUntil("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The alert signals that the reply came back; the row stays.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theTeeSheetShowsTheDaysSlotsAndOpensAnOpenOne() {
        // Slot 5 at 13:00 gets member 1 plus one more player, filling its two places.
        book(5, tomorrowAt(780), "{\"data\":[{\"id\":2,\"first_name\":\"John\",\"last_name\":\"Smith\"}]}", null);
        TimeSheetActivity activity = Robolectric.buildActivity(TimeSheetActivity.class).setup().get();
        ListView slots = activity.findViewById(R.id.slotsList);
        waitUntil("today's slots", () -> slots.getAdapter() != null);

        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendarView)).getChildAt(0);
        // Child 1 of the calendar strip moves the sheet to the next day.
        strip.getChildAt(1).performClick();
        // The wait checks the first slot's time, not just a non-empty adapter, because the current
        // day's slots fill the same adapter first.
        waitUntil("tomorrow's slots", () -> slots.getAdapter().getCount() > 0 && ((TeeTimeSlotsObject) slots.getAdapter().getItem(0)).getTime() == tomorrowAt(420));
        assertEquals(6, slots.getAdapter().getCount());

        // getView is called on the adapter to get a bound row; position 4 is the 13:00 slot booked
        // above.
        View full = slots.getAdapter().getView(4, null, slots);
        assertTrue(text(full, R.id.timeSlot).startsWith("01:00 PM"));
        assertEquals("Jane Doe, John Smith", text(full, R.id.timeSlotAvailable));
        assertEquals("Available", text(slots.getAdapter().getView(0, null, slots), R.id.timeSlotAvailable));

        // A full slot only shows a toast; an open one starts the booking form with the slot as a
        // serializable extra.
        full.performClick();
        assertEquals("Slot is already booked", ShadowToast.getTextOfLatestToast());
        slots.getAdapter().getView(0, null, slots).performClick();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookTeeTimeActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(tomorrowAt(420), ((TeeTimeSlotsObject) booking.getSerializableExtra("extra_time_slot")).getTime());
    }

    /**
     * Builds the booking form's Intent with only the slot id and time set, under the same
     * extra_time_slot key the tee sheet uses.
     */
    private static Intent bookingIntent(int slotId, long time) {
        TeeTimeSlotsObject slot = new TeeTimeSlotsObject();
        slot.setSlotId(slotId);
        slot.setTime(time);
        return new Intent(RuntimeEnvironment.getApplication(), BookTeeTimeActivity.class).putExtra("extra_time_slot", slot);
    }

    /** Picks "Member" (0) or "Guest" (1) in the add dialog and returns what the picker starts. */
    private static Intent addPlayer(BookTeeTimeActivity activity, int choice) {
        // The first add-player field opens a Member or Guest list; the chosen picker is started
        // for a result, and its Intent is returned so the test can build that picker itself.
        activity.findViewById(R.id.addMorePlayers1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void bookingASlotWithAMemberAndAGuestTakesIt() {
        // Slot 2 at 450 minutes, that is 07:30.
        BookTeeTimeActivity book = Robolectric.buildActivity(BookTeeTimeActivity.class, bookingIntent(2, tomorrowAt(450))).setup().get();

        AddTeeTimeMemberActivity member = Robolectric.buildActivity(AddTeeTimeMemberActivity.class, addPlayer(book, 0)).setup().get();
        AutoCompleteTextView name = member.findViewById(R.id.username);
        waitUntil("the members", () -> name.getAdapter() != null);
        // "smi" narrows the autocomplete adapter to one member; no dropdown is shown, so a
        // ListView is made to hold the adapter and the item listener is called with position 0.
        name.setText("smi");
        TestSupport.settle();
        assertEquals(1, name.getAdapter().getCount());
        ListView suggestions = new ListView(member);
        suggestions.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        // The add action sets the picker's result; receiveResult hands it to the booking form as
        // if the picker had returned.
        menu(member, R.id.action_add);
        shadowOf(book).receiveResult(new Intent(book, AddTeeTimeMemberActivity.class), Activity.RESULT_OK, shadowOf(member).getResultIntent());

        AddaGuestActivity guest = Robolectric.buildActivity(AddaGuestActivity.class, addPlayer(book, 1)).setup().get();
        // The spinner gets its adapter once the guest classes arrive, so the name is typed only
        // after that.
        waitUntil("the guest classes", () -> ((android.widget.Spinner) guest.findViewById(R.id.guestClassSpinner)).getAdapter() != null);
        ((EditText) guest.findViewById(R.id.valueEditText)).setText("Bob Guest");
        TestSupport.settle();
        menu(guest, R.id.action_add);
        shadowOf(book).receiveResult(new Intent(book, AddaGuestActivity.class), Activity.RESULT_OK, shadowOf(guest).getResultIntent());
        // The guest lands in the second player field.
        assertEquals("Bob Guest", ((TextView) book.findViewById(R.id.addMorePlayers2)).getText().toString());

        ((EditText) book.findViewById(R.id.notesLabelEditText).findViewById(R.id.valueEditText)).setText("Walking");
        // Done sends the reservation; the form finishes with RESULT_OK once the server accepts.
        menu(book, R.id.action_done);
        waitUntil("the booking", () -> book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        List<JsonObject> booked = store.rows("tee_times");
        assertEquals(1, booked.size());
        assertEquals("Walking", booked.get(0).get("notes").getAsString());
        // Three entries: one ahead of the picked member with id 2, then the guest stored by name.
        JsonArray players = booked.get(0).getAsJsonArray("tee_members");
        assertEquals(3, players.size());
        assertEquals(2, players.get(1).getAsJsonObject().getAsJsonObject("member").get("id").getAsInt());
        assertEquals("Bob Guest", players.get(2).getAsJsonObject().get("guest_name").getAsString());
    }

    @Test
    public void aSlotWithTooFewSpotsIsRefused() {
        // Slot 5 is first filled to its two players, so asking for it again leaves 0 spots and the
        // refusal shows as a toast.
        book(5, tomorrowAt(780), "{\"data\":[{\"id\":1,\"name\":\"Bob Guest\"}]}", null);
        BookTeeTimeActivity book = Robolectric.buildActivity(BookTeeTimeActivity.class, bookingIntent(5, tomorrowAt(780))).setup().get();
        menu(book, R.id.action_done);
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Only 0 spots are left at this time", ShadowToast.getTextOfLatestToast());
        assertFalse(book.isFinishing());
        // The store still holds only the first booking.
        assertEquals(1, store.rows("tee_times").size());
    }

    @Test
    public void thePickersAskForAChoice() {
        AddTeeTimeMemberActivity member = Robolectric.buildActivity(AddTeeTimeMemberActivity.class).setup().get();
        // Submitting the member picker with nothing chosen shows a toast and keeps it open.
        menu(member, R.id.action_add);
        assertEquals("Please select the member", ShadowToast.getTextOfLatestToast());
        assertFalse(member.isFinishing());

        AddaGuestActivity guest = Robolectric.buildActivity(AddaGuestActivity.class).setup().get();
        // The guest picker is tried only after its classes load; an empty name is refused the same
        // way.
        waitUntil("the guest classes", () -> ((android.widget.Spinner) guest.findViewById(R.id.guestClassSpinner)).getAdapter() != null);
        menu(guest, R.id.action_add);
        assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
        assertFalse(guest.isFinishing());
    }
}
