package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bid on an auction item: the reply of auctions/new_bid, an entry of an item's bid list and
 * the payload of the live "bid" events. It is kept inside a Serializable AuctionObject, so it is
 * Serializable too.
 */
public class AuctionBidObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("item_id")
    @Expose
    private int itemId;

    @SerializedName("price")
    @Expose
    private Float price;

    @SerializedName("member")
    @Expose
    private UserObject member;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * A missing price reads as 0, so callers can take intValue() without a null check.
     */
    public Float getPrice() {
        return price != null ? price : 0f;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }
}
