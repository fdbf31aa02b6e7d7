/*
 * Tests the partner clubs screens against the stub server. It covers the regions list, a region's
 * grouped and searchable club list, a club's detail page with its map, concierge and image viewer
 * actions, and the no-data toasts. Screens are built by hand, either from intents recorded by an
 * earlier click or through openClub, which puts a hand-made club object in the extra the detail
 * screen reads. Tests that change the store's rows do so before building the screen, so the
 * screen's load sees the changed data.
 */
package com.renratix.outings.partners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.PartnerClubsDetailActivity;
import com.renratix.outings.activities.PartnerClubsRegionsActivity;
import com.renratix.outings.activities.PartnersClubListActivity;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.stubserver.Store;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartnerClubsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aRegionsClubsAreGroupedSortedAndSearched() {
        TestSupport.signIn(app);
        PartnerClubsRegionsActivity regions = Robolectric.buildActivity(PartnerClubsRegionsActivity.class).setup().get();
        ListView regionList = regions.findViewById(R.id.clubsList);
        TestSupport.waitUntil("the regions", () -> regionList.getAdapter() != null);
        // The click goes to the row's name view. The intent it records is expected to carry region
        // id 1.
        View northAmerica = regionList.getAdapter().getView(0, null, regionList);
        northAmerica.findViewById(R.id.name).performClick();
        Intent toClubs = shadowOf(regions).getNextStartedActivity();
        // The default of 0 makes a missing extra fail this check instead of passing by accident.
        assertEquals(1, toClubs.getIntExtra("extra_club_list", 0));

        PartnersClubListActivity clubs = Robolectric.buildActivity(PartnersClubListActivity.class, toClubs).setup().get();
        ListView clubList = clubs.findViewById(R.id.partnersclubListView);
        TestSupport.waitUntil("the clubs", () -> clubList.getAdapter() != null);
        // Country headers are interleaved with their clubs: Canada has one club and United States
        // has three, six rows in all. titles reads titleTextView from every row, headers included.
        assertEquals(Arrays.asList("Canada", "Maple Leaf Golf Club", "United States", "Oak Creek Golf Club",
                "Pine Valley Links", "Lakeside Country Club"), titles(clubList));

        ((EditText) clubs.findViewById(R.id.searchEditText)).setText("tx maple");
        // The test polls the row count instead of asserting right after setText. The filtered list
        // still has each remaining club under its country header, four rows in all.
        TestSupport.waitUntil("the search", () -> clubList.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList("Canada", "Maple Leaf Golf Club", "United States", "Lakeside Country Club"), titles(clubList));

        // In the filtered list, position 3 is Lakeside Country Club, and its object is expected to
        // have id 2. This checks that a click in a filtered list maps to the filtered data, not
        // the original positions.
        clubList.getAdapter().getView(3, null, clubList).performClick();
        PartnerClubObject club = (PartnerClubObject) shadowOf(clubs).getNextStartedActivity().getSerializableExtra("extra_partner_club_object");
        assertEquals(2, club.getId());
    }

    @Test
    public void aClubShowsItsImagesDetailsAddressAndConcierge() {
        TestSupport.signIn(app);
        // openClub supplies only the id and name, so the test waits for the title to be filled in
        // before reading other fields.
        PartnerClubsDetailActivity detail = openClub(1, "Pine Valley Links");
        TextView title = detail.findViewById(R.id.club_title);
        TestSupport.waitUntil("the club", () -> title.getText().length() > 0);
        assertEquals("Pine Valley Links", title.getText().toString());
        // trim removes whitespace around the description text before the comparison.
        assertEquals("Eighteen holes, par 72.", text(detail, R.id.valueLable).trim());
        // The expected address keeps its trailing space, so both this check and the map query
        // below depend on that exact text.
        assertEquals("12 Ridge Road, Portland, OR ", text(detail, R.id.address_value));
        assertEquals("Concierge", text(detail, R.id.btn_coincerge));

        detail.findViewById(R.id.address_value).performClick();
        // The map intent's data is the maps URL with the raw address appended as q.
        assertEquals("http://maps.google.co.in/maps?q=12 Ridge Road, Portland, OR ",
                shadowOf(detail).getNextStartedActivity().getData().toString());

        detail.findViewById(R.id.btn_coincerge).performClick();
        // The concierge button starts an intent that wraps the mail intent under EXTRA_INTENT, as
        // a chooser does. The wrapped intent holds the mailto data and a subject made from the
        // club name followed by Request.
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:office@cedarhills.example.com", mail.getData().toString());
        assertEquals("Pine Valley Links Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        RecyclerView images = detail.findViewById(R.id.recyclerView);
        assertEquals(2, images.getAdapter().getItemCount());
        // The RecyclerView is never laid out, so a holder is created and bound to position 1 by
        // hand. Clicking that second image is expected to show a dialog.
        RecyclerView.ViewHolder second = images.getAdapter().createViewHolder(images, 0);
        images.getAdapter().bindViewHolder(second, 1);
        second.itemView.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
    }

    @Test
    public void aClubAddressWithAnAmpersandIsSearchedWhole() {
        TestSupport.signIn(app);
        // Club 1's stored address is overwritten before the screen is built, so its load returns
        // the ampersand version.
        TestSupport.server().find("partner_clubs", "id", 1).addProperty("address", "5 Hill & Dale Road, ");
        PartnerClubsDetailActivity detail = openClub(1, "Pine Valley Links");
        TextView address = detail.findViewById(R.id.address_value);
        TestSupport.waitUntil("the club", () -> address.getText().length() > 0);
        address.performClick();
        // getQueryParameter splits the query on raw ampersands. The whole address comes back only
        // if the ampersand was encoded when the URI was built; otherwise q would end at "5 Hill ".
        assertEquals("5 Hill & Dale Road, Portland, OR ",
                shadowOf(detail).getNextStartedActivity().getData().getQueryParameter("q"));
    }

    @Test
    public void aSingleRegionOpensItsClubsStraightAway() {
        TestSupport.signIn(app);
        // Removing the first region leaves only the one with id 2. The screen is expected to open
        // that region's clubs by itself, with no click.
        TestSupport.server().rows("partner_regions").remove(0);
        PartnerClubsRegionsActivity regions = Robolectric.buildActivity(PartnerClubsRegionsActivity.class).setup().get();
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity below
        // still returns it.
        TestSupport.waitUntil("the region", () -> shadowOf(regions).peekNextStartedActivity() != null);
        assertEquals(2, shadowOf(regions).getNextStartedActivity().getIntExtra("extra_club_list", 0));
    }

    @Test
    public void aRegionWithoutClubsAndAnUnknownClubSayNoData() {
        TestSupport.signIn(app);
        Store store = TestSupport.server();
        // Clearing every club row leaves region 1 empty. The same cleared store later makes club 1
        // unknown.
        store.rows("partner_clubs").clear();
        PartnersClubListActivity clubs = Robolectric.buildActivity(PartnersClubListActivity.class,
                new Intent(app, PartnersClubListActivity.class).putExtra("extra_club_list", 1)).setup().get();
        TestSupport.waitUntil("the empty list", () -> "No clubs found".equals(ShadowToast.getTextOfLatestToast()));
        // The empty-state view must be visible as well as the toast having appeared.
        assertEquals(View.VISIBLE, clubs.findViewById(R.id.emptyTextView).getVisibility());

        // No club rows are left, so the detail screen is expected to toast "No club Data" instead
        // of filling its fields.
        openClub(1, "Pine Valley Links");
        TestSupport.waitUntil("the missing club", () -> "No club Data".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Only the id and name are set on the club object. Every other field has to come from the
     * screen's own load, which is why callers wait for the title or a toast.
     */
    private PartnerClubsDetailActivity openClub(int id, String name) {
        PartnerClubObject club = new PartnerClubObject();
        club.setId(id);
        club.setClubName(name);
        Intent intent = new Intent(app, PartnerClubsDetailActivity.class).putExtra("extra_partner_club_object", club);
        return Robolectric.buildActivity(PartnerClubsDetailActivity.class, intent).setup().get();
    }

    /**
     * Builds a fresh row for each position with a null convertView. Every row, headers included,
     * must have a titleTextView, or findViewById returns null and the cast call throws.
     */
    private static List<String> titles(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.titleTextView)).getText().toString());
        }
        return titles;
    }

    /**
     * Looks the id up across the whole activity. A missing id or a view that is not a TextView
     * makes this throw instead of returning an empty string.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
