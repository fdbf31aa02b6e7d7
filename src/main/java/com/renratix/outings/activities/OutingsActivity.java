/*
 * Shows event lists in two tabs backed by a ViewPager, with a date filter and a calendar menu
 * item. onCreate reads an optional list id extra, sets up the toolbar and fonts, then initTabViews
 * links the tabs and the pager in both directions. The filter label opens a dialog whose callback,
 * onEventSelect, relabels the filter and asks the adapter to reload for the chosen date. A
 * successful return from CalendarActivity closes this screen with RESULT_OK as well.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.OutingsPagerAdapter;
import com.renratix.outings.customviews.FontAwareTabLayout;
import com.renratix.outings.interfaces.FilterEventsCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class OutingsActivity extends SuperActivity implements TabLayout.OnTabSelectedListener, FilterEventsCallBack {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tablayout)
    FontAwareTabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.events_filter)
    TextView eventsFilter;
    OutingsPagerAdapter adapter;
    /**
     * Stays null unless the launching intent carried the extra_outing_list key.
     */
    Integer id;
    SettingObject settingObject;
    /**
     * Starts as the current time in initTabViews and is replaced by each date chosen in the filter
     * dialog.
     */
    Date mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outings);
        ButterKnife.inject(this);
        // Sets the process-wide default Calligraphy font, and runs again on every onCreate.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
               .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("extra_outing_list")) {
            id = getIntent().getExtras().getInt("extra_outing_list");
        }

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_outings, R.menu.menu_calender, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // This must run before initTabViews, which reads the field for the tab indicator colour.
        settingObject = Utils.getSettings(getApplicationContext());

        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/JosefinSans_Bold.ttf");
        eventsFilter.setTypeface(font);

        initTabViews();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    View.OnClickListener filerEventClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertHelper.showFilterDialog(OutingsActivity.this, OutingsActivity.this);

        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_show_calendar) {
                Intent intent = new Intent(OutingsActivity.this, CalendarActivity.class);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
            }
            return false;
        }
    };

    private void initTabViews() {

        mDate=new Date();
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_outings_all)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_outings_my)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setBackground(ViewUtils.getGoClubTabBackgroundRounded(this, 0));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));
        // The local variable, freshly re-read from Utils.getSettings, shadows the field for the
        // filter background colour only.
        SettingObject settingObject=Utils.getSettings(this);
        eventsFilter.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        eventsFilter.setOnClickListener(filerEventClickListener);

        // Created after both tabs are added, so the page count passed in is 2 and matches the
        // tabs.
        adapter = new OutingsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager swipes update the selected tab through this listener, and tab taps move the pager
        // through onTabSelected, keeping the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The calendar returning RESULT_OK for request 1 finishes this activity with RESULT_OK and
        // an empty intent. Any other result leaves it open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Returns null when the extra was absent.
     */
    public Integer getOutlingListId() {
        return id;
    }

    @Override
    public void onEventSelect(String s,Date date) {
        eventsFilter.setText(s);
        mDate=date;
        adapter.refreshListByDate(mDate);
    }
}
