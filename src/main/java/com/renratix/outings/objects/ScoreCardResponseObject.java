/*
 * Gson fills each of the four lists from the JSON key in its SerializedName, and the class does no
 * work on them. A key absent from the reply leaves its list null, so callers must check before
 * iterating.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of score_sheets/get_score_card: the pairing's scores, tee boxes, per-hole team scores and
 * team totals.
 */
public class ScoreCardResponseObject implements Serializable {
    @SerializedName("scores")
    @Expose
    private ArrayList<ScoreObject> scores;

    @SerializedName("tee_boxes")
    @Expose
    private ArrayList<TeeBoxObject> teeBoxes;

    /**
     * Each entry is one team on one hole; ScorecardTeamObject later finds entries like these by
     * matching team id and hole number.
     */
    @SerializedName("team_scores")
    @Expose
    private ArrayList<TeamScoreObject> teamScores;

    /**
     * Entries are tied to teams by each one's team id.
     */
    @SerializedName("team_totals")
    @Expose
    private ArrayList<TeamTotalObject> teamTotals;

    public ArrayList<ScoreObject> getScores() {
        return scores;
    }

    public void setScores(ArrayList<ScoreObject> scores) {
        this.scores = scores;
    }

    public ArrayList<TeeBoxObject> getTeeBoxes() {
        return teeBoxes;
    }

    public void setTeeBoxes(ArrayList<TeeBoxObject> teeBoxes) {
        this.teeBoxes = teeBoxes;
    }

    public ArrayList<TeamScoreObject> getTeamScores() {
        return teamScores;
    }

    public void setTeamScores(ArrayList<TeamScoreObject> teamScores) {
        this.teamScores = teamScores;
    }

    public ArrayList<TeamTotalObject> getTeamTotals() {
        return teamTotals;
    }

    public void setTeamTotals(ArrayList<TeamTotalObject> teamTotals) {
        this.teamTotals = teamTotals;
    }
}
