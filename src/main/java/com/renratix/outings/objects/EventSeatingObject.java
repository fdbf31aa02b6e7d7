/*
 * Maps one seating's JSON id and title onto fields with get/set pairs. The id is kept as a long
 * named seatingId, matching the Long seatingId of the sign-up request.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One seating choice of a club event.
 */
public class EventSeatingObject implements Serializable {
    @SerializedName("id")
    @Expose
    private long seatingId;

    @SerializedName("title")
    @Expose
    private String title;

    public long getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(long seatingId) {
        this.seatingId = seatingId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
