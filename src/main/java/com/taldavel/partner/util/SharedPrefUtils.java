/*
 * Stores the app's session, profile, location, onboarding and settings values as key-value pairs
 * in Android SharedPreferences, with one static getter and setter per key. Most accessors go
 * through the static prefs_secur handle, which only the constructor opens, so a SharedPrefUtils
 * must be built before those static methods are called. Other accessors open the same private file
 * by name from the Context they are given, so they work without that step and see the same values.
 * An Integer list lives in the default preferences file and the happynew_isopen value in its own
 * file, so the logout and clear methods, which wipe only the main file and then write back a few
 * values, leave both alone. Generic boolean and Gson object accessors let callers use their own
 * keys in the main file.
 */
package com.taldavel.partner.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefUtils {

    /**
     * Name of the main private preferences file. prefs_secur and the accessors that call
     * getSharedPreferences with this name all read and write this one file.
     */
    private static final String preference_file_key = "com.first_economy.winds.winds_preference";
    /**
     * Name of a second preferences file that holds only the happynew_isopen value, so clearing the
     * main file does not touch it.
     */
    private static final String preference_file_key_happynewuear="prfhapp";
    private static final String HAS_PERFORMED_SOME_ACTIVITY = "has_performed_some_activity";
    private static final String IS_LATEST_VERSION = "is_latest_version";
    private static final String IS_LOKALISE_WORKING = "is_lokalise_working";
    private static final String LATITUDE = "latitude";
    private static final String LONGTITUDE = "longtitude";
    private static final String LOCATION = "location";
    private static final String ESTABLISHMENT_NAME = "establishment_name";
    private static final String IP_ADDRESS = "ip_address";
    private static final String CATEGORY = "category";
    private static final String SERVICE_CHARGE_PERCENT="service_charge_percent";
    private static final String CAPTAIN_NAME = "captain_name";
    private static final String CAPTAIN_ID = "captain_id";
    private static final String BRANCH_NAME = "branch_name";
    private static final String BRANCH_ID = "branch_id";
    private static final String IS_SET_PASS = "is_set_pass";

    private static final String INTRO = "intro";

    private static final String AUTH_TOKEN = "auth_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String IS_VIDEO_VIEW = "is_video";
    private static final String IS_WALKTHROUGH_VIEW = "is_walkthrough_viewed";
    private static final String PERMANENT_LOCATION_DENIAL = "location_permission_denied_permanently";
    private static final String LANGUAGE = "language";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String USER_ID = "user_id";
    private static final String GENDER = "gender";
    private static final String USER_NAME = "user_name";
    private static final String MOBILE_NUMBER = "mobile_number";
    private static final String ISDASHBOAD = "dasboad_status";
    private static final String SELFREG = "self_regs";
    private static final String QUICKREG = "isquickreg";
    private static final String QUICKONBOARDREG = "isquickonboardreg";
    private static final String QUICKONBOARDREGDONE = "isquickonboardregdone";
    private static final String CAPTAININTIATED = "iscaptainitiated";
    private static final String FCM_DEVICE_TOKEN = "fcm_device_token";
    private static final String EMAIL_ID = "email_id";
    private static final String WINDS_MPV = "winds_mpv";
    private static final String TICKET_COUNT = "ticket_count";
    private static final String CURRENT_MONTH_TICKET_COUNT = "current_month_ticket_count";
    private static final String WINDS_MONEY = "winds_money";
    private static final String WINDS_POINTS = "winds_points";
    private static final String PROFILE_PICTURE_URL = "profile_picture_url";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String HAS_DATA = "has_data";


    /**
     * Static handle shared by every instance and every static method. It stays null until the
     * first constructor call; Android returns the same SharedPreferences object for the same file
     * name, so building another instance later keeps earlier values.
     */
    static SharedPreferences prefs_secur;
    /**
     * Gson instance that setObject and getObject replace on each call; it carries no state between
     * calls.
     */
    Gson mGson;
    /**
     * Context kept from the constructor; the static methods do not read it and use their own
     * Context argument or prefs_secur instead.
     */
    Context mContext;

    private static final String VALIDATEID="validateid";


    /**
     * Opens the main file in private mode and stores it in the static handle, which turns on every
     * static accessor that uses prefs_secur.
     */
    public SharedPrefUtils(Context context) {
        mContext = context;
        prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);

    }

    /**
     * Returns the stored int, or 0 if it was never set or the main file has been cleared.
     */
    public static int gethasPerformedSomeActivity(Context mContext) {
       return prefs_secur.getInt(HAS_PERFORMED_SOME_ACTIVITY,0);
    }

    /**
     * Writes the flag with apply(), so the in-memory value changes at once and the disk write
     * happens in the background; hasData reads it back.
     */
    public static void setData(boolean data) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(HAS_DATA,data);
        editor.apply();
    }



    /**
     * False until setData(true) is called, and false again after any of the clear methods.
     */
    public static boolean hasData() {
        return  prefs_secur.getBoolean(HAS_DATA,false);
    }

    /**
     * Stores whatever int the caller passes; gethasPerformedSomeActivity returns it unchanged.
     */
    public static void setHasPerformedSomeActivity(Context mContext, int hasPerformedSomeActivity) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(HAS_PERFORMED_SOME_ACTIVITY, hasPerformedSomeActivity);
        editor.apply();
    }

    /**
     * Stored as an int flag, not a boolean; isLokaliseWorking returns 0 when nothing has been
     * stored.
     */
    public static void setLokaliseWorking(Context mContext, int flag) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(IS_LOKALISE_WORKING, flag);
        editor.apply();
    }

    /**
     * Plain string value; getValidateId returns an empty string when unset, so callers can't tell
     * unset apart from a stored empty string.
     */
    public static void setValidateId(Context context, String validid) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(VALIDATEID,validid);
        editor.apply();
    }

    public static String getValidateId(Context context) {
        return prefs_secur.getString(VALIDATEID,"");
    }

    /**
     * Reads the int written by setLokaliseWorking, defaulting to 0.
     */
    public static int isLokaliseWorking(Context mContext) {
        return prefs_secur.getInt(IS_LOKALISE_WORKING, 0);
    }
    /**
     * Like the other string setters, apply() makes the new value visible to getters in this
     * process at once.
     */
    public static void setLocation(Context context, String location) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LOCATION, location);
        editor.apply();
    }

    public static String getLocation(Context context) {
        return prefs_secur.getString(LOCATION, "");
    }

    public static void setEstablishmentName(Context context, String establishmentName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(ESTABLISHMENT_NAME, establishmentName);
        editor.apply();
    }

    public static String getEstablishmentName(Context context) {
        return prefs_secur.getString(ESTABLISHMENT_NAME, "");
    }

    public static void setIpAddress(Context context, String ipAddress) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(IP_ADDRESS, ipAddress);
        editor.apply();
    }

    public static String getIpAddress(Context context) {
        return prefs_secur.getString(IP_ADDRESS, "");
    }

    public static void setCategory(Context context, String category) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CATEGORY, category);
        editor.apply();
    }

    public static String getCategory(Context context) {
        return prefs_secur.getString(CATEGORY, "");
    }


    /**
     * The double is stored as text through string concatenation, for example 12.5 becomes "12.5"
     * and 10 becomes "10.0"; callers must parse the string returned by getServiceChargePercent.
     */
    public static void setServiceChargePercent(Context context, double servicechargepercent) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(SERVICE_CHARGE_PERCENT, servicechargepercent+"");
        editor.apply();
    }

    /**
     * Returns "" when no percent has been stored, so parsing it as a number then fails.
     */
    public static String getServiceChargePercent(Context context) {
        return prefs_secur.getString(SERVICE_CHARGE_PERCENT, "");
    }




    public static void setCaptainName(Context context, String captainName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CAPTAIN_NAME, captainName);
        editor.apply();
    }

    public static String getCaptainName(Context context) {
        return prefs_secur.getString(CAPTAIN_NAME, "");
    }

    public static void setCaptainId(Context context, String captainId){
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CAPTAIN_ID, captainId);
        editor.apply();
    }

    public static String getCaptainId(Context context){
        return prefs_secur.getString(CAPTAIN_ID, "");
    }

    public static void setBranchName(Context context, String branchName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(BRANCH_NAME, branchName);
        editor.apply();
    }

    public static String getBranchName(Context context) {
        return prefs_secur.getString(BRANCH_NAME, "");
    }

    public static void setBranchId(Context context,String branchId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(BRANCH_ID, branchId);
        editor.apply();
    }

    public static String getBranchId(Context context) {
        return prefs_secur.getString(BRANCH_ID, "");
    }

    /**
     * Login state is an int flag written by setLoginState; 0 means not logged in, which is also
     * what a cleared file returns.
     */
    public static int isLoggedIn(Context context) {
        return prefs_secur.getInt(IS_LOGGED_IN, 0);
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(REFRESH_TOKEN, refreshToken);
        editor.apply();
    }

    /**
     * Int flag, 0 by default; clearAllExceptSpecific sets it to 1 after wiping the file.
     */
    public static int isWalkThroughViewed(Context context) {
        return prefs_secur.getInt(IS_WALKTHROUGH_VIEW, 0);
    }
    public static void setWalkThroughViewed(Context context, int flag) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(IS_WALKTHROUGH_VIEW, flag);
        editor.apply();
    }


    /**
     * Takes no Context because it writes through prefs_secur only.
     */
    public static void setIntro(boolean flag) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(INTRO, flag);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install or a logOut reads true until setIntro(false) is called;
     * clearAllExceptSpecific writes false explicitly.
     */
    public static boolean getIntro() {
        return prefs_secur.getBoolean(INTRO, true);
    }

    public static String getRefreshToken(Context context) {
        return prefs_secur.getString(REFRESH_TOKEN, "");
    }

    /**
     * Stores the int read back by isLoggedIn; no value range is checked.
     */
    public static void setLoginState(Context context, int isLoggedIn) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(IS_LOGGED_IN, isLoggedIn);
        editor.apply();
    }

    /**
     * logOut and clearAllExceptSpecific both set this back to true after wiping the file.
     */
    public static void setVideoView(Context context, boolean status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(IS_VIDEO_VIEW, status);
        editor.apply();
    }

    public static boolean isVideoView(Context context) {
        return prefs_secur.getBoolean(IS_VIDEO_VIEW, false);
    }

    /**
     * False by default, so the flag is lost after any clear and must be set again.
     */
    public static boolean isLocationPermissionCanceledPermanently(Context context) {
        return prefs_secur.getBoolean(PERMANENT_LOCATION_DENIAL, false);
    }

    public static void setLocationPermissionCanceledPermanently(Context context, boolean flag) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(PERMANENT_LOCATION_DENIAL, flag);
        editor.apply();
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LANGUAGE, language);
        editor.apply();
    }

    public static String getLanguage(Context context) {
        return prefs_secur.getString(LANGUAGE, "");
    }

    public static void setUserId(Context context, String userId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(USER_ID, userId);
        editor.apply();
    }

    public static String getUserId(Context context) {
        return prefs_secur.getString(USER_ID, "");
    }

    /**
     * Gender is stored as an int code; getGender returns 0 when unset.
     */
    public static void setGender(Context context, int gender) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(GENDER, gender);
        editor.apply();
    }

    public static int getGender(Context context) {
        return prefs_secur.getInt(GENDER, 0);
    }
    /**
     * Reads the language before clearing because the clear removes it, then writes it back. After
     * this the video flag is true, intro reads its default true and the walkthrough flag reads 0,
     * unlike clearAllExceptSpecific.
     */
    public static void logOut(Context context) {
        String language = getLanguage(context);
        // Android applies a clear before the edits of later editors, so the writes that follow
        // survive it.
        prefs_secur.edit().clear().apply();
        // Written after the clear; doing it before would be wiped.
        setVideoView(context, true);
        setLanguage(context, language);
    }
    /**
     * Wipes the main file but keeps the language and marks video, intro and walkthrough as already
     * seen, so the next start skips those screens; the default-file list and the new-year file are
     * not touched.
     */
    public static void clearAllExceptSpecific(Context context) {
        String language = getLanguage(context);
        if (prefs_secur != null) {
            // The clear takes effect in memory at once, and the setters below each open their own
            // editor, so their values are applied after the clear.
            prefs_secur.edit().clear().apply();
            prefs_secur.edit();
            setLanguage(context, language);
            setVideoView(context, true);
            // Writing false matters because getIntro defaults to true once the key is gone.
            setIntro(false);
            setWalkThroughViewed(context,1);
        }
    }

    /**
     * Keeps only the language; every other value, including the video flag, returns to its
     * getter's default.
     */
    public static void clearAllExceptLanguage(Context context) {
        String language = getLanguage(context);
        if (prefs_secur != null) {
            prefs_secur.edit().clear().apply();
            prefs_secur.edit();
            setLanguage(context,language);
        }
    }

    public static void setUserName(Context context, String userName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public static String getUserName(Context context) {
        return prefs_secur.getString(USER_NAME, "");
    }

    public static String getFcmDeviceToken(Context context) {
        return prefs_secur.getString(FCM_DEVICE_TOKEN,"");
    }

    public static void setFcmDeviceToken(Context context, String fcmDeviceToken) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(FCM_DEVICE_TOKEN, fcmDeviceToken);
        editor.apply();
    }

    public static void setMobileNumber(Context context, String mobileNumber) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(MOBILE_NUMBER, mobileNumber);
        editor.apply();
    }

    public static String getMobileNumber(Context context) {
        return prefs_secur.getString(MOBILE_NUMBER, "");
    }


    public static void setSelfReg(Context context, boolean isSelfReg) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(SELFREG, isSelfReg);
        editor.apply();
    }

    public static boolean getSelfReg(Context context) {
        return prefs_secur.getBoolean(SELFREG, false);
    }

    public static void setOnDashboard(Context context, boolean isOndashboad) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(ISDASHBOAD, isOndashboad);
        editor.apply();
    }

    public static boolean getOnDashboard(Context context) {
        return prefs_secur.getBoolean(ISDASHBOAD, false);
    }

    /**
     * Opens the main file from the given Context instead of prefs_secur, so it works even if no
     * SharedPrefUtils has been constructed.
     */
    public static void setCaptainInitiated(Context context, boolean isCaptainInitiated) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(CAPTAININTIATED, isCaptainInitiated);
        editor.apply();
    }

    public static boolean getCaptainInitiated(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getBoolean(CAPTAININTIATED, false);
    }


    public static void setIsquickReg(Context context, boolean isquickreg) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(QUICKREG, isquickreg);
        editor.apply();
    }

    public static void setIsquickOnBoad(Context context, boolean isQuickOnBoard) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(QUICKONBOARDREG, isQuickOnBoard);
        editor.apply();
    }

    public static boolean getIsquickOnBoad(Context context) {
        return prefs_secur.getBoolean(QUICKONBOARDREG, false);
    }


    public static void setIsquickOnBoadDone(Context context, boolean isDone) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(QUICKONBOARDREGDONE, isDone);
        editor.apply();
    }

    public static boolean getIsquickOnBoadDone(Context context) {
        return prefs_secur.getBoolean(QUICKONBOARDREGDONE, false);
    }

    public static boolean getIsquickReg(Context context) {
        return prefs_secur.getBoolean(QUICKREG, false);
    }


    public static void setEmailId(Context context, String emailId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(EMAIL_ID, emailId);
        editor.apply();
    }

    public static String getEmailId(Context context) {
        return prefs_secur.getString(EMAIL_ID, "");
    }

    /**
     * Int setter that opens the main file by name; getMpv returns 0 when unset.
     */
    public static void setMpv(Context context, int mpv) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(WINDS_MPV, mpv);
        editor.apply();
    }

    public static int getMpv(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getInt(WINDS_MPV,0);
    }

    public static void setTicketCount(Context context, int ticketCount){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(TICKET_COUNT, ticketCount);
        editor.apply();
    }

    public static int getTicketCount(Context context){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getInt(TICKET_COUNT,0);
    }

    public static void setWindsMoney(Context context, int windsMoney) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(WINDS_MONEY, windsMoney);
        editor.apply();
    }

    public static int getWindsMoney(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getInt(WINDS_MONEY,0);
    }

    public static void setWindsPoint(Context context, int windsPoint) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(WINDS_POINTS, windsPoint);
        editor.apply();
    }

    public static int getWindsPoint(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getInt(WINDS_POINTS,0);
    }

    /**
     * Stored as a string, not an int, unlike setTicketCount; getCurrentMonthTicketCount returns ""
     * when unset.
     */
    public static void setCurrentMonthTicketCount(Context context, String currentMonthTicketCount) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(CURRENT_MONTH_TICKET_COUNT, currentMonthTicketCount);
        editor.apply();
    }

    public static String getCurrentMonthTicketCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getString(CURRENT_MONTH_TICKET_COUNT, "");
    }

    /**
     * Writes through prefs_secur, while getProfilePictureUrl reads by file name; both reach the
     * same main file, so the value read matches what was written.
     */
    public static void setProfilePictureUrl(Context context, String profilePictureUrl) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(PROFILE_PICTURE_URL, profilePictureUrl);
        editor.apply();
    }

    public static String getProfilePictureUrl(Context context){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getString(PROFILE_PICTURE_URL, "");
    }


    public static void setReferralCode(Context context, String referral_code) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(REFERRAL_CODE, referral_code);
        editor.apply();
    }


    public static String getReferralCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getString(REFERRAL_CODE, "");
    }

    private static final String FAVORITE_LIST="FAV_CAT";

    public static void setFavoriteList(Context context, String favlist) {
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FAVORITE_LIST, favlist);
        editor.apply();
    }


    public static String getFavoriteList(Context context){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getString(FAVORITE_LIST, "");
    }




    /**
     * Serializes the list to a JSON array, for example [3, 7] becomes "[3,7]", and stores it under
     * "FilterList" in the default preferences file, not the main file.
     */
    public static void saveArrayList(Context context, ArrayList<Integer> list){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("FilterList", json);
        editor.apply();
    }

    /**
     * Returns null when nothing was saved, because Gson returns null for a null JSON string;
     * callers must check before using the list.
     */
    public static ArrayList<Integer> getArrayList(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString("FilterList", null);
        // A TypeToken is needed because a plain Class can't carry the Integer element type;
        // without it Gson would build the numbers as Doubles.
        Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Auth token kept as a plain string; getAuthToken returns "" when none is stored, including
     * after logout.
     */
    public static void setAuthToken(Context context,String authToken){
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(AUTH_TOKEN, authToken);
        editor.apply();
    }

    public static String getAuthToken(Context context){
        return prefs_secur.getString(AUTH_TOKEN, "");
    }
    private static final String happynew_isopen="happy_isopen";

    /**
     * Writes to the separate file named by preference_file_key_happynewuear, so the value survives
     * logOut and both clear methods.
     */
    public static void setNewyear(Context context,String isopen){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key_happynewuear, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(happynew_isopen, isopen);
        editor.apply();
    }

    public static String getnewyear(Context context){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key_happynewuear, Context.MODE_PRIVATE);
        return pref.getString(happynew_isopen, "");
    }



    /**
     * Instance method, so prefs_secur is already open; a null key or null list returns without
     * writing anything.
     */
    public void putListInt(Context context, String key, ArrayList<Integer> intList) {
        if (key == null) {
            return;
        }

        if (intList == null) {
            return;
        }
        // toArray with a sized array keeps the Integer type for TextUtils.join. For a list of 3
        // and 7 the stored text is 3, then the separator, then 7; an empty list stores an empty
        // string.
        Integer[] myIntList = intList.toArray(new Integer[intList.size()]);
        // the values are joined using "FAV_CAT" as the separator
        prefs_secur.edit().putString(key, TextUtils.join(FAVORITE_LIST, myIntList)).apply();
    }

    public static void setLatitude(Context context, String latitude) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LATITUDE, latitude);
        editor.apply();
    }

    public static String getLatitude(Context context) {
        return prefs_secur.getString(LATITUDE, "");
    }



    /**
     * Longitude is read and written by file name, while latitude goes through prefs_secur; both
     * end up in the main file.
     */
    public static void setLongtitude(Context context,String longtitude){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LONGTITUDE, longtitude);
        editor.apply();
    }

    public static String getLongtitude(Context context){
        SharedPreferences pref = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return pref.getString(LONGTITUDE, "");
    }

    /**
     * Defaults to true, so it reads true on a fresh install and after any clear until
     * setLatestVersion(false) is stored.
     */
    public static boolean isLatestVersion(Context context){
        return prefs_secur.getBoolean(IS_LATEST_VERSION, true);
    }

    public static void setLatestVersion(Context context,boolean isLatest){
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(IS_LATEST_VERSION, isLatest);
        editor.apply();
    }

    /**
     * Keys share the main file with the named constants, so passing one of those key strings
     * replaces that stored value.
     */
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns false for a missing key; a key holding a non-boolean value makes SharedPreferences
     * throw ClassCastException.
     */
    public boolean getBoolean(String key) {
        return prefs_secur.getBoolean(key, false);
    }


    /**
     * Stores the object as Gson JSON text under the caller's key; getObject needs the same class
     * to read it back.
     */
    public void setObject(String key, Object object) {
        mGson = new Gson();
        String json = mGson.toJson(object);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when the key is absent; otherwise Gson builds a new instance of pojoClass from
     * the stored JSON and throws if the text doesn't match.
     */
    public <T> T getObject(String key, Class<T> pojoClass) {
        mGson = new Gson();
        String json = prefs_secur.getString(key, null);
        if (json == null) {
            return null;
        } else {
            return mGson.fromJson(json, pojoClass);
        }
    }



    /**
     * Key for a mobile number kept apart from MOBILE_NUMBER, so the two values can differ.
     */
    private static final String QUICK_ONBOARD_MOBILE_NO="mob";

    public static void setQuickOnboardMobileNo(Context context, String mobileNo) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(QUICK_ONBOARD_MOBILE_NO, mobileNo);
        editor.apply();
    }

    public static String getQuickOnboardMobileNo(Context context){
        return prefs_secur.getString(QUICK_ONBOARD_MOBILE_NO, "");
    }

}
