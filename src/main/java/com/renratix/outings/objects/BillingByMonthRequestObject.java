package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for billings/billing_info_by_month: the member and the period, both ends in unix seconds.
 * The dates are plain longs, so an unset end reads as 0 (the billing dialog waits for both to be
 * above 0).
 */
public class BillingByMonthRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    @SerializedName("start_date")
    @Expose
    private long startDate;

    @SerializedName("end_date")
    @Expose
    private long endDate;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    /** The statement screen passes the id as text. */
    public void setMemberId(String memberId) {
        this.memberId = Integer.valueOf(memberId);
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
