package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course status of the today page; the last one in the list is the current one.
 */
public class CourseStatusObject implements Serializable {
    @SerializedName("status_title")
    @Expose
    private String statusTitle;

    @SerializedName("status_message")
    @Expose
    private String statusMessage;

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
