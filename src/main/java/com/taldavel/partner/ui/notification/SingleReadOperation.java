package com.taldavel.partner.ui.notification;

/**
 * Receives the primary key of the tapped notification.
 */
public interface SingleReadOperation
{
    void onSingleReadTap(int primaryKey);
}
