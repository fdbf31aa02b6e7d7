package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of leaderboards/current_round_formats: the scoring formats of the outing's current
 * round, in the order the format spinner shows them.
 */
public class CurrentFormatResponseObject implements Serializable {
    @SerializedName("scoring_formats")
    @Expose
    private ArrayList<ScoringFormat> scoringFormat;

    /**
     * Never null: a round without formats gives an empty list.
     */
    public ArrayList<ScoringFormat> getScoringFormat() {
        if (scoringFormat == null) {
            scoringFormat = new ArrayList<>();
        }
        return scoringFormat;
    }

    public void setScoringFormat(ArrayList<ScoringFormat> scoringFormat) {
        this.scoringFormat = scoringFormat;
    }
}
