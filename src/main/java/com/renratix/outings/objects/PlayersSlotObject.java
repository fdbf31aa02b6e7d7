package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * A pro's lesson slot (pro_lessons/player_slots); scheduleDatetime is in unix seconds. It goes into
 * an Intent, so it is Serializable.
 */
public class PlayersSlotObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("schedule_datetime")
    @Expose
    private long scheduleDatetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getScheduleDatetime() {
        return scheduleDatetime;
    }

    public void setScheduleDatetime(long scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    /**
     * The slot's time of day in the given (server) time zone, e.g. "09:30 AM".
     */
    public String getGMTFormattedTime(TimeZone timeZone) {
        return Utils.getNewTimeFromSecondsForTeeTimes(scheduleDatetime, timeZone);
    }
}
