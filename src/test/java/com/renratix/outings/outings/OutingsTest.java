/*
 * Robolectric tests of the outings screens, run against the stub server's store: the All and My
 * tabs with the date filter, the outing lists, the month calendar, an outing's detail page with
 * its registrants, booking info, registration, and the active outing. Outings are fetched fresh
 * through ServerCom for the signed-in member and passed to the detail screen as the
 * extra_outing_item extra. Some tests first edit the store so that screens built later load the
 * changed rows. Asynchronous loads are awaited with waitUntil, and started activities are read
 * from shadowOf and built by hand, since Robolectric does not launch them.
 */
package com.renratix.outings.outings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import org.robolectric.android.controller.ActivityController;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.marcohc.robotocalendar.RobotoCalendarView;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.AllOutingsListActivity;
import com.renratix.outings.activities.BookingInfoActivity;
import com.renratix.outings.activities.CalendarActivity;
import com.renratix.outings.activities.DirectoryDetailActivity;
import com.renratix.outings.activities.EventRegistrantsActivity;
import com.renratix.outings.activities.ItineraryActivity;
import com.renratix.outings.activities.NewRegistrationActivity;
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.customviews.CheckableImageView;
import com.renratix.outings.fragments.AllOutingsFragment;
import com.renratix.outings.fragments.MyOutingsFragment;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Callback;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outings: the All/My lists and the date filter, the outing lists, the calendar, an outing's
 * detail with its registrants, booking info, registration and the active outing.
 */
@RunWith(RobolectricTestRunner.class)
public class OutingsTest {

    /**
     * Robolectric's application context, used to sign in and to read the stored user, outing and
     * pairing id.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Stub server store, set before each test and edited by tests that add or remove rows.
     */
    private Store store;

    @Before
    public void signIn() {
        TestSupport.signIn(app);
        store = TestSupport.server();
    }

