package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cell of the score card table (score_sheets/score_card). type is one of close, light_gray,
 * dark_gray, player, hole_number, total or player_score; for a player score cell subTitle holds
 * the strokes.
 */
public class ScoreCardCellObject implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    /**
     * Read in a switch, so a missing type is read as "close".
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getType() {
        return type != null ? type : "close";
    }

    public void setType(String type) {
        this.type = type;
    }
}
