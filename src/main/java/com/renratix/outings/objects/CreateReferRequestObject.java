/*
 * Holds the six JSON fields of a referral as plain get/set pairs. Gson maps each field to the
 * snake_case key in its annotation, so renaming a Java field keeps the wire name, but changing a
 * @SerializedName value changes the request.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of refers/create_refer: the friend's details and the referring member.
 */
public class CreateReferRequestObject implements Serializable {
    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Boxed Integer, so the referring member can stay unset (null) instead of defaulting to 0.
     */
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    /**
     * Free text sent with the referral; nothing here checks or trims it.
     */
    @SerializedName("notes")
    @Expose
    private String notes;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
