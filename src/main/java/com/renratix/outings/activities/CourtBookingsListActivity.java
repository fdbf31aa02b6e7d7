/*
 * Court version of the member bookings list: the base class keeps the screen, list, delete and add
 * flow, and this class supplies only the court title, empty text and pick screen, and routes the
 * list and cancel requests to ServerCom's court calls. Cancelling passes the base's
 * cancelCallback(), so a successful cancel reloads the list.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CourtMemberBookingsAdapter;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.servercom.ServerCom;

import java.util.ArrayList;

import retrofit2.Callback;

/**
 * The member's court bookings; the add item opens SelectCourtSlotsActivity.
 */
public class CourtBookingsListActivity extends MemberBookingsListActivity<CourtMemberBookingsResponse, ArrayList<CourtMemberBookingsResponse>> {

    public CourtBookingsListActivity() {
        super(R.string.title_court_bookings, R.string.no_court_bookings_text, SelectCourtSlotsActivity.class, "Cancelling booking...");
    }

    @Override
    void fetch(MemberBookingRequestObject request, Callback<ArrayList<CourtMemberBookingsResponse>> callback) {
        ServerCom.getInstance().getCourtMemberBookings(request, callback);
    }

    @Override
    void cancel(MemberBookingRequestObject request, CourtMemberBookingsResponse booking) {
        // The request already carries the member id set by the delete click; the booking's id is
        // added here before it is sent.
        request.setId(booking.getId());
        ServerCom.getInstance().cancelCourtBooking(request, cancelCallback());
    }

    @Override
    RecyclerView.Adapter<?> adapter(ArrayList<CourtMemberBookingsResponse> bookings, View.OnClickListener deleteOnClickListener) {
        return new CourtMemberBookingsAdapter(this, bookings, deleteOnClickListener);
    }
}
