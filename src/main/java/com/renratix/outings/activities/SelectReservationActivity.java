/*
 * Lets the user pick a room and a day, then shows that room's reservation slots for the day in a
 * two-column grid. onCreate binds the views, builds the toolbar and a horizontal calendar running
 * from today to four months ahead, and requests the room list. When rooms arrive, the first one is
 * selected and slots for the selected date are requested. Picking another date or choosing a room
 * from the dialog requests slots again. selectedDate and selectedRoom are the shared state that
 * every slot request reads, and slot responses switch between the grid and the no-slots layout.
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
import com.renratix.outings.adapters.RoomSlotsGridViewAdapter;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.RoomSlotsRequestObject;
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

public class SelectReservationActivity extends SuperActivity {

    /**
     * Set to today in initViews and replaced on each calendar selection. fetchTimeSlots reads it,
     * so initViews must run before any fetch.
     */
    private Date selectedDate;
    /**
     * Used only to title the toolbar with the current month at startup.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    HorizontalCalendar calendarView;
    private RoomSlotsGridViewAdapter gridViewAdapter;
    /**
     * Replaced wholesale by each rooms response. Its order matches the dialog entries, so a dialog
     * index maps directly to rooms.get(index).
     */
    private ArrayList<RoomObject> rooms = new ArrayList<RoomObject>();
    /**
     * Stays null until rooms load. fetchTimeSlots dereferences it, so date changes skip fetching
     * while it is null.
     */
    private RoomObject selectedRoom;

    @InjectView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.slotsList)
    RecyclerView slotsListView;
    @InjectView(R.id.room_name)
    TextView roomName;
    @InjectView(R.id.room_layout)
    RelativeLayout roomLayout;
    @InjectView(R.id.no_slots_tv)
    TextView noSlotsTv;
    @InjectView(R.id.no_slots_layout)
    LinearLayout noSlotsLayout;

    /**
     * A result is forwarded only when it arrives with this request code.
     */
    public static int ACTIVITY_SELECT_ROOM_ID = 2002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reservation);
        // Must precede initViews, which dereferences the injected view fields.
        ButterKnife.inject(this);
        initViews();
        // Runs after initViews so selectedDate is already set when roomsCallback triggers the
        // first slot fetch.
        getAllRooms();

    }

    private void initViews(){

        // "MMM" yields the abbreviated month name. onDateSelected rewrites this title whenever a
        // date is picked.
        String monthName = (String) DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, monthName, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        //Calendar
        horizontalCalendarView.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        // Uses the same settings colour as the calendar background. It is passed as the second
        // argument to textColor, with white as the first.
        int textColor = Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1());
        Calendar endDate = Calendar.getInstance();
        // The calendar can be scrolled to the same day four months ahead. For example, a start on
        // the 10th of one month gives an end on the 10th four months later.
        endDate.add(Calendar.MONTH, 4);
        Calendar startDate = Calendar.getInstance();
        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endDate.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, textColor)
                .showDayName(true)
                .showMonthName(false)
                .defaultSelectedDate(startDate.getTime())
                .build();
        calendarView.setCalendarListener(calendarListener);

        // Matches defaultSelectedDate, so the first fetch uses the date that is shown as selected.
        selectedDate = startDate.getTime();

        //Select Room Layout
        roomLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        // Tapping the room name opens the room chooser. If no rooms are loaded, it reloads them
        // instead.
        roomName.setOnClickListener(playerOnClickListener);

        //GridView
        slotsListView.setLayoutManager(new GridLayoutManager(this, 2));
        // Lays the slots out two per row.
        slotsListView.setHasFixedSize(true);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the screen without setting a result.
            SelectReservationActivity.this.finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()){
            }
            return false;
        }
    };

    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            // Retitles the toolbar with the picked date's month and stores the date. Slots are
            // refetched only once a room exists to query.
            String monthName = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(monthName);
            selectedDate = date;
            if (selectedRoom != null) {
                fetchTimeSlots(selectedDate);
            }
        }
    };

    View.OnClickListener playerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //open room select list
            if (rooms == null || rooms.size() == 0){
                getAllRooms();
                return;
            }
            showRoomsList();
        }
    };

    /*
     *   Timeslots Callback
     */
    retrofit2.Callback<List<ReservationScheduleObject>> slotsCallback = new retrofit2.Callback<List<ReservationScheduleObject>>() {
        @Override
        public void onResponse(Call<List<ReservationScheduleObject>> call, Response<List<ReservationScheduleObject>> response) {
            hideProgress();
            ArrayList<ReservationScheduleObject> availableSlots = new ArrayList<>();
            availableSlots = (ArrayList<ReservationScheduleObject>) response.body();
            if (availableSlots!=null && availableSlots.size()>0) {
                hideOrShowNoSlotsLayout(false);
                populateSlotsList(availableSlots);
            } else {
                if (response.errorBody() != null){
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getApplicationContext(), jObjError.getString("error"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Slots Available", Toast.LENGTH_LONG).show();
                }
                hideOrShowNoSlotsLayout(true);
            }
        }

        @Override
        public void onFailure(Call<List<ReservationScheduleObject>> call, Throwable t) {
            // A transport failure shows the no-slots layout and hides the progress started in
            // fetchTimeSlots.
            hideOrShowNoSlotsLayout(true);
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Players Available", Toast.LENGTH_LONG).show();
        }
    };

    /*
     * All Rooms Callback
     */
    retrofit2.Callback<List<RoomObject>> roomsCallback = new retrofit2.Callback<List<RoomObject>>() {
        @Override
        public void onResponse(Call<List<RoomObject>> call, Response<List<RoomObject>> response) {
            // The old list is cleared and replaced by the response body. On an empty result, the
            // no-slots layout is switched on only when there is no error body. On success, the
            // first room becomes selected and its slots for selectedDate are requested.
            hideProgress();
            Log.v("rooms Callback", "Response:" + String.valueOf(response.body()));
            if (rooms != null) {
                rooms.clear();
            }
            rooms = (ArrayList<RoomObject>) response.body();
            if (rooms==null || rooms.size()<=0) {
                if (response.errorBody() != null){
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(getApplicationContext(), jObjError.getString("error"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Rooms Available", Toast.LENGTH_LONG).show();
                    hideOrShowNoSlotsLayout(true);
                }
            } else {
                // Defaults to the first room the server returned.
                selectedRoom = rooms.get(0);
                roomName.setText(selectedRoom.getName());
                // Prepares the message shown in the no-slots layout for this room.
                noSlotsTv.setText(selectedRoom.getName() + " " +  getString(R.string.no_time_slot_available_text3));
                fetchTimeSlots(selectedDate);
            }
        }

        @Override
        public void onFailure(Call<List<RoomObject>> call, Throwable t) {
            // The rooms list and selectedRoom are left as they were.
            hideProgress();
            Toast.makeText(getApplicationContext(), "No Rooms Available", Toast.LENGTH_LONG).show();
        }
    };

    /*
    Private helper methods
     */
    private void fetchTimeSlots(Date date){
        //transform date to start of day and call webservice
        Calendar cal = Calendar.getInstance();
        // Truncates the date to the start of its day in the device's time zone. For example,
        // 14:35:20 becomes 00:00:00 on the same day, and that value is then converted to seconds
        // for the request. selectedRoom must be non-null here.
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Hidden again in either branch of slotsCallback.
        showProgress();
        RoomSlotsRequestObject slotsRequestObject = new RoomSlotsRequestObject();
        slotsRequestObject.setRoomId(selectedRoom.getId());
        slotsRequestObject.setDate(Utils.getSecondsFromCalendar(cal));
        ServerCom.getInstance().getSlotsForReservation(slotsRequestObject, slotsCallback);
    }
    private void getAllRooms(){
        //call webservice
        showProgress("Fetching rooms...");
        ServerCom.getInstance().getAllRooms(roomsCallback);
    }
    private void showRoomsList(){

        // Builds a single-choice list with one entry per room, in the same order as rooms.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Room:");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (RoomObject obj : rooms){
            arrayAdapter.add(obj.getName());
        }
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the adapter, and the adapter was filled in rooms order, so
                // rooms.get(which) is the room whose name was tapped.
                String playerName = arrayAdapter.getItem(which);
                roomName.setText(playerName);
                //fetch slots for the room
                selectedRoom = rooms.get(which);
                noSlotsTv.setText(playerName + " " + getString(R.string.no_time_slot_available_text3));
                fetchTimeSlots(selectedDate);
            }
        });
        builder.show();

    }
    private void populateSlotsList(ArrayList<ReservationScheduleObject> slotsList){
        // Sorts the list in place by ascending schedule time. A new adapter then replaces the
        // previous one on each response.
        Collections.sort(slotsList, comparator);
        gridViewAdapter = new RoomSlotsGridViewAdapter(this, slotsList, selectedRoom);
        slotsListView.setAdapter(gridViewAdapter);
    }
    private void hideOrShowNoSlotsLayout(boolean yes) {
        // true shows the no-slots message and removes the grid from the layout; false does the
        // reverse.
        if (yes) {
            noSlotsLayout.setVisibility(View.VISIBLE);
            slotsListView.setVisibility(View.GONE);
        }
        else {
            noSlotsLayout.setVisibility(View.GONE);
            slotsListView.setVisibility(View.VISIBLE);
        }
    }

    Comparator<ReservationScheduleObject> comparator = new Comparator<ReservationScheduleObject>() {
        @Override
        public int compare(ReservationScheduleObject lhs, ReservationScheduleObject rhs) {
            // The result is negative when lhs is earlier. For example, lhs 100 and rhs 160 give
            // -60, so lhs sorts first.
            Long result = lhs.getScheduleDateTime() - rhs.getScheduleDateTime();
            return result.intValue();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result code is ignored.
        if (requestCode == ACTIVITY_SELECT_ROOM_ID && resultCode == RESULT_OK) {
            // Reports RESULT_OK to this activity's caller with an empty Intent, then closes.
            Intent i = new Intent();
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
