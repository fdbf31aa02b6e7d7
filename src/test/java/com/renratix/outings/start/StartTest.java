/*
 * Tests the splash screen's routing, the welcome screen's sign-in and push notifications against
 * the stub server. Each test gets the stub Store first. The splash can change Constants.BASE_URL,
 * as the tests show, so restoreServer puts it back to the app's base_url string and clears the
 * ServerCom instance after every test. signInWith prepares a signed-out welcome screen and submits
 * its fields, and results are read through Screens.nextStarted and alertMessage, which idle until
 * the screen reacts.
 */
package com.renratix.outings.start;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.services.MyFcmListenerService;
import com.renratix.outings.services.MyInstanceIDListenerService;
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
import org.robolectric.shadows.ShadowToast;

import static com.renratix.outings.start.Screens.alertMessage;
import static com.renratix.outings.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen, sign-in and push.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.server();
    }

    @After
    public void restoreServer() {
        Constants.BASE_URL = app.getString(R.string.base_url);
        ServerCom.setInstanceAsNull();
    }

    @Test
    public void freshInstallEndsOnSignInWithTheClubsSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(WelcomeScreenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // On a fresh install the splash leaves BASE_URL pointing at the stub server before it
        // starts the welcome screen.
        assertEquals("http://localhost:8089/", Constants.BASE_URL);
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // The welcome text carries the club's name, so the settings fetched at start are in place.
        assertEquals("Welcome to Cedar Hills Golf Club", ((TextView) welcome.findViewById(R.id.welcome_tv)).getText().toString());
    }

    @Test
    public void storedMemberOrEventSessionEndsOnTheMainScreen() {
        TestSupport.signIn(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // With no user, a stored outing plus a pairing id also counts as a session and routes to
        // the main screen.
        Utils.setUser(app, null);
        Utils.setOuting(app, new OutingsResponseObject());
        Utils.setPairingId(app, "1234");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void outdatedAppStopsAtTheUpdateGate() {
        // Sets the first remote config's parameter_value to "5" in the stub settings; the splash
        // then treats the app as outdated, shows an alert and starts nothing.
        store.settings().getAsJsonArray("remote_configs").get(0).getAsJsonObject().addProperty("parameter_value", "5");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Update the app to lastest version", alertMessage());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableStoredClubServerOffersRetryOnAFreshInstall() {
        // A stored base URL is used as it is even when nothing answers there; the connection-error
        // alert shows and no screen starts.
        Utils.setBaseUrl(app, "http://localhost:1/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("http://localhost:1/", Constants.BASE_URL);
        assertEquals(app.getString(R.string.description_connection_error), alertMessage());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signInOpensTheMainScreen() {
        WelcomeScreenActivity welcome = signInWith(TestSupport.MEMBER_EMAIL, TestSupport.MEMBER_PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // A successful sign-in stores member 1 and finishes the welcome screen after starting the
        // main one.
        assertEquals(1, Utils.getUser(app).getId().intValue());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        // The server's refusal text is shown unchanged in an alert.
        signInWith(TestSupport.MEMBER_EMAIL, "wrong");
        assertEquals("Invalid email or password", alertMessage());

        // Empty fields are caught with a toast each: a filled e-mail with an empty password names
        // the password, and an empty e-mail names the e-mail.
        WelcomeScreenActivity welcome = signInWith(TestSupport.MEMBER_EMAIL, "");
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        signInWith("", "secret");
        assertEquals("Please enter the email", ShadowToast.getTextOfLatestToast());
        // welcome is the screen from the empty-password attempt; after settling it has started
        // nothing and no user is stored.
        TestSupport.settle();
        assertNull(Utils.getUser(app));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    private WelcomeScreenActivity signInWith(String email, String password) {
        // Keeps the rest of the signed-in setup but leaves no stored user, so the welcome screen
        // starts signed out.
        TestSupport.signIn(app);
        Utils.setUser(app, null);
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        ((TextView) welcome.findViewById(R.id.email_id)).setText(email);
        ((TextView) welcome.findViewById(R.id.password)).setText(password);
        // The reply arrives asynchronously, so callers wait through the Screens helpers.
        welcome.findViewById(R.id.btn_login).performClick();
        return welcome;
    }

    @Test
    public void pushMessageOpensTheStartWithItsTextAndARefreshedTokenIsStored() {
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage("club", null, "Course closed today"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's tap intent targets the splash screen and carries the pushed text in
        // the message extra.
        Notification notification = shadowOf(manager).getNotification(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Course closed today", opened.getStringExtra("message"));

        // Starting the splash with that intent shows the text as a toast.
        Robolectric.buildActivity(SplashActivity.class, opened).setup();
        assertEquals("Course closed today", ShadowToast.getTextOfLatestToast());

        // The refreshed token from FirebaseInstanceId is saved in Utils.
        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Utils.getFCMToken(app));
    }

    @Test
    public void aSecondPushMessageOpensWithItsOwnText() {
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage("club", null, "Course closed today"));
        // Both messages post under notification id 0, so the pending intent held there must carry
        // the second text, not the first.
        service.onMessageReceived(new RemoteMessage("club", null, "Course open again"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("Course open again", opened.getStringExtra("message"));
    }
}
