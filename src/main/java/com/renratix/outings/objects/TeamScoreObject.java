/*
 * Gson fills one entry per team and hole; teamId and holeNumber together pick the entry that
 * ScorecardTeamObject reads for a given team and hole.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One team's result on one hole in the score card reply: the gross and net strokes and the gross
 * and net result (points).
 */
public class TeamScoreObject implements Serializable {
    /**
     * Primitive int, so a missing key reads as 0; ScorecardTeamObject compares it with the team's
     * own id.
     */
    @SerializedName("team_id")
    @Expose
    private int teamId;

    @SerializedName("hole_number")
    @Expose
    private int holeNumber;

    /**
     * Floats, so a value absent from the reply stays 0, the same value ScorecardTeamObject returns
     * when no entry matches.
     */
    @SerializedName("gross_score")
    @Expose
    private float grossScore;

    @SerializedName("net_score")
    @Expose
    private float netScore;

    /**
     * gross and net hold points, unlike the two stroke fields above.
     */
    @SerializedName("gross")
    @Expose
    private float gross;

    @SerializedName("net")
    @Expose
    private float net;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public float getGrossScore() {
        return grossScore;
    }

    public void setGrossScore(float grossScore) {
        this.grossScore = grossScore;
    }

    public float getNetScore() {
        return netScore;
    }

    public void setNetScore(float netScore) {
        this.netScore = netScore;
    }

    public float getGross() {
        return gross;
    }

    public void setGross(float gross) {
        this.gross = gross;
    }

    public float getNet() {
        return net;
    }

    public void setNet(float net) {
        this.net = net;
    }
}
