/*
 * Request body for one hole's scores of a pairing: Gson writes hole_id, pair_id and payload, the
 * map becoming a JSON object of string pairs.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Body of score_sheets/submit_scores. payload maps each player (member) id to the score entered
 * for this hole, both as strings, e.g. {"12":"4","15":"5"}.
 */
public class SubmitScoreByHoleReqObject implements Serializable {
    /**
     * Boxed, so an unset hole stays null.
     */
    @SerializedName("hole_id")
    @Expose
    private Integer holeId;

    @SerializedName("pair_id")
    @Expose
    private String pairId;

    /**
     * Keys are unique, so each player carries one score per hole; putting the same id twice keeps
     * the last value.
     */
    @SerializedName("payload")
    @Expose
    private HashMap<String, String> payload;

    public Integer getHoleId() {
        return holeId;
    }

    public void setHoleId(Integer holeId) {
        this.holeId = holeId;
    }

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public HashMap<String, String> getPayload() {
        return payload;
    }

    public void setPayload(HashMap<String, String> payload) {
        this.payload = payload;
    }
}
