package com.taldavel.partner.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last dashboard, WSP and profile responses as JSON strings in their own preferences
 * file, so the screens can show them while offline. Each getter returns null when nothing was
 * cached yet.
 */
public class CachePref {

    private static final String CACHE_FILE = "partner_cache_pref";
    private static final String DASHBOARD_CACHE = "dashboard_cache";
    private static final String WSP_CACHE = "wsp_cache";
    private static final String PROFILE_CACHE = "profile_cache";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE);
    }

    public static void setDashboardCacheData(Context context, String json) {
        getPrefs(context).edit().putString(DASHBOARD_CACHE, json).apply();
    }

    public static String getDashboardCacheData(Context context) {
        return getPrefs(context).getString(DASHBOARD_CACHE, null);
    }

    public static void setWspCacheData(Context context, String json) {
        getPrefs(context).edit().putString(WSP_CACHE, json).apply();
    }

    public static String getWspCacheData(Context context) {
        return getPrefs(context).getString(WSP_CACHE, null);
    }

    public static void setProfileCache(Context context, String json) {
        getPrefs(context).edit().putString(PROFILE_CACHE, json).apply();
    }

    public static String getProfileCacheData(Context context) {
        return getPrefs(context).getString(PROFILE_CACHE, null);
    }
}
