package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the upcoming auction items of one outing.
 */
public class AuctionRequestObject implements Serializable {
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
