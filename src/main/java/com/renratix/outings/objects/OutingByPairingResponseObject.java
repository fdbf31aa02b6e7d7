package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of outings/outing_by_pairid: the outing a pairing id belongs to and the course it is
 * played on.
 */
public class OutingByPairingResponseObject implements Serializable {
    @SerializedName("outing")
    @Expose
    private OutingsResponseObject outing;

    @SerializedName("course_id")
    @Expose
    private int courseId;

    public OutingsResponseObject getOuting() {
        return outing;
    }

    public void setOuting(OutingsResponseObject outing) {
        this.outing = outing;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
