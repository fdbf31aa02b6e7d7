package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of outings/registration_info. Fields are boxed, so unset values stay null and Gson leaves
 * them out of the request.
 */
public class RegistrationInfoRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }
}
