/*
 * Tells the server that one pairing has finished a given round of an outing. Gson writes its four
 * fields under snake_case keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of outings/completed_round_by_team: marks the pairing's round of the outing completed.
 */
public class CompletedRoundRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    @SerializedName("round_id")
    @Expose
    private Integer roundId;

    /**
     * The outing and round ids are numbers, but the pairing id is a String and is sent as text.
     */
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    /**
     * A boxed Boolean, so the flag stays null until it is set and is sent as false only when set
     * so.
     */
    @SerializedName("completed")
    @Expose
    private Boolean completed;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }

    public Integer getRoundId() {
        return roundId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }
}
