/*
 * Shows auction items in two tabs, all items and the user's bids, and keeps both lists current
 * from live Pusher events. onCreate injects the views, loads the settings and builds the tabs and
 * pager. onResume derives two channel names from the settings subdomain and subscribes; onStop
 * unbinds and unsubscribes. Each item event is parsed from JSON into an AuctionObject and handed
 * to the all-items fragment, while bid events become an AuctionBidObject handed to both fragments.
 * Tab clicks move the pager and pager swipes move the tabs, so the two stay in step.
 */
package com.renratix.outings.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.adapters.AuctionPagerAdapter;
import com.renratix.outings.fragments.AllAuctionsFragment;
import com.renratix.outings.fragments.MyBidsFragment;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.PusherManager;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import org.json.JSONObject;

public class AuctionsActivity extends SuperActivity implements TabLayout.OnTabSelectedListener
{
    /**
     * Set in onResume before initializePusher runs; stopPusher reads the same values to
     * unsubscribe the same channels.
     */
    public String channelName;
    public String listChannelName;
    /**
     * Carries the item added, removed and finished events; listChannel carries only bid events.
     */
    public Channel pusherChannel;
    public Channel listChannel;
    /**
     * Loaded once in onCreate; it supplies the tab colours and the subdomain used in both channel
     * names.
     */
    SettingObject settingObject;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    AuctionPagerAdapter adapter;
    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctions);
        // Injection must come first, because initToolbar and initTabViews use toolbar, tabLayout
        // and viewPager.
        ButterKnife.inject(this);

        ViewUtils.initToolbar(this,toolbar, R.drawable.icon_back, R.string.title_auction_items,-1,null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Loaded before initTabViews, which reads its colours.
        settingObject = Utils.getSettings(getApplicationContext());
        initTabViews();
    }

    private void initTabViews() {
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_all_auction_items)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_my_bids)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // which would abort onCreate.
        tabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));

        // The adapter is given the tab count, two here, so the pager has one page per tab added
        // above.
        adapter = new AuctionPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager swipes update the selected tab; the listener set below covers the other direction,
        // with tab clicks moving the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    private String getFragmentTag(int fragmentPosition)
    {
        return "android:switcher:2131297342:" + fragmentPosition;
    }

    /**
     * Reuses a channel PusherManager already holds instead of subscribing again, then binds the
     * listeners; channelName and listChannelName must be set first, as onResume does.
     */
    private void initializePusher()
    {
        if(PusherManager.getInstance().isSubscribed(channelName))
        {
            pusherChannel=PusherManager.getInstance().getChannel(channelName);
        }
        else
        {
            pusherChannel= PusherManager.getInstance().subscribeToChannel(channelName);
        }


        pusherChannel.bind("item_added", pusherEventItemAddedListener);

        pusherChannel.bind("item_removed", pusherEventItemRemovedListener);
        pusherChannel.bind("item_finished", pusherEventItemFinishedListener);



        if(PusherManager.getInstance().isSubscribed(listChannelName))
        {
            listChannel=PusherManager.getInstance().getChannel(listChannelName);
        }
        else
        {
            listChannel= PusherManager.getInstance().subscribeToChannel(listChannelName);
        }


        listChannel.bind("bid_placed", pusherEventListener);



    }

    public Fragment getCurrentFragment() {
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if(adapter!=null)
                return adapter.getItem(currentItem);
        }

        return null;
    }

    /**
     * instantiateItem returns the pager's fragment for page 0, creating it if needed; the cast
     * assumes page 0 holds an AllAuctionsFragment.
     */
    public AllAuctionsFragment getAllAuctionsFragment() {
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if(adapter!=null)
                return (AllAuctionsFragment)viewPager.getAdapter().instantiateItem(viewPager, 0);
        }

        return null;
    }




    /**
     * Same lookup for page 1, the my-bids tab.
     */
    public MyBidsFragment getMyBidsFragment() {
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if(adapter!=null)
                return (MyBidsFragment)viewPager.getAdapter().instantiateItem(viewPager, 1);
        }

        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, subdomain "demo" gives "demo_auction_items_channel" and
        // "demo_auction_items_bids_channel".
        channelName= settingObject.getSubdomain()+"_auction_items_channel";
        listChannelName=settingObject.getSubdomain()+"_auction_items_bids_channel";
        // Any exception from subscribing or binding is swallowed, and the screen then gets no live
        // updates.
        try {
            initializePusher();
        }
        catch (Exception e){}
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the subscription made in onResume; stopPusher catches its own failures, such as a
        // null channel when initializePusher did not complete.
        stopPusher();
    }

    /**
     * Handles item_added: the payload's data.item object is re-read by Gson as an AuctionObject
     * and passed to the all-items tab.
     */
    private SubscriptionEventListener pusherEventItemAddedListener=new SubscriptionEventListener(){

        @Override
        public void onEvent(String channel, String event, String data) {
            System.out.println("Received event with data: " + data);
            try {

                JSONObject jsonObject= new JSONObject(data);
                if(jsonObject != null)
                {

                    JSONObject dataObject=jsonObject.getJSONObject("data");

                    JSONObject itemObject=dataObject.getJSONObject("item");
                    AuctionObject auctionObject=new Gson().fromJson(itemObject.toString(), AuctionObject.class);

                    if(auctionObject!=null)
                        getAllAuctionsFragment().itemAdded(auctionObject);

                }

            }
            catch (Exception e)
            {
                // Malformed JSON, a missing data or item key, or a null fragment all end here; the
                // stack trace is printed and the event is dropped.
                e.printStackTrace();
            }


        }
    };



    /**
     * Handles item_removed with the same data.item parsing and passes the item to itemDeleted.
     */
    private SubscriptionEventListener pusherEventItemRemovedListener=new SubscriptionEventListener(){

        @Override
        public void onEvent(String channel, String event, String data) {
            System.out.println("Received event with data: " + data);
            try {

                JSONObject jsonObject= new JSONObject(data);
                if(jsonObject != null)
                {

                    JSONObject dataObject=jsonObject.getJSONObject("data");

                    JSONObject itemObject=dataObject.getJSONObject("item");
                    AuctionObject auctionObject=new Gson().fromJson(itemObject.toString(), AuctionObject.class);

                    if(auctionObject!=null) {

                        if (auctionObject != null)
                            getAllAuctionsFragment().itemDeleted(auctionObject);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
    };



    /**
     * Handles item_finished in the same way and passes the item to itemFinished.
     */
    private SubscriptionEventListener pusherEventItemFinishedListener=new SubscriptionEventListener(){

        @Override
        public void onEvent(String channel, String event, String data) {
            System.out.println("Received event with data: " + data);
            try {

                JSONObject jsonObject= new JSONObject(data);
                if(jsonObject != null)
                {

                    JSONObject dataObject=jsonObject.getJSONObject("data");

                    JSONObject itemObject=dataObject.getJSONObject("item");
                    AuctionObject auctionObject=new Gson().fromJson(itemObject.toString(), AuctionObject.class);

                    if(auctionObject!=null) {

                        if (auctionObject != null)
                            getAllAuctionsFragment().itemFinished(auctionObject);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
    };



    /**
     * Handles bid_placed from the bids channel: data.bid is parsed as an AuctionBidObject and sent
     * to both tabs, so both lists see the new bid.
     */
    private SubscriptionEventListener pusherEventListener=new SubscriptionEventListener(){

        @Override
        public void onEvent(String channel, String event, String data) {
            System.out.println("Received event with data: " + data);
            try {

                JSONObject jsonObject= new JSONObject(data);
                if(jsonObject != null)
                {

                    JSONObject dataObject=jsonObject.getJSONObject("data");
                    JSONObject itemObject=dataObject.getJSONObject("bid");
                    AuctionBidObject bidObject=new Gson().fromJson(itemObject.toString(),AuctionBidObject.class);


                    if(bidObject != null) {
                        getAllAuctionsFragment().itemUpdated(bidObject);
                        // If the call above throws, this one is skipped and the catch below
                        // handles the event.
                        getMyBidsFragment().itemUpdated(bidObject);
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }




        }
    };
    /**
     * Unbinds the same listener instances that initializePusher bound, then unsubscribes each
     * channel; a single try covers every step, so one failure skips the steps after it.
     */
    private void stopPusher() {

        try {
            try {

                pusherChannel.unbind("item_added", pusherEventItemAddedListener);
                pusherChannel.unbind("item_removed", pusherEventItemRemovedListener);
                pusherChannel.unbind("item_finished", pusherEventItemFinishedListener);

                PusherManager.getInstance().unSubscribeChannel(channelName);

                listChannel.unbind("bid_placed", pusherEventListener);
                PusherManager.getInstance().unSubscribeChannel(listChannelName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finally {

        }

    }
}
