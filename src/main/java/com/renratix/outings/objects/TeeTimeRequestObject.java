package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for tee_sheets/tee_sheets_by_member_id (the member) and tee_sheets/cancel_tee_sheet (the
 * member and the booked tee time's id).
 */
public class TeeTimeRequestObject implements Serializable {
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
