/*
 * Interface with a single no-argument callback method for implementers.
 */
package com.taldavel.partner.ui.notification;

public interface MarkAllRead
{
       void onMarkedAllRead();
}
