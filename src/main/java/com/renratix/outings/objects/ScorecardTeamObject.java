package com.renratix.outings.objects;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.application.GoClub;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A team of a pairing and its players (from pairs/by_pair_id). The public float fields hold the
 * team's nine-hole and round totals, copied from the score card reply's team totals: ...Score
 * fields are strokes, the others the gross or net result (points). Their names keep the spelling
 * the callers use. Kept inside ScoreCardObject, so it is Serializable.
 */
public class ScorecardTeamObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("players")
    @Expose
    public ArrayList<PlayerObject> players = new ArrayList<PlayerObject>();

    public float front9GorssScore, back9GorssScore, totalGorssScore;
    public float front9NetScore, back9NetScore, totalNetScore;
    public float front9Gorss, back9Gorss, totalGorss;
    public float front9Net, back9Net, totalNet;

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

    public ArrayList<PlayerObject> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<PlayerObject> players) {
        this.players = players;
    }

    /**
     * Gross strokes of this team on the hole with this number, 0 when not known yet.
     */
    public float grossScoreForRoundNumber(Context context, int holeNumber) {
        TeamScoreObject teamScore = teamScoreForHoleNumber(context, holeNumber);
        return teamScore != null ? teamScore.getGrossScore() : 0;
    }

    /**
     * Net strokes of this team on the hole with this number, 0 when not known yet.
     */
    public float netScoreForRoundNumber(Context context, int holeNumber) {
        TeamScoreObject teamScore = teamScoreForHoleNumber(context, holeNumber);
        return teamScore != null ? teamScore.getNetScore() : 0;
    }

    /**
     * Gross result (points) of this team on the hole with this number, 0 when not known yet.
     */
    public float grossForRoundNumber(Context context, int holeNumber) {
        TeamScoreObject teamScore = teamScoreForHoleNumber(context, holeNumber);
        return teamScore != null ? teamScore.getGross() : 0;
    }

    /**
     * Net result (points) of this team on the hole with this number, 0 when not known yet.
     */
    public float netForRoundNumber(Context context, int holeNumber) {
        TeamScoreObject teamScore = teamScoreForHoleNumber(context, holeNumber);
        return teamScore != null ? teamScore.getNet() : 0;
    }

    /**
     * The per-hole team scores are those of the score card held by the application
     * (GoClub.getScoreCardObject), as the score card reply's team_scores set them. Returns null
     * when there is no score card, no team scores, or none for this team and hole.
     */
    private TeamScoreObject teamScoreForHoleNumber(Context context, int holeNumber) {
        ScoreCardObject scoreCard = ((GoClub) context.getApplicationContext()).getScoreCardObject();
        if (scoreCard == null || scoreCard.getTeamsScoresArray() == null) {
            return null;
        }
        for (TeamScoreObject teamScore : scoreCard.getTeamsScoresArray()) {
            if (teamScore.getTeamId() == id && teamScore.getHoleNumber() == holeNumber) {
                return teamScore;
            }
        }
        return null;
    }
}
