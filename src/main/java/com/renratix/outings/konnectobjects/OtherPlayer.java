/*
 * Pairs a member id with a display name for one extra player of a Konnect booking, written and
 * read by Gson under camelCase keys.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A player booked along with the primary member. Guests have an empty memberId.
 */
public class OtherPlayer implements Serializable {

    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("memberName")
    private String memberName;

    /**
     * Either argument may be null; the getters then report "", so a null memberId also reads as a
     * guest.
     */
    public OtherPlayer(String memberId, String memberName) {
        this.memberId = memberId;
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId != null ? memberId : "";
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName != null ? memberName : "";
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
