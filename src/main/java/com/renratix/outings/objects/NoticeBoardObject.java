/*
 * Holds the notice's title, description and image as plain strings mapped from JSON; getters
 * return them unchanged and setters replace them.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The notice of the day (notice_boards/notice_boards_by_date). The notice dialog keeps it with
 * putSerializable, so it is Serializable.
 */
public class NoticeBoardObject implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Returned as received, with no formatting or null replacement, so it is null when the reply
     * omits it.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Kept as text; nothing in this class loads or checks it.
     */
    @SerializedName("image")
    @Expose
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
