/*
 * Holds the unread count parsed from the reply, read back through getCount.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of notfications/unread_notification: the member's unread count.
 */
public class NotificationsCountObject implements Serializable {
    /**
     * Primitive int, so a reply without count reads as 0, the same as no unread notifications.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
