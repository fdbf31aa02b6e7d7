package com.renratix.outings.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the GHIN tee list: the course (from the course search) and the number of holes.
 */
public class TeeListRequestObject implements Serializable {
    @SerializedName("course_id")
    private Integer courseId;

    @SerializedName("holes")
    private Integer holes;

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setHoles(Integer holes) {
        this.holes = holes;
    }
}
