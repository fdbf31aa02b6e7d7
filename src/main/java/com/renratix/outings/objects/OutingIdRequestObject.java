/*
 * Wraps one outing id for queries keyed by outing; it is boxed, so it stays null until setOutingId
 * assigns it.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query that names one outing, e.g. leaderboards/current_round_formats.
 */
public class OutingIdRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }
}
