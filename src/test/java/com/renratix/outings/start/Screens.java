package com.renratix.outings.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the start tests wait for: the next screen a screen starts, and an alert's message.
 */
final class Screens {

    private Screens() {
    }

    /** Idles until the screen has started another one, and returns that start. */
    static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Idles until an alert shows, and returns its message. */
    static String alertMessage() {
        waitUntil("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
