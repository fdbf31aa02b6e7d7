package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One hole of a course (courses/holes_by_course_id): its number, par and men's handicap, its map
 * points (the hole, the tee ("tail"), the green's center, back and front) with the map zoom and
 * hazards, and its par, handicap and yards from each tee box. A score card keeps its holes, and
 * the score card goes into an Intent, so this is Serializable.
 */
public class HoleObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int holeId;

    @SerializedName("hole_number")
    @Expose
    private long holeNumber;

    @SerializedName("display_number")
    @Expose
    private Integer displayNumber;

    @SerializedName("par")
    @Expose
    private long par;

    @SerializedName("handicap_m")
    @Expose
    private String handicapM;

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("tail_latitude")
    @Expose
    private double tailLatitude;

    @SerializedName("tail_longitude")
    @Expose
    private double tailLongitude;

    @SerializedName("center_latitude")
    @Expose
    private double centerLatitude;

    @SerializedName("center_longitude")
    @Expose
    private double centerLongitude;

    @SerializedName("back_latitude")
    @Expose
    private double backLatitude;

    @SerializedName("back_longitude")
    @Expose
    private double backLongitude;

    @SerializedName("front_latitude")
    @Expose
    private double frontLatitude;

    @SerializedName("front_longitude")
    @Expose
    private double frontLongitude;

    @SerializedName("android_zoom")
    @Expose
    private Float androidZoom;

    @SerializedName("hazards")
    @Expose
    private ArrayList<HazardObject> hazards;

    @SerializedName("tee_boxes")
    @Expose
    private ArrayList<HoleTeeBoxObject> teeBoxes;

    public int getHoleId() {
        return holeId;
    }

    public long getHoleNumber() {
        return holeNumber;
    }

    /**
     * The number shown for the hole; the hole number when the course sets none.
     */
    public int getDisplayNumber() {
        return displayNumber != null ? displayNumber : (int) holeNumber;
    }

    public long getPar() {
        return par;
    }

    /**
     * The men's handicap index of the hole as text; "0" when the course sets none, so it can be
     * parsed without a check.
     */
    public String getHandicapM() {
        return handicapM != null && handicapM.trim().length() > 0 ? handicapM : "0";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getTailLatitude() {
        return tailLatitude;
    }

    public double getTailLongitude() {
        return tailLongitude;
    }

    public double getCenterLatitude() {
        return centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }

    public double getBackLatitude() {
        return backLatitude;
    }

    public double getBackLongitude() {
        return backLongitude;
    }

    public double getFrontLatitude() {
        return frontLatitude;
    }

    public double getFrontLongitude() {
        return frontLongitude;
    }

    /**
     * True when the hole has a map position, so distances can be measured on it.
     */
    public boolean isGPSAvailable() {
        return latitude != 0 || longitude != 0;
    }

    public Float getAndroidZoom() {
        return androidZoom;
    }

    /**
     * Never null: a hole without hazards gives an empty list.
     */
    public ArrayList<HazardObject> getHazards() {
        if (hazards == null) {
            hazards = new ArrayList<>();
        }
        return hazards;
    }

    /**
     * The hole's par from the given tee box; the hole's own par when that tee box has no entry.
     */
    public int parForTeeBox(int teeBoxId) {
        HoleTeeBoxObject teeBox = teeBoxWithId(teeBoxId);
        return teeBox != null ? teeBox.par : (int) par;
    }

    /**
     * The hole's handicap index from the given tee box; the men's handicap (truncated) when that
     * tee box has no entry.
     */
    public int hdcpForTeeBox(int teeBoxId) {
        HoleTeeBoxObject teeBox = teeBoxWithId(teeBoxId);
        return teeBox != null ? teeBox.hdcp : Float.valueOf(getHandicapM()).intValue();
    }

    /**
     * The hole's length in yards from the given tee box; 0 when that tee box has no entry.
     */
    public int yardsForTeeBox(int teeBoxId) {
        HoleTeeBoxObject teeBox = teeBoxWithId(teeBoxId);
        return teeBox != null ? teeBox.yards : 0;
    }

    private HoleTeeBoxObject teeBoxWithId(int teeBoxId) {
        if (teeBoxes != null) {
            for (HoleTeeBoxObject teeBox : teeBoxes) {
                if (teeBox != null && teeBox.teeBoxId == teeBoxId) {
                    return teeBox;
                }
            }
        }
        return null;
    }

    /**
     * The hole as played from one tee box.
     */
    public static class HoleTeeBoxObject implements Serializable {
        @SerializedName("tee_box_id")
        @Expose
        private int teeBoxId;

        @SerializedName("par")
        @Expose
        private int par;

        @SerializedName("hdcp")
        @Expose
        private int hdcp;

        @SerializedName("yards")
        @Expose
        private int yards;
    }
}
