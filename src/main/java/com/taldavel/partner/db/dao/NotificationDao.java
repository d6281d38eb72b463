/*
 * Declares Room operations on the Notification table: insert one row, mark as read either every
 * unread row or one row by notificationId, and load all rows.
 */
package com.taldavel.partner.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.taldavel.partner.db.Entities.Notification;

import java.util.List;

@Dao
public interface NotificationDao {

    /**
     * ABORT makes an insert that breaks a uniqueness constraint throw instead of replacing the
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertNotification(Notification notification);

    @Query("UPDATE Notification SET read =1 WHERE read=0")
    void updateAllRead();

    @Query("UPDATE Notification SET read=1 where notificationId= :primarykey")
    void updateSingleRead(int primarykey);

    @Query("Select * From Notification")
    List<Notification> getGeneralNotifications();

}
