/*
 * Maps one court booking, with the booked slot nested as a CourtPlayerSlotObject and the court as
 * a CourtPlayerObject. Java serialization of the whole object works only if both nested types are
 * Serializable too.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One court booking of the member: the reply of court_bookings/book_court and an entry of
 * court_bookings/member_bookings. courtsLengthMins is the booked length in minutes.
 */
public class CourtMemberBookingsResponse implements Serializable {
    /**
     * A primitive int, so a reply without an id gives 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("court_schedule")
    @Expose
    private CourtPlayerSlotObject courtSchedule;

    @SerializedName("court_player")
    @Expose
    private CourtPlayerObject courtPlayer;

    /**
     * Also a primitive, so a missing length reads as 0 minutes.
     */
    @SerializedName("courts_length_mins")
    @Expose
    private int courtsLengthMins;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the nested schedule as parsed, which is null when the reply has no court_schedule.
     */
    public CourtPlayerSlotObject getCourtSchedule() {
        return courtSchedule;
    }

    public void setCourtSchedule(CourtPlayerSlotObject courtSchedule) {
        this.courtSchedule = courtSchedule;
    }

    public CourtPlayerObject getCourtPlayer() {
        return courtPlayer;
    }

    public void setCourtPlayer(CourtPlayerObject courtPlayer) {
        this.courtPlayer = courtPlayer;
    }

    public int getCourtsLengthMins() {
        return courtsLengthMins;
    }

    public void setCourtsLengthMins(int courtsLengthMins) {
        this.courtsLengthMins = courtsLengthMins;
    }
}
