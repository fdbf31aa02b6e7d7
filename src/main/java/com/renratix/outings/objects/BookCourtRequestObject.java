/*
 * Request body for booking a court, whose fields map to snake_case JSON keys through Gson
 * annotations. Getters and setters store and return values unchanged with no validation, so any
 * int field left unset is sent as 0 and an unset notes stays null, which Gson leaves out of its
 * output under default settings.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookCourtRequestObject implements Serializable {

    @Expose
    @SerializedName("court_schedule_id")
    private int courtScheduleId;
    @Expose
    @SerializedName("member_id")
    private int memberId;
    @Expose
    @SerializedName("player_id")
    private int playerId;
    /**
     * Serialized as courts_length_mins, so the value placed here is the booking length in minutes
     * in the JSON.
     */
    @Expose
    @SerializedName("courts_length_mins")
    private int length;
    @Expose
    @SerializedName("notes")
    private String notes;

    public int getCourtScheduleId() {
        return courtScheduleId;
    }

    public void setCourtScheduleId(int courtScheduleId) {
        this.courtScheduleId = courtScheduleId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
