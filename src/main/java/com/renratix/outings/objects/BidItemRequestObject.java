/*
 * Builds the body of a bid as three boxed integers that Gson writes under snake_case keys.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of auctions/new_bid: who bids, how much (whole dollars) and on which item.
 */
public class BidItemRequestObject implements Serializable {
    /**
     * Each field is boxed, so any field left unset stays null.
     */
    @SerializedName("member_id")
    @Expose
    private Integer memberId;

    /**
     * An Integer, unlike the Float prices of AuctionBidObject, so a Float amount has to be
     * converted, e.g. with intValue(), before setPrice.
     */
    @SerializedName("price")
    @Expose
    private Integer price;

    @SerializedName("item_id")
    @Expose
    private Integer itemId;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
