/*
 * Holds one team's leaderboard row as parsed from JSON: the team name, gross and net totals, and
 * how far through the round the team is.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One team's row of a gross or net leaderboard list.
 */
public class NewLeaderBoardObject implements Serializable {
    @SerializedName("team_name")
    @Expose
    private String teamName;

    /**
     * Primitive int: a reply without gross_total gives 0, which reads the same as a real total of
     * zero.
     */
    @SerializedName("gross_total")
    @Expose
    private int grossTotal;

    /**
     * Likewise, a reply without net_total leaves 0 here.
     */
    @SerializedName("net_total")
    @Expose
    private int netTotal;

    /**
     * Kept as a String and returned unchanged by getThruHole; no parse to a number happens here.
     */
    @SerializedName("thru_hole")
    @Expose
    private String thruHole;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getGrossTotal() {
        return grossTotal;
    }

    public void setGrossTotal(int grossTotal) {
        this.grossTotal = grossTotal;
    }

    public int getNetTotal() {
        return netTotal;
    }

    public void setNetTotal(int netTotal) {
        this.netTotal = netTotal;
    }

    public String getThruHole() {
        return thruHole;
    }

    public void setThruHole(String thruHole) {
        this.thruHole = thruHole;
    }
}
