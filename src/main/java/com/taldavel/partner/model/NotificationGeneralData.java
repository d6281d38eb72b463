package com.taldavel.partner.model;

/**
 * General (broadcast) notifications, as held by the general notifications view model.
 */
public class NotificationGeneralData {
}
