/*
 * Request body for posting a golf score, carrying the player's ghin and name, hole count, score
 * date, score, course rating, slope, score type, tee id and a side value. Every number uses a
 * wrapper type, so a field left unset stays null rather than 0, and a Gson instance with default
 * settings leaves null fields out of the JSON it writes.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewPostScoreRequestObject implements Serializable {

    /**
     * Fields have no access modifier, so classes in the same package can set them without the
     * setters.
     */
    @Expose
    @SerializedName("ghin")
    String ghin;

    @Expose
    @SerializedName("first_name")
    String firstName;

    @Expose
    @SerializedName("last_name")
    String lastName;

    @Expose
    @SerializedName("holes")
    Integer holes;

    @Expose
    @SerializedName("score_date")
    Long scoreDate;

    @Expose
    @SerializedName("score")
    Integer score;

    @Expose
    @SerializedName("course_rating")
    Float courseRating;

    @Expose
    @SerializedName("slope")
    Integer slope;

    @Expose
    @SerializedName("score_type")
    String scoreType;

    /**
     * The JSON key keeps this exact casing, CRPTeeID, unlike the snake_case keys used by most
     * fields here.
     */
    @Expose
    @SerializedName("CRPTeeID")
    Integer CRPTeeID;

    @Expose
    @SerializedName("crdbSide")
    Integer crdbSide;

    public String getGhin() {
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getHoles() {
        return holes;
    }

    public void setHoles(Integer holes) {
        this.holes = holes;
    }

    public Long getScoreDate() {
        return scoreDate;
    }

    public void setScoreDate(Long scoreDate) {
        this.scoreDate = scoreDate;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Float getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(Float courseRating) {
        this.courseRating = courseRating;
    }

    public Integer getSlope() {
        return slope;
    }

    public void setSlope(Integer slope) {
        this.slope = slope;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public Integer getCRPTeeID() {
        return CRPTeeID;
    }

    public void setCRPTeeID(Integer CRPTeeID) {
        this.CRPTeeID = CRPTeeID;
    }

    public Integer getCrdbSide() {
        return crdbSide;
    }

    public void setCrdbSide(Integer crdbSide) {
        this.crdbSide = crdbSide;
    }
}
