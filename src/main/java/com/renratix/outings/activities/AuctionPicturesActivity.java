/*
 * Shows the photos of one auction item in a swipeable pager with a circle indicator. onCreate
 * reads the detail passed under "extra_auction_detial_item", then initViews builds the pager
 * adapter from its photos and links the indicator. The page-change listener only records the
 * current position.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.SlidingImage_Adapter;
import com.renratix.outings.objects.AuctionDetailObject;
import com.renratix.outings.support.CirclePageIndicator;
import com.renratix.outings.support.ViewUtils;

public class AuctionPicturesActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    private AuctionDetailObject auctionDetailObject;
    /**
     * Static, so the position and page count are shared by all instances of this activity.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_pictures);
        ButterKnife.inject(this);

        Bundle extras = getIntent().getExtras();
        // Uses the same key that AuctionDetailActivity's menu handler sets. If the key is absent,
        // the detail stays null.
        if (extras.containsKey("extra_auction_detial_item")) {
            auctionDetailObject = (AuctionDetailObject) extras.getSerializable("extra_auction_detial_item");
        }
        initViews();

    }


    private void initViews() {
        // Sets the back icon and title. The toolbar's click handler is set separately on the next
        // line.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, "Auction Pictures", -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The adapter gets the detail's photo list, one pager page per photo.
        mPager.setAdapter(new SlidingImage_Adapter(this, auctionDetailObject.getPhotos()));
        circlePageIndicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

//Set circle indicator radius
        circlePageIndicator.setRadius(3 * density);


        // The listener is set on the indicator because it sits between the pager and its page
        // events.
        circlePageIndicator.setOnPageChangeListener(pageChangeListener);


        NUM_PAGES = auctionDetailObject.getPhotos().size();


    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Records the position as scrolling happens, so it reflects the leftmost visible page
            // during a swipe.
            currentPage = position;
        }

        @Override
        public void onPageSelected(int pos) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


}
