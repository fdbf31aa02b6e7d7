/*
 * Fits room reservations into the shared bookings-list screen: each override receives the request
 * and callback from MemberBookingsListActivity and only picks the ServerCom call that loads or
 * deletes reservations and the adapter that draws them.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.adapters.ReservationsRecyclerAdapter;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.servercom.ServerCom;

import java.util.List;

import retrofit2.Callback;

/**
 * The member's room reservations; the add item opens SelectReservationActivity.
 */
public class ReservationsActivity extends MemberBookingsListActivity<ReservationObject, List<ReservationObject>> {

    public ReservationsActivity() {
        super(R.string.title_reservations, R.string.no_reservations_text, SelectReservationActivity.class, "Deleting reservation...");
    }

    @Override
    void fetch(MemberBookingRequestObject request, Callback<List<ReservationObject>> callback) {
        ServerCom.getInstance().getReservations(request, callback);
    }

    @Override
    void cancel(MemberBookingRequestObject request, ReservationObject reservation) {
        // The reservation's id is set on the same request before the delete, so the call targets
        // that one reservation; cancelCallback() from the base class receives the server's reply.
        request.setId(reservation.getId());
        ServerCom.getInstance().deleteReservation(request, cancelCallback());
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<ReservationObject> reservations, View.OnClickListener deleteOnClickListener) {
        return new ReservationsRecyclerAdapter(this, reservations, deleteOnClickListener);
    }
}
