/*
 * Holds the outing id and an optional flight id for a leaderboard query; both start null and are
 * set separately through their setters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the leaderboard and the flights of an outing; the flight is optional.
 */
public class LeaderBoardRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    /**
     * Boxed, so a query without a flight keeps null here instead of the int default 0.
     */
    @SerializedName("flight_id")
    @Expose
    private Integer flightId;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }

    public Integer getFlightId() {
        return flightId;
    }

    public void setFlightId(Integer flightId) {
        this.flightId = flightId;
    }
}
