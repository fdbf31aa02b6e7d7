package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of the member's lesson, court and room bookings (member_id) and of their cancel (also id,
 * the booking). Fields are boxed, so unset values stay null and are not sent.
 */
public class MemberBookingRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private Integer memberId;
    @SerializedName("id")
    @Expose
    private Integer id;

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
