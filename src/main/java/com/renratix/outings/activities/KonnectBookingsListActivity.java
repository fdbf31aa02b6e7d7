/*
 * Shows the member's Konnect bookings above the open time slots of one day picked in a horizontal
 * date strip. onCreate binds the views, builds the strip and starts two independent server
 * requests, and each callback fills its own list. selectedDate is the state shared by the strip
 * listener and fetchTimeSlots. Deleting a booking, or coming back with RESULT_OK from the tee time
 * screen a slot opens, reloads both lists; the delete buttons' positions index into the bookings
 * field.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.BookingTimeSlotAdapter;
import com.renratix.outings.adapters.BookingsListAdapter;
import com.renratix.outings.interfaces.BookingSlotClickCallBack;
import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectserver.KonnectServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's Konnect bookings (a row's delete button cancels it) above the open Konnect slots of
 * the day picked in the date strip; a slot opens KonnectBookTeeTimeActivity, and a booking made
 * there reloads both lists. MainActivity opens it only for a member with a Konnect id.
 */
public class KonnectBookingsListActivity extends SuperActivity implements BookingSlotClickCallBack {
    /**
     * Request code for the tee time screen; onActivityResult reloads only when a result carries
     * this code.
     */
    public static int ACTIVITY_BOOK_TEE_TIME_ID = 3003;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bookingsList)
    RecyclerView bookingsList;
    @InjectView(R.id.no_bookings_tv)
    TextView noBookingsTv;
    @InjectView(R.id.calendarView)
    HorizontalCalendarView horizontalCalendarView;
    @InjectView(R.id.slotsList)
    ListView slotsListView;

    /**
     * Last bookings list from the server; the delete buttons' tags index into it, so it is
     * replaced together with the adapter.
     */
    private ArrayList<BookingResponseObject> bookings;
    /**
     * Starts as the current moment, so the strip opens on today and the first slot request asks
     * for today.
     */
    private Date selectedDate = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konnect_bookings_list);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_konnect_bookings, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        bookingsList.setLayoutManager(new LinearLayoutManager(this));

        // The strip's background uses the colour string from the stored settings' getAColor1;
        // Color.parseColor throws IllegalArgumentException if it cannot parse that string.
        int color = Color.parseColor(Utils.getSettings(this).getColors().getAColor1());
        horizontalCalendarView.setBackgroundColor(color);
        // The strip runs from today to the same day one month ahead and shows seven days at a
        // time.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 1);
        HorizontalCalendar calendar = new HorizontalCalendar.Builder(this, horizontalCalendarView.getId())
                .startDate(selectedDate)
                .endDate(endCalendar.getTime())
                .datesNumberOnScreen(7)
                .textColor(Color.WHITE, color)
                .defaultSelectedDate(selectedDate)
                .build();
        // Picking a day refreshes only the slots, because the member's bookings do not depend on
        // the day.
        calendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Date date, int position) {
                selectedDate = date;
                fetchTimeSlots();
            }
        });
        // Both requests go out together with no progress dialog, and either may answer first,
        // since each callback fills its own view.
        fetchBookings();
        fetchTimeSlots();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The delete button's tag is its row position in bookings.
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showProgress("Cancelling booking...");
            // The row position comes from the tag; the progress dialog stays up until
            // deleteCallback answers.
            KonnectServerCom.getInstance().deleteBooking(bookings.get((Integer) v.getTag()).getId(), deleteCallback);
        }
    };

    private void fetchBookings() {
        KonnectServerCom.getInstance().getMemberBookings(Utils.getUser(this).getKonnectUserId(), bookingsCallback);
    }

    private void fetchTimeSlots() {
        // The day goes to the server as a four-digit year, two-digit month and two-digit day
        // joined by hyphens, formatted from selectedDate with Android's DateFormat.
        KonnectServerCom.getInstance().getTimeSlots(DateFormat.format("yyyy-MM-dd", selectedDate).toString(), slotsCallback);
    }

    @Override
    public void itemClicked(BookingTimeSlotObject object) {
        Intent intent = new Intent(this, KonnectBookTeeTimeActivity.class);
        // The tapped slot goes to the booking screen as the extra "extra_time_slot".
        intent.putExtra("extra_time_slot", object);
        startActivityForResult(intent, ACTIVITY_BOOK_TEE_TIME_ID);
    }

    Callback<ArrayList<BookingResponseObject>> bookingsCallback = new Callback<ArrayList<BookingResponseObject>>() {
        @Override
        public void onResponse(Call<ArrayList<BookingResponseObject>> call, Response<ArrayList<BookingResponseObject>> response) {
            // A null body is handled as an error response: the text from Utils.getErrorResponse is
            // shown in a dialog, and the list is left as it was.
            if (response.body() != null) {
                bookings = response.body();
                bookingsList.setAdapter(new BookingsListAdapter(KonnectBookingsListActivity.this, bookings, deleteOnClickListener));
                // The empty-list text shows only when the server returned zero bookings.
                noBookingsTv.setVisibility(bookings.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                AlertHelper.showAlertDialog(KonnectBookingsListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<ArrayList<BookingResponseObject>> call, Throwable t) {
            Toast.makeText(KonnectBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<ArrayList<BookingTimeSlotObject>> slotsCallback = new Callback<ArrayList<BookingTimeSlotObject>>() {
        @Override
        public void onResponse(Call<ArrayList<BookingTimeSlotObject>> call, Response<ArrayList<BookingTimeSlotObject>> response) {
            if (response.body() != null) {
                // The activity is passed as the slot click callback, so a tapped slot reaches
                // itemClicked.
                slotsListView.setAdapter(new BookingTimeSlotAdapter(KonnectBookingsListActivity.this, response.body(), KonnectBookingsListActivity.this));
            } else {
                AlertHelper.showAlertDialog(KonnectBookingsListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<ArrayList<BookingTimeSlotObject>> call, Throwable t) {
            Toast.makeText(KonnectBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Answer to a booking delete. A successful status reloads both the bookings and the day's
     * slots, any other status shows the server's error, and a network failure shows a toast. The
     * progress dialog is closed in every case.
     */
    Callback<Void> deleteCallback = new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            hideProgress();
            if (response.isSuccessful()) {
                fetchBookings();
                fetchTimeSlots();
            } else {
                AlertHelper.showAlertDialog(KonnectBookingsListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            hideProgress();
            Toast.makeText(KonnectBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results other than RESULT_OK, leave both lists unchanged.
        if (requestCode == ACTIVITY_BOOK_TEE_TIME_ID && resultCode == RESULT_OK) {
            fetchBookings();
            fetchTimeSlots();
        }
    }
}
