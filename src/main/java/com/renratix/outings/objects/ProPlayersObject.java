/*
 * Maps a pro's player id and name from JSON through plain getters and setters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A teaching pro (pro_lessons/all_players). It goes into an Intent, so it is Serializable.
 */
public class ProPlayersObject implements Serializable {
    /**
     * This field is read from player_id, not id, and is a primitive, so it decodes as 0 when the
     * key is absent.
     */
    @SerializedName("player_id")
    @Expose
    private int playerId;

    @SerializedName("name")
    @Expose
    private String name;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
