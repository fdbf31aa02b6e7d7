package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the upcoming auction items of one outing; with a member id, only the items that
 * member has bid on (the "my bids" tab).
 */
public class AuctionRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
