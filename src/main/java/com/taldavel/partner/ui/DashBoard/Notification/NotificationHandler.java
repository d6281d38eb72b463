/*
 * Callback that lets a host react when no notifications are found.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

public interface NotificationHandler {

    void onNoNotificationFound();
}
