/*
 * Holds the member id sent to ask for the billing sign-on link; the id stays null until
 * setMemberId is called.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the member's Jonas billing sign-on link.
 */
public class JonasURLRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
