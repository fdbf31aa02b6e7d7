/*
 * Drives the app under Robolectric from the splash screen to the main screen and prints what each
 * screen shows. The test starts the local server with its store at the seed, builds every later
 * activity from the Intent the one before it started, and waits on the main looper between steps
 * through TestSupport.waitUntil and settle. print walks the decor view of an activity and of each
 * showing dialog it owns, and texts collects the visible text in layout order. Apart from the
 * waits, which fail after their time limit, nothing is asserted.
 */
package com.renratix.outings;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.support.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start run (README): the app on Robolectric against the club server replacement, from the
 * start screen through sign-in with a seeded member to the main screen's home buttons, printing
 * each screen reached with its visible texts. Run: mvn -q test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    /** OkHttp's request log, quieted (held here, so that the setting is not collected). */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void run() {
        HTTP_LOG.setLevel(Level.WARNING);
        Application app = RuntimeEnvironment.getApplication();
        // The server must be running with its store reset before the splash screen is built,
        // because the screens below send their requests to it.
        TestSupport.server();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Robolectric records startActivity calls instead of following them, so the welcome screen
        // is built here from the Intent the splash screen started, extras included.
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class, next(splash)).setup().get();
        print(welcome);

        System.out.println("-- signing in as " + TestSupport.MEMBER_EMAIL);
        ((EditText) welcome.findViewById(R.id.email_id)).setText(TestSupport.MEMBER_EMAIL);
        ((EditText) welcome.findViewById(R.id.password)).setText(TestSupport.MEMBER_PASSWORD);
        // The click only sends the sign-in request; the main screen is built from the Intent the
        // welcome screen starts once the reply arrives, and next waits for that Intent.
        welcome.findViewById(R.id.btn_login).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(welcome)).setup().get();
        waitUntil("the main screen's data", () -> Utils.getOutingsArray(app) != null && !ShadowDialog.getShownDialogs().isEmpty());
        // settle idles the looper a little longer, so replies that land after the wait's condition
        // has turned true are shown before printing.
        TestSupport.settle();
        print(main);

        System.out.println("-- drawer: Home");
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Calls the activity's drawer handler directly with the Home menu item instead of opening
        // the drawer and tapping the item.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_home));
        TestSupport.settle();
        print(main);
    }

    private static Intent next(Activity activity) {
        // A one-element array lets the lambda keep the Intent it found, since a lambda can only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each started Intent is handed
        // out once; while it returns null, the wait keeps idling the looper.
        waitUntil("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // The texts are joined with " | ", so a screen with the title "Login" and an empty email
        // field with the hint "Email" prints "Login | [Email]".
        System.out.println("   " + String.join(" | ", texts(activity.getWindow().getDecorView(), new ArrayList<String>())));
        // The LinkedHashSet drops a dialog listed twice and keeps the order in which they were
        // shown; only dialogs still showing and owned by this activity are printed, which leaves
        // out dialogs from earlier screens.
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                System.out.println("   [dialog] " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<String>())));
            }
        }
    }

    /** The texts the user sees, in layout order; an empty field shows its hint in brackets. */
    private static List<String> texts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Buttons and labels are TextViews too, so each one with text adds it; an empty
            // EditText adds its hint in brackets, and an empty plain TextView adds nothing.
            if (textView.getText().length() > 0) {
                texts.add(textView.getText().toString());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth first in child index order, and all of them append to
                // the one list passed down.
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
