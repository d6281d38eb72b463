package com.taldavel.partner.ui.notification;

/**
 * Receives the list position of the tapped notification.
 */
public interface SingleReadOperation
{
    void onSingleReadTap(int position);
}
