package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of an itinerary day: its time as display text (e.g. "08:00 AM"), title, description
 * and the menu type that the lists group entries under.
 */
public class ItineraryTimeObject implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("menu_type")
    @Expose
    private String menuType;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Null becomes "", so its length can be taken without a null check.
     */
    public String getDescription() {
        return description != null ? description : "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null becomes "", so it can be upper-cased for a header without a null check.
     */
    public String getMenuType() {
        return menuType != null ? menuType : "";
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }
}
