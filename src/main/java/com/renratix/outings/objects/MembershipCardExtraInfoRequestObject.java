/*
 * Holds the id of the member whose card fields are asked for; it starts null and setMemberId fills
 * it before sending.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the member's membership card fields.
 */
public class MembershipCardExtraInfoRequestObject implements Serializable {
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
