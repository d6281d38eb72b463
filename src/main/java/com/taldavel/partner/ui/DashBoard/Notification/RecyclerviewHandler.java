/*
 * Single-method callback receiving the PersonalNotificationData.Data entry of a clicked card.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import com.taldavel.partner.model.PersonalNotificationData;

public interface RecyclerviewHandler {
    void onCardClick(PersonalNotificationData.Data data);

}
