/*
 * Holds an event as Gson reads it from JSON, as plain fields with get/set pairs. The start date is
 * the exception: it is stored as raw seconds and turned into a Date only when read.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * A club event (club_events/all) that members can sign up for, with its seating choices.
 * start_date is in unix seconds.
 */
public class EventObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Boxed Long, so a missing start_date stays null instead of becoming 0, which would read as
     * the epoch start.
     */
    @SerializedName("start_date")
    @Expose
    private Long startDate;

    /**
     * Primitive boolean, so when the JSON has no is_subscribed key it stays false.
     */
    @SerializedName("is_subscribed")
    @Expose
    private boolean subscribed;

    @SerializedName("seatings")
    @Expose
    private ArrayList<EventSeatingObject> seatings;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null when the event has no start date; otherwise seconds scaled to a Date.
     */
    public Date getStartDate() {
        // Multiplies by 1000 because Date takes milliseconds; e.g. 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms.
        return startDate != null ? new Date(startDate * 1000L) : null;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Returns null when the JSON has no seatings list; unlike the list getters with fallbacks,
     * nothing is created here.
     */
    public ArrayList<EventSeatingObject> getSeatings() {
        return seatings;
    }

    public void setSeatings(ArrayList<EventSeatingObject> seatings) {
        this.seatings = seatings;
    }
}
