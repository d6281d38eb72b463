/*
 * Opens the single Room database file partner_db, which holds the Notification table, and hands
 * out its DAO.
 */
package com.taldavel.partner.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.taldavel.partner.db.Entities.Notification;
import com.taldavel.partner.db.dao.NotificationDao;

/**
 * The app's Room database: one table of general notifications. Built once per process.
 */
@Database(entities = {Notification.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "partner_db";
    private static AppDatabase instance;

    public abstract NotificationDao getNotificationDao();

    // The method is synchronized so that concurrent first calls build only one instance. It uses
    // the application context so the cached database never keeps an Activity alive. No migration
    // is passed to the builder.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .build();
        }
        return instance;
    }
}
