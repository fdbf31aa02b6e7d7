/*
 * Maps one booked lesson together with its nested schedule slot and pro, each decoded by Gson into
 * its own type. The id has a getter but no setter, so code outside the class can't change it.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member's booked pro lesson: the slot, its length in minutes and the pro.
 */
public class ProLessonResponseObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The lesson's time comes from this slot, for example through its getGMTFormattedTime.
     */
    @SerializedName("pro_schedule")
    @Expose
    private PlayersSlotObject proPlayersScheduleObject;

    /**
     * The length is a primitive count of minutes, so a missing length reads as 0.
     */
    @SerializedName("length")
    @Expose
    private int length;

    /**
     * This is null when the reply has no pro_player object.
     */
    @SerializedName("pro_player")
    @Expose
    private ProPlayersObject proPlayer;

    public int getId() {
        return id;
    }

    public PlayersSlotObject getProPlayersScheduleObject() {
        return proPlayersScheduleObject;
    }

    public void setProPlayersScheduleObject(PlayersSlotObject proPlayersScheduleObject) {
        this.proPlayersScheduleObject = proPlayersScheduleObject;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public ProPlayersObject getProPlayer() {
        return proPlayer;
    }

    public void setProPlayer(ProPlayersObject proPlayer) {
        this.proPlayer = proPlayer;
    }
}
