/*
 * Holds the two filters of an itinerary query, the outing and the day, each left null until its
 * setter is called.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for itineraries/by_outing_id: the outing and the day (unix seconds).
 */
public class ItineraryRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    /**
     * A Long, so day values past the int range still fit: seconds above 2147483647 would overflow
     * an int.
     */
    @SerializedName("date")
    @Expose
    private Long date;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
