/*
 * A plain holder for one listing entry: id, title, subtitle and image, each mapped from its JSON
 * key and read back through the getters.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a listing. It goes into an Intent, so it is Serializable.
 */
public class ListDetailObject implements Serializable {
    /**
     * A primitive int, so an entry whose JSON lacks id reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Read from the JSON key sub_title, not subTitle.
     */
    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    /**
     * Kept as text and returned unchanged by getImage; nothing here loads or checks it.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
