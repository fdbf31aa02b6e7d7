/*
 * Lets the user pick a pro and a day and shows that pro's bookable lesson slots in a two-column
 * grid. onCreate builds a four-month horizontal calendar starting today, then requests the pros.
 * The first pro returned becomes selected and its slots for the selected day are fetched. Later,
 * choosing a date or a pro from the dialog refetches the slots, and the slot callback either fills
 * the grid or shows the no-slots layout. selectedDate and selectedPlayer are shared by all these
 * paths, and a slot fetch needs selectedPlayer to be set first.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayerSlotsGridViewAdapter;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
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
import retrofit2.Callback;
import retrofit2.Response;

public class SelectProLessonsActivity extends SuperActivity {
    /**
     * Request code that onActivityResult checks before passing a successful result back to this
     * screen's caller.
     */
    public static int ACTIVITY_SELECT_ROOM_ID = 2002;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;

    @InjectView(R.id.player_layout)
    RelativeLayout playerLayout;

    @InjectView(R.id.player_name)
    TextView playerName;

    @InjectView(R.id.slotsList)
    RecyclerView slotsListView;

    @InjectView(R.id.no_slots_tv)
    TextView noSlotsTv;

    @InjectView(R.id.no_slots_layout)
    LinearLayout noSlotsLayout;

    private PlayerSlotsGridViewAdapter gridViewAdapter;
    /**
     * Used only to build the month title at start-up. Later titles come from the date the user
     * selects.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    /**
     * Set to today in initViews and replaced on each calendar selection. It is the date every slot
     * fetch uses.
     */
    private Date selectedDate;
    /**
     * Starts empty and is replaced by each pro response body, so it can become null. The player
     * click listener checks for both null and empty.
     */
    private ArrayList<ProPlayersObject> proPlayers = new ArrayList<>();
    /**
     * Null until the pros load or the user picks one. fetchTimeSlots reads its id, so every call
     * to it must come after this is set.
     */
    private ProPlayersObject selectedPlayer;
    HorizontalCalendar calendarView;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {

            }
            return false;
        }
    };

    /**
     * Sets the title to the month abbreviation of the date, e.g. "Mar". Slots are fetched only
     * once a pro is selected; otherwise the date is stored and used when the pros arrive.
     */
    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            String calendarDay = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(calendarDay);
            selectedDate = date;
            if(selectedPlayer != null)
                fetchTimeSlots(selectedDate);
        }
    };

    View.OnClickListener playerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If loading the pros failed or returned none, a tap on the name retries the request
            // instead of opening an empty dialog.
            if (proPlayers == null || proPlayers.size() == 0) {
                getAllProPlayers();
            } else {
                showPlayersList();
            }
        }
    };

    Callback<List<PlayersSlotObject>> slotsCallback = new Callback<List<PlayersSlotObject>>() {
        @Override
        public void onResponse(Call<List<PlayersSlotObject>> call, Response<List<PlayersSlotObject>> response) {
            hideProgress();
            ArrayList<PlayersSlotObject> slots = new ArrayList<>();
            slots = (ArrayList<PlayersSlotObject>) response.body();
            // There are three outcomes: slots are shown; the server's error text is shown with the
            // no-slots layout; or an empty or null body shows a toast and the no-slots layout.
            if (slots != null && slots.size() > 0) {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(slots);

            } else if (response.errorBody() != null) {
                try {
                    // Expects the error body to be JSON with an "error" string. If reading or
                    // parsing it fails, the exception message is shown instead.
                    JSONObject errorResponse = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(),errorResponse.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
                }
                hideOrShowNoSlotsLayout(true);
            } else {
                Toast.makeText(getApplicationContext(),"No Slots Available", Toast.LENGTH_LONG).show();
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<PlayersSlotObject>> call, Throwable t) {
            hideOrShowNoSlotsLayout(true);
            hideProgress();
            Toast.makeText(getApplicationContext(),"No Players Available", Toast.LENGTH_LONG).show();
        }
    };

    Callback<List<ProPlayersObject>> proPlayersCallback = new Callback<List<ProPlayersObject>>() {
        @Override
        public void onResponse(Call<List<ProPlayersObject>> call, Response<List<ProPlayersObject>> response) {
            hideProgress();
            Log.v("ProPlayers Callback", "Response:" + String.valueOf(response.body()));
            // Clears the old list before replacing it with the response body. A null body leaves
            // proPlayers null, which the player click listener handles by requesting again.
            if (proPlayers != null) {
                proPlayers.clear();
            }
            proPlayers = (ArrayList<ProPlayersObject>) response.body();
            if (proPlayers != null && proPlayers.size() > 0) {
                // The first pro is selected automatically so that slots appear without user input,
                // using the date picked so far (today by default).
                selectedPlayer = proPlayers.get(0);
                playerName.setText(selectedPlayer.getName());
                noSlotsTv.setText(selectedPlayer.getName() + " " + getString(R.string.no_time_slot_available_text2));
                fetchTimeSlots(selectedDate);
            } else if (response.errorBody() != null) {
                try {
                    JSONObject errorResponse = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(),errorResponse.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(),"No Players Available", Toast.LENGTH_LONG).show();
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<ProPlayersObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(),"No Players Available", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Orders slots by ascending schedule time by subtracting the two values and narrowing the
     * difference to int. For example, 1000 and 2800 give -1800, so the 1000 slot comes first.
     */
    Comparator<PlayersSlotObject> comparator = new Comparator<PlayersSlotObject>() {
        @Override
        public int compare(PlayersSlotObject o1, PlayersSlotObject o2) {
            return Long.valueOf(o1.getScheduleDatetime() - o2.getScheduleDatetime()).intValue();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pro_lessons);
        ButterKnife.inject(this);
        initViews();
        getAllProPlayers();
    }

    private void initViews() {
        // Formats the month as its short name, e.g. "Jan". -1 and null are passed to initToolbar
        // in place of a menu and a click listener.
        String calendarDay = (String) DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(SelectProLessonsActivity.this, toolbar, R.drawable.icon_back,
                calendarDay, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The color string from the settings goes through Color.parseColor, which throws
        // IllegalArgumentException if the string is not a valid color.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils
                .getSettings(getApplicationContext()).getColors().getAColor1()));

        int highlightTextColor = Color.parseColor(Utils
                .getSettings(getApplicationContext()).getColors().getAColor1());
        Calendar endDate = Calendar.getInstance();
        // The calendar runs from today to four months ahead and shows seven days at once, with
        // today selected.
        endDate.add(Calendar.MONTH, 4);
        Calendar startDate = Calendar.getInstance();
        // The builder is given the calendar view's id rather than the view, so the view must be in
        // the layout set before this runs.
        calendarView = new HorizontalCalendar.Builder(SelectProLessonsActivity.this,
                horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16f)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, highlightTextColor)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(startDate.getTime())
                .build();
        calendarView.setCalendarListener(calendarListener);
        // Matches the calendar's default selection, so the first fetch after the pros load asks
        // for today.
        selectedDate = startDate.getTime();

        playerLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        playerName.setOnClickListener(playerOnClickListener);
        slotsListView.setLayoutManager(new GridLayoutManager(this, 2));
        slotsListView.setHasFixedSize(true);

    }

    private void fetchTimeSlots(Date date) {
        // Sets the hour, minute and second to zero so the request names the day and not a time.
        // For example, 14:35:20 on a date becomes 00:00:00 on the same date.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(date);
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);

        // The slot callback hides this progress on both success and failure.
        showProgress();
        SlotsRequestObject slotsRequestObject = new SlotsRequestObject();
        slotsRequestObject.setPlayerId(selectedPlayer.getPlayerId());
        // The day is sent as seconds from Utils, together with the selected pro's id.
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(selectedCalendar));

        ServerCom.getInstance().getAllProPlayerSlots(slotsRequestObject, slotsCallback);
    }

    private void getAllProPlayers() {
        showProgress("Fetching players...");
        ServerCom.getInstance().getAllProPlayers(proPlayersCallback);
    }

    /**
     * Names are added in the same order as proPlayers, so the dialog's clicked index selects the
     * matching pro in the click handler.
     */
    private void showPlayersList() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Select Pro:");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (ProPlayersObject player : proPlayers) {
            arrayAdapter.add(player.getName());
        }

        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Choosing a name updates the label and no-slots text, then refetches slots for the date
        // already selected.
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                playerName.setText(strName);
                selectedPlayer = proPlayers.get(which);
                noSlotsTv.setText(strName + " " + getString(R.string.no_time_slot_available_text2));
                fetchTimeSlots(selectedDate);
            }
        });
        builderSingle.show();
    }

    /**
     * Sorts the list in place and builds a new grid adapter for each result, passing along the
     * selected pro.
     */
    private void populateSlotsList(ArrayList<PlayersSlotObject> timeSlots) {
        Collections.sort(timeSlots, comparator);
        gridViewAdapter = new PlayerSlotsGridViewAdapter(this, timeSlots, selectedPlayer);
        slotsListView.setAdapter(gridViewAdapter);
    }

    /**
     * true shows the no-slots message and removes the grid from the layout; false does the
     * reverse.
     */
    private void hideOrShowNoSlotsLayout(boolean hideList) {
        if (hideList) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        } else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When an activity started with ACTIVITY_SELECT_ROOM_ID returns RESULT_OK, this screen
        // also returns RESULT_OK with empty data and closes. Other results are ignored.
        if (requestCode == ACTIVITY_SELECT_ROOM_ID && resultCode == RESULT_OK) {
            Intent callBackData = new Intent();
            setResult(RESULT_OK, callBackData);
            finish();
        }
    }

}
