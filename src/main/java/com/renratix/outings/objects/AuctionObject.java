package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One auction item of the list (auctions/all_up_coming_auction_items and the live item events).
 * It goes into an Intent, so it is Serializable. final_date is the closing moment in unix
 * seconds; getFinalDate gives the time left.
 */
public class AuctionObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("main_image")
    @Expose
    private String mainImage;

    @SerializedName("total_bids")
    @Expose
    private int totalBids;

    @SerializedName("start_price")
    @Expose
    private Float startPrice;

    @SerializedName("final_date")
    @Expose
    private long finalDate;

    @SerializedName("last_bid")
    @Expose
    private AuctionBidObject lastBid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getTotalBids() {
        return totalBids;
    }

    public void setTotalBids(int totalBids) {
        this.totalBids = totalBids;
    }

    /**
     * Adds count to the number of bids, e.g. for each live bid event.
     */
    public void incrementBid(int count) {
        totalBids += count;
    }

    /**
     * A missing price reads as 0, so callers can take intValue() without a null check.
     */
    public Float getStartPrice() {
        return startPrice != null ? startPrice : 0f;
    }

    public void setStartPrice(Float startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * Milliseconds left until the auction closes, measured now; zero or less once it has closed.
     * Example: closing at 1,700,003,600 s, read at 1,700,000,000 s, gives 3,600,000.
     */
    public long getFinalDate() {
        return finalDate * 1000L - System.currentTimeMillis();
    }

    public AuctionBidObject getLastBid() {
        return lastBid;
    }

    public void setLastBid(AuctionBidObject lastBid) {
        this.lastBid = lastBid;
    }
}
