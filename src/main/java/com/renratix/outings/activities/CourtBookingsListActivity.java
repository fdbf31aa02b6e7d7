package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CourtMemberBookingsAdapter;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's court bookings. A row's delete button cancels that booking; the toolbar's add item
 * opens SelectCourtSlotsActivity, and a court booked there reloads the list.
 */
public class CourtBookingsListActivity extends SuperActivity {
    public static int ACTIVITY_BOOK_COURT_ID = 3002;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bookingsList)
    RecyclerView bookingsList;
    @InjectView(R.id.no_bookings_tv)
    TextView noBookingsTv;

    private ArrayList<CourtMemberBookingsResponse> bookings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookings_list);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_court_bookings, R.menu.menu_bookings, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noBookingsTv.setText(R.string.no_court_bookings_text);
        bookingsList.setLayoutManager(new LinearLayoutManager(this));
        fetchBookings();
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
            if (item.getItemId() == R.id.action_add) {
                startActivityForResult(new Intent(CourtBookingsListActivity.this, SelectCourtSlotsActivity.class), ACTIVITY_BOOK_COURT_ID);
            }
            return false;
        }
    };

    /**
     * The delete button's tag is its row position in bookings.
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MemberBookingRequestObject request = new MemberBookingRequestObject();
            request.setMemberId(Utils.getUser(CourtBookingsListActivity.this).getId());
            request.setId(bookings.get((Integer) v.getTag()).getId());
            showProgress("Cancelling booking...");
            ServerCom.getInstance().cancelCourtBooking(request, deleteCallback);
        }
    };

    private void fetchBookings() {
        showProgress();
        MemberBookingRequestObject request = new MemberBookingRequestObject();
        request.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().getCourtMemberBookings(request, bookingsCallback);
    }

    Callback<ArrayList<CourtMemberBookingsResponse>> bookingsCallback = new Callback<ArrayList<CourtMemberBookingsResponse>>() {
        @Override
        public void onResponse(Call<ArrayList<CourtMemberBookingsResponse>> call, Response<ArrayList<CourtMemberBookingsResponse>> response) {
            hideProgress();
            if (response.body() != null) {
                bookings = response.body();
                bookingsList.setAdapter(new CourtMemberBookingsAdapter(CourtBookingsListActivity.this, bookings, deleteOnClickListener));
                noBookingsTv.setVisibility(bookings.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                AlertHelper.showAlertDialog(CourtBookingsListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<ArrayList<CourtMemberBookingsResponse>> call, Throwable t) {
            hideProgress();
            Toast.makeText(CourtBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<Void> deleteCallback = new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            hideProgress();
            if (response.isSuccessful()) {
                fetchBookings();
            } else {
                AlertHelper.showAlertDialog(CourtBookingsListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            hideProgress();
            Toast.makeText(CourtBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_BOOK_COURT_ID && resultCode == RESULT_OK) {
            fetchBookings();
        }
    }
}
