/*
 * Callback interface that hands a list of Notification entities to its implementer.
 */
package com.taldavel.partner.ui.notification;

import com.taldavel.partner.db.Entities.Notification;

import java.util.List;

public interface AllReadFetcher
{
    void getAllReadList(List<Notification> allRead);

}
