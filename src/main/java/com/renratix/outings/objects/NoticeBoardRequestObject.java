package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of notice_boards/notice_boards_by_date: the member and the time (unix seconds) to find the
 * notice for. Fields are boxed, so unset values stay null and Gson leaves them out of the request.
 */
public class NoticeBoardRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    @SerializedName("notice_datetime")
    @Expose
    private Long noticeDatetime;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Long getNoticeDatetime() {
        return noticeDatetime;
    }

    public void setNoticeDatetime(Long noticeDatetime) {
        this.noticeDatetime = noticeDatetime;
    }
}
