/*
 * Wraps the single pairing id, which Gson writes under the key pair_id; pairId is a string, so an
 * unset id stays null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of score_sheets/get_score_card and score_sheets/score_card.
 */
public class ScoreCardRequestObject implements Serializable {
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
