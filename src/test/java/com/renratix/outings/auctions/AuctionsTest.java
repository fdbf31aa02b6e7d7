/*
 * Drives the auction screens for the signed-in member's outing 1: the item lists, the detail
 * screen, the bid dialog and live channel updates. Setup signs in, keeps the server store and sets
 * outing 1, so each test can read and change the same rows the screens load. Helpers open the list
 * and wait for its three items, or tap a row and wait until the detail screen has loaded and
 * subscribed to its own channel, so later pushes are not missed. Results are polled with waitUntil
 * because loading, bid replies and pushes all arrive asynchronously.
 */
package com.renratix.outings.auctions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.AuctionDetailActivity;
import com.renratix.outings.activities.AuctionPicturesActivity;
import com.renratix.outings.activities.AuctionsActivity;
import com.renratix.outings.dialogs.PlaceBidDialog;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.stubserver.AuctionEndpoints;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.PusherManager;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

import static com.renratix.outings.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall window lets the RecyclerView lay out every row as a child. getChildCount and getChildAt
 * only see laid-out rows, so on a shorter screen the three-row waits would never be met.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AuctionsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Rows of the server store; tests change them before or while the screens read them.
     */
    private Store store;

    @Before
    public void signInWithAnOuting() {
        // Sign-in comes before the store is taken, and outing 1 is set so the auction screens load
        // that outing's items.
        TestSupport.signIn(app);
        store = TestSupport.server();
        OutingsResponseObject outing = new OutingsResponseObject();
        outing.setId(1);
        Utils.setOuting(app, outing);
    }

    @Test
    public void theOutingsItemsShowPriceBidsAndCountdownFinishedOnesApart() {
        // Row 0 is an open item with bids, row 1 an open item with none, and row 2 a finished item
        // showing its winner.
        RecyclerView list = allItems(Robolectric.buildActivity(AuctionsActivity.class).setup().get());
        View flag = list.getChildAt(0);
        assertEquals("Signed Championship Flag", text(flag, R.id.titleTextView));
        assertEquals("$120 Current bid", label(flag, R.id.startingPrice));
        assertEquals("2 bids", label(flag, R.id.bids));
        // The countdown is computed from the current time, so either 29 or 30 minutes is accepted
        // in case a minute boundary passes before the row is bound.
        assertTrue(label(flag, R.id.timeLeft).matches("2h (29|30)m Time Left"));
        assertEquals("$400 Starting price", label(list.getChildAt(1), R.id.startingPrice));
        View putter = list.getChildAt(2);
        assertEquals("$160 Final bid", label(putter, R.id.finalBid));
        assertEquals("Jane Doe", text(putter, R.id.winnerName));
    }

    @Test
    public void aRowWhoseCountdownRunsOutTurnsFinished() throws InterruptedException {
        // Sets item 2's end to two seconds from now in Unix seconds (milliseconds divided by
        // 1000), so its row starts open and must turn finished without a reload.
        store.find("auction_items", "id", 2).addProperty("final_date", System.currentTimeMillis() / 1000L + 2);
        RecyclerView list = allItems(Robolectric.buildActivity(AuctionsActivity.class).setup().get());
        // winnerName only exists in the finished row layout, so its absence means the row is still
        // open.
        assertNull(list.getChildAt(1).findViewById(R.id.winnerName));
        // The sleep lets real time pass the end date. Each poll then advances the paused main
        // looper by a second so the countdown's posted ticks run.
        Thread.sleep(2000);
        TestSupport.waitUntil("the finished row", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return list.getChildAt(1).findViewById(R.id.winnerName) != null;
        });
    }

    @Test
    public void anItemsDetailShowsItsBidsAndOpensItsPictures() {
        AuctionDetailActivity detail = openDetail(0);
        assertEquals("Signed Championship Flag", detail.title.getText().toString());
        assertEquals("$120 Current Bid", label(detail.startingPrice));
        // The proposed bid starts at the minimum of $130, $10 above the current $120; the
        // increment test below moves it to $140.
        assertEquals("$130", detail.bidValue.getText().toString());
        assertEquals("Minimum: $130", detail.minimumBidValue.getText().toString());
        assertTrue(detail.auctionDescription.getText().toString().startsWith("The 18th-hole flag"));
        assertEquals("John Smith", detail.lastBidderName.getText().toString());
        assertEquals(2, detail.recycleView.getAdapter().getItemCount());

        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.see_pictures, 0);
        Intent toPictures = shadowOf(detail).getNextStartedActivity();
        // Robolectric only records started intents, so the recorded intent is used to build the
        // pictures activity.
        AuctionPicturesActivity pictures = Robolectric.buildActivity(AuctionPicturesActivity.class, toPictures).setup().get();
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void aConfirmedBidIsStoredAndTheDetailShowsIt() {
        AuctionDetailActivity detail = openDetail(0);
        // One step up from $130 gives the $140 the dialog must show.
        detail.incrementBid.performClick();
        Dialog dialog = openBidDialog(detail);
        assertEquals("$140", text(dialog.getWindow().getDecorView(), R.id.bid_value));
        dialog.findViewById(R.id.confirm_bid_btn).performClick();

        // The detail updates once the bid lands: last bidder Jane Doe, the signed-in member whose
        // id 1 the later bid(1, ...) call uses.
        TestSupport.waitUntil("the new bid on the detail", () -> "Jane Doe".equals(detail.lastBidderName.getText().toString()));
        assertEquals("$140 Current Bid", label(detail.startingPrice));
        assertEquals("3 bids", label(detail.bids));
        List<JsonObject> bids = store.rows("auction_bids");
        // The new bid is expected as the last row of auction_bids, at 140.
        assertEquals(140, bids.get(bids.size() - 1).get("price").getAsInt());
    }

    @Test
    public void aBidAnsweredAfterTheScreenTurnedShowsOnTheTurnedScreen() throws InterruptedException {
        // The controller is kept, not just the activity, so the screen can be recreated below.
        ActivityController<AuctionDetailActivity> screen = detailScreen(0);
        openBidDialog(screen.get()).findViewById(R.id.confirm_bid_btn).performClick();
        Thread.sleep(500); // the reply waits on the main looper while the screen turns
        // recreate destroys the detail and builds a new instance, as turning the screen would; the
        // bid reply sent before it must show on the new instance.
        AuctionDetailActivity turned = screen.recreate().get();
        TestSupport.waitUntil("the bid on the turned screen", () -> "Jane Doe".equals(turned.lastBidderName.getText().toString()));
        // $130 because the confirmed bid was the untouched starting value.
        assertEquals("$130 Current Bid", label(turned.startingPrice));
    }

    @Test
    public void aBidBelowTheMinimumIsRefused() {
        AuctionDetailActivity detail = openDetail(0);
        // One step down from $130 puts the bid under the minimum.
        detail.decrementBid.performClick();
        openBidDialog(detail).findViewById(R.id.confirm_bid_btn).performClick();
        TestSupport.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Your bid must be at least $130", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // Still three rows, so the refused bid added nothing to the store.
        assertEquals(3, store.rows("auction_bids").size());
    }

    @Test
    public void myBidsListTheItemsTheMemberBidOn() {
        AuctionsActivity activity = Robolectric.buildActivity(AuctionsActivity.class).setup().get();
        RecyclerView mine = (RecyclerView) activity.getMyBidsFragment().getView().findViewById(R.id.auctionsListView);
        // Member 1 has bids on two of the three items.
        TestSupport.waitUntil("my bids", () -> mine.getChildCount() == 2);
        assertEquals("Signed Championship Flag", text(mine.getChildAt(0), R.id.titleTextView));
        assertEquals("Custom Putter", text(mine.getChildAt(1), R.id.titleTextView));
    }

    @Test
    public void liveBidsAndItemChangesReachTheOpenList() {
        AuctionsActivity activity = Robolectric.buildActivity(AuctionsActivity.class).setup().get();
        RecyclerView list = allItems(activity);
        RecyclerView mine = (RecyclerView) activity.getMyBidsFragment().getView().findViewById(R.id.auctionsListView);
        // Both channels must be subscribed before anything is pushed, otherwise the updates below
        // would go unseen.
        TestSupport.waitUntil("the live channels", () -> subscribed("cedarhills_auction_items_channel")
                && subscribed("cedarhills_auction_items_bids_channel"));

        // Member 2 bids 130 on item 1 through ServerCom, as another client would; row 0 goes from
        // 2 bids to 3 and its price rises to $130.
        bid(2, 1, 130);
        TestSupport.waitUntil("John's bid", () -> "3 bids".equals(label(list.getChildAt(0), R.id.bids)));
        assertEquals("$130 Current bid", label(list.getChildAt(0), R.id.startingPrice));
        // Member 1's bid on item 2 adds that item to My bids as a third row.
        bid(1, 2, 425);
        TestSupport.waitUntil("Jane's bid in my bids", () -> mine.getChildCount() == 3);

        // The item is added straight to the store; the list must grow to four rows through a push
        // alone.
        AuctionEndpoints.addItem(store, new JsonParser().parse("{\"id\": 5, \"outing_id\": 1, \"name\": \"Golf Lessons\","
                + " \"minutes_open\": 60, \"start_price\": 50, \"bid_increment\": 5}").getAsJsonObject());
        TestSupport.waitUntil("the added item", () -> list.getChildCount() == 4);
        assertEquals("Golf Lessons", text(list.getChildAt(3), R.id.titleTextView));
        // Removing item 2, which sits at row 1, moves the Custom Putter up from row 2 to row 1.
        AuctionEndpoints.removeItem(store, 2);
        TestSupport.waitUntil("the removed item", () -> list.getChildCount() == 3);
        assertEquals("Custom Putter", text(list.getChildAt(1), R.id.titleTextView));
        // Finishing item 1 keeps three rows but switches row 0 to the finished layout, with John
        // Smith as winner after his $130 bid.
        AuctionEndpoints.finishItem(store, 1);
        TestSupport.waitUntil("the finished item", () -> list.getChildCount() == 3
                && list.getChildAt(0).findViewById(R.id.winnerName) != null);
        assertEquals("John Smith", text(list.getChildAt(0), R.id.winnerName));
    }

    @Test
    public void anItemAddedToAnEmptyListIsShown() {
        // Clearing the rows before the activity starts makes its first load empty.
        store.rows("auction_items").clear();
        AuctionsActivity activity = Robolectric.buildActivity(AuctionsActivity.class).setup().get();
        View all = activity.getAllAuctionsFragment().getView();
        RecyclerView list = (RecyclerView) all.findViewById(R.id.auctionsListView);
        // Waits for the empty view and the subscription together, so the added item can only
        // arrive by push into a list that started empty.
        TestSupport.waitUntil("the empty list", () -> all.findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE
                && subscribed("cedarhills_auction_items_channel"));

        AuctionEndpoints.addItem(store, new JsonParser().parse("{\"id\": 5, \"outing_id\": 1, \"name\": \"Golf Lessons\","
                + " \"minutes_open\": 60, \"start_price\": 50, \"bid_increment\": 5}").getAsJsonObject());
        TestSupport.waitUntil("the added item", () -> list.getChildCount() == 1);
        assertEquals("Golf Lessons", text(list.getChildAt(0), R.id.titleTextView));
    }

    /**
     * Waits for exactly three rows; tests that change the count wait for their own counts instead.
     */
    private RecyclerView allItems(AuctionsActivity activity) {
        RecyclerView list = (RecyclerView) activity.getAllAuctionsFragment().getView().findViewById(R.id.auctionsListView);
        TestSupport.waitUntil("the items", () -> list.getChildCount() == 3);
        return list;
    }

    private AuctionDetailActivity openDetail(int row) {
        return detailScreen(row).get();
    }

    /**
     * Taps the row in a real list, then pauses and stops the list before building the detail from
     * the recorded intent, as the list would be when the detail opens on a device.
     */
    private ActivityController<AuctionDetailActivity> detailScreen(int row) {
        ActivityController<AuctionsActivity> list = Robolectric.buildActivity(AuctionsActivity.class).setup();
        allItems(list.get()).getChildAt(row).performClick();
        Intent toDetail = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop();
        ActivityController<AuctionDetailActivity> screen = Robolectric.buildActivity(AuctionDetailActivity.class, toDetail).setup();
        AuctionDetailActivity detail = screen.get();
        // A non-empty title shows the item loaded, and the channel check makes pushes sent after
        // this returns reach the detail.
        TestSupport.waitUntil("the detail", () -> detail.title.getText().length() > 0 && subscribed(detail.channelName));
        return screen;
    }

    private static Dialog openBidDialog(AuctionDetailActivity detail) {
        detail.placeMyBidBtn.performClick();
        // Lets the dialog fragment commit before it is looked up by its "Confirm bid" tag; without
        // this the lookup can return null.
        TestSupport.settle();
        return ((PlaceBidDialog) detail.getSupportFragmentManager().findFragmentByTag("Confirm bid")).getDialog();
    }

    private static boolean subscribed(String channel) {
        // True only when the manager knows the channel and the channel itself reports subscribed.
        return PusherManager.getInstance().isSubscribed(channel) && PusherManager.getInstance().getChannel(channel).isSubscribed();
    }

    /**
     * Posts a bid through ServerCom, with TestSupport.call waiting for the callback and returning
     * the response; callers here ignore it.
     */
    private static Response<AuctionBidObject> bid(int memberId, int itemId, int price) {
        BidItemRequestObject request = new BidItemRequestObject();
        request.setMemberId(memberId);
        request.setItemId(itemId);
        request.setPrice(price);
        return TestSupport.call((Callback<AuctionBidObject> cb) -> ServerCom.getInstance().postBid(request, cb));
    }

    private static String label(View parent, int id) {
        return label(parent.findViewById(id));
    }

    /**
     * A label is two TextViews joined by a space, for example "$120" and "Current bid" giving
     * "$120 Current bid".
     */
    private static String label(View label) {
        ViewGroup lines = (ViewGroup) label;
        return ((TextView) lines.getChildAt(0)).getText() + " " + ((TextView) lines.getChildAt(1)).getText();
    }
}
