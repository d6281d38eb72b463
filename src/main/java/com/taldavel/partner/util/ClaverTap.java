package com.taldavel.partner.util;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.HashMap;

/**
 * Sends user properties and events to CleverTap. Every call does nothing while
 * Constants.CLEVERTAP_ENABLE is off or the SDK gives no default instance.
 */
public class ClaverTap {

    /**
     * With isLogin true the map identifies the user who just logged in (onUserLogin). Otherwise
     * its entries update the current profile (pushProfile).
     */
    public void getdata(Context context, HashMap<String, ?> data, boolean isLogin) {
        CleverTapAPI cleverTapAPI = getInstance(context);
        if (cleverTapAPI == null) return;
        HashMap<String, Object> profile = new HashMap<String, Object>(data);
        if (isLogin) {
            cleverTapAPI.onUserLogin(profile);
        } else {
            cleverTapAPI.pushProfile(profile);
        }
    }

    public void pushevent(Context context, String eventName) {
        CleverTapAPI cleverTapAPI = getInstance(context);
        if (cleverTapAPI == null) return;
        cleverTapAPI.pushEvent(eventName);
    }

    public void pusheventwithdata(Context context, HashMap<String, Object> eventData, String eventName) {
        CleverTapAPI cleverTapAPI = getInstance(context);
        if (cleverTapAPI == null) return;
        cleverTapAPI.pushEvent(eventName, eventData);
    }

    private CleverTapAPI getInstance(Context context) {
        if (!Constants.CLEVERTAP_ENABLE) return null;
        return CleverTapAPI.getDefaultInstance(context);
    }
}
