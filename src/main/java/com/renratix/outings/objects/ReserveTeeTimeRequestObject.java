/*
 * Gson-mapped request for reserving a tee time: member, slot and card ids, a tee date-time, other
 * people as a single string, and notes. Every field uses a boxed type or a String, so anything
 * left unset stays null and, under Gson's default settings, is left out of the JSON. Accessors are
 * plain getters and setters with no checks.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReserveTeeTimeRequestObject implements Serializable {
    /**
     * Boxed Integer rather than int, so a missing id stays null instead of turning into 0.
     */
    @SerializedName("member_id")
    @Expose
    Integer memberId;
    @SerializedName("tee_date_time")
    @Expose
    Long teeDateTime;
    @SerializedName("other_people")
    @Expose
    String otherPeopleObject;
    @SerializedName("slot_id")
    @Expose
    Integer slotId;
    @SerializedName("card_id")
    @Expose
    Integer cardId;
    @SerializedName("notes")
    @Expose
    String notes;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Long getTeeDateTime() {
        return teeDateTime;
    }

    public void setTeeDateTime(Long teeDateTime) {
        this.teeDateTime = teeDateTime;
    }

    public String getOtherPeopleObject() {
        return otherPeopleObject;
    }

    public void setOtherPeopleObject(String otherPeopleObject) {
        this.otherPeopleObject = otherPeopleObject;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
