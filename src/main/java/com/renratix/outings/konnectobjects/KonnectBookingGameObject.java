/*
 * Holds one bookable Konnect game as Gson reads it from the games list. It is Serializable, so it
 * can be passed around with Java serialization.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A game that a Konnect booking can be made for. lengthOfBooking is in seconds, as in
 * BookingResponseObject.
 */
public class KonnectBookingGameObject implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("lengthOfBooking")
    private long lengthofbooking;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        // A missing name reads as "" so callers can show or compare it without a null check; getId
        // has no such default.
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLengthofbooking() {
        return lengthofbooking;
    }

    public void setLengthofbooking(long lengthofbooking) {
        this.lengthofbooking = lengthofbooking;
    }
}
