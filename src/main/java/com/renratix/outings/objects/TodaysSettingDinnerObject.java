/*
 * Holds the dinner menu's title, image link and PDF value as parsed by Gson, with getters that
 * soften missing data for the existence check in TodaysResponseObject.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

public class TodaysSettingDinnerObject implements Serializable{
    @SerializedName("dinner_title")
    @Expose
    private String dinnerTitle;

    @SerializedName("dinner_image")
    @Expose
    private String dinnerImage;

    @SerializedName("dinner_pdf")
    @Expose
    private String dinnerPdf;

    String menuType;

    public String getDinnerTitle() {
        return dinnerTitle;
    }

    public void setDinnerTitle(String dinnerTitle) {
        this.dinnerTitle = dinnerTitle;
    }

    public String getDinnerImage() {
        if(dinnerImage!=null){
            return dinnerImage;
        }else{
            return "http://";
        }
    }

    public void setDinnerImage(String dinnerImage) {
        this.dinnerImage = dinnerImage;
    }

    /**
     * The PDF value is passed through Utils.checkDataValidity before callers see it.
     */
    public String getDinnerPdf() {
        return Utils.checkDataValidity(dinnerPdf);
    }

    public void setDinnerPdf(String dinnerPdf) {
        this.dinnerPdf = dinnerPdf;
    }

    /**
     * Always returns the fixed label, rewriting the field on every call so no other value
     * survives.
     */
    public String getMenuType(){
        menuType = "Dinner Menu";
        return menuType;
    }
}
