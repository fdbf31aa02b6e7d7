package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course of the GHIN course search, picked for a posted score. It goes into an Intent, so it
 * is Serializable; courseId is what the tee list is asked for.
 */
public class CourseListObject implements Serializable {
    @SerializedName("course_id")
    @Expose
    private Integer courseId;

    @SerializedName("club_name")
    @Expose
    private String clubName;

    @SerializedName("course_name")
    @Expose
    private String courseName;

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    /**
     * Null becomes "", so the list can be sorted by club name without a null check.
     */
    public String getClubName() {
        return clubName != null ? clubName : "";
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
