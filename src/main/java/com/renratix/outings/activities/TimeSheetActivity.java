/*
 * Shows a horizontal calendar running from today to four months ahead and lists the tee-time slots
 * the server returns for whichever day is selected. Choosing a date sets the toolbar to that month
 * and starts a new request. slotsCallback then refills slotsList and rebuilds the adapter, or
 * clears the list on an error. Tapping a slot that is not fully booked opens BookTeeTimeActivity,
 * and a successful booking is reported back to this activity's caller before it closes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TimeSlotAdapter;
import com.renratix.outings.interfaces.TimeSlotItemClickCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.SlotsRequestObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSheetActivity extends SuperActivity implements TimeSlotItemClickCallBack {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    @InjectView(R.id.slotsList)
    ListView slotsListView;

    HorizontalCalendar calendarView;
    /**
     * Captured when the activity is created and passed unchanged to Utils.extractAvailableSlots
     * for every response.
     */
    private Calendar currentCalendar = Calendar.getInstance();
    private TimeSlotAdapter mAdapter ;

    ArrayList<TeeTimeSlotsObject> slotsList= new ArrayList<>();
    ArrayList<String> slotsListString= new ArrayList<>();
    private SettingObject settingObject;
    /**
     * Request code that lets onActivityResult recognise the result coming back from
     * BookTeeTimeActivity.
     */
    private static int TEE_SHEET_ACTIVITY = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);
        // Must run before initViews, which reads the toolbar and calendar view fields that the
        // injector assigns.
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        settingObject = Utils.getSettings(getApplicationContext());
        String currentTitle = (String) DateFormat.format("MMM", currentCalendar.getTime());
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,currentTitle,-1,null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The background and the calendar's second text colour come from the same setting, and
        // Color.parseColor throws if that string is not a valid colour.
        horizontalCalendarView.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        int textColor = Color.parseColor(settingObject.getColors().getAColor1());
        Calendar endCalendar = Calendar.getInstance();
        // Ends the selectable range four months after today, so a user starting in January can
        // scroll through to May.
        endCalendar.add(Calendar.MONTH,4);
        Calendar startDate = Calendar.getInstance();

        calendarView = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(startDate.getTime())
                .endDate(endCalendar.getTime())
                .textSizeDayNumber(16)
                .dayNameFormat("EEEEE")
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE,textColor)
                .showDayName(true)
                .defaultSelectedDate(startDate.getTime())
                .build();
        calendarView.setCalendarListener(calendarListener);
        // Loads today's slots straight away, because today is also the calendar's default selected
        // date and selecting it raises no event.
        fetchTimeSlots(startDate.getTime());
    }

    private void fetchTimeSlots(Date selectedDate) {
        final Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(selectedDate);
        // Zeroes hour, minute and second so the request is keyed to the start of the selected day
        // rather than the current time of day.
        calendarTime.set(Calendar.HOUR_OF_DAY, 0);
        calendarTime.set(Calendar.MINUTE, 0);
        calendarTime.set(Calendar.SECOND,0);
        showProgress();
        SlotsRequestObject requestObject = new SlotsRequestObject();
        requestObject.setDate(Utils.getSecondsFromCalendar(calendarTime));
        // Asynchronous: slotsCallback receives the reply and hides the progress indicator that was
        // shown above.
        ServerCom.getInstance().getSlotsForTeeTime(requestObject, slotsCallback);
    }


    // View Click listeners

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            menuItem.getItemId();
            return false;
        }
    };

    HorizontalCalendarListener calendarListener = new HorizontalCalendarListener() {
        @Override
        public void onDateSelected(Date date, int position) {
            // Sets the toolbar title to the abbreviated month of the picked date, then reloads
            // slots for that day.
            String currentTitle = (String) DateFormat.format("MMM", date);
            toolbar.setTitle(currentTitle);
            fetchTimeSlots(date);
        }
    };


    Callback<TeeTimeSlotResponseObject> slotsCallback = new Callback<TeeTimeSlotResponseObject>() {
        @Override
        public void onResponse(Call<TeeTimeSlotResponseObject> call, Response<TeeTimeSlotResponseObject> response) {
            hideProgress();
            Log.v("Slots Callback", "Response:"+String.valueOf(response.body()));
            if (response.body() != null) {
                slotsList.clear();
                // Only the first entry of the current slots is used; the response's separate slots
                // list is attached to it before availability is worked out.
                ArrayList<TeeTimeObject> slotObjects = response.body().getCurrentSlots();
                TeeTimeObject availableSlot=null;
                if(slotObjects!=null&&slotObjects.size()>0){
                    availableSlot = slotObjects.get(0);
                }
                if(availableSlot!=null) {
                    availableSlot.setSlots(response.body().slots);
                    // Replaces slotsList with a new list, which is why a new adapter is built
                    // below rather than the old one simply being notified.
                    slotsList = Utils.extractAvailableSlots(availableSlot, currentCalendar);
                    slotsListString.clear();
                    for (TeeTimeSlotsObject slotsObject : slotsList) {
                        // Keeps each slot's time, formatted in the server's GMT time zone, in a
                        // list parallel to slotsList.
                        slotsListString.add(slotsObject.getFormattedTime(settingObject.getGMTServerTimeZone()));
                    }
                    mAdapter = new TimeSlotAdapter(TimeSheetActivity.this, slotsList, TimeSheetActivity.this);
                    slotsListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    hideProgress();
                }else if(slotsList!=null&&slotsListString!=null){
                    slotsList.clear();
                    slotsListString.clear();
                    if(mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else if (response.errorBody() != null) {
                try {
                    slotsList.clear();
                    if(mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Expects a JSON error body with an "error" key; a parse failure or a missing
                    // key lands in the catch, which shows the exception's message instead.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<TeeTimeSlotResponseObject> call, Throwable t) {
            // On a network or conversion failure the list is emptied and a generic message is
            // shown.
            Log.v("Slots Callback","Failed");
            slotsList.clear();
            if(mAdapter!=null) {
                mAdapter.notifyDataSetChanged();
            }
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured.", Toast.LENGTH_LONG).show();
        }
    };

// SlotItem Call backs

    @Override
    public void itemClicked(TeeTimeSlotsObject object) {
        // Fully booked slots never open the booking screen; the slot object itself travels in the
        // intent under "extra_time_slot".
        if (!object.isFullyBooked()) {
            Intent intent = new Intent(TimeSheetActivity.this,BookTeeTimeActivity.class);
            intent.putExtra("extra_time_slot",object);
            startActivityForResult(intent,TEE_SHEET_ACTIVITY);
        } else {
            Toast.makeText(this,"Slot is already booked",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful booking passes RESULT_OK up to whatever started this activity and closes
        // it; any other result leaves the timesheet open.
        if(requestCode==TEE_SHEET_ACTIVITY&&resultCode==RESULT_OK){
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
}
