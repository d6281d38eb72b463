/*
 * Callback that passes a list of Notification entities together with a string flag.
 */
package com.taldavel.partner.ui.notification;

import com.taldavel.partner.db.Entities.Notification;

import java.util.List;

public interface DatabaseCaller
{
    void onDatabaseCallComplete(List<Notification> list,String flag);
}
