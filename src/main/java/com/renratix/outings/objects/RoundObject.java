package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A round of an outing. scoringType is exactly one of "Gross", "Net" or "Gross And Net", and
 * isGross, isNet and isGrossNet each test for one of them, so at most one is true. Kept inside
 * ScoreCardObject, so it is Serializable.
 */
public class RoundObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("scoring_type")
    @Expose
    private String scoringType;

    @SerializedName("scoring_format")
    @Expose
    private ScoringFormat scoringFormat;

    @SerializedName("team_scoring")
    @Expose
    private boolean teamScoringAllowed;

    @SerializedName("cross9")
    @Expose
    private boolean cross9Enabled;

    /**
     * Boxed, so a round without a hole count keeps null (callers then play 18 holes).
     */
    @SerializedName("holes_count")
    @Expose
    private Integer holesCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScoringType() {
        return scoringType;
    }

    public void setScoringType(String scoringType) {
        this.scoringType = scoringType;
    }

    public ScoringFormat getScoringFormat() {
        return scoringFormat;
    }

    public void setScoringFormat(ScoringFormat scoringFormat) {
        this.scoringFormat = scoringFormat;
    }

    public boolean isTeamScoringAllowed() {
        return teamScoringAllowed;
    }

    public void setTeamScoringAllowed(boolean teamScoringAllowed) {
        this.teamScoringAllowed = teamScoringAllowed;
    }

    public boolean isCross9Enabled() {
        return cross9Enabled;
    }

    public void setCross9Enabled(boolean cross9Enabled) {
        this.cross9Enabled = cross9Enabled;
    }

    public Integer getHolesCount() {
        return holesCount;
    }

    public void setHolesCount(Integer holesCount) {
        this.holesCount = holesCount;
    }

    /**
     * True only for a gross-only round.
     */
    public boolean isGross() {
        return "Gross".equals(scoringType);
    }

    /**
     * True only for a net-only round.
     */
    public boolean isNet() {
        return "Net".equals(scoringType);
    }

    public boolean isGrossNet() {
        return "Gross And Net".equals(scoringType);
    }

    /**
     * Title of the team's gross result column.
     */
    public String displayGrossName() {
        return "Gross Pts";
    }

    /**
     * Title of the team's net result column.
     */
    public String displayNetName() {
        return "Net Pts";
    }
}
