/*
 * Leaderboard screen for the stored outing, with a flight picker, a scoring-format picker and
 * Net/Gross tabs over a ViewPager. initViews colors the views from stored settings and requests
 * the round's scoring formats, and onCreate then requests the outing's flights. The flights
 * response either fills the flight spinner, whose selection loads the leaderboard, or loads it
 * straight away. The first non-null leaderboard response builds the tabs and the pager adapter.
 * Each later response, from refresh, flight choice or format choice, only passes new data to that
 * adapter. All requests share one non-cancelable progress dialog.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;
import com.renratix.outings.adapters.LeaderBoardPagerAdapter;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.FlightObject;
import com.renratix.outings.objects.LeaderBoardRequestObject;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.ScoringFormat;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLeaderboardActivity extends FragmentActivity implements TabLayout.OnTabSelectedListener {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.spinnerTabLayout)
    RelativeLayout spinnerTabLayout;
    @InjectView(R.id.spinner_lay)
    LinearLayout spinnerLay;
    public static final int HAPPY = 1;
    public static final int SAD = 0;
    public static final int BOY = 0;
    public static final int GIRL = 1;
    public static final int MOOD_COLUMN_INDEX = 3;
    public static final int GENDER_COLUMN_INDEX = 4;
    @InjectView(R.id.format_spinner)
    AppCompatSpinner formatSpinner;
    @InjectView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @InjectView(R.id.flightSpinner)
    Spinner flightSpinner;
    @InjectView(R.id.flightTextView)
    LabelTextView2 flightTextView;
    @InjectView(R.id.tableView)
    TableView mTableView;
    @InjectView(R.id.tablayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initViews before the first request is sent. Every request shows it and every
     * callback cancels it, so the format, flight and leaderboard calls all use this one dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Flights from the last response, in server order. Positions in the flight spinner index
     * directly into this list.
     */
    ArrayList<FlightObject> flightObjects;
    private int selectedFormat;
    SettingObject settingObject;
    /**
     * Last scoring-format response. Positions in the format spinner index into its
     * getScoringFormat list.
     */
    CurrentFormatResponseObject currentRoundFormat;
    /**
     * Null until a flight is picked or the outing has exactly one. While it is null, fetchItems
     * sends no flight id.
     */
    FlightObject selectedFlight;
    /**
     * Tab titles passed to the pager adapter. There are two slots so Net and Gross both fit; the
     * second slot stays empty when only one tab is shown.
     */
    String[] fragmentNames = {"", ""};
    /**
     * Lets initTabViews run only until some response adds a tab; later loads reuse the tabs and
     * the adapter.
     */
    boolean tabInitialized = false;
    /**
     * Null until the first non-null leaderboard arrives, which is why the null-body branch checks
     * it.
     */
    LeaderBoardPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_leaderboard);
        ButterKnife.inject(this);
        initViews();
        fetchFlights();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_leader_board, R.menu.menu_leaderboard_activity, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        // Any exception while reading or parsing the status-bar color is ignored, so the rest of
        // the setup still runs.
        try {
            ViewUtils.setStatusBar(this, Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        } catch (Exception e) {
        }
        spinnerTabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        flightTextView.setColoredSpinner(getApplicationContext());
        flightTextView.setOnClickListener(flightOnClickListener);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(settingObject.getColors().getAColor2()));
        spinnerLay.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        // The format request starts here, before onCreate calls fetchFlights, so the two requests
        // are in flight together.
        fetchRoundFormat();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Refresh reloads the leaderboard for the current flight, if one is set. Returning
            // false reports the click as not consumed.
            if (item.getItemId() == R.id.action_refresh) {
                fetchItems();
            }
            return false;
        }
    };
    View.OnClickListener flightOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the colored label opens the flight spinner's dropdown through performClick.
            flightSpinner.performClick();
        }
    };

    private void initTabViews(NewLeaderBoardResponseObject responseObject) {
        // isGrossNet gives Net then Gross. Otherwise only Net or only Gross is shown, with Net
        // checked first; for example, isNet and isGross both true without isGrossNet gives the Net
        // tab alone. If none of the flags is set, no tab is added and tabInitialized stays false,
        // so the next response tries again.
        if (responseObject.isGrossNet()) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_net)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_gross)));
            fragmentNames[0] = getString(R.string.title_net);
            fragmentNames[1] = getString(R.string.title_gross);
            tabInitialized = true;
        } else {
            if (responseObject.isNet()) {
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_net)));
                fragmentNames[0] = getString(R.string.title_net);
                tabInitialized = true;
            } else if (responseObject.isGross()) {
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.title_gross)));
                fragmentNames[0] = getString(R.string.title_gross);
                tabInitialized = true;
            }
        }

        // The page count equals the tab count, so tab i is page i. An offscreen limit of 2 keeps
        // both pages alive when switching.
        adapter = new LeaderBoardPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), fragmentNames);
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator, and onTabSelected moves the pager on a tab
        // tap, which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setOffscreenPageLimit(2);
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

    private void fetchFlights() {
        showProgress(getString(R.string.progress_message_load));
        LeaderBoardRequestObject requestObject = new LeaderBoardRequestObject();
        requestObject.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getFlights(requestObject, flightsCallBack);
    }

    private void fetchItems() {
        showProgress(getString(R.string.progress_message_load));
        LeaderBoardRequestObject requestObject = new LeaderBoardRequestObject();
        requestObject.setOutingId(Utils.getOuting(this).getId());
        // Without a selected flight, the request carries only the outing id.
        if (selectedFlight != null)
            requestObject.setFlightId(selectedFlight.getId());

        ServerCom.getInstance().getNewLeaderBoard(requestObject, allLeaderBoardGrossCallBack);
    }

    Callback<List<FlightObject>> flightsCallBack = new Callback<List<FlightObject>>() {
        @Override
        public void onResponse(Call<List<FlightObject>> call, Response<List<FlightObject>> response) {
            hideProgress();
            // A null body leaves flightObjects null and falls through to an unfiltered leaderboard
            // load.
            flightObjects = (ArrayList<FlightObject>) response.body();
            // With 3 flights the spinner is filled and its selection triggers the load. With 1
            // flight that flight is selected, the picker is hidden, the tabs widen to full width,
            // and the leaderboard loads for it. With 0 flights or none returned, it loads with no
            // flight id.
            if (flightObjects != null && flightObjects.size() > 1) {
                initFlightsSpinner(flightObjects);
            } else {
                if (flightObjects != null && flightObjects.size() == 1) {
                    selectedFlight = flightObjects.get(0);
                    spinnerLayout.setVisibility(View.GONE);
                    tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The width change on the existing layout params only takes effect after
                    // requestLayout.
                    tabLayout.requestLayout();
                    fetchItems();
                } else
                    fetchItems();
            }
        }

        @Override
        public void onFailure(Call<List<FlightObject>> call, Throwable t) {
            hideProgress();
            // A failure only logs, and no leaderboard request follows, so the screen stays empty
            // until refresh.
            t.printStackTrace();
        }
    };

    Callback<NewLeaderBoardResponseObject> allLeaderBoardGrossCallBack = new Callback<NewLeaderBoardResponseObject>() {
        @Override
        public void onResponse(Call<NewLeaderBoardResponseObject> call, Response<NewLeaderBoardResponseObject> response) {
            hideProgress();
            NewLeaderBoardResponseObject responseObject = response.body();
            if (responseObject != null) {
                // Tabs and the adapter are built from the first response that can supply them, so
                // adapter is set before setData on the next line.
                if(!tabInitialized) {
                    initTabViews(responseObject);
                }
                adapter.setData(responseObject);
            } else if(adapter!=null)
                adapter.setData(null);
        }

        @Override
        public void onFailure(Call<NewLeaderBoardResponseObject> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
        }
    };

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showProgress(String progressMessage) {
        progressDialog.setMessage(progressMessage);
        // The user cannot dismiss the dialog; only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    private void initFlightsSpinner(ArrayList<FlightObject> flightObjects) {
        // Spinner labels are flight names in list order, so spinner position i is
        // flightObjects.get(i).
        ArrayAdapter<String> flightSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getFlightsStringsArray(flightObjects));
        flightSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        flightSpinner.setAdapter(flightSpinnerAdapter);
        flightSpinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);
    }

    private ArrayList<String> getFlightsStringsArray(ArrayList<FlightObject> flightObjects) {
        ArrayList<String> strings = new ArrayList<>();
        for (FlightObject flightObject : flightObjects) {
            strings.add(flightObject.getName());
        }
        return strings;
    }

    AdapterView.OnItemSelectedListener spinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each selection, including a change of flight, updates the label and refetches the
            // leaderboard for that flight.
            selectedFlight = flightObjects.get(position);
            flightTextView.setText(selectedFlight.getName());
            fetchItems();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private void fetchRoundFormat() {
        showProgress(getString(R.string.progress_message_load));
        OutingIdRequestObject requestObject = new OutingIdRequestObject();
        requestObject.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getCurrRoundFormat(requestObject, currRoundFormatCallBack);
    }

    AdapterView.OnItemSelectedListener formatSpinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the same scoring list that initFormatSpinner built the labels
            // from, and then the leaderboard is fetched again.
            selectedFormat = ((ScoringFormat) currentRoundFormat.getScoringFormat().get(position)).getId();
            fetchItems();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    Callback<CurrentFormatResponseObject> currRoundFormatCallBack = new Callback<CurrentFormatResponseObject>() {
        @Override
        public void onResponse(Call<CurrentFormatResponseObject> call, Response<CurrentFormatResponseObject> response) {
            hideProgress();
            CurrentFormatResponseObject responseObject = response.body();
            // With a null body the format spinner gets no adapter, so no format can be chosen.
            if (responseObject != null) {
                currentRoundFormat = responseObject;
                initFormatSpinner(currentRoundFormat.getScoringFormat());
            }
        }

        @Override
        public void onFailure(Call<CurrentFormatResponseObject> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
        }
    };

    private void initFormatSpinner(ArrayList<ScoringFormat> formatArray) {
        ArrayList<String> strings = new ArrayList<>();

        for (int i = 0; i < formatArray.size(); i++)
            strings.add(formatArray.get(i).getName());

        // getView paints the closed spinner's text white; the dropdown rows keep the default
        // layout. The cast below assumes each item layout's root is a TextView.
        ArrayAdapter<String> formatAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, strings) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(Color.WHITE);
                return view;
            }
        };

        formatAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        formatSpinner.setAdapter(formatAdapter);
        formatSpinner.setOnItemSelectedListener(formatSpinnerOnItemSelectedListener);
    }
}
