/*
 * Maps one reservation with its nested schedule and room objects, which Gson decodes into their
 * own types. The id has a getter but no setter, so code outside the class can't change it.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A room reservation (reply of reservations/reserve_spot, entry of reservations/member_reservations).
 */
public class ReservationObject implements Serializable {
    /**
     * This field is a primitive, so a reply without an id leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("reservation_schedule")
    @Expose
    private ReservationScheduleObject reservationSchedule;

    @SerializedName("room")
    @Expose
    private RoomObject room;

    /**
     * This field is boxed, so a missing people count is null, and unboxing it into an int would
     * throw a NullPointerException.
     */
    @SerializedName("people")
    @Expose
    private Integer people;

    public int getId() {
        return id;
    }

    public ReservationScheduleObject getReservationSchedule() {
        return reservationSchedule;
    }

    public void setReservationSchedule(ReservationScheduleObject reservationSchedule) {
        this.reservationSchedule = reservationSchedule;
    }

    public RoomObject getRoom() {
        return room;
    }

    public void setRoom(RoomObject room) {
        this.room = room;
    }

    public Integer getPeople() {
        return people;
    }

    public void setPeople(Integer people) {
        this.people = people;
    }
}
