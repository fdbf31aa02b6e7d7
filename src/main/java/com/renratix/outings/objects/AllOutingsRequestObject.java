package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for outings/all: the outing list id and the member. Either may stay null, and
 * ServerCom then leaves it out of the query (CalendarActivity sends neither).
 */
public class AllOutingsRequestObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
