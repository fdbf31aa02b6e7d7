/*
 * Carries one notification id as a plain get/set pair. The boxed Integer lets the id stay null
 * until it is set, and Gson writes it under the key notification_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for notfications/delete_member_notification: the notification to delete.
 */
public class DeleteNotificationReqObject implements Serializable {
    @SerializedName("notification_id")
    @Expose
    private Integer notificationId;

    public Integer getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }
}
