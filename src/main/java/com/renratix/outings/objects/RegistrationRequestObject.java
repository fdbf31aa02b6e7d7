/*
 * Gson-mapped payload for registering a member on an outing: integer outing and member ids, guest,
 * member, package and extra-info data held as plain strings, a Stripe token, and two integer
 * totals. Every member is a bare getter and setter with no defaults or checks. The primitive ints
 * start at 0 and are always written, while unset strings stay null and, under Gson's default
 * settings, are left out of the JSON.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationRequestObject implements Serializable{
    @SerializedName("outing_id")
    @Expose
    private int outingId;
    @SerializedName("member_id")
    @Expose
    private int memberId;
    /**
     * Guests, members and packages are typed as String, so any structured list has to be turned
     * into text by the caller before it is set here.
     */
    @SerializedName("guests")
    @Expose
    private String guests;
    @SerializedName("members")
    @Expose
    private String members;
    @SerializedName("packages_info")
    @Expose
    private String packageObjects;

    @SerializedName("extra_info")
    @Expose
    private String extraInfo;

    /**
     * The JSON key is fixed by the annotation as stripe_token; renaming the Java field does not
     * change what is sent.
     */
    @SerializedName("stripe_token")
    @Expose
    private String stripToken;

    /**
     * Primitive int, so a total that is never set is still sent as 0 rather than being omitted.
     */
    @SerializedName("total_price")
    @Expose
    private int totalPrice;

    @SerializedName("total_paid")
    @Expose
    private int totalPaid;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getPackageObjects() {
        return packageObjects;
    }

    public void setPackageObjects(String packageObjects) {
        this.packageObjects = packageObjects;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public String getStripToken() {
        return stripToken;
    }

    public void setStripToken(String stripToken) {
        this.stripToken = stripToken;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(int totalPaid) {
        this.totalPaid = totalPaid;
    }
}
