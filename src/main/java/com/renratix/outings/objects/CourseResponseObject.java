/*
 * Holds the GHIN course search reply, whose list sits under the "courses" key.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the GHIN course search.
 */
public class CourseResponseObject implements Serializable {
    @SerializedName("courses")
    @Expose
    private ArrayList<CourseListObject> courseList;

    /**
     * Null when the reply has no "courses"; unlike CourseListObject.getClubName, no default is
     * supplied.
     */
    public ArrayList<CourseListObject> getCourseList() {
        return courseList;
    }

    public void setCourseList(ArrayList<CourseListObject> courseList) {
        this.courseList = courseList;
    }
}
