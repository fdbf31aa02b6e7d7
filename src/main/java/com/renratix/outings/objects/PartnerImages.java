/*
 * Wraps the photo string of one entry in a club's partner_images array.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One photo of a partner club.
 */
public class PartnerImages implements Serializable {
    /**
     * The value is returned as sent, and is null when the entry has no photo key.
     */
    @SerializedName("photo")
    @Expose
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
