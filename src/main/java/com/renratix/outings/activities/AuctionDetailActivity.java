/*
 * Shows one auction item, lets the user adjust and place a bid, and keeps the screen current as
 * other bids arrive. onCreate reads the item id and list item from the intent, and initViews
 * builds the push channel name and wires the click handlers. onResume subscribes to that channel
 * and requests the detail from the server; the Retrofit callback stores it and redraws through
 * populateData, which also restarts the countdown and rebuilds the bid list. A "bid_placed" push
 * updates the local item and fetches the detail again. onStop cancels the countdown and
 * unsubscribes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.adapters.AllBidsRecycleAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.dialogs.PlaceBidDialog;
import com.renratix.outings.interfaces.BidSuccesssfulCallback;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionDetailObject;
import com.renratix.outings.objects.AuctionDetailRequestObject;
import com.renratix.outings.objects.AuctionDetailResponseObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.PusherManager;
import com.renratix.outings.support.Utils;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.squareup.picasso.Picasso;

import me.grantland.widget.AutofitTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements BidSuccesssfulCallback so the activity can be handed to PlaceBidDialog as its
 * callback.
 */
public class AuctionDetailActivity extends SuperActivity implements BidSuccesssfulCallback {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.auctionImageView)
    public ImageView auctionImageView;
    @InjectView(R.id.titleTextView)
    public TextView title;
    @InjectView(R.id.startingPrice)
    public LabelAuctionView startingPrice;
    @InjectView(R.id.bids)
    public LabelAuctionView bids;
    @InjectView(R.id.timeLeft)
    public LabelAuctionView timeLeft;
    @InjectView(R.id.minimum_bid_value)
    public TextView minimumBidValue;
    @InjectView(R.id.last_bidder_name)
    public TextView lastBidderName;
    @InjectView(R.id.bid_value)
    public AutofitTextView bidValue;
    @InjectView(R.id.auction_description)
    public TextView auctionDescription;
    @InjectView(R.id.last_bids_layout)
    public LinearLayout lastBidsLayout;
    @InjectView(R.id.recyclerView)
    public RecyclerView recycleView;
    @InjectView(R.id.place_my_bid)
    public GoClubButton placeMyBidBtn;
    @InjectView(R.id.decrement_bid)
    public ImageButton decrementBid;
    @InjectView(R.id.increment_bid)
    public ImageButton incrementBid;

    /**
     * Latest server detail; it stays null until the first successful response, which is why the
     * step buttons check it.
     */
    private AuctionDetailObject auctionDetailObject;
    /**
     * Server id for the detail request and the bid dialog; it stays 0 if the intent has no
     * "extra_auction_id".
     */
    private int auctionItemId;

    /**
     * List item passed in by the caller; it supplies the channel id and the bids count shown on
     * screen.
     */
    private AuctionObject auctionObject;

    /**
     * Only one countdown runs at a time: startTimer and onStop cancel the previous one.
     */
    public CountDownTimer timer;

    private AllBidsRecycleAdapter bidsAdapter;


    /**
     * Set in initViews and used both to subscribe in initializePusher and to unsubscribe in
     * onStop.
     */
    public String channelName;
    public Channel pusherChannel;
    View.OnClickListener incrementBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (auctionDetailObject == null) {
                return;
            }
            // Parses the shown amount by stripping "$", so the text must stay a bare integer after
            // the sign. For example, "$120" with an increment of 10 becomes "$130".
            int currentBid = Integer.valueOf(bidValue.getText().toString().replace("$", ""));
            int enteredValue = (int) (auctionDetailObject.getBidIncrement() + currentBid);
            bidValue.setText("$" + enteredValue);
        }
    };

    View.OnClickListener decrementBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (auctionDetailObject == null) {
                return;
            }
            int currentBid = Integer.valueOf(bidValue.getText().toString().replace("$", ""));
            int enteredValue = (int) (currentBid - auctionDetailObject.getBidIncrement());
            // Steps below zero are ignored. For example, "$5" with an increment of 10 would give
            // -5, so the text stays "$5".
            if (enteredValue >= 0) {
                bidValue.setText("$" + enteredValue);
            }

        }
    };
    View.OnClickListener placeMyBidClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog gets the amount currently shown, plus the item id, increment and name,
            // with this activity as its callback.
            int bid = Integer.valueOf(bidValue.getText().toString().replace("$", ""));
            int increment = auctionDetailObject.getBidIncrement();
            String name = auctionDetailObject.getName();
            PlaceBidDialog dialog = PlaceBidDialog.newInstance(8, 15, true, false, true, true, AuctionDetailActivity.this, auctionItemId, increment, bid, name);
            dialog.show(getSupportFragmentManager(), "Confirm bid");


        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.see_pictures) {
                Intent intent = new Intent(AuctionDetailActivity.this, AuctionPicturesActivity.class);
                // Passes the last fetched detail under the key that AuctionPicturesActivity reads
                // back.
                intent.putExtra("extra_auction_detial_item", auctionDetailObject);
                startActivity(intent);
            }
            // Returns false whichever item is tapped.
            return false;
        }
    };

    Callback<AuctionDetailResponseObject> auctionDetailCallBack = new Callback<AuctionDetailResponseObject>() {
        @Override
        public void onResponse(Call<AuctionDetailResponseObject> call, Response<AuctionDetailResponseObject> response) {
            hideProgress();
            // Retrofit 2 gives a null body for non-success HTTP responses, so that case falls to
            // the error toast.
            AuctionDetailResponseObject auctionListResponseObject = response.body();

            Log.v("Auctions Callback", "Response:" + response.body());
            if (auctionListResponseObject != null) {
                // The bid button is enabled only here, once a detail has arrived.
                placeMyBidBtn.setEnabled(true);
                auctionDetailObject = auctionListResponseObject.getAuctionDetailObject();
                populateData();
            } else {
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<AuctionDetailResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_detail);
        ButterKnife.inject(this);


        Bundle extras = getIntent().getExtras();
        // Each extra is read only if present; initViews later needs auctionObject to build the
        // channel name.
        if (extras.containsKey("extra_auction_id")) {
            auctionItemId = (int) extras.get("extra_auction_id");
        }

        if (extras.containsKey("extra_auction_item")) {
            auctionObject = (AuctionObject) extras.getSerializable("extra_auction_item");
        }

        initViews();
    }


    private void initViews() {
        // Channel name is the settings subdomain plus the item id. For example, subdomain "demo"
        // and id 42 give "demo_auction_item_42_bids_channel".
        channelName = Utils.getSettings(getApplicationContext()).getSubdomain() + "_auction_item_" + auctionObject.getId() + "_bids_channel";
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(navIconClick);
        toolbar.inflateMenu(R.menu.menu_auction_details);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        incrementBid.setOnClickListener(incrementBidClickListener);
        decrementBid.setOnClickListener(decrementBidClickListener);
        placeMyBidBtn.setOnClickListener(placeMyBidClickListener);

        if (timer != null) {
            timer.cancel();
        }
    }

    private void populateData() {
        String imgPath = "http://";
        try {
            imgPath = auctionDetailObject.getMainImage();
        } catch (Exception e) {

        }
        Picasso.with(this).load(imgPath).fit().centerCrop().into(auctionImageView);
        title.setText(auctionDetailObject.getName());
        bidValue.setText(getBidPrice());
        startingPrice.setTexttop(getPriceOfTheItem());
        startingPrice.setTextTopColor(Utils.getSettings(this).getColors().getAColor1());
        startingPrice.setTextBottomColor("#000000");
        // The label depends on whether any bid exists, matching the price chosen by
        // getPriceOfTheItem.
        startingPrice.setTextBottom(auctionDetailObject.getBids().size() == 0 ? "Strating price" : "Current Bid");
        // The bids count comes from the list item, which populateAuctionBidItem increments
        // locally, not from the fetched detail.
        bids.setTexttop(auctionObject.getTotalBids() + "");
        bids.setTextBottom("bids");
        bids.setTextBottomColor("#000000");
        // getFinalDate is formatted as a remaining interval here and used as the countdown length
        // in startTimer.
        timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(auctionDetailObject.getFinalDate()));
        timeLeft.setTextBottom("Time Left");
        timeLeft.setTextBottomColor("#000000");
        auctionDescription.setText(auctionDetailObject.getDescription());
        minimumBidValue.setText("Minimum: " + getBidPrice());
        bidValue.setTextColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        // Each refresh restarts the countdown from the new detail, then rebuilds the bid list.
        startTimer();
        populateLastBids();

    }

    /**
     * Does nothing when there are no bids, so the last-bids layout keeps its prior visibility.
     * Otherwise it makes a new horizontal adapter each call. The first bid in the list is shown as
     * the last bidder, the same entry the price helpers use.
     */
    private void populateLastBids() {
        if (auctionDetailObject.getBids().size() > 0) {
            lastBidsLayout.setVisibility(View.VISIBLE);

            recycleView.removeAllViewsInLayout();
            if (bidsAdapter != null) {
                bidsAdapter.notifyDataSetChanged();
            }
            if (auctionDetailObject.getBids() != null && auctionDetailObject.getBids().size() > 0) {
                lastBidderName.setText(auctionDetailObject.getBids().get(0).getMember().getName());
                lastBidderName.setTextColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
                LinearLayoutManager horizontalLayoutManagaer
                        = new LinearLayoutManager(this);
                horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
                bidsAdapter = new AllBidsRecycleAdapter(this, auctionDetailObject.getBids());
                recycleView.setLayoutManager(horizontalLayoutManagaer);
                recycleView.setAdapter(bidsAdapter);
            }
        }
    }

    /**
     * Asynchronous: the result arrives in auctionDetailCallBack, which redraws the screen.
     */
    private void fetchDetail() {
        AuctionDetailRequestObject requestObject = new AuctionDetailRequestObject();
        requestObject.setId(auctionItemId);
        ServerCom.getInstance().getAuctionDetail(requestObject, auctionDetailCallBack);
    }

    /**
     * Cancels the old timer first so repeated refreshes never leave two timers updating the label.
     */
    private void startTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        // The first argument is the countdown length in milliseconds, taken from getFinalDate,
        // with a tick every second. onTick redraws the label from millisUntilFinished.
        this.timer = new CountDownTimer(auctionDetailObject.getFinalDate(), 1000) {

            public void onTick(long millisUntilFinished) {
                timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(millisUntilFinished));
            }

            // On expiry the bid button loses its click listener, so no further bids can be opened
            // from this screen.
            public void onFinish() {
                timeLeft.setTexttop("0");
                placeMyBidBtn.setOnClickListener(null);
                placeMyBidBtn.setText("Auction finished");
            }
        };

        timer.start();

    }

    /**
     * Expects a payload shaped like {"data":{"bid":{...}}}. Parse errors are printed and the event
     * is dropped. The event arrives off the UI thread, so updates go through
     * populateAuctionBidItem.
     */
    private SubscriptionEventListener pusherEventListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, final String data) {
            System.out.println("Received event with data: " + data);
            final AuctionBidObject auctionBidObject;
            try {
                Gson gson = new Gson();
                auctionBidObject = gson.fromJson(new JSONObject(data).getJSONObject("data").getJSONObject("bid").toString(), AuctionBidObject.class);
                if (auctionBidObject != null) {
                    populateAuctionBidItem(auctionBidObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Posts to the UI thread. It shares the bid with the application object, raises the local bid
     * count by one and sets the start price to the new bid. It then refetches so the server's
     * detail redraws everything else.
     */
    private void populateAuctionBidItem(final AuctionBidObject auctionBidObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((GoClub) getApplicationContext()).setAuctionBidObject(auctionBidObject);
                auctionObject.setTotalBids(auctionObject.getTotalBids() + 1);
                auctionObject.setStartPrice(auctionBidObject.getPrice());
                fetchDetail();

            }
        });


    }

    /**
     * Reuses an existing subscription to the channel if there is one; the listener is bound only
     * if a channel was obtained.
     */
    private void initializePusher() {
        if (PusherManager.getInstance().isSubscribed(channelName)) {
            pusherChannel = PusherManager.getInstance().getChannel(channelName);
        } else {
            pusherChannel = PusherManager.getInstance().subscribeToChannel(channelName);
        }

        if (pusherChannel != null) {
            pusherChannel.bind("bid_placed", pusherEventListener);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onResume refetches the detail, which starts the countdown again.
        if (timer != null) {
            timer.cancel();
        }
        // Unbinds before unsubscribing; onResume binds again. Any exception is printed so that
        // stopping still completes.
        try {
            if (pusherChannel != null) {
                pusherChannel.unbind("bid_placed", pusherEventListener);
            }
            PusherManager.getInstance().unSubscribeChannel(channelName);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Current price text. For example, with no bids and a start price of 100 it gives "$100"; with
     * a first bid of 150 it gives "$150".
     */
    private String getPriceOfTheItem() {
        if (auctionDetailObject.getBids().size() == 0) {
            return "$" + auctionDetailObject.getStartPrice().intValue();
        } else {
            return "$" + auctionDetailObject.getBids().get(0).getPrice().intValue();
        }
    }

    /**
     * Minimum next bid is the current price plus the increment. For example, a start price of 100
     * with an increment of 10 gives "$110", and a first bid of 150 gives "$160".
     */
    private String getBidPrice() {
        if (auctionDetailObject.getBids().size() == 0) {
            return "$" + (auctionDetailObject.getStartPrice().intValue() + auctionDetailObject.getBidIncrement().intValue());
        } else {
            return "$" + ((auctionDetailObject.getBids().get(0).getPrice().intValue() + auctionDetailObject.getBidIncrement().intValue()));
        }
    }

    /**
     * Subscribes before fetching, so bids placed while the request is in flight still trigger a
     * refetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initializePusher();
        fetchDetail();
    }


    @Override
    public void bidSuccessful(AuctionBidObject auctionBidObject) {

    }
}
