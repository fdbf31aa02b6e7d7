/*
 * Checks a signed-in member's main screen against the stub server: what it fetches at start, the
 * home button grid, the outing chooser, the drawer's pages, log-out, the external links and the
 * member directory. signIn runs before each test and signs in through TestSupport, takes the
 * server's Store and clears the first-login flag, all before any activity is built. Screens come
 * from main(), and most steps wait with waitUntil or TestSupport.settle for the asynchronous
 * replies before reading views or Utils values. texts reads list rows and pick answers the latest
 * list dialog.
 */
package com.renratix.outings.start;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.AuctionsActivity;
import com.renratix.outings.activities.DirectoryActivity;
import com.renratix.outings.activities.DirectoryDetailActivity;
import com.renratix.outings.activities.KonnectBookingsListActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.services.MyInstanceIDListenerService;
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
import java.util.List;

import retrofit2.Callback;

import static com.renratix.outings.TestSupport.waitUntil;
import static com.renratix.outings.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: what it loads, the home buttons and chooser, the drawer's pages, log-out and
 * the directory.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Context passed to every Utils read and write in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stub server tables such as device_tokens and notifications, read to see what the screens
     * sent or changed.
     */
    private Store store;

    @Before
    public void signIn() {
        TestSupport.signIn(app);
        store = TestSupport.server();
        // Cleared before any screen is built; the log-out test sets it back to true before it uses
        // the logoutTv view.
        Utils.setFirstLogin(app, false);
    }

    private MainActivity main() {
        // Each call builds a new activity, so a second call repeats the start-up work, which the
        // registration check relies on.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads one TextView's text from each adapter position; findViewHolderForAdapterPosition gives
     * null for rows not laid out, so every caller settles or waits first and the lists stay short
     * enough to be fully bound.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Clicks a row of the latest list dialog, passing the position also as the row id, then
     * settles so the choice takes effect before the assertions.
     */
    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        TestSupport.settle();
    }

    @Test
    public void mainScreenLoadsOutingsCoursesNoticeAndHomeButtonsAndRegistersTheDeviceOnce() {
        // onTokenRefresh stores an FCM token in Utils (StartTest checks this), which the main
        // screen then sends to the server's device_tokens table.
        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        MainActivity main = main();
        waitUntil("the device registration", () -> !store.rows("device_tokens").isEmpty());
        assertEquals(Utils.getFCMToken(app), store.rows("device_tokens").get(0).get("fcm_token").getAsString());
        waitUntil("the outings and courses", () -> Utils.getOutingsArray(app) != null && Utils.getCourses(app) != null);
        assertEquals(2, Utils.getOutingsArray(app).size());
        assertEquals(2, Utils.getCourses(app).size());
        waitUntil("the notice", () -> main.getSupportFragmentManager().findFragmentByTag("Notice Board") != null);
        DialogFragment notice = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Notice Board");
        assertEquals("Clubhouse Notice", ((TextView) notice.getDialog().findViewById(R.id.titleTv)).getText().toString());

        assertEquals("HOME", ((TextView) main.findViewById(R.id.club_outing_tv)).getText().toString());
        RecyclerView buttons = main.findViewById(R.id.actionButtonsRecyclerView);
        // The HOME grid holds 24 buttons; position 5 is Directory.
        assertEquals(24, buttons.getAdapter().getItemCount());
        View directory = buttons.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Directory", ((TextView) directory.findViewById(R.id.titleTextView)).getText().toString());
        directory.performClick();
        assertEquals(DirectoryActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // With the server's table emptied, a second main screen registers nothing, so the decision
        // not to register again is made on the device, not from what the server holds.
        store.rows("device_tokens").clear();
        main();
        TestSupport.settle();
        assertTrue(store.rows("device_tokens").isEmpty());
    }

    @Test
    public void chooserSwitchesToAnOutingOrToAnEventCode() {
        MainActivity main = main();
        waitUntil("the outings", () -> Utils.getOutingsArray(app) != null);
        main.findViewById(R.id.change_club_outing).performClick();
        // Row 2 of the chooser is the second outing; choosing it shows its name and five outing
        // buttons in place of the 24 home ones.
        pick(2);
        assertEquals("Member-Guest Invitational", ((TextView) main.findViewById(R.id.club_outing_tv)).getText().toString());
        RecyclerView buttons = main.findViewById(R.id.actionButtonsRecyclerView);
        assertEquals(Arrays.asList("Itinerary", "Scoring", "Leaderboard", "Course GPS", "Galleries"), texts(buttons, R.id.titleTextView));
        // Choosing an outing fetches courses again, narrowed to that outing's single course.
        waitUntil("the outing's courses", () -> Utils.getCourses(app).size() == 1);

        main.findViewById(R.id.change_club_outing).performClick();
        // Row 3 opens the event-code dialog, which the EventCodeTest helper fills and submits.
        pick(3);
        EventCodeTest.enterCodeInShownDialog(main, "5678");
        // Code 5678 leads to the outing with id 2, whose button set is three items.
        waitUntil("the event", () -> Utils.getOuting(app).getId() == 2);
        TestSupport.settle();
        // buttons still refers to the same RecyclerView: the screen refills it in place rather
        // than replacing it.
        assertEquals(Arrays.asList("Leaderboard", "Auctions", "Galleries"), texts(buttons, R.id.titleTextView));
    }

    @Test
    public void chooserOpensForAMemberWithoutAPlayerType() {
        UserObject user = Utils.getUser(app);
        // The stored user loses its player type before the screen is built; the chooser must still
        // open with all its rows.
        user.setPlayerType(null);
        Utils.setUser(app, user);
        MainActivity main = main();
        waitUntil("the outings", () -> Utils.getOutingsArray(app) != null);
        main.findViewById(R.id.change_club_outing).performClick();
        // HOME, the two outings and Switch Event
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    @Test
    public void logOutFromTheDrawerAndFromMyAccount() {
        MainActivity main = main();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer item is handed straight to onNavigationItemSelected, so no drawer opening is
        // needed.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_logOut));
        assertEquals(WelcomeScreenActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Log-out clears the stored user and resets the pairing id as well.
        assertNull(Utils.getUser(app));
        assertEquals("", Utils.getPairingId(app));

        // Signed in again with first login set, so the log-out path through logoutTv is checked
        // too.
        TestSupport.signIn(app);
        Utils.setFirstLogin(app, true);
        main = main();
        main.findViewById(R.id.logoutTv).performClick();
        assertEquals(WelcomeScreenActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(Utils.getUser(app));
    }

    @Test
    public void billingSiteExternalLinksAndKonnectGoWhereTheSettingsAndTheMemberSay() {
        // Turns on jonas_enabled in the stub settings, then fetches the settings through ServerCom
        // and stores them, so the screen built next reads the changed value.
        store.settings().addProperty("jonas_enabled", true);
        Utils.setSettings(app, TestSupport.call(ServerCom.getInstance()::getSettings).body());
        MainActivity main = main();
        main.onLoadBilling();
        Intent site = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The billing address carries the signed-in member's id, 1.
        assertTrue(site.getDataString().endsWith("member_id=1"));
        main.onBookExternalTeeTime();
        assertEquals("https://teetimes.example.com/", nextStarted(main).getDataString());
        main.onExternalProShop();
        assertEquals("http://demo.myshopify.com", nextStarted(main).getDataString());

        // The default signed-in user has no Konnect id, so Konnect bookings show an error dialog
        // instead of starting a screen.
        main.onKonnectBookings();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Konnect Id of the user is missing.", message.getText().toString());

        // Logging in as another stub member yields a user the Konnect check accepts; a rebuilt
        // screen then opens the bookings list.
        LoginRequestObject john = new LoginRequestObject();
        john.setEmail("john.smith@example.com");
        john.setPassword("golf2024");
        Utils.setUser(app, TestSupport.call((Callback<UserObject> cb) -> ServerCom.getInstance().login(john, cb)).body());
        main = main();
        main.onKonnectBookings();
        assertEquals(KonnectBookingsListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void auctionsAskForAnOutingFirst() {
        MainActivity main = main();
        // With no outing stored yet, auctions are refused with a toast; storing the first fetched
        // outing lets them open.
        main.onAuction();
        assertEquals("Please register an event first", ShadowToast.getTextOfLatestToast());
        waitUntil("the outings", () -> Utils.getOutingsArray(app) != null);
        Utils.setOuting(app, Utils.getOutingsArray(app).get(0));
        main.onAuction();
        assertEquals(AuctionsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void notificationsNewestFirstMarkedReadWithBadgeAndDelete() {
        MainActivity main = main();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        TextView badge = (TextView) drawer.getMenu().findItem(R.id.nav_my_notifications).getActionView();
        // The badge is the drawer item's action view; its count arrives asynchronously, so the
        // test waits for it to read 2 before opening the page.
        waitUntil("the badge", () -> "2".equals(badge.getText().toString()));

        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_my_notifications));
        TestSupport.settle();
        RecyclerView list = main.findViewById(R.id.notificationsList);
        // The adapter is set once the notifications arrive; settling then lets rows bind so texts
        // can read them.
        waitUntil("the notifications", () -> list.getAdapter() != null);
        TestSupport.settle();
        // Newest first: row 0 is notification 3, which opening the page marks read on the server.
        assertEquals(Arrays.asList("The course is closed Monday for aeration.", "The Member-Guest pairings are posted.",
                "Tee times for Saturday are now open."), texts(list, R.id.messageTv));
        assertTrue(store.find("notifications", "id", 3).get("read").getAsBoolean());

        // Delete asks for confirmation; after the positive button the list drops to two rows and
        // notification 3 is gone from the store.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the delete", () -> list.getAdapter().getItemCount() == 2);
        assertNull(store.find("notifications", "id", 3));
    }

    @Test
    public void directoryListsMembersAToZWithSearchAndOpensOne() {
        // The directory is built on its own, without the main screen; members come out ordered by
        // last name.
        DirectoryActivity directory = Robolectric.buildActivity(DirectoryActivity.class).setup().get();
        RecyclerView list = directory.findViewById(R.id.recyclerView);
        waitUntil("the members", () -> list.getAdapter() != null);
        TestSupport.settle();
        assertEquals(Arrays.asList("Doe", "Smith"), texts(list, R.id.lastNameTextView));
        ((TextView) directory.findViewById(R.id.searchEditText)).setText("smi");
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        TestSupport.settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(directory);
        assertEquals(DirectoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The picked member reaches the detail screen as a serializable extra under extra_member.
        assertEquals("Smith", ((UserObject) detail.getSerializableExtra("extra_member")).getLastName());
    }

    @Test
    public void directorysMenuIconLeadsBackToTheMainScreen() {
        DirectoryActivity directory = Robolectric.buildActivity(DirectoryActivity.class).setup().get();
        Toolbar toolbar = directory.findViewById(R.id.toolbar);
        // The navigation icon is found by type among the toolbar's children, and each ImageButton
        // found is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Going back is done by finishing the directory.
        assertTrue(directory.isFinishing());
    }
}
