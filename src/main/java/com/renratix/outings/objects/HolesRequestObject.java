/*
 * Carries the course id that the holes query is keyed by; the constructor sets it at creation and
 * the setter can change it before sending.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for courses/holes_by_course_id.
 */
public class HolesRequestObject implements Serializable {
    /**
     * Boxed, so a null passed to the constructor stays null.
     */
    @SerializedName("course_id")
    @Expose
    private Integer courseId;

    public HolesRequestObject(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
