/*
 * Wraps the auctions/detail reply, whose item sits under the "auction_item" key.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of auctions/detail.
 */
public class AuctionDetailResponseObject implements Serializable {
    @SerializedName("auction_item")
    @Expose
    private AuctionDetailObject auctionDetailObject;

    /**
     * Null when the reply has no auction_item; unlike the item's own list getters, this one
     * supplies no default.
     */
    public AuctionDetailObject getAuctionDetailObject() {
        return auctionDetailObject;
    }

    public void setAuctionDetailObject(AuctionDetailObject auctionDetailObject) {
        this.auctionDetailObject = auctionDetailObject;
    }
}
