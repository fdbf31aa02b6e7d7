/*
 * Collects the four values of a reservation as boxed fields with get/set pairs, so any value left
 * unset stays null. The event and member ids are Integers, while the seating id is a Long,
 * matching the long id of a seating choice.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of events/reserve_for_event.
 */
public class EventSignUpRequestObject implements Serializable {
    @SerializedName("event_id")
    @Expose
    private Integer eventId;

    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    @SerializedName("seating_id")
    @Expose
    private Long seatingId;

    /**
     * Sent as people_no, the number of people the reservation is for; nothing here checks that it
     * is positive.
     */
    @SerializedName("people_no")
    @Expose
    private Integer peopleNo;

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Long getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(Long seatingId) {
        this.seatingId = seatingId;
    }

    public Integer getPeopleNo() {
        return peopleNo;
    }

    public void setPeopleNo(Integer peopleNo) {
        this.peopleNo = peopleNo;
    }
}
