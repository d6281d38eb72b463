/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.taldavel.partner.ui.notification;

import androidx.lifecycle.ViewModel;

public class NotificationViewModel extends ViewModel
{
}
