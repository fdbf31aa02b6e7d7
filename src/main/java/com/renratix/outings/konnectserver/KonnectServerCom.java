/*
 * Wraps the Retrofit KonnectAPI in a lazily created singleton, so every caller shares one proxy
 * built against the Konnect base URL. Each public method builds its call and hands it to enqueue,
 * returning at once. Results and failures arrive only through the caller's Callback, so nothing
 * here blocks or returns data directly.
 */
package com.renratix.outings.konnectserver;

import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

/**
 * The client of the Konnect booking server, built from Constants.KONNECT_BASE_URL when it is first
 * asked for. Every method enqueues its call; the reply reaches the callback on the main thread.
 */
public class KonnectServerCom {

    /**
     * Set on the first getInstance call and reused after that for the life of the process.
     */
    private static KonnectServerCom instance;

    /**
     * Built once in the constructor, so the base URL is read only then, and a later change to
     * Constants.KONNECT_BASE_URL does not reach this instance.
     */
    private final KonnectAPI konnectAPI;

    private KonnectServerCom() {
        konnectAPI = ServerCom.retrofit(Constants.KONNECT_BASE_URL).create(KonnectAPI.class);
    }

    /**
     * Synchronized, so two threads racing on the first call cannot build two clients.
     */
    public static synchronized KonnectServerCom getInstance() {
        if (instance == null) {
            instance = new KonnectServerCom();
        }
        return instance;
    }

    public void getAllBookingGames(Callback<List<KonnectBookingGameObject>> callback) {
        konnectAPI.getAllBookingGames().enqueue(callback);
    }

    public void addABooking(KonnectBookTeeTimeReqResObject request, Callback<KonnectBookTeeTimeReqResObject> callback) {
        konnectAPI.addABooking(request).enqueue(callback);
    }

    public void getMemberBookings(String konnectMemberId, Callback<ArrayList<BookingResponseObject>> callback) {
        // konnectMemberId fills the {memberId} path segment of members/{memberId}/bookings.
        konnectAPI.getMemberBookings(konnectMemberId).enqueue(callback);
    }

    /** date as yyyy-MM-dd */
    public void getTimeSlots(String date, Callback<ArrayList<BookingTimeSlotObject>> callback) {
        konnectAPI.getTimeSlots(date).enqueue(callback);
    }

    public void deleteBooking(int confirmationId, Callback<Void> callback) {
        // With a Void body, the callback has to use response.isSuccessful() as the result of the
        // cancel.
        konnectAPI.deleteBooking(confirmationId).enqueue(callback);
    }
}
