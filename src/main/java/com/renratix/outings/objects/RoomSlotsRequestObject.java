package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of reservations/room_slots: the room and the day (unix seconds). Fields are boxed, so unset
 * values stay null and Gson leaves them out of the request.
 */
public class RoomSlotsRequestObject implements Serializable {
    @SerializedName("room_id")
    @Expose
    private Integer roomId;

    @SerializedName("date")
    @Expose
    private Long date;

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
