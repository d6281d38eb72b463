/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which the package registry does not
 * serve. Written from the app's callers: only what they use. The chat service is not rebuilt
 * here, so this only lets the code run.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Chat support. Opening the conversations only says that chat is not available; the user set
 * last is kept until reset, and everything else sent to the chat service is dropped. No push
 * message comes from the chat service, so none is recognised as one.
 */
public class Freshchat {

    private static Freshchat instance;

    private FreshchatUser user = new FreshchatUser();

    public static Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public static void showConversations(Context context) {
        Toast.makeText(context, "Chat support is not available", Toast.LENGTH_SHORT).show();
    }

    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    public void setUserProperties(Map<String, String> properties) {
    }

    public void setPushRegistrationToken(String token) {
    }

    public void setNotificationConfig(FreshchatNotificationConfig config) {
    }
}
