/*
 * Checks the club's about screen, whose banner, description, address and email come from the
 * stored settings after sign-in. Clicks on the phone and address and the toolbar's site item each
 * start an activity, read back as the next started intent. Background tasks run inline, so the
 * video page fetch has finished and logged its outcome before setup returns.
 */
package com.renratix.outings.info;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.NewsLettersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsLettersActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsTheClubFromTheSettingsAndOpensItsLinks() {
        TestSupport.signIn(app);
        // the video page is fetched at once, so the screen has its outcome when it starts
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NewsLettersActivity activity = Robolectric.buildActivity(NewsLettersActivity.class).setup().get();

        assertEquals("Cedar Hills Golf Club", text(activity, R.id.bannerTitleText));
        assertTrue(text(activity, R.id.about_description).startsWith("Cedar Hills Golf Club is an 18-hole"));
        // Street, city, state and country are joined as the screen formats them, space before the
        // comma included.
        assertEquals("100 Fairway Drive ,Springfield IL United States", text(activity, R.id.address_value));
        assertEquals("office@cedarhills.example.com", text(activity, R.id.email_value));

        activity.findViewById(R.id.phone_value).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // ACTION_CALL places the call directly instead of opening the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+2175550100", call.getDataString());
        activity.findViewById(R.id.address_value).performClick();
        // The map query joins street, city and state with spaces, dropping the comma and the
        // country.
        assertEquals("http://maps.google.co.in/maps?q=100 Fairway Drive Springfield IL",
                shadowOf(activity).getNextStartedActivity().getDataString());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.visit_site, 0);
        assertEquals("https://www.example.com/", shadowOf(activity).getNextStartedActivity().getDataString());

        // the settings' video page was fetched from the club server; it has no stream, so the
        // player is left without a video
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(l -> l.msg.equals("Found zero or too many stream maps.")));
        // No data source was set on the player.
        assertNull(((JZVideoPlayerStandard) activity.findViewById(R.id.video_play_activity_video_view)).dataSourceObjects);
    }

    /**
     * Reads a TextView's text as a String for comparison.
     */
    private static String text(NewsLettersActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
