package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * A room's reservation slot (reservations/room_slots); scheduleDateTime is in unix seconds. It goes
 * into an Intent, so it is Serializable.
 */
public class ReservationScheduleObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("schedule_date_time")
    @Expose
    private Long scheduleDateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getScheduleDateTime() {
        return scheduleDateTime;
    }

    public void setScheduleDateTime(Long scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }

    /**
     * The slot's time of day in the given (server) time zone, e.g. "07:00 PM".
     */
    public String getGMTFormattedTime(TimeZone timeZone) {
        return Utils.getNewTimeFromSecondsForTeeTimes(scheduleDateTime, timeZone);
    }
}
