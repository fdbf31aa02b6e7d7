package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.DateHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A member notification (notfications/member_notifications). dateTime is the time it was sent, in
 * unix seconds; it is boxed, so a notification without a time keeps null.
 */
public class NotificationsResponseObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("date_time")
    @Expose
    private Long dateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The sending time as a Date, or null when the notification has no time.
     */
    public Date getDateFromTimeInterval() {
        return dateTime != null ? DateHelper.dateFromTimeInterval(dateTime) : null;
    }

    /**
     * The sending time for the list row, e.g. "Mar 05, 2024 09:30 AM", or "" without a time.
     */
    public String getFormattedDateTime() {
        Date date = getDateFromTimeInterval();
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US).format(date);
    }
}
