package com.renratix.outings.konnectserver;

import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Konnect tee-time booking API. JSON names are the camelCase ones of the konnectobjects.
 */
public interface KonnectAPI {

    @GET("games")
    Call<List<KonnectBookingGameObject>> getAllBookingGames();

    /**
     * The booking is sent with confirmationId 0 and comes back with the confirmation id the server
     * gave it. A refused booking is a non-2xx reply with a JSON body holding "error".
     */
    @POST("bookings")
    Call<KonnectBookTeeTimeReqResObject> addABooking(@Body KonnectBookTeeTimeReqResObject booking);

    @GET("members/{memberId}/bookings")
    Call<ArrayList<BookingResponseObject>> getMemberBookings(@Path("memberId") String memberId);

    /**
     * The open slots of one day, date as yyyy-MM-dd.
     */
    @GET("timeslots")
    Call<ArrayList<BookingTimeSlotObject>> getTimeSlots(@Query("date") String date);

    /**
     * Only the status code tells whether the booking was cancelled.
     */
    @DELETE("bookings/{confirmationId}")
    Call<Void> deleteBooking(@Path("confirmationId") int confirmationId);
}
