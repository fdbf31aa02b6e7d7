/*
 * Drives the start screens through event-code entry and club choice, all against the stub server's
 * Store. The welcome and multi-club screens both open a dialog tagged "Event Login". The code
 * entered there is sent to the server, and the test checks which intent starts next and which
 * pairing, outing, course, settings and base URL end up stored. MainActivity is then built from
 * that intent to confirm it registers the pair's device in "pair_devices". Some codes switch
 * ServerCom to a club's own address, so each test ends by resetting the base URL and the ServerCom
 * singleton.
 */
package com.renratix.outings.start;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.InitialClubActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.SelectClubActivity;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.renratix.outings.TestSupport.waitUntil;
import static com.renratix.outings.start.Screens.alertMessage;
import static com.renratix.outings.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Event codes (from sign-in and from the multi-club entry) and the club chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCodeTest {

    /**
     * The application that the Utils getters and setters store into and read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Store store;

    @Before
    public void setUp() {
        // Each test gets the stub server's Store, so it can read rows such as pair_devices.
        store = TestSupport.server();
    }

    @After
    public void restoreServer() {
        // A club code or club choice changes Constants.BASE_URL. Restoring it from the resource
        // and nulling the singleton makes the next test build ServerCom against the default
        // address.
        Constants.BASE_URL = app.getString(R.string.base_url);
        ServerCom.setInstanceAsNull();
    }

    /** Opens the screen's event-code dialog and sends the code. */
    static void enterCode(FragmentActivity activity, String code) {
        // The screen must have an enter_event view whose click opens the "Event Login" dialog.
        activity.findViewById(R.id.enter_event).performClick();
        enterCodeInShownDialog(activity, code);
    }

    static void enterCodeInShownDialog(FragmentActivity activity, String code) {
        // settle runs the pending fragment transaction, so the tagged dialog can be found.
        TestSupport.settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Event Login");
        ((TextView) dialog.getDialog().findViewById(R.id.access_code)).setText(code);
        dialog.getDialog().findViewById(R.id.btn_event_go).performClick();
    }

    @Test
    public void eventCodeFromSignInOpensTheMainScreenRegisteredForThePair() {
        TestSupport.signIn(app);
        // Signs in and then clears the stored user, so the welcome screen runs with no member.
        Utils.setUser(app, null);
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // The dash in "12-34" does not reach the stored pairing id, which ends up as "1234".
        enterCode(welcome, "12-34");
        Intent main = nextStarted(welcome);
        assertTrue(main.getBooleanExtra("extra_login_via_pairing_id", false));
        assertEquals("1234", Utils.getPairingId(app));
        assertEquals(1, Utils.getOuting(app).getId());
        assertEquals(1, Utils.getCourseId(app));

        // Building MainActivity from the returned intent triggers the pair registration, which
        // arrives asynchronously.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        waitUntil("the pair registration", () -> !store.rows("pair_devices").isEmpty());
        assertEquals("1234", store.rows("pair_devices").get(0).get("pair_id").getAsString());
    }

    @Test
    public void aCodeEnteredAfterTheSignInScreenTurnedOpensTheMainScreen() {
        TestSupport.signIn(app);
        Utils.setUser(app, null);
        ActivityController<WelcomeScreenActivity> screen = Robolectric.buildActivity(WelcomeScreenActivity.class).setup();
        // The dialog is opened and settled before the rotation, so it is carried into the
        // recreated screen.
        screen.get().findViewById(R.id.enter_event).performClick();
        TestSupport.settle();
        WelcomeScreenActivity turned = screen.recreate().get();
        enterCodeInShownDialog(turned, "1234"); // the dialog open before the turn
        // A code sent from the carried-over dialog must still start MainActivity from the new
        // screen.
        assertEquals(MainActivity.class.getName(), nextStarted(turned).getComponent().getClassName());
    }

    @Test
    public void unknownEventCodeShowsTheServersMessage() {
        TestSupport.signIn(app);
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // The error shows as an alert with the server's text, and no outing is stored.
        enterCode(welcome, "999");
        assertEquals("No event found for this access code", alertMessage());
        assertNull(Utils.getOuting(app));
    }

    @Test
    public void codeOnTheMultiClubEntryStoresTheClubsSettings() {
        InitialClubActivity initial = Robolectric.buildActivity(InitialClubActivity.class).setup().get();
        // Entered on the multi-club screen with no sign-in, the code must also store the club's
        // settings.
        enterCode(initial, "1234");
        Intent main = nextStarted(initial);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("extra_login_via_pairing_id", false));
        assertEquals("Cedar Hills Golf Club", Utils.getSettings(app).getName());
        assertEquals("1234", Utils.getPairingId(app));
        // A code without club letters leaves the stored base URL empty.
        assertEquals("", Utils.getBaseUrl(app));
    }

    @Test
    public void clubLettersInACodeOpenTheMainScreenOfThatClub() {
        InitialClubActivity initial = Robolectric.buildActivity(InitialClubActivity.class).setup().get();
        // The club letters before the code choose which club's address and settings get stored.
        enterCode(initial, "mapleridge 1234");
        Intent main = nextStarted(initial);
        assertEquals("https://mapleridge.localhost:8443/", Utils.getBaseUrl(app));
        assertEquals("Maple Ridge Country Club", Utils.getSettings(app).getName());

        // The pair registration must reach the stub server through that club's address.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        waitUntil("the pair registration at the club's address", () -> !store.rows("pair_devices").isEmpty());
    }

    @Test
    public void aChosenClubStartsWithThatClubsSettings() {
        TestSupport.signIn(app);
        SelectClubActivity select = Robolectric.buildActivity(SelectClubActivity.class).setup().get();
        // The club list loads behind a dialog, so the test waits until the latest dialog has
        // closed.
        waitUntil("the clubs", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) select.findViewById(R.id.searchEditText)).setText("maple");
        ListView list = select.findViewById(R.id.clubsListView);
        // Search text filters the list; the adapter appears once matches are known, and only one
        // club matches "maple".
        waitUntil("the matches", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the row returned by getView selects the club and stores its base URL at once.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("https://mapleridge.localhost:8443/", Utils.getBaseUrl(app));
        Intent splash = nextStarted(select);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // SplashActivity fetches the chosen club's settings asynchronously, so the test polls
        // until the stored name matches.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        waitUntil("the club's settings", () -> "Maple Ridge Country Club".equals(Utils.getSettings(app).getName()));
    }
}
