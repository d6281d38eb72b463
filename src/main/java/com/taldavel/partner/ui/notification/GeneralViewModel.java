/*
 * Exposes two LiveData holders for notification data and starts a background read of the general
 * notifications through the app database's notification DAO.
 */
package com.taldavel.partner.ui.notification;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.db.Entities.Notification;
import com.taldavel.partner.model.NotificationGeneralData;

public class GeneralViewModel extends ViewModel
{
    final String TAG = "GenVmTag";

    /**
     * Both holders are created here, so the getters never return null even though the fields are
     * declared below the constructor.
     */
    public GeneralViewModel() {
        mutableLiveData = new MutableLiveData<>();
        mutableLiveDataNotification = new MutableLiveData<>();
    }

    MutableLiveData<NotificationGeneralData> mutableLiveData ;
    public MutableLiveData<NotificationGeneralData> getGeneralNotificationData() {
        return mutableLiveData;
    }

    MutableLiveData<Notification> mutableLiveDataNotification ;
    public MutableLiveData<Notification> getGeneralNotificationData2() {
        return mutableLiveDataNotification;
    }

    void getStoredGeneralNotifications()
    {
        // A new task is created for each call because an AsyncTask instance can be executed only
        // once.
        new dbAsync().execute();
    }

    /**
     * Static, so the task keeps no reference to the ViewModel while it runs; the query runs in
     * doInBackground, off the main thread.
     */
    static class dbAsync extends AsyncTask<String,Void,Void>{
        @Override
        protected Void doInBackground(String... voids)
        {
            VendorApplication.appDatabase.getNotificationDao().getGeneralNotifications();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
