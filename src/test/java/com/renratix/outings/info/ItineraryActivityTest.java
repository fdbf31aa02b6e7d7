/*
 * Opens the itinerary screen for a stored outing after signing in and checks how the stub server's
 * itinerary data is laid out. An outing with times gets one tab per day, each tab a fragment
 * holding a timeline list; an outing without times hides the tabs and shows a single details list.
 * Tests wait for the tabs or the adapter to appear, then settle before reading the fragments.
 */
package com.renratix.outings.info;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.ItineraryActivity;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.stubserver.ClubServer;
import com.renratix.outings.support.Utils;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ItineraryActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void anOutingWithTimesShowsOneTabPerDayWithThatDaysTimeline() {
        // Outing 1 in the stub data has itinerary days with times.
        ItineraryActivity activity = open(1);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        TestSupport.waitUntil("the itinerary", () -> tabs.getTabCount() > 0);

        assertEquals(2, tabs.getTabCount());
        assertEquals("Day 2", tabs.getTabAt(1).getText().toString());
        // Settling lets the day fragments create their views before they are read.
        TestSupport.settle();
        // Fragments are listed in tab order, so index 0 is Day 1.
        Fragment firstDay = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView times = firstDay.getView().findViewById(R.id.itineraryTimesList);
        // the day's two times, then lunch and dinner specials, the newsletter and the update
        assertEquals(6, times.getAdapter().getItemCount());
        // Registration is the first time of the first day.
        assertEquals("Registration", ((TextView) times.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aDayWithoutTimesDoesNotStopTheOtherDays() {
        TestSupport.signIn(app);
        // the earliest day, so it becomes Day 1, has no times yet
        ClubServer.store().rows("itineraries").add(new JsonParser()
                .parse("{\"id\": \"10\", \"outing_id\": 1, \"date\": 1717142400}").getAsJsonObject());
        OutingsResponseObject outing = new OutingsResponseObject();
        outing.setId(1);
        Utils.setOuting(app, outing);
        ItineraryActivity activity = Robolectric.buildActivity(ItineraryActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        TestSupport.waitUntil("the itinerary", () -> tabs.getTabCount() > 0);
        TestSupport.settle();

        // The added day makes a third tab, and the empty day does not stop the others from being
        // built.
        assertEquals(3, tabs.getTabCount());
        // The former Day 1 moves to index 1 and keeps its six rows.
        Fragment secondDay = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView times = secondDay.getView().findViewById(R.id.itineraryTimesList);
        assertEquals(6, times.getAdapter().getItemCount());
    }

    @Test
    public void anOutingWithoutTimesListsTodaysSpecialsAndNews() {
        ItineraryActivity activity = open(2);
        RecyclerView details = activity.findViewById(R.id.detailsRecyclerView);
        TestSupport.waitUntil("the itinerary", () -> details.getAdapter() != null);

        // Outing 2 has no times, so the tab bar is gone and the details list takes its place.
        assertEquals(View.GONE, activity.findViewById(R.id.tablayout).getVisibility());
        // Four entries, the specials and news, with no time rows among them.
        assertEquals(4, details.getAdapter().getItemCount());
    }

    /**
     * The screen reads the outing from storage, so only its id is set before starting.
     */
    private ItineraryActivity open(int outingId) {
        TestSupport.signIn(app);
        OutingsResponseObject outing = new OutingsResponseObject();
        outing.setId(outingId);
        Utils.setOuting(app, outing);
        return Robolectric.buildActivity(ItineraryActivity.class).setup().get();
    }
}
