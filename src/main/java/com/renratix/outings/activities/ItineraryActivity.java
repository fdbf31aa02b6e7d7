/*
 * Shows today's itinerary for the stored outing under a collapsing header with a banner image.
 * onCreate sets the default font, the transparent toolbar, the header's scrim colour and the
 * image, then fetchItineraries asks the server for the outing's data at the current time. The
 * callback stores the response on the application object and populateData reads it back. When
 * itinerary times exist, the screen builds one tab and one pager page per day. Otherwise it shows
 * a single list of special lunches, special dinners, newsletters and updates. A failed request or
 * a null stored response closes the screen.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ItineraryDaysPagerAdapter;
import com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.ItineraryObject;
import com.renratix.outings.objects.ItineraryRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ItineraryActivity extends SuperActivity
{
    /**
     * Optional binding: the field stays null when the layout has no view with this id.
     */
    @Optional
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.tablayout)
    TabLayout tabLayout;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    @Optional
    @InjectView(R.id.detailsRecyclerView)
    RecyclerView detailsRecyclerView;

    @InjectView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Both names are bound to the same app bar view.
     */
    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout,appbar;

    @InjectView(R.id.mainImage)
    ImageView mainImage;

    private ItineraryDetailsRecyclerSimpleAdapter itineraryRecyclerSimpleAdapter;

    private OutingsResponseObject outingsObject;
    /**
     * Set by the offset listener in onCreate; each change triggers invalidateOptionsMenu.
     */
    private boolean appBarExpanded = true;

    private SettingObject settingObject;

    /**
     * On success the response body is stored on the application object, and populateData reads it
     * back from there. On failure the progress indicator is hidden, a message is shown and the
     * screen closes.
     */
    Callback<TodaysResponseObject> todaysCallback = new Callback<TodaysResponseObject>()
    {
        @Override
        public void onResponse(Call<TodaysResponseObject> call, Response<TodaysResponseObject> response)
        {
            hideProgress();
            // Retrofit also calls onResponse for HTTP error statuses, where body() is null. That
            // null is stored and populateData then finishes the activity.
            Log.v("Itinerary Callback", "Response:" + response.body());

            ((GoClub)getApplicationContext()).setCourseTodaysObject(response.body());
            populateData();
        }

        @Override
        public void onFailure(Call<TodaysResponseObject> call, Throwable t)
        {
            Log.v("Todays Callback", "Failed");
            hideProgress();
            Toast.makeText(ItineraryActivity.this, "Could not fetch itineraries. Please try again.", Toast.LENGTH_LONG).show();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary);

        // Must follow setContentView; everything below uses the injected views.
        ButterKnife.inject(this);

        // Sets the default font path and attribute used by the Calligraphy wrapper that
        // attachBaseContext installs.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        settingObject = Utils.getSettings(this);
        // Transparent toolbar with the back icon and an empty title; the click listener on the
        // next line closes the screen.
        ViewUtils.initTransToolbar(this, toolbar, R.drawable.icon_back, "", -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setTitleEnabled(false);
        // The scrim colour is the string from settings parsed by Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse.
        collapsingToolbarLayout.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is zero when the bar is fully open and grows negative as it
                // collapses. For example, -150 gives 150 > 120 and marks it collapsed, while -80
                // counts as expanded. The menu is rebuilt on every offset callback.
                if (Math.abs(verticalOffset) > 120) {
                    appBarExpanded = false;
                    invalidateOptionsMenu();
                } else {
                    appBarExpanded = true;
                    invalidateOptionsMenu();
                }
            }
        });

        mainImage.setVisibility(View.VISIBLE);
        // The banner is scaled to fit inside the image view's bounds without cropping.
        Picasso.with(this).load(Utils.getOuting(this).getBannerOrMainImage()).fit().centerInside().into(mainImage);

        fetchItineraries();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    View.OnClickListener navIconClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    private void populateData()
    {
        // Reads the object that todaysCallback stored just before calling this method.
        TodaysResponseObject todaysResponseObject = ((GoClub) getApplication()).getCourseTodaysObject();

        // A null response, including one from an HTTP error, closes the screen.
        if(todaysResponseObject != null)
        {
            ArrayList<Object> objects = new ArrayList<>();
            int itinaryHeight;

            // The non-empty itinerary times list decides the layout. The header becomes 256dp,
            // converted to pixels for the screen density, e.g. 512 px at density 2.0, truncated by
            // the int cast.
            if((todaysResponseObject.getItinerayTimes() != null)&&(todaysResponseObject.getItinerayTimes().size() > 0))
            {
                itinaryHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, this.getResources().getDisplayMetrics());
                collapsingToolbarLayout.getLayoutParams().height = itinaryHeight;

                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                detailsRecyclerView.setVisibility(View.GONE);

                // Tabs are built from the itineraries list, not from the times list checked above.
                populateTabs(todaysResponseObject.getItineraries());
            }
            else
            {
                // Without itinerary times, the header is a shorter 200dp and the list view
                // replaces the tabs and pager.
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                itinaryHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, this.getResources().getDisplayMetrics());
                collapsingToolbarLayout.getLayoutParams().height = itinaryHeight;

                detailsRecyclerView.setVisibility(View.VISIBLE);

                // The list order is lunches, then dinners, then newsletters, and finally the
                // updates object as one extra item when updatesExist is true; null or empty lists
                // add nothing.
                if((todaysResponseObject.getSpecialLunchArrayForToday() != null)&&(todaysResponseObject.getSpecialLunchArrayForToday().size() > 0))
                    objects.addAll(todaysResponseObject.getSpecialLunchArrayForToday());
                if((todaysResponseObject.getSpecialDinnerArrayForToday() != null)&&(todaysResponseObject.getSpecialDinnerArrayForToday().size() > 0))
                    objects.addAll(todaysResponseObject.getSpecialDinnerArrayForToday());
                if((todaysResponseObject.getNewsletters() != null) && (todaysResponseObject.getNewsletters().size() > 0))
                    objects.addAll(todaysResponseObject.getNewsletters());
                if(todaysResponseObject.updatesExist())
                    objects.add(todaysResponseObject.getUpdates());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                detailsRecyclerView.setLayoutManager(linearLayoutManager);
                // The adapter receives a mixed list of Object items in the order built above.
                itineraryRecyclerSimpleAdapter = new ItineraryDetailsRecyclerSimpleAdapter(this, objects);
                detailsRecyclerView.setAdapter(itineraryRecyclerSimpleAdapter);
            }
        }
        else
            finish();
    }

    private void fetchItineraries()
    {
        // The current time becomes the request date in whole seconds; integer division drops the
        // milliseconds, e.g. 12345678 ms gives 12345.
        Calendar currentTime = Calendar.getInstance();

        // The progress indicator shown here is hidden in both branches of todaysCallback.
        showProgress("Fetching Itineraries...");
        ItineraryRequestObject requestObject = new ItineraryRequestObject();
        requestObject.setOutingId(Utils.getOuting(getApplicationContext()).getId());
        requestObject.setDate(currentTime.getTimeInMillis() / 1000);

        ServerCom.getInstance().getItineraries(requestObject, todaysCallback);
    }

    private void populateTabs(ArrayList<ItineraryObject> itineraryObjectArrayList)
    {
        Typeface.createFromAsset(getAssets(), "fonts/JosefinSans_Bold.ttf");

        // A null or empty list adds no tabs and attaches no adapter.
        if((itineraryObjectArrayList != null) && (itineraryObjectArrayList.size()>0))
        {
            int numberofTabs = itineraryObjectArrayList.size();

            if (numberofTabs > 0)
            {
                // Labels run "Day 1" to "Day n" for n itineraries.
                for (int i = 0; i < numberofTabs; i++)
                    tabLayout.addTab(tabLayout.newTab().setText("Day " + (i + 1)));
            }

            tabLayout.setBackground(ViewUtils.getGoClubButtonBackgroundRounded(this, 0));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));

            // Reverses the passed list in place. With three entries, "Day 1" shows the entry that
            // was last, and "Day 3" shows the one that was first.
            Collections.reverse(itineraryObjectArrayList);

            // The page count comes from the tab layout, so it matches the list size only while the
            // layout held no tabs before the loop above.
            ItineraryDaysPagerAdapter pagerAdapter = new ItineraryDaysPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), itineraryObjectArrayList);
            viewPager.setAdapter(pagerAdapter);
            // Swiping the pager moves the tab indicator; the tab listener below covers the other
            // direction.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Keeps every day page alive, so switching tabs never recreates a page.
            viewPager.setOffscreenPageLimit(numberofTabs);

            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab)
                {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab)
                {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab)
                {

                }
            });
        }

    }

    private void setMaxLayoutHeight(ItineraryObject itineraryObject)
    {


    }

    /**
     * Returns the number of itinerary times, except that one time is reported as 2. For example, 0
     * gives 0, 1 gives 2 and 3 gives 3.
     */
    private int getMaxItineraryTimes(ItineraryObject itineraryObject)
    {
        int itineraryTimesSize = itineraryObject.getItineraryTimes().size();

        if(itineraryTimesSize == 1)
            return 2;
        else
            return itineraryTimesSize;
    }
}
