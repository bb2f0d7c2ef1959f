/*
 * Holds one notification's text, read by Gson from the NotificationText key; it is null if the key
 * is absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {
    @SerializedName("NotificationText")
    @Expose
    private String notificationText;



    public String getNotificationText() {
        return notificationText;
    }
}
