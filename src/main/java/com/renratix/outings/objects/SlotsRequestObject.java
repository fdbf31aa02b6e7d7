/*
 * Carries a player id and a date under the JSON keys player_id and date. date is a boxed Long, so
 * it can be null, while playerId defaults to 0.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlotsRequestObject implements Serializable  {
    @Expose
    @SerializedName("player_id")
    int playerId;
    @Expose
    @SerializedName("date")
    Long date;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
