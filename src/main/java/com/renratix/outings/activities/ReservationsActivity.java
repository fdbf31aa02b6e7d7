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

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ReservationsRecyclerAdapter;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's room reservations. A row's delete button deletes that reservation; the toolbar's
 * add item opens SelectReservationActivity, and a reservation made there reloads the list.
 */
public class ReservationsActivity extends SuperActivity {
    public static int ACTIVITY_RESERVE_ID = 3003;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bookingsList)
    RecyclerView bookingsList;
    @InjectView(R.id.no_bookings_tv)
    TextView noBookingsTv;

    private List<ReservationObject> reservations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookings_list);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_reservations, R.menu.menu_bookings, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noBookingsTv.setText(R.string.no_reservations_text);
        bookingsList.setLayoutManager(new LinearLayoutManager(this));
        fetchReservations();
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
                startActivityForResult(new Intent(ReservationsActivity.this, SelectReservationActivity.class), ACTIVITY_RESERVE_ID);
            }
            return false;
        }
    };

    /**
     * The delete button's tag is its row position in reservations.
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MemberBookingRequestObject request = new MemberBookingRequestObject();
            request.setMemberId(Utils.getUser(ReservationsActivity.this).getId());
            request.setId(reservations.get((Integer) v.getTag()).getId());
            showProgress("Deleting reservation...");
            ServerCom.getInstance().deleteReservation(request, deleteCallback);
        }
    };

    private void fetchReservations() {
        showProgress();
        MemberBookingRequestObject request = new MemberBookingRequestObject();
        request.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().getReservations(request, reservationsCallback);
    }

    Callback<List<ReservationObject>> reservationsCallback = new Callback<List<ReservationObject>>() {
        @Override
        public void onResponse(Call<List<ReservationObject>> call, Response<List<ReservationObject>> response) {
            hideProgress();
            if (response.body() != null) {
                reservations = response.body();
                bookingsList.setAdapter(new ReservationsRecyclerAdapter(ReservationsActivity.this, reservations, deleteOnClickListener));
                noBookingsTv.setVisibility(reservations.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                AlertHelper.showAlertDialog(ReservationsActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<List<ReservationObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(ReservationsActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    Callback<JsonObject> deleteCallback = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            hideProgress();
            if (response.isSuccessful()) {
                fetchReservations();
            } else {
                AlertHelper.showAlertDialog(ReservationsActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(ReservationsActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_RESERVE_ID && resultCode == RESULT_OK) {
            fetchReservations();
        }
    }
}
