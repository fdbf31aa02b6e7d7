package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of an outing or an auction item. The app also builds one from the outing's main
 * image to show it first.
 */
public class ItemImages implements Serializable {
    @SerializedName("photo")
    @Expose
    private String photo;

    public ItemImages(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
