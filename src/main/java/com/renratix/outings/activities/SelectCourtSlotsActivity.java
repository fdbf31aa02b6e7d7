/*
 * Lets the user pick a court-booking player and a date, then shows that player's available slots
 * for the day in a two-column grid. onCreate builds the toolbar and a horizontal date strip, then
 * loads the players; the first player returned is selected automatically and its slots are fetched
 * for selectedDate. Picking another date (once a player is set) or another player from the dialog
 * refetches through fetchPlayerSlots, and slotsCallback shows either the sorted grid or the
 * no-slots layout. When a child screen started with ACTIVITY_SELECT_COURTBOOKING_ID returns OK,
 * the result is passed up and this screen closes.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CourtPlayerSlotsGridViewAdapter;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.SlotsRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SelectCourtSlotsActivity extends SuperActivity {

    /**
     * Request code checked in onActivityResult; only results carrying this code can close the
     * screen.
     */
    public static int ACTIVITY_SELECT_COURTBOOKING_ID = 1001;


    @InjectView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.player_name)
    TextView playerName;

    @InjectView(R.id.player_layout)
    RelativeLayout playerLayout;

    @InjectView(R.id.slotsList)
    RecyclerView slotsListView;


    @InjectView(R.id.no_slots_tv)
    TextView noSlotsTv;

    @InjectView(R.id.no_slots_layout)
    LinearLayout noSlotsLayout;


    /**
     * Calendar controller built in initViews around horizontalCalendarView; date taps reach
     * calendarListener.
     */
    HorizontalCalendar calendarView;

    private CourtPlayerSlotsGridViewAdapter gridViewAdapter;

    /**
     * Variable Declaration
     */
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Null until the players response or the picker dialog sets it; fetchPlayerSlots reads its id,
     * so every caller first makes sure it is set.
     */
    private CourtPlayerObject selectedPlayer;
    /**
     * Day whose slots are shown; set to today in initViews so the first player load can fetch at
     * once.
     */
    private Date selectedDate;

    /**
     * Replaced wholesale by the players response, so it becomes null when the body is null; the
     * click listener treats null like empty.
     */
    private ArrayList<CourtPlayerObject> courtPlayers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_court_slots);
        ButterKnife.inject(this);
        initViews();
        getAllCourtPlayers();
    }


    private void initViews() {
        // Title is the abbreviated month of today, e.g. "Mar"; calendarListener later retitles it
        // for the chosen date.
        String toolbarDate = (String) DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(SelectCourtSlotsActivity.this, toolbar, R.drawable.icon_back, toolbarDate, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The same settings colour paints the calendar background and the selected day's text,
        // while other day text is white.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        int selectedTextColor = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());

        // Selectable range: today up to four months ahead
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.MONTH, 4);

        Calendar startCal = Calendar.getInstance();
        // Seven days fit across the strip; "EEEEE" gives single-letter day names, month names are
        // hidden, and today starts selected.
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())

                .startDate(startCal.getTime())
                .endDate(endCal.getTime())
                .textSizeDayNumber(16f)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, selectedTextColor)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(startCal.getTime())
                .build();


        calendarView.setCalendarListener(calendarListener);
        // Matches the builder's default selection, so fetches before any tap use today.
        selectedDate = startCal.getTime();

        playerLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        playerName.setOnClickListener(playerOnClickListener);
        // Slots are laid out two per row.
        slotsListView.setLayoutManager(new GridLayoutManager((this), 2));
        slotsListView.setHasFixedSize(true);

    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            String toolbarDate = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(toolbarDate);
            selectedDate = date;
            if (selectedPlayer != null) {
                fetchPlayerSlots(selectedDate);
            }

        }
    };

    View.OnClickListener playerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing or empty player list, for example after a failed first load, triggers a
            // new request instead of an empty dialog.
            if (courtPlayers == null || courtPlayers.size() == 0) {
                getAllCourtPlayers();
            } else {
                showPlayersList();
            }

        }
    };


    retrofit2.Callback<List<CourtPlayerObject>> proPlayersCallback = new retrofit2.Callback<List<CourtPlayerObject>>() {
        @Override
        public void onResponse(Call<List<CourtPlayerObject>> call, Response<List<CourtPlayerObject>> response) {
            hideProgress();
            Log.v("ProPlayers Callback", "Response:" + String.valueOf(response.body()));

            if (courtPlayers != null) {
                courtPlayers.clear();
            }
            // Retrofit gives a null body for an unsuccessful response, which leads to the
            // error-body branch below.
            courtPlayers = (ArrayList<CourtPlayerObject>) response.body();
            if (courtPlayers != null && courtPlayers.size() > 0) {
                selectedPlayer = courtPlayers.get(0);
                playerName.setText(selectedPlayer.getName());
                noSlotsTv.setText(selectedPlayer.getName() + " " + getString(R.string.no_booking_slot_available));
                fetchPlayerSlots(selectedDate);

            } else {
                if (response.errorBody() != null) {
                    Toast.makeText(getApplicationContext(), Utils.getErrorResponse(response), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }

            }
        }

        @Override
        public void onFailure(Call<List<CourtPlayerObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();

        }
    };

    retrofit2.Callback<List<CourtPlayerSlotObject>> slotsCallback = new retrofit2.Callback<List<CourtPlayerSlotObject>>() {
        @Override
        public void onResponse(Call<List<CourtPlayerSlotObject>> call, Response<List<CourtPlayerSlotObject>> response) {
            hideProgress();

            ArrayList<CourtPlayerSlotObject> playerSlots = new ArrayList<>();
            playerSlots = (ArrayList<CourtPlayerSlotObject>) response.body();
            if (playerSlots != null && playerSlots.size() > 0) {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(playerSlots);
            } else {
                if (response.errorBody() != null) {
                    try {
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        Toast.makeText(getApplicationContext(), errorJson.getString("error"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    hideOrShowNoSlotsLayout(true);
                } else {
                    Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            }
        }

        @Override
        public void onFailure(Call<List<CourtPlayerSlotObject>> call, Throwable t) {
            hideOrShowNoSlotsLayout(true);

            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();

        }
    };


    /**
     * Dialog rows are added in courtPlayers order, so the tapped index which maps straight to
     * courtPlayers.get(which); choosing updates the label and the no-slots message and refetches
     * for selectedDate. Cancel only dismisses.
     */
    private void showPlayersList() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Player:");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (CourtPlayerObject playerObject : courtPlayers) {
            arrayAdapter.add(playerObject.getName());
        }
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                playerName.setText(strName);
                selectedPlayer = courtPlayers.get(which);
                noSlotsTv.setText(strName + " " + getString(R.string.no_booking_slot_available));
                fetchPlayerSlots(selectedDate);
            }
        });
        builderSingle.show();
    }

    private void getAllCourtPlayers() {
        showProgress("Fetching players...");
        ServerCom.getInstance().getAllCourtBookingPlayers(proPlayersCallback);
    }


    /**
     * Truncates the date to midnight by clearing hour, minute and second, so 14:35:20 on a day
     * becomes 00:00:00 that day, then requests slots for selectedPlayer's id and that day's value
     * from Utils.getSecondsFromCalendar.
     */
    private void fetchPlayerSlots(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        showProgress();
        SlotsRequestObject slotsRequestObject = new SlotsRequestObject();
        slotsRequestObject.setPlayerId(selectedPlayer.getId());
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(calendar));
        ServerCom.getInstance().getAllCourtPlayerSlots(slotsRequestObject, slotsCallback);
    }


    /**
     * Sorts the list in place by schedule time and gives the grid a new adapter each time,
     * carrying the selected player.
     */
    private void populateSlotsList(ArrayList<CourtPlayerSlotObject> playerSlots) {

        Collections.sort(playerSlots, comparator);

        gridViewAdapter = new CourtPlayerSlotsGridViewAdapter(this, playerSlots, selectedPlayer);
        slotsListView.setAdapter(gridViewAdapter);
    }

    Comparator<CourtPlayerSlotObject> comparator = new Comparator<CourtPlayerSlotObject>() {
        @Override
        public int compare(CourtPlayerSlotObject slot1, CourtPlayerSlotObject slot2) {
            // Orders by ascending schedule time: 1000 against 4600 gives -3600, so the 1000 slot
            // comes first.
            return Long.valueOf(slot1.getScheduleDatetime() - slot2.getScheduleDatetime()).intValue();
        }
    };

    /**
     * true shows the no-slots layout and hides the grid, false the reverse, so exactly one of the
     * two is visible.
     */
    private void hideOrShowNoSlotsLayout(boolean value) {
        if (value) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        } else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_SELECT_COURTBOOKING_ID) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

    }
}
