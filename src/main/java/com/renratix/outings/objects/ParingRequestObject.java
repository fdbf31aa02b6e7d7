/*
 * Holds the two ids of a pairing lookup as boxed Integers, so either one may be left null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of pairs/by_pair_id: the pairing and the outing it belongs to.
 */
public class ParingRequestObject implements Serializable {
    /**
     * This is an Integer here, while PairScoreResponseObject reads pair_id back as a String.
     */
    @SerializedName("pair_id")
    @Expose
    private Integer pairId;

    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    public Integer getPairId() {
        return pairId;
    }

    public void setPairId(Integer pairId) {
        this.pairId = pairId;
    }

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }
}
