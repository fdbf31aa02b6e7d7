/*
 * Carries one member id; ServerCom.getMemberExtraInfoByMemberId flattens it through toMap into the
 * query parameter "id", so id 42 becomes id=42.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of club_members/extra_fields_by_member_id: id is the member's id.
 */
public class UserExtraInfoRequestObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
