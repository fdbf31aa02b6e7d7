/*
 * Builds the club's "today" screen: it binds views, applies the default font and toolbar from
 * stored settings, then requests today's data from the server. The response callback stores the
 * body on the application object, and populateData reads it back from there. That data fills the
 * cart and range messages, the newest course status, a list of newsletters and updates, and the
 * lunch and dinner cards. settingObject must be loaded before any population, because colours and
 * the course-conditions flag come from it. Tapping a lunch or dinner card opens its PDF link when
 * one is set.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TodaysRecyclerSimpleAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubImageView;
import com.renratix.outings.objects.CourseStatusObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TodayActivity extends SuperActivity {

    /**
     * Optional binding, so this field may stay null if the layout lacks the toolbar id.
     */
    @InjectView(R.id.toolbar)
    @Optional
    Toolbar toolbar;

    @InjectView(R.id.title)
    AutofitTextView title;

    @InjectView(R.id.top_layout)
    LinearLayout topLayout;
    @InjectView(R.id.statusLayout)
    LinearLayout statusLayout;

    @InjectView(R.id.updateLayout)
    LinearLayout updateLayout;

    /**
     * Bound to the welcomeTitleTextView id and used to show the newest course status title.
     */
    @InjectView(R.id.welcomeTitleTextView)
    TextView eventTextView;

    @InjectView(R.id.welcomeMessageTextView)
    TextView timingsTextView;

    @InjectView(R.id.cartsImageView)
    GoClubImageView cartsImageView;

    @InjectView(R.id.cartsLabelTextView)
    TextView cartsLabelTextView;

    @InjectView(R.id.cartsValueTextView)
    TextView cartsValueTextView;

    @InjectView(R.id.drivingRangeIconImageView)
    GoClubImageView drivingRangeIconImageView;

    @InjectView(R.id.drivingRangeLabelTextView)
    TextView drivingRangeLabelTextView;

    @InjectView(R.id.drivingRangeValueTextView)
    TextView drivingRangeValueTextView;

    @InjectView(R.id.drivingRangeClosesAt)
    TextView drivingRangeClosesAt;

    @InjectView(R.id.detailsRecyclerView)
    @Optional
    RecyclerView detailsRecyclerView;

    /**
     * Bound to the parentLayout id; this card opens the dinner PDF when tapped.
     */
    @InjectView(R.id.parentLayout)
    @Optional
    RelativeLayout dinnerParentLayout;
    @InjectView(R.id.dinner)
    TextView dinnerTextView;
    @InjectView(R.id.dinner_name)
    TextView dinnerNameTextView;
    @InjectView(R.id.dinner_thumbnail)
    ImageView dinnerThumbnail;

    @InjectView(R.id.lunchParentLayout)
    RelativeLayout lunchParentLayout;
    @InjectView(R.id.lunch)
    TextView lunchTextView;
    @InjectView(R.id.lunch_name)
    TextView lunchNameTextView;
    @InjectView(R.id.lunch_thumbnail)
    ImageView lunchThumbnail;


    @InjectView(R.id.food_layout)
    LinearLayout foodLayout;

    @InjectView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Loaded in onCreate and read for the club name, the course-conditions flag and the accent
     * colour string.
     */
    SettingObject settingObject;

    private TodaysRecyclerSimpleAdapter todaysRecyclerSimpleAdapter;

    /**
     * Null until populateData copies it from the application, so the card click listeners must
     * check it before use.
     */
    TodaysResponseObject courseTodaysObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before injection, since every binding looks views up in the
        // inflated layout.
        setContentView(R.layout.activity_today);
        ButterKnife.inject(this);
        // Sets the app-wide default font; it only reaches views because attachBaseContext wraps
        // the context with Calligraphy.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        settingObject = Utils.getSettings(this);
        // Example: a settings name of "Oak Ridge" gives "Today at Oak Ridge" for both the toolbar
        // and the title view.
        String titleStr = "Today at " + settingObject.getName();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, titleStr, -1, null);
        title.setText(titleStr);
        toolbar.setNavigationOnClickListener(navIconClick);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(navIconClick);
        dinnerParentLayout.setOnClickListener(foodDinnerMenuClickListener);
        lunchParentLayout.setOnClickListener(foodLunchMenuClickListener);

        // Runs last so the progress dialog and the callback act on fully bound and configured
        // views.
        fetchTodays();
    }

    OnClickListener foodDinnerMenuClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // A tap opens the link only when the day's data, the dinner settings object and a
            // non-empty dinner PDF string are all present; otherwise it does nothing.
            if (courseTodaysObject != null && courseTodaysObject.getTodaysSettingDinnerObject() != null && !courseTodaysObject.getTodaysSettingDinnerObject().getDinnerPdf().equals("")) {
                Utils.gotoURL(TodayActivity.this, courseTodaysObject.getTodaysSettingDinnerObject().getDinnerPdf());
            }

        }
    };

    OnClickListener foodLunchMenuClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            // Same guard as the dinner card, applied to the lunch settings object and its PDF
            // string.
            if (courseTodaysObject != null && courseTodaysObject.getTodaysSettingLunchObject() != null && !courseTodaysObject.getTodaysSettingLunchObject().getLunchPdf().equals("")) {
                Utils.gotoURL(TodayActivity.this, courseTodaysObject.getTodaysSettingLunchObject().getLunchPdf());
            }

        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the configured font to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void populateData() {
        // Reads the value the response callback has just stored on the application object, so this
        // screen and the application share one copy.
        courseTodaysObject = ((GoClub) getApplication()).getCourseTodaysObject();
        // Runs before the null check; populateRangeAndCartData handles a null argument itself but
        // still sets topLayout's visibility.
        populateRangeAndCartData(courseTodaysObject);
        if (courseTodaysObject != null) {

            // Newsletters come first and the single updates object is appended last, and the
            // adapter shows items in this order; e.g. two newsletters plus updates give three rows
            // with updates at the bottom.
            ArrayList obs = new ArrayList();

            if (courseTodaysObject.getNewsletters() != null && courseTodaysObject.getNewsletters().size() > 0)
                obs.addAll(courseTodaysObject.getNewsletters());
            if (courseTodaysObject.updatesExist())
                obs.add(courseTodaysObject.getUpdates());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            detailsRecyclerView.setLayoutManager(layoutManager);
            todaysRecyclerSimpleAdapter = new TodaysRecyclerSimpleAdapter(this, obs);
            detailsRecyclerView.setAdapter(todaysRecyclerSimpleAdapter);

            ArrayList foodObjects = new ArrayList();
            if (courseTodaysObject.getSpecialLunchArrayForToday() != null && courseTodaysObject.getSpecialLunchArrayForToday().size() > 0)
                foodObjects.addAll(courseTodaysObject.getSpecialLunchArrayForToday());
            if (courseTodaysObject.getSpecialDinnerArrayForToday() != null && courseTodaysObject.getSpecialDinnerArrayForToday().size() > 0)
                foodObjects.addAll(courseTodaysObject.getSpecialDinnerArrayForToday());

            // Four cases are possible. With both meals, both cards are filled. With one meal, the
            // other card is hidden and the food_dummy placeholder is used. With neither, no branch
            // runs and foodLayout keeps the visibility set by the layout.
            if (courseTodaysObject.settingsDinnerExist() && courseTodaysObject.settingsLunchExist()) {
                foodLayout.setVisibility(View.VISIBLE);

                dinnerNameTextView.setText(courseTodaysObject.getTodaysSettingDinnerObject().getDinnerTitle());
                Picasso.with(this).load(courseTodaysObject.getTodaysSettingDinnerObject().getDinnerImage()).placeholder(R.drawable.thumbnail).into(dinnerThumbnail);

                lunchNameTextView.setText(courseTodaysObject.getTodaysSettingLunchObject().getLunchTitle());
                Picasso.with(this).load(courseTodaysObject.getTodaysSettingLunchObject().getLunchImage()).placeholder(R.drawable.thumbnail).into(lunchThumbnail);
            } else if (courseTodaysObject.settingsDinnerExist() && !courseTodaysObject.settingsLunchExist()) {
                foodLayout.setVisibility(View.VISIBLE);
                lunchParentLayout.setVisibility(View.GONE);
                dinnerNameTextView.setText(courseTodaysObject.getTodaysSettingDinnerObject().getDinnerTitle());
                Picasso.with(this).load(courseTodaysObject.getTodaysSettingDinnerObject().getDinnerImage()).placeholder(R.drawable.food_dummy).into(dinnerThumbnail);
            } else if (courseTodaysObject.settingsLunchExist() && !courseTodaysObject.settingsDinnerExist()) {
                foodLayout.setVisibility(View.VISIBLE);
                dinnerParentLayout.setVisibility(View.GONE);
                lunchNameTextView.setText(courseTodaysObject.getTodaysSettingLunchObject().getLunchTitle());
                Picasso.with(this).load(courseTodaysObject.getTodaysSettingLunchObject().getLunchImage()).placeholder(R.drawable.food_dummy).into(lunchThumbnail);
            }
        } else {
            // No stored data (for example a null response body) closes the screen instead of
            // showing empty views.
            finish();
        }
    }

    /**
     * Shows a progress dialog and starts an asynchronous request; todaysCallback hides the dialog
     * on both success and failure.
     */
    private void fetchTodays() {

        Calendar cal = Calendar.getInstance();
        showProgress("Fetching Today's Schedule");
        ServerCom.getInstance().getTodays(todaysCallback);
    }

    OnClickListener navIconClick = new OnClickListener() {

        @Override
        public void onClick(View arg0) {
            finish();
        }
    };
    /**
     * onResponse stores response.body(), which Retrofit leaves null for an unsuccessful HTTP
     * status, so that case reaches populateData as null.
     */
    Callback<TodaysResponseObject> todaysCallback = new Callback<TodaysResponseObject>() {
        @Override
        public void onResponse(Call<TodaysResponseObject> call, Response<TodaysResponseObject> response) {
            hideProgress();
            Log.v("Todays Callback", "Response:" + response.body());
            ((GoClub) getApplicationContext()).setCourseTodaysObject(response.body());
            populateData();
        }

        @Override
        public void onFailure(Call<TodaysResponseObject> call, Throwable t) {
            // On failure the dialog is hidden and nothing is populated, so the screen stays as the
            // layout defined it.
            Log.v("Todays Callback", "Failed");
            hideProgress();
        }
    };

    private void populateRangeAndCartData(TodaysResponseObject todays) {
        // The top section's visibility depends only on the settings flag, even when todays is
        // null.
        if (settingObject.getCourseConditions()) {

            topLayout.setVisibility(View.VISIBLE);
        } else {

            topLayout.setVisibility(View.GONE);
        }
        if (todays != null) {

            if (todays.getUpdates() != null) {
                // Color.parseColor throws IllegalArgumentException if the settings colour string
                // isn't a parseable colour.
                cartsLabelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
                cartsValueTextView.setText(todays.getUpdates().getCartMessage());


                drivingRangeLabelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
                drivingRangeValueTextView.setText(todays.getUpdates().getDrivingMessage());
                // The range closing time is turned into AM/PM text by DateHelper before display.
                drivingRangeClosesAt.setText(DateHelper.getAmPmTimeFromDate(todays.getUpdates().getRangeClosedTime()));
            }

            if (todays.getCourseStatuses().size() > 0) {
                statusLayout.setVisibility(View.VISIBLE);
                statusLayout.setBackground(ViewUtils.getGoClubBackgroundRounded(this, 2));
                // Takes the last entry as the newest status; with three statuses, latest is 2.
                int latest = todays.getCourseStatuses().size() - 1;
                eventTextView.setText(((CourseStatusObject) todays.getCourseStatuses().get(latest)).getStatusTitle());
                timingsTextView.setText(((CourseStatusObject) todays.getCourseStatuses().get(latest)).getStatusMessage());
                eventTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
                timingsTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
            }
        }
    }

}
