/*
 * Callback through which a loaded NotificationModel is handed back to its listener.
 */
package com.norneto.maximusflexi.request_money.notification;

import com.norneto.maximusflexi.request_money.notification.model.NotificationModel;

public interface NotificationInterface {
    void onNotificationReceived(NotificationModel model);
}
