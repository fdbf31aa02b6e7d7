/*
 * Holds the lunch menu's title, image link and PDF value as parsed by Gson, with getters that
 * soften missing data for the existence check in TodaysResponseObject.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class TodaysSettingLunchObject implements Serializable{

    @SerializedName("lunch_title")
    @Expose
    private String lunchTitle;

    @SerializedName("lunch_image")
    @Expose
    private String lunchImage;

    @SerializedName("lunch_pdf")
    @Expose
    private String lunchPdf;

    String menuType;

    public String getLunchTitle() {
        return lunchTitle;
    }

    public void setLunchTitle(String lunchTitle) {
        this.lunchTitle = lunchTitle;
    }

    public String getLunchImage() {
        if(lunchImage!=null){
            return lunchImage;
        }else{
            return "http://";
        }
    }

    public void setLunchImage(String lunchImage) {
        this.lunchImage = lunchImage;
    }

    /**
     * The PDF value is passed through Utils.checkDataValidity before callers see it.
     */
    public String getLunchPdf() {
        return Utils.checkDataValidity(lunchPdf);
    }

    public void setLunchPdf(String lunchPdf) {
        this.lunchPdf = lunchPdf;
    }

    /**
     * Always returns the fixed label, rewriting the field on every call so no other value
     * survives.
     */
    public String getMenuType(){
        menuType = "Lunch Menu";
        return menuType;
    }
}
