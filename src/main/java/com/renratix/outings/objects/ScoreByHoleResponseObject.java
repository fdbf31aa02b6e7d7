package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of score_sheets/get_score_by_hole and score_sheets/submit_scores: the pairing's scores and
 * the pair, whose hole count tells how many holes have been scored.
 */
public class ScoreByHoleResponseObject implements Serializable {
    @SerializedName("pair")
    @Expose
    private PairObject pair;

    @SerializedName("scores")
    @Expose
    private ArrayList<ScoreObject> scoreObjects;

    public PairObject getPair() {
        return pair;
    }

    public void setPair(PairObject pair) {
        this.pair = pair;
    }

    public ArrayList<ScoreObject> getScoreObjects() {
        return scoreObjects;
    }

    public void setScoreObjects(ArrayList<ScoreObject> scoreObjects) {
        this.scoreObjects = scoreObjects;
    }

    /**
     * The pair part of the reply. holeCount is the number of holes scored so far; once it equals
     * the round's hole count the round is complete.
     */
    public static class PairObject implements Serializable {
        @SerializedName("hole_count")
        @Expose
        private int holeCount;

        public int getHoleCount() {
            return holeCount;
        }

        public void setHoleCount(int holeCount) {
            this.holeCount = holeCount;
        }
    }
}
