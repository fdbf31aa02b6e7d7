/*
 * Drives the listings flow from end to end under Robolectric. After signing in, it opens the
 * module list, checks that two lists load and taps the second. It then builds the item screen from
 * the intent that tap recorded, taps the single item, and builds the detail screen from the next
 * recorded intent. Each screen is created from the intent captured on the screen before, so the
 * steps must run in this order.
 */
package com.renratix.outings.partners;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.ListingDetailActivity;
import com.renratix.outings.activities.ListingModuleListActivity;
import com.renratix.outings.activities.ListingModuleListDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.renratix.outings.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aListsItemsAndAnItemsDetailAreShown() {
        TestSupport.signIn(app);
        ListingModuleListActivity lists = Robolectric.buildActivity(ListingModuleListActivity.class).setup().get();
        ListView listView = lists.findViewById(R.id.listingsList);
        // The adapter is read only after this wait, because calling getCount on a still-null
        // adapter would throw.
        TestSupport.waitUntil("the lists", () -> listView.getAdapter() != null);
        assertEquals(2, listView.getAdapter().getCount());
        // Position 1 is the second of the two rows. Passing a null convertView makes the adapter
        // build a fresh row, and that row is clicked directly.
        View restaurants = listView.getAdapter().getView(1, null, listView);
        assertEquals("Local Restaurants", text(restaurants, R.id.listName));
        restaurants.performClick();

        // getNextStartedActivity removes the intent the click recorded. Robolectric does not
        // launch it, so the next screen is built by hand from it.
        Intent toItems = shadowOf(lists).getNextStartedActivity();
        ListingModuleListDetailActivity items = Robolectric.buildActivity(ListingModuleListDetailActivity.class, toItems).setup().get();
        ListView itemView = items.findViewById(R.id.listItemsList);
        // The toolbar title comes from the tapped list, so this screen depends on the extras
        // carried by toItems.
        TestSupport.waitUntil("the items", () -> itemView.getAdapter() != null);
        assertEquals("Local Restaurants", ((Toolbar) items.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(1, itemView.getAdapter().getCount());
        View grill = itemView.getAdapter().getView(0, null, itemView);
        assertEquals("Steaks and seafood, 5 minutes away", text(grill, R.id.subTitle));
        grill.performClick();

        Intent toDetail = shadowOf(items).getNextStartedActivity();
        ListingDetailActivity detail = Robolectric.buildActivity(ListingDetailActivity.class, toDetail).setup().get();
        // The shared text helper takes a view, so the activity's content root is passed to look up
        // the detail fields.
        assertEquals("The Grill Room", text(detail.findViewById(android.R.id.content), R.id.titleTextView));
        assertEquals("Steaks and seafood, 5 minutes away", text(detail.findViewById(android.R.id.content), R.id.subTitle));
    }

}
