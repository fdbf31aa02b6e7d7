/*
 * Holds one Gson-decoded pairing reply as plain fields with getter and setter pairs, and stores
 * and returns values without any other logic. Gson decodes the nested round, outing and team
 * objects into their own types. Because the class is Serializable, the whole graph can travel
 * together, as long as those types are serializable too.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of pairs/by_pair_id: the pairing's round, outing, teams (with their players), starting hole
 * and the hole to resume at. currentIndex is 1-based.
 */
public class PairScoreResponseObject implements Serializable {
    /**
     * Gson reads pair_id into a String, so a numeric JSON value arrives as its text, e.g. 42
     * becomes "42".
     */
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    /**
     * This field is a primitive, so a reply without current_index leaves 0, which lies below the
     * 1-based range and looks the same as a sent 0.
     */
    @SerializedName("current_index")
    @Expose
    private int currentIndex;

    @SerializedName("starting_hole")
    @Expose
    private int startingHole;

    /**
     * This field is boxed, so an absent course_id stays null, and unboxing it into an int would
     * throw a NullPointerException.
     */
    @SerializedName("course_id")
    @Expose
    private Integer courseId;

    @SerializedName("round")
    @Expose
    private RoundObject roundObject;

    @SerializedName("outing")
    @Expose
    private OutingsResponseObject outing;

    @SerializedName("teams")
    @Expose
    private ArrayList<ScorecardTeamObject> teamObjects;

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getStartingHole() {
        return startingHole;
    }

    public void setStartingHole(int startingHole) {
        this.startingHole = startingHole;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public RoundObject getRoundObject() {
        return roundObject;
    }

    public void setRoundObject(RoundObject roundObject) {
        this.roundObject = roundObject;
    }

    public OutingsResponseObject getOuting() {
        return outing;
    }

    public void setOuting(OutingsResponseObject outing) {
        this.outing = outing;
    }

    /**
     * This returns the stored list itself, not a copy, so changes a caller makes to it show up in
     * this object.
     */
    public ArrayList<ScorecardTeamObject> getTeamObjects() {
        return teamObjects;
    }

    public void setTeamObjects(ArrayList<ScorecardTeamObject> teamObjects) {
        this.teamObjects = teamObjects;
    }
}
