package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of outings/register_to_outing. extraInfosObject is the extra fields already encoded as a
 * JSON string, so Gson sends it as a quoted string.
 */
public class RegisterOutingRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private Integer outingId;

    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    @SerializedName("extra_infos")
    @Expose
    private String extraInfosObject;

    public Integer getOutingId() {
        return outingId;
    }

    public void setOutingId(Integer outingId) {
        this.outingId = outingId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getExtraInfosObject() {
        return extraInfosObject;
    }

    public void setExtraInfosObject(String extraInfosObject) {
        this.extraInfosObject = extraInfosObject;
    }
}
