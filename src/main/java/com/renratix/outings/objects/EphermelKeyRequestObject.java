package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of billings/ephemeral_keys: the Stripe API version the SDK asks a key for, and the
 * member whose Stripe customer the key opens.
 */
public class EphermelKeyRequestObject implements Serializable {
    @SerializedName("api_version")
    @Expose
    private String apiVersion;

    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
