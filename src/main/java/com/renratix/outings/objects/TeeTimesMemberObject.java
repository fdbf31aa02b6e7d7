package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member that can be added to a tee time (club_members/member_list). konnectId is set on the
 * device from the member's extra fields. It goes into an Intent, so it is Serializable.
 */
public class TeeTimesMemberObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("konnect_id")
    @Expose
    private String konnectId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getKonnectId() {
        return konnectId;
    }

    public void setKonnectId(String konnectId) {
        this.konnectId = konnectId;
    }

    public String getName() {
        return String.format("%s %s", firstName, lastName);
    }
}
