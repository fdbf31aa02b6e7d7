package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Details of one auction item (auctions/detail). It goes into an Intent for the pictures screen,
 * so it is Serializable. bids come newest first: index 0 is the current bid. final_date is the
 * closing moment in unix seconds; getFinalDate gives the time left.
 */
public class AuctionDetailObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("main_image")
    @Expose
    private String mainImage;

    @SerializedName("start_price")
    @Expose
    private Float startPrice;

    @SerializedName("bid_increment")
    @Expose
    private Integer bidIncrement;

    @SerializedName("final_date")
    @Expose
    private long finalDate;

    @SerializedName("bids")
    @Expose
    private ArrayList<AuctionBidObject> bids;

    @SerializedName("photos")
    @Expose
    private ArrayList<ItemImages> photos;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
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
     * The step between two bids in whole dollars; a missing value reads as 0.
     */
    public Integer getBidIncrement() {
        return bidIncrement != null ? bidIncrement : 0;
    }

    public void setBidIncrement(Integer bidIncrement) {
        this.bidIncrement = bidIncrement;
    }

    /**
     * Milliseconds left until the auction closes, measured now; zero or less once it has closed.
     */
    public long getFinalDate() {
        return finalDate * 1000L - System.currentTimeMillis();
    }

    /**
     * Never null: an item without bids gives an empty list.
     */
    public ArrayList<AuctionBidObject> getBids() {
        if (bids == null) {
            bids = new ArrayList<>();
        }
        return bids;
    }

    public void setBids(ArrayList<AuctionBidObject> bids) {
        this.bids = bids;
    }

    /**
     * Never null: an item without photos gives an empty list.
     */
    public ArrayList<ItemImages> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public void setPhotos(ArrayList<ItemImages> photos) {
        this.photos = photos;
    }
}
