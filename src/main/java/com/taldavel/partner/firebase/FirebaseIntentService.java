/*
 * Stores a pushed notification in the local database on the IntentService worker thread, off the
 * main thread. It builds a Notification from the string extras that FirebaseBroadcastReceiver
 * sets, copying each only when present. It inserts the record through NotificationDao only when
 * is_general is exactly "true"; any other notification is built and then discarded.
 */
package com.taldavel.partner.firebase;

import android.app.IntentService;
import android.content.Intent;

import com.taldavel.partner.db.Entities.Notification;
import com.taldavel.partner.db.dao.NotificationDao;
import com.taldavel.partner.db.database.AppDatabase;
import com.taldavel.partner.util.Log;

public class FirebaseIntentService extends IntentService {
    final String TAG = "FirebaseTag";
    AppDatabase appDatabase;
    NotificationDao notificationDao;

    public FirebaseIntentService() {
        super("FirebaseIntent");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Looked up again for each intent, so both fields are overwritten on every call.
            appDatabase = AppDatabase.getInstance(FirebaseIntentService.this);
            notificationDao = appDatabase.getNotificationDao();
            Notification notification = new Notification();
            if (intent.getStringExtra("message") != null) {
                notification.setMessage(intent.getStringExtra("message"));
            }
            if (intent.getStringExtra("title") != null) {
                notification.setTitle(intent.getStringExtra("title"));
            }
            if (intent.getStringExtra("url") != null) {
                notification.setUrl(intent.getStringExtra("url"));
            }
            if (intent.getStringExtra("id") != null) {
                notification.setId(intent.getStringExtra("id"));
            }
            if (intent.getStringExtra("type") != null) {
                notification.setType(intent.getStringExtra("type"));
            }
            if (intent.getStringExtra("segment") != null) {
                notification.setSegment(intent.getStringExtra("segment"));
            }

            if (intent.getStringExtra("server_time") != null) {
                notification.setServer_time(intent.getStringExtra("server_time"));
            }


            // hasExtra is used here rather than a null check; the receiver always writes
            // is_general as a String, so a present key gives a non-null value.
            if (intent.hasExtra("is_general")) {
                notification.setIs_general(intent.getStringExtra("is_general"));
            }
            // A missing deeplink is stored as the string "false", so inserted rows always carry a
            // deeplink value.
            if (intent.hasExtra("deeplink")) {
                notification.setDeeplink(intent.getStringExtra("deeplink"));
            } else {
                notification.setDeeplink("false");
            }

            if (intent.hasExtra("is_general")) {
                // The comparison is case-sensitive, so "True" or "1" skips the insert. The
                // receiver writes "" + value, so a boolean true extra becomes "true" and passes.
                if (intent.getStringExtra("is_general").equals("true")) {
                    notificationDao.insertNotification(notification);
                }
            }
        } catch (Exception e) {
            Log.e("Exception noti serveice", e.getMessage());
        }
    }
}
