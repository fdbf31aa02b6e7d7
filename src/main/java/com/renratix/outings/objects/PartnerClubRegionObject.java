/*
 * Maps a region's id, name and description from JSON through plain getters and setters, without
 * applying any defaults.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element of partner_lists/all: a region of partner clubs.
 */
public class PartnerClubRegionObject implements Serializable {
    /**
     * This field is a primitive, so a missing id decodes as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Unlike PartnerClubObject's getters, the getters for name and description return the stored
     * value, which may be null.
     */
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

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
}
