/*
 * Robolectric tests that sign in, build TodayActivity and wait until its asynchronous server reply
 * has filled a text view before checking what the screen shows. Any test that changes the stub
 * server's rows or the saved settings does so before building the activity, because the activity
 * reads them as it starts. The first test also clicks the lunch card and checks the view intent it
 * fires.
 */
package com.renratix.outings.info;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.TodayActivity;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodayActivityTest {

    /**
     * Robolectric's application context, used to sign in and to read and write the saved settings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void todayShowsConditionsNewsAndOpensTheLunchMenu() {
        TestSupport.signIn(app);
        TodayActivity activity = Robolectric.buildActivity(TodayActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.welcomeTitleTextView);
        // Asserting before the reply lands would read an empty layout, so the test polls until the
        // status text is non-empty.
        TestSupport.waitUntil("today's reply", () -> status.length() > 0);

        assertEquals("Today at Cedar Hills Golf Club", text(activity, R.id.title));
        assertEquals("Course open", status.getText().toString());
        assertEquals("Carts on paths only", text(activity, R.id.cartsValueTextView));
        assertEquals("Range open, grass tees", text(activity, R.id.drivingRangeValueTextView));
        assertEquals("Lunch menu", text(activity, R.id.lunch_name));
        // The seeded reply yields two rows in the details list.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.detailsRecyclerView)).getAdapter().getItemCount());

        // Clicking the lunch card is expected to start an ACTION_VIEW intent on the menu PDF
        // served by the local stub server.
        activity.findViewById(R.id.lunchParentLayout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost:8089/docs/lunch.pdf", opened.getDataString());
    }

    @Test
    public void withoutCourseConditionsOrALunchMenuTheirCardsHide() {
        TestSupport.signIn(app);
        SettingObject settings = Utils.getSettings(app);
        // Emptying the remote config objects hides the conditions card (top_layout); the edited
        // settings only take effect once saved back with Utils.setSettings.
        settings.setRemoteConfigObjects(new ArrayList<>());
        Utils.setSettings(app, settings);
        // With no lunch rows on the server, the lunch card has nothing to show.
        TestSupport.server().rows("today_setting_lunch").clear();

        TodayActivity activity = Robolectric.buildActivity(TodayActivity.class).setup().get();
        TextView dinner = activity.findViewById(R.id.dinner_name);
        // The wait keys on the dinner card, which still fills when the other two cards are hidden.
        TestSupport.waitUntil("today's reply", () -> dinner.length() > 0);

        assertEquals(View.GONE, activity.findViewById(R.id.top_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lunchParentLayout).getVisibility());
        assertEquals("Dinner menu", dinner.getText().toString());
    }

    @Test
    public void aLunchMenuWithOnlyAPdfStillShowsItsCard() {
        TestSupport.signIn(app);
        // Only the first lunch row's image is dropped, leaving a menu with just its PDF.
        TestSupport.server().rows("today_setting_lunch").get(0).remove("lunch_image");

        TodayActivity activity = Robolectric.buildActivity(TodayActivity.class).setup().get();
        TextView dinner = activity.findViewById(R.id.dinner_name);
        TestSupport.waitUntil("today's reply", () -> dinner.length() > 0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lunchParentLayout).getVisibility());
        assertEquals("Lunch menu", text(activity, R.id.lunch_name));
    }

    /**
     * Reads a TextView's text by id; the cast fails if the view is not a TextView.
     */
    private static String text(TodayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
