package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of forms/submit. extraInfo is the answers as one JSON string keyed by field id. Fields are
 * boxed, so unset values stay null and Gson leaves them out of the request.
 */
public class SubmitFormRequestObject implements Serializable {
    @SerializedName("form_id")
    @Expose
    private Integer formId;

    @SerializedName("member_id")
    @Expose
    private Integer member_id;

    @SerializedName("extra_info")
    @Expose
    private String extraInfo;

    public Integer getFormId() {
        return formId;
    }

    public void setFormId(Integer formId) {
        this.formId = formId;
    }

    public Integer getMember_id() {
        return member_id;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
