/*
 * Sends the pairing id with the ids of its teams; Gson writes teamsids under the key teams_ids as
 * a plain string, not as a JSON array.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of outings/completed_score_by_teams. teamsids is the team ids as a JSON array string, e.g.
 * "[3,7]".
 */
public class SubmitScoreRequestObject implements Serializable {
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    /**
     * The caller must encode the array text itself, since this field only holds the finished
     * string.
     */
    @SerializedName("teams_ids")
    @Expose
    private String teamsids;

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public String getTeamsids() {
        return teamsids;
    }

    public void setTeamsids(String teamsids) {
        this.teamsids = teamsids;
    }
}
