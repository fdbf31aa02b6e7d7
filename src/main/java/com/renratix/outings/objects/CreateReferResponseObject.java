package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of refers/create_refer: the referral as stored; the caller compares the first name.
 */
public class CreateReferResponseObject implements Serializable {
    @SerializedName("first_name")
    @Expose
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
