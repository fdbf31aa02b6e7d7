package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of score_sheets/submit_score_card. payload is the score card already encoded as JSON (its
 * @Expose fields only), so Gson sends it as a quoted string.
 */
public class SubmitScoreCardRequestObject implements Serializable {
    @SerializedName("match_id")
    @Expose
    private String matchId;

    @SerializedName("payload")
    @Expose
    private String payload;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
