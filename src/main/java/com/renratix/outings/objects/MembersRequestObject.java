package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for club_members/new_all_members. A filter left null is not sent; false leaves staff
 * (or guests) out.
 */
public class MembersRequestObject implements Serializable {
    @SerializedName("staff")
    @Expose
    private Boolean staff;

    @SerializedName("guest")
    @Expose
    private Boolean guest;

    public Boolean getStaff() {
        return staff;
    }

    public void setStaff(Boolean staff) {
        this.staff = staff;
    }

    public Boolean getGuest() {
        return guest;
    }

    public void setGuest(Boolean guest) {
        this.guest = guest;
    }
}
