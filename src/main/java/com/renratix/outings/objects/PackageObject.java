/*
 * Holds one registration package as parsed from JSON, plus the member's pick in count; the setters
 * let the device change count after parsing.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A registration package of an outing (registrations/packages). count is how many the member picked
 * (0 or 1, set on the device); noOfGolfers is how many players one package covers.
 */
public class PackageObject implements Serializable {
    /**
     * The id is text here, not a number, and is returned unchanged.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * A float holds about seven significant digits, so sums of prices can show rounding; for
     * example, 0.1f + 0.2f is not exactly 0.3.
     */
    @SerializedName("price")
    @Expose
    private float price;

    /**
     * For example, a package with 4 here covers four players.
     */
    @SerializedName("no_of_golfers")
    @Expose
    private int noOfGolfers;

    /**
     * Also read from JSON under count; a reply without it leaves 0, meaning not picked.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getNoOfGolfers() {
        return noOfGolfers;
    }

    public void setNoOfGolfers(int noOfGolfers) {
        this.noOfGolfers = noOfGolfers;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
