/*
 * Holds one tee entry read from JSON: a name, an integer tee ID under the key "CRPTeeID", a float
 * course rating, an integer slope and an integer crdbSide value. Missing numeric keys leave the
 * primitives at 0.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeeListObject implements Serializable{

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The JSON key keeps the uppercase spelling, so the serialized name must match it exactly.
     */
    @Expose
    @SerializedName("CRPTeeID")
    private int CRPTeeID;
    @Expose
    @SerializedName("course_rating")
    private float courseRating;
    @Expose
    @SerializedName("slope")
    private int slope;
    @Expose
    @SerializedName("crdbSide")
    private int crdbSide;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCRPTeeID() {
        return CRPTeeID;
    }

    public void setCRPTeeID(int CRPTeeID) {
        this.CRPTeeID = CRPTeeID;
    }

    public float getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(float courseRating) {
        this.courseRating = courseRating;
    }

    public int getSlope() {
        return slope;
    }

    public void setSlope(int slope) {
        this.slope = slope;
    }

    public int getCrdbSide() {
        return crdbSide;
    }

    public void setCrdbSide(int crdbSide) {
        this.crdbSide = crdbSide;
    }
}
