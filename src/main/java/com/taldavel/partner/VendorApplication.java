package com.taldavel.partner;

import android.app.Application;
import android.content.Context;

import com.taldavel.partner.db.database.AppDatabase;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

/**
 * The application: opens both preference stores and the notification database once, and gives
 * the rest of the app its context.
 */
public class VendorApplication extends Application {

    private static VendorApplication instance;
    public static AppDatabase appDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new SharedPrefUtils(this);
        new SecurePreferencesUtils(this);
        appDatabase = AppDatabase.getInstance(this);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static VendorApplication getInstance() {
        return instance;
    }

    public static AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
