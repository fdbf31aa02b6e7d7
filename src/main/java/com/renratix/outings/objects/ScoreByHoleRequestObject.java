/*
 * Holds the two values Gson writes as pair_id and hole_id for the by-hole score lookup; both are
 * reference types, so either may be left null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of score_sheets/get_score_by_hole: the pairing and the hole.
 */
public class ScoreByHoleRequestObject implements Serializable {
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    /**
     * Boxed Integer, so an unset hole stays null rather than 0.
     */
    @SerializedName("hole_id")
    @Expose
    private Integer holeId;

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public Integer getHoleId() {
        return holeId;
    }

    public void setHoleId(Integer holeId) {
        this.holeId = holeId;
    }
}
