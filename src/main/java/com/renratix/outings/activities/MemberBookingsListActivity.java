/*
 * A base screen for one kind of member booking. onCreate sets up the toolbar and list, then calls
 * fetchBookings, which sends the id from Utils.getUser through the subclass's fetch.
 * bookingsCallback stores the answer in bookings and builds the subclass's adapter, whose delete
 * buttons index into that same list. A delete tap hands the booking to cancel, which must answer
 * through cancelCallback(). A successful cancel, or a RESULT_OK from the pick screen, runs
 * fetchBookings again.
 */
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
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's bookings of one kind (T, listed as L). A row's delete button cancels that booking;
 * the toolbar's add item opens the kind's pick screen, and a booking made there reloads the list.
 * Subclasses give the titles, the adapter and the ServerCom list and cancel calls.
 */
public abstract class MemberBookingsListActivity<T, L extends List<T>> extends SuperActivity {
    /**
     * Request code for the pick screen; onActivityResult reloads only for this code.
     */
    static final int ACTIVITY_BOOK_ID = 3001;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bookingsList)
    RecyclerView bookingsList;
    @InjectView(R.id.no_bookings_tv)
    TextView noBookingsTv;

    /**
     * Set once by the subclass constructor: the toolbar title, the empty-list text, the screen the
     * add item opens, and the message shown while a cancel runs.
     */
    private final int titleId;
    private final int noBookingsTextId;
    private final Class<?> pickScreen;
    private final String cancelMessage;
    /**
     * Latest list from the server; it stays null until the first response that has a body.
     */
    private L bookings;

    MemberBookingsListActivity(int titleId, int noBookingsTextId, Class<?> pickScreen, String cancelMessage) {
        this.titleId = titleId;
        this.noBookingsTextId = noBookingsTextId;
        this.pickScreen = pickScreen;
        this.cancelMessage = cancelMessage;
    }

    /** Asks the server for the member's bookings. */
    abstract void fetch(MemberBookingRequestObject request, Callback<L> callback);

    /** Sets the booking's id on the request and asks the server to cancel it with a cancelCallback(). */
    abstract void cancel(MemberBookingRequestObject request, T booking);

    /**
     * Builds the list's adapter; each row's delete button must use deleteOnClickListener and carry
     * the row's position as its tag.
     */
    abstract RecyclerView.Adapter<?> adapter(L bookings, View.OnClickListener deleteOnClickListener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookings_list);
        ButterKnife.inject(this);
        // The bookings menu goes on the toolbar so that its add item reaches
        // menuItemClickListener.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, titleId, R.menu.menu_bookings, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        noBookingsTv.setText(noBookingsTextId);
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
            // Only the add item is handled: it opens the subclass's pick screen and waits for its
            // result. False is returned for every item, so the click is reported as not consumed.
            if (item.getItemId() == R.id.action_add) {
                startActivityForResult(new Intent(MemberBookingsListActivity.this, pickScreen), ACTIVITY_BOOK_ID);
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
            // Each cancel builds a fresh request holding the member's id, and cancel then adds the
            // booking's id.
            MemberBookingRequestObject request = new MemberBookingRequestObject();
            request.setMemberId(Utils.getUser(MemberBookingsListActivity.this).getId());
            showProgress(cancelMessage);
            cancel(request, bookings.get((Integer) v.getTag()));
        }
    };

    private void fetchBookings() {
        // The plain progress dialog covers every load, including the reloads after a cancel or a
        // new booking.
        showProgress();
        MemberBookingRequestObject request = new MemberBookingRequestObject();
        request.setMemberId(Utils.getUser(this).getId());
        fetch(request, bookingsCallback);
    }

    Callback<L> bookingsCallback = new Callback<L>() {
        @Override
        public void onResponse(Call<L> call, Response<L> response) {
            hideProgress();
            if (response.body() != null) {
                bookings = response.body();
                // A new adapter is built on every load instead of updating the old one.
                bookingsList.setAdapter(adapter(bookings, deleteOnClickListener));
                noBookingsTv.setVisibility(bookings.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // A null body is treated as an error, and the list keeps what it showed before.
                AlertHelper.showAlertDialog(MemberBookingsListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<L> call, Throwable t) {
            hideProgress();
            Toast.makeText(MemberBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };

    /** Reloads the list once the server cancelled the booking; R is whatever the cancel call answers. */
    <R> Callback<R> cancelCallback() {
        // Generic in R so subclasses can pass it to cancel calls with any response type; only the
        // status is read, never the body.
        return new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    fetchBookings();
                } else {
                    AlertHelper.showAlertDialog(MemberBookingsListActivity.this, Utils.getErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                hideProgress();
                Toast.makeText(MemberBookingsListActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that ends without RESULT_OK leaves the list as it is.
        if (requestCode == ACTIVITY_BOOK_ID && resultCode == RESULT_OK) {
            fetchBookings();
        }
    }
}
