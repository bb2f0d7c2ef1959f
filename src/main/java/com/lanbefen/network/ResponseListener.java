/*
 * Callbacks that receive decoded notification items or a plain text message.
 */
package com.lanbefen.network;

import com.lanbefen.model.NotificationItem;

import java.util.ArrayList;

public interface ResponseListener {
     void onItemsLoaded(ArrayList<NotificationItem> items);

     void onMessage(String message);
}