    @Test
    public void outingsListsAllAndMineAndTheFilterNarrowsTheList() {
        // Row 0 of the All list is a month header, not an outing. names() skips such rows because
        // they have no outing_title view.
        OutingsActivity outings = Robolectric.buildActivity(OutingsActivity.class).setup().get();
        waitUntil("all outings", () -> list(outings, AllOutingsFragment.class) != null);
        ListView all = list(outings, AllOutingsFragment.class);
        assertEquals("June 2024", text(all.getAdapter().getView(0, null, all), R.id.titleTextView));
        assertTrue(names(all).containsAll(Arrays.asList("Member-Guest Invitational", "Spring Social")));
        View invitational = all.getAdapter().getView(1, null, all);
        // The seeded outing at row 1 shows its event mark checked.
        assertTrue(((CheckableImageView) invitational.findViewById(R.id.event_mark_ic)).isChecked());

        // Item 1 of the filter dialog is "Today"; the same ListView is re-read, and its rows
        // narrow to outings matching that filter.
        outings.findViewById(R.id.events_filter).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        filter.getListView().performItemClick(null, 1, 1);
        assertEquals("Today", ((TextView) outings.findViewById(R.id.events_filter)).getText().toString());
        assertTrue(names(all).contains("Member-Guest Invitational"));
        assertFalse(names(all).contains("Spring Social"));

        // The My tab lists only the member's own outings, in this order.
        waitUntil("my outings", () -> list(outings, MyOutingsFragment.class) != null);
        assertEquals(Arrays.asList("Member-Guest Invitational", "Club Championship"), names(list(outings, MyOutingsFragment.class)));

        // The row view taken before filtering still carries its click handler, which opens the
        // detail screen for outing id 1.
        invitational.findViewById(R.id.mainOutingsFrameLayout).performClick();
        Intent toDetail = shadowOf(outings).getNextStartedActivity();
        assertEquals(OutingsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(1, ((OutingsResponseObject) toDetail.getSerializableExtra("extra_outing_item")).getId());
    }

    @Test
    public void anOutingListOpensItsOutingsAndASingleListOpensAtOnce() {
        AllOutingsListActivity lists = Robolectric.buildActivity(AllOutingsListActivity.class).setup().get();
        ListView listView = lists.findViewById(R.id.outingsList);
        waitUntil("the outing lists", () -> listView.getAdapter() != null);
        // Row 1 is the seeded "Social Events" list; clicking its name passes that list's id (2) on
        // to OutingsActivity.
        View social = listView.getAdapter().getView(1, null, listView);
        assertEquals("Social Events", text(social, R.id.form_name));
        social.findViewById(R.id.form_name).performClick();
        Intent toOutings = shadowOf(lists).getNextStartedActivity();
        assertEquals(2, toOutings.getIntExtra("extra_outing_list", 0));
        // Built from that intent, OutingsActivity shows only the outings of list 2.
        OutingsActivity outings = Robolectric.buildActivity(OutingsActivity.class, toOutings).setup().get();
        waitUntil("the list's outings", () -> list(outings, AllOutingsFragment.class) != null);
        assertEquals(Arrays.asList("Twilight Nine", "Spring Social"), names(list(outings, AllOutingsFragment.class)));

        // Removing row 1 leaves a single outing list, which the screen opens by itself without any
        // click.
        store.rows("outing_lists").remove(1);
        AllOutingsListActivity single = Robolectric.buildActivity(AllOutingsListActivity.class).setup().get();
        // A one-element array holds the intent because the lambda cannot assign a local, and
        // getNextStartedActivity consumes the intent, so it must be kept from the call that
        // returned it.
        Intent[] opened = new Intent[1];
        waitUntil("the single list opened", () -> (opened[0] = shadowOf(single).getNextStartedActivity()) != null);
        assertEquals(1, opened[0].getIntExtra("extra_outing_list", 0));
    }

    @Test
    public void theCalendarMarksOutingDaysAndADayShowsItsOutings() {
        // Two outings dated now are added, one registered and one not, so today's cell has
        // something to mark.
        addOutingToday(90, "Putting Contest", false);
        addOutingToday(91, "Wine Tasting", true);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        RobotoCalendarView month = calendar.findViewById(R.id.calendarView);
        // Day cells are tagged with their day-of-month number, and a day with outings is
        // activated.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitUntil("today marked", () -> month.findViewWithTag(today).isActivated());
        month.findViewWithTag(today).performClick();

        // Clicking a day opens a dialog listing that day's outings, here the two added ones.
        ListView day = ShadowDialog.getLatestDialog().findViewById(R.id.outingsListView);
        assertEquals(2, day.getAdapter().getCount());
        View contest = day.getAdapter().getView(0, null, day);
        assertEquals("Putting Contest", text(contest, R.id.title));
        // Clicking the unregistered outing's button opens its detail screen.
        contest.findViewById(R.id.login_or_subscribe).performClick();
        assertEquals(OutingsDetailActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
        View tasting = day.getAdapter().getView(1, null, day);
        // The registered outing's button reads "Call Club to cancel"; clicking it opens a call
        // dialog and starts no activity.
        assertEquals("Call Club to cancel", text(tasting, R.id.login_or_subscribe));
        tasting.findViewById(R.id.login_or_subscribe).performClick();
        assertEquals("Call 2175550100", message(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(calendar).getNextStartedActivity());
    }

    @Test
    public void aCalendarDayWithoutOutingsShowsAnEmptyList() {
        addOutingToday(90, "Putting Contest", false);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        RobotoCalendarView month = calendar.findViewById(R.id.calendarView);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitUntil("today marked", () -> month.findViewWithTag(today).isActivated());
        // Picks a day other than today (day 2 when today is the 1st, otherwise day 1), so no added
        // outing falls on it.
        month.findViewWithTag(today == 1 ? 2 : 1).performClick();
        ListView day = ShadowDialog.getLatestDialog().findViewById(R.id.outingsListView);
        assertEquals(0, day.getAdapter().getCount());
    }

    @Test
    public void anOutingShowsItsImagesDatesAndOffersACallWhenClosed() {
        // Outing 5 has three images in the pager, no end date and no pairing button.
        OutingsDetailActivity detail = detail(outing(5));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Spring Social", text(detail, R.id.titleTextView));
        assertEquals("Drinks on the terrace, then a nine-hole shamble.", text(detail, R.id.descriptionTextView).trim());
        assertEquals(View.GONE, detail.findViewById(R.id.endDateLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pairing_id_button).getVisibility());
        // With zero registrants the label stays singular, and clicking the list link starts
        // nothing.
        assertEquals("0 Registrant", text(detail, R.id.registrantsCountTextView));
        detail.findViewById(R.id.viewListTextView).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        // For this outing, the register button offers a call dialog instead of registering.
        assertEquals("Call the club for details", text(detail, R.id.register_outing_button));
        detail.findViewById(R.id.register_outing_button).performClick();
        assertEquals("Call 2175550100", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void anOpenOutingRegistersDirectlyOrThroughTheRegistrationScreens() {
        // Outing 3 sends the member to the registration screens rather than registering on the
        // spot.
        OutingsDetailActivity withPackages = detail(outing(3));
        assertEquals("Register for this event", text(withPackages, R.id.register_outing_button));
        withPackages.findViewById(R.id.register_outing_button).performClick();
        assertEquals(NewRegistrationActivity.class.getName(), shadowOf(withPackages).getNextStartedActivity().getComponent().getClassName());

        // Outing 4 registers directly, then the screen finishes with RESULT_OK. Fetching the
        // outing again shows it registered on the server.
        OutingsDetailActivity direct = detail(outing(4));
        direct.findViewById(R.id.register_outing_button).performClick();
        waitUntil("the registration", direct::isFinishing);
        assertEquals("Registration Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(direct).getResultCode());
        assertTrue(outing(4).isRegister());
    }

    @Test
    public void registrantsAreSearchableAndOpenAMember() {
        OutingsDetailActivity detail = detail(outing(1));
        // With two registrants the label is plural.
        assertEquals("2 Registrants", text(detail, R.id.registrantsCountTextView));
        detail.findViewById(R.id.viewListTextView).performClick();
        Intent toRegistrants = shadowOf(detail).getNextStartedActivity();
        EventRegistrantsActivity registrants = Robolectric.buildActivity(EventRegistrantsActivity.class, toRegistrants).setup().get();
        RecyclerView members = registrants.findViewById(R.id.recyclerView);
        waitUntil("the registrants", () -> members.getAdapter() != null);
        assertEquals(2, members.getAdapter().getItemCount());
        ((EditText) registrants.findViewById(R.id.searchEditText)).setText("smith");
        waitUntil("the search", () -> members.getAdapter().getItemCount() == 1);

        // A holder for position 0, the filtered row, is created and bound by hand, so the click
        // goes through the listener the adapter binds, without relying on the list having laid out
        // its children.
        RecyclerView.Adapter adapter = members.getAdapter();
        RecyclerView.ViewHolder john = adapter.createViewHolder(members, adapter.getItemViewType(0));
        adapter.bindViewHolder(john, 0);
        john.itemView.performClick();
        assertEquals(DirectoryDetailActivity.class.getName(), shadowOf(registrants).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredOutingShowsTheBookingInfoAndTheItinerary() {
        OutingsDetailActivity detail = detail(outing(1));
        detail.findViewById(R.id.bookingInfoTV).performClick();
        // The detail screen's booking-info intent is fed into BookingInfoActivity; row 1 shows the
        // Member label and value.
        BookingInfoActivity info = Robolectric.buildActivity(BookingInfoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView rows = info.findViewById(R.id.bookingList);
        waitUntil("the booking info", () -> rows.getAdapter() != null);
        View member = rows.getAdapter().getView(1, null, rows);
        assertEquals("Member", text(member, R.id.titleTextView));
        assertEquals("Jane Doe", text(member, R.id.valueTextView));

        // Opening the itinerary also saves outing 1 as the stored outing.
        detail.findViewById(R.id.view_itinerary_button).performClick();
        assertEquals(ItineraryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Utils.getOuting(app).getId());

        // An unregistered outing hides the booking-info link. Opening that screen for it anyway
        // ends in a "No info found." toast.
        OutingsDetailActivity notRegistered = detail(outing(5));
        assertEquals(View.GONE, notRegistered.findViewById(R.id.bookingInfoLayout).getVisibility());
        Robolectric.buildActivity(BookingInfoActivity.class, new Intent(app, BookingInfoActivity.class)
                .putExtra("extra_outing_item", outing(5))).setup();
        waitUntil("the refusal", () -> "No info found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void makeActiveStoresTheOutingAskingFirstWhenPaired() {
        // With no pairing id set, making the outing active stores it at once and closes the
        // screen; on reopening it shows the active marker.
        OutingsDetailActivity first = detail(outing(1));
        assertEquals("Make this my active outing", text(first, R.id.already_registered_btn));
        first.findViewById(R.id.already_registered_btn).performClick();
        assertEquals(1, Utils.getOuting(app).getId());
        assertTrue(first.isFinishing());
        assertEquals(View.VISIBLE, detail(outing(1)).findViewById(R.id.active_outing).getVisibility());

        // Once a pairing id is set, switching outings first asks for confirmation. The stored
        // outing stays 1 until the positive button is clicked, and then changes asynchronously.
        Utils.setPairingId(app, "1234");
        OutingsDetailActivity second = detail(outing(2));
        second.findViewById(R.id.already_registered_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, Utils.getOuting(app).getId());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the switch", () -> Utils.getOuting(app).getId() == 2);

        OutingsDetailActivity third = detail(outing(1));
        // The pairing button shows the "Event Login" dialog fragment, added once pending
        // transactions settle.
        third.findViewById(R.id.pairing_id_button).performClick();
        TestSupport.settle();
        assertTrue(third.getSupportFragmentManager().findFragmentByTag("Event Login") != null);
    }

    @Test
    public void anEventCodeEnteredAfterTheScreenTurnedClosesTheTurnedScreen() {
        // Opens the event code dialog, then recreates the activity as a screen turn would, to test
        // the code entered on the recreated instance.
        ActivityController<OutingsDetailActivity> screen = Robolectric.buildActivity(OutingsDetailActivity.class,
                new Intent(app, OutingsDetailActivity.class).putExtra("extra_outing_item", outing(1))).setup();
        screen.get().findViewById(R.id.pairing_id_button).performClick();
        TestSupport.settle();
        OutingsDetailActivity turned = screen.recreate().get();
        TestSupport.settle();
        // If the fragment was not restored after recreation, the button is clicked again so the
        // rest of the test runs either way.
        if (turned.getSupportFragmentManager().findFragmentByTag("Event Login") == null) {
            turned.findViewById(R.id.pairing_id_button).performClick(); // opened again, as the member would
            TestSupport.settle();
        }
        Dialog dialog = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("Event Login")).getDialog();
        ((TextView) dialog.findViewById(R.id.access_code)).setText("1234");
        // Submitting the code must finish the recreated activity, not the one it replaced.
        dialog.findViewById(R.id.btn_event_go).performClick();
        waitUntil("the turned screen closing", turned::isFinishing);
    }

    /**
     * Adds a copy of seeded outing 5 with a new id, name and registered flag. deepCopy keeps the
     * seeded row unchanged, and start_date is the current time in epoch seconds.
     */
    private void addOutingToday(int id, String name, boolean registered) {
        JsonObject row = store.find("outings", "id", 5).deepCopy();
        row.addProperty("id", id);
        row.addProperty("name", name);
        row.addProperty("start_date", System.currentTimeMillis() / 1000);
        row.addProperty("is_register", registered);
        store.rows("outings").add(row);
    }

    /** An outing as outings/all gives it to the signed-in member. */
    private OutingsResponseObject outing(int id) {
        AllOutingsRequestObject request = new AllOutingsRequestObject();
        request.setMemberId(Utils.getUser(app).getId());
        for (OutingsResponseObject outing : TestSupport.call((Callback<List<OutingsResponseObject>> cb) ->
                ServerCom.getInstance().getAllOutings(request, cb)).body()) {
            if (outing.getId() == id) {
                return outing;
            }
        }
        return null;
    }

    /**
     * Builds the detail screen for the given outing, passed as the extra_outing_item extra.
     */
    private OutingsDetailActivity detail(OutingsResponseObject outing) {
        return Robolectric.buildActivity(OutingsDetailActivity.class,
                new Intent(app, OutingsDetailActivity.class).putExtra("extra_outing_item", outing)).setup().get();
    }

    /** The outings tab's list once its rows are in. */
    private static ListView list(OutingsActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                ListView list = fragment.getView().findViewById(R.id.outingsListView);
                return list.getAdapter() != null ? list : null;
            }
        }
        return null;
    }

    /**
     * Collects outing titles in row order; header rows have no outing_title view and are skipped.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.outing_title);
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }

    /**
     * Reads the dialog's body text from the platform message view, as in AlertDialog.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
