package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the GHIN course search: club name, and the state when one is chosen.
 */
public class CourseRequestObject implements Serializable {
    @SerializedName("club_name")
    @Expose
    private String clubName;

    @SerializedName("state")
    @Expose
    private String state;

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
