/*
 * Holds the body that books a pro lesson: five fields that Gson writes under snake_case keys, none
 * with a default.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of pro_lessons/book_lesson: the chosen slot, pro and member, the lesson length in minutes
 * and the member's notes.
 */
public class BookRequestObject implements Serializable {
    @SerializedName("pro_schedule_id")
    @Expose
    private Integer proScheduleId;

    /**
     * Per the class comment's order of slot, pro and member, this field holds the pro and memberId
     * holds the member.
     */
    @SerializedName("player_id")
    @Expose
    private Integer playerId;

    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    /**
     * Boxed, so a length that was never set stays null instead of 0.
     */
    @SerializedName("length")
    @Expose
    private Integer length;

    /**
     * Left null unless setNotes is called.
     */
    @SerializedName("notes")
    @Expose
    private String notes;

    public Integer getProScheduleId() {
        return proScheduleId;
    }

    public void setProScheduleId(Integer proScheduleId) {
        this.proScheduleId = proScheduleId;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
