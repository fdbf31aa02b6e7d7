/*
 * Collects three ids, a head count and free-text notes for a booking request. Nothing here checks
 * whether the values are set or in range, so, for example, a people value of 0 or less passes
 * through unchanged.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of reservations/reserve_spot. Fields are boxed, so unset values stay null and Gson leaves
 * them out of the request.
 */
public class ReservationRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    /**
     * The key is spelled reserv_schedule_id, which matches the field's shortened spelling rather
     * than the reservation_schedule key used in ReservationObject.
     */
    @SerializedName("reserv_schedule_id")
    @Expose
    private Integer reservScheduleId;

    @SerializedName("room_id")
    @Expose
    private Integer roomId;

    @SerializedName("people")
    @Expose
    private Integer people;

    /**
     * This is the only String field, so an empty string is sent as "", while null is left out.
     */
    @SerializedName("notes")
    @Expose
    private String notes;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getReservScheduleId() {
        return reservScheduleId;
    }

    public void setReservScheduleId(Integer reservScheduleId) {
        this.reservScheduleId = reservScheduleId;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public Integer getPeople() {
        return people;
    }

    public void setPeople(Integer people) {
        this.people = people;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
