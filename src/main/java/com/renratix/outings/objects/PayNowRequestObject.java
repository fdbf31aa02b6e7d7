package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of billings/pay_now. amount is the amount as typed; stripeToken is a Google Pay token id
 * or a customer source id.
 */
public class PayNowRequestObject implements Serializable {
    @SerializedName("member_id")
    @Expose
    private String memberId;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("stripe_token")
    @Expose
    private String stripeToken;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStripeToken() {
        return stripeToken;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }
}
