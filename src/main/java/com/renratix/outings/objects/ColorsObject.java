/*
 * Color strings read from JSON under the keys m_color_1, ad_color_1 and a_color_1 through
 * a_color_8. Only getAColor1 supplies a fallback when its key is missing; every other getter
 * returns null in that case, so callers must check before parsing. Fields a_color_2 onward are
 * declared next to their accessors, and Gson maps them by annotation, not by position in the
 * class.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ColorsObject implements Serializable {

    @Expose
    @SerializedName("m_color_1")
    private String mColor1;
    @Expose
    @SerializedName("ad_color_1")
    private String adColor1;
    @Expose
    @SerializedName("a_color_1")
    private String aColor1;

    public String getMColor1() {
        return mColor1;
    }

    public void setMColor1(String mColor1) {
        this.mColor1 = mColor1;
    }

    public String getAdColor1() {
        return adColor1;
    }

    public void setAdColor1(String adColor1) {
        this.adColor1 = adColor1;
    }

    /**
     * Falls back to "#000000", so a caller parsing this value always receives a six-digit hex
     * color string.
     */
    public String getAColor1() {
        return aColor1 != null ? aColor1 : "#000000";
    }

    public void setAColor1(String aColor1) {
        this.aColor1 = aColor1;
    }

    /**
     * Fields declared between methods are still picked up by Gson, and each key must match the
     * server's name exactly.
     */
    @Expose
    @SerializedName("a_color_2")
    private String aColor2;

    public String getAColor2() {
        return aColor2;
    }

    public void setAColor2(String aColor2) {
        this.aColor2 = aColor2;
    }

    @Expose
    @SerializedName("a_color_3")
    private String aColor3;

    public String getAColor3() {
        return aColor3;
    }

    public void setAColor3(String aColor3) {
        this.aColor3 = aColor3;
    }

    @Expose
    @SerializedName("a_color_4")
    private String aColor4;

    public String getAColor4() {
        return aColor4;
    }

    public void setAColor4(String aColor4) {
        this.aColor4 = aColor4;
    }

    @Expose
    @SerializedName("a_color_5")
    private String aColor5;

    public String getAColor5() {
        return aColor5;
    }

    public void setAColor5(String aColor5) {
        this.aColor5 = aColor5;
    }

    @Expose
    @SerializedName("a_color_6")
    private String aColor6;

    public String getAColor6() {
        return aColor6;
    }

    public void setAColor6(String aColor6) {
        this.aColor6 = aColor6;
    }

    @Expose
    @SerializedName("a_color_7")
    private String aColor7;

    public String getAColor7() {
        return aColor7;
    }

    public void setAColor7(String aColor7) {
        this.aColor7 = aColor7;
    }

    @Expose
    @SerializedName("a_color_8")
    private String aColor8;

    public String getAColor8() {
        return aColor8;
    }

    public void setAColor8(String aColor8) {
        this.aColor8 = aColor8;
    }
}
