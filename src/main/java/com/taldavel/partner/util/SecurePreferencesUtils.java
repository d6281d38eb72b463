/*
 * Keeps the app's session, login and profile values in key-value preference files through getter
 * and setter pairs, nearly all of them static. Most accessors read and write one static
 * SecurePreferences store, which the public constructor opens with a key derived from the app's
 * signing certificate; those accessors ignore their Context argument and need that constructor to
 * have run first. Points, money, ticket counts, referral code, favorites and the captain-initiated
 * flag go instead to a plain private preferences file, one flag to a further file, and the filter
 * list to the default shared preferences. The clear and logout methods empty only the secure
 * store, so those other values stay in place. Writes use apply, which updates memory at once and
 * reaches disk later.
 */
package com.taldavel.partner.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SecurePreferencesUtils {

    /**
     * String getters return this when their key is absent, so callers cannot tell an unset value
     * from a stored empty string.
     */
    private static final String DEFAULT_STRING_VALUE = "";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String LANGUAGE = "language";
    private static final String USER_ID = "user_id";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String USER_NAME = "user_name";
    private static final String EMAIL_ID = "email_id";
    private static final String MOBILE_NUMBER = "mobile_number";
    private static final String VALIDATEID = "validateid";
    private static final String SELFREG = "self_regs";
    private static final String ISDASHBOAD = "dasboad_status";
    private static final String CAPTAININTIATED = "iscaptainitiated";
    private static final String QUICKREG = "isquickreg";
    private static final String QUICKONBOARDREG = "isquickonboardreg";

    private static final String WINDS_POINTS = "winds_points";
    private static final String WINDS_MONEY = "winds_money";
    private static final String WINDS_MPV = "winds_mpv";
    private static final String CURRENT_MONTH_TICKET_COUNT = "current_month_ticket_count";
    private static final String TICKET_COUNT = "ticket_count";
    private static final String PROFILE_PICTURE_URL = "profile_picture_url";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String GENDER = "gender";
    private static final String IS_WALKTHROUGH_VIEW = "is_walkthrough_viewed";
    private static final String PERMANENT_LOCATION_DENIAL = "location_permission_denied_permanently";
    private static final String IS_VIDEO_VIEW = "is_video";
    private static final String  IS_SET_PASS = "is_set_pass";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String BRANCH_ID = "branch_id";
    private static final String BRANCH_NAME = "branch_name";
    private static final String CAPTAIN_NAME = "captain_name";
    private static final String CAPTAIN_ID = "captain_id";
    private static final String SERVICE_CHARGE_PERCENT = "service_charge_percent";
    private static final String CATEGORY = "category";
    private static final String LONGTITUDE = "longtitude";
    private static final String LATITUDE = "latitude";
    private static final String QUICK_ONBOARD_MOBILE_NO = "mob";
    private static final String IP_ADDRESS = "ip_address";
    private static final String ESTABLISHMENT_NAME = "establishment_name";
    private static final String LOCATION = "location";
    private static final String IS_LOKALISE_WORKING = "is_lokalise_working";
    private static final String HAS_PERFORMED_SOME_ACTIVITY = "has_performed_some_activity";
    /**
     * Name of the plain private preferences file opened directly by the methods that call
     * getSharedPreferences; values written there are not encrypted by SecurePreferences and are
     * not removed by logOut or the clear methods.
     */
    private static final String preference_file_key = "com.first_economy.winds.winds_preference";
    /**
     * Separate file used only by setNewyear and getnewyear.
     */
    private static final String preference_file_key_happynewuear = "prfhapp";
    private static final String FCM_DEVICE_TOKEN = "fcm_device_token";
    private static final String IS_LATEST_VERSION = "is_latest_version";
    private static final String HAS_DATA = "has_data";
    /**
     * Replaced by a fresh Gson at the start of every setObject and getObject call, so the instance
     * passed to the package-private constructor is not the one those methods use.
     */
    private static Gson mGson;
    /**
     * Static and shared by every instance and static method; each call to the public constructor
     * replaces it with a newly opened store.
     */
    static SharedPreferences prefs_secur;
    private static final String IS_MAP = "is_map";
    private static final String AUTH_TOKEN = "auth_token";
    /**
     * Used by the constructors and by generateSecureKey to reach the package manager.
     */
    Context mContext;
    SharedPrefUtils prefs;
    private String secureKey = "";

    /**
     * Opens the encrypted store that nearly every static accessor depends on; until this has run
     * once, prefs_secur is null and those accessors fail on dereference (only hasData checks for
     * null).
     */
    public SecurePreferencesUtils(Context context) {
        mContext = context;
        // The key is computed before the store is opened because SecurePreferences needs it at
        // construction; the backing file name is fixed, so every instance opens the same file.
        prefs_secur = new SecurePreferences(mContext, generateSecureKey(), "default_shared_prefs.xml");
    }

    /**
     * Sets the Gson and a SharedPrefUtils wrapper but leaves prefs_secur as it is, so the static
     * accessors still depend on an earlier public construction.
     */
    SecurePreferencesUtils(Context context , Gson gson) {
        mContext = context;
        mGson = gson;

        prefs = new SharedPrefUtils(mContext);
    }


    // Derives the encryption key from the app's signing certificate (last signature wins).
    private String generateSecureKey() {

        String yourKey = "";

        try {
            // GET_SIGNATURES fills info.signatures with the certificates the installed package was
            // signed with.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is created for each signature, so the digests are not chained and
                // each iteration hashes a single certificate on its own.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // "SHA" selects SHA-1, whose 20-byte digest encodes to 28 Base64 characters; the
                // DEFAULT flag also appends a newline, which becomes part of the key string.
                yourKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // On failure the stack trace is printed and the method returns whatever key was
            // assigned before the exception.
            e.printStackTrace();
        }

        return yourKey;
    }



    public void migrateData() {

    }


    /**
     * Unlike hasData, this dereferences prefs_secur without a null check, so it needs the store to
     * exist.
     */
    public static void setData( boolean setData) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(HAS_DATA, setData);
        editor.apply();
    }
    /**
     * Returns false both when the store has not been opened and when the flag was never set, so a
     * false result does not show which case applied.
     */
    public static boolean hasData() {
        if (prefs_secur!=null) {
            return prefs_secur.getBoolean(HAS_DATA, false);
        }else {
            return false;
        }
    }

    /**
     * Stored as an int rather than a boolean; an absent key reads as 0.
     */
    public static int gethasPerformedSomeActivity(Context context) {
        return prefs_secur.getInt(HAS_PERFORMED_SOME_ACTIVITY, 0);
    }

    public static void setHasPerformedSomeActivity( Context context, int status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(HAS_PERFORMED_SOME_ACTIVITY, status);
        editor.apply();
    }

    /**
     * Status is an int; isLokaliseWorking reads it back with 0 when absent.
     */
    public static void setLokaliseWorking( Context context,int status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(IS_LOKALISE_WORKING, status);
        editor.apply();
    }

    public static void setValidateId( Context context, String validid) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(VALIDATEID, validid);
        editor.apply();
    }

    public static String getValidateId(Context context) {
        return prefs_secur.getString(VALIDATEID, DEFAULT_STRING_VALUE);
    }

    public static int isLokaliseWorking(Context context) {
        return prefs_secur.getInt(IS_LOKALISE_WORKING, 0);
    }

    public static void setLocation( Context context, String location) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LOCATION, location);
        editor.apply();
    }

    public static String getLocation(Context context) {
        return prefs_secur.getString(LOCATION, DEFAULT_STRING_VALUE);
    }

    public static void setEstablishmentName( Context context, String establishmentName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(ESTABLISHMENT_NAME, establishmentName);
        editor.apply();
    }

    public static String getEstablishmentName(Context context) {
        return prefs_secur.getString(ESTABLISHMENT_NAME, DEFAULT_STRING_VALUE);
    }

    public static void setIpAddress( Context context, String ipAddress) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(IP_ADDRESS, ipAddress);
        editor.apply();
    }

    public static String getIpAddress(Context context) {
        return prefs_secur.getString(IP_ADDRESS, DEFAULT_STRING_VALUE);
    }

    public static void setCategory( Context context, String category) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CATEGORY, category);
        editor.apply();
    }
    public static String getCategory(Context context) {
        return prefs_secur.getString(CATEGORY, DEFAULT_STRING_VALUE);
    }

    /**
     * The double is turned into text by string concatenation and stored as a String: 12.5 is
     * stored as "12.5" and 10 as "10.0", so readers must parse the value returned by
     * getServiceChargePercent.
     */
    public static void setServiceChargePercent( Context context, double serviceChargePercent) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(SERVICE_CHARGE_PERCENT, serviceChargePercent+"");
        editor.apply();
    }

    /**
     * Returns the text written by setServiceChargePercent, or an empty string if it was never set.
     */
    public static String getServiceChargePercent(Context context) {
        return prefs_secur.getString(SERVICE_CHARGE_PERCENT, DEFAULT_STRING_VALUE);
    }


    public static void setCaptainName( Context context, String captainName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CAPTAIN_NAME, captainName);
        editor.apply();
    }

    public static String getCaptainName(Context context) {
        return prefs_secur.getString(CAPTAIN_NAME, DEFAULT_STRING_VALUE);
    }

    public static void setCaptainId( Context context, String captainId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CAPTAIN_ID, captainId);
        editor.apply();
    }

    public static String getCaptainId(Context context) {
        return prefs_secur.getString(CAPTAIN_ID, DEFAULT_STRING_VALUE);
    }

    public static void setBranchName( Context context, String branchName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(BRANCH_NAME, branchName);
        editor.apply();
    }

    public static String getBranchName(Context context) {
        return prefs_secur.getString(BRANCH_NAME, DEFAULT_STRING_VALUE);
    }

    public static void setBranchId( Context context, String branchId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(BRANCH_ID, branchId);
        editor.apply();
    }

    public static String getBranchId(Context context) {
        return prefs_secur.getString(BRANCH_ID, DEFAULT_STRING_VALUE);
    }

    /**
     * Login state is an int written by setLoginState; an absent key, including after any clear,
     * reads as 0.
     */
    public static int isLoggedIn(Context context) {
        return prefs_secur.getInt(IS_LOGGED_IN, 0);
    }

    public static void setRefreshToken( Context context, String refreshToken) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(REFRESH_TOKEN, refreshToken);
        editor.apply();
    }


    /**
     * Stored as an int; clearAllExceptSpecific writes 1 here after wiping the store.
     */
    public static int isWalkThroughViewed(Context context) {
        return prefs_secur.getInt(IS_WALKTHROUGH_VIEW, 0);
    }

    public static void setWalkThroughViewed( Context context, int status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(IS_WALKTHROUGH_VIEW, status);
        editor.apply();
    }

    public static String getRefreshToken(Context context) {
        return prefs_secur.getString(REFRESH_TOKEN, DEFAULT_STRING_VALUE);
    }

    /**
     * Writes the same int key that isLoggedIn reads.
     */
    public static void setLoginState( Context context,int status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(IS_LOGGED_IN, status);
        editor.apply();
    }
    public static void setVideoView( Context context,boolean status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(IS_VIDEO_VIEW, status);
        editor.apply();
    }


    public static boolean isVideoView(Context context) {
        return prefs_secur.getBoolean(IS_VIDEO_VIEW, false);
    }

    /**
     * An absent key reads as false, so the flag is false until something records a permanent
     * denial.
     */
    public static boolean isLocationPermissionCanceledPermanently(Context context) {
        return prefs_secur.getBoolean(PERMANENT_LOCATION_DENIAL, false);
    }

    public static void setLocationPermissionCanceledPermanently(Context context, boolean status) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(PERMANENT_LOCATION_DENIAL, status);
        editor.apply();
    }

    public static void setLanguage( Context context, String lang) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LANGUAGE, lang);
        editor.apply();
    }

    public static String getLanguage(Context context) {
        return prefs_secur.getString(LANGUAGE, DEFAULT_STRING_VALUE);
    }

    public static void setUserId( Context context,String userId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(USER_ID, userId);
        editor.apply();
    }

    public static String getUserId(Context context) {
        return prefs_secur.getString(USER_ID, DEFAULT_STRING_VALUE);
    }

    /**
     * Gender is an int whose absent default is 0, so a stored 0 and a missing value look the same
     * to getGender.
     */
    public static void setGender( Context context,int gender) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(GENDER, gender);
        editor.apply();
    }

    public static int getGender(Context context) {
        return prefs_secur.getInt(GENDER, 0);
    }

    /**
     * Keeps the language across logout: it is read through SharedPrefUtils before the secure store
     * is emptied, and afterwards the language and the video-view flag are written back through
     * SharedPrefUtils rather than this class.
     */
    public static void logOut(Context context) {
        String language = SharedPrefUtils.getLanguage(context);
        // clear() removes every key in the secure store, including auth and refresh tokens; values
        // in the plain file, the "prfhapp" file and the default preferences are untouched.
        SecurePreferencesUtils.prefs_secur.edit().clear().apply();
        SharedPrefUtils.setVideoView(context,true);

        SharedPrefUtils.setLanguage(context,language);
    }
    /**
     * Empties the secure store and then puts back the language, the video-view flag as true and
     * the walkthrough flag as 1, keeping the user past onboarding screens.
     */
    public static void clearAllExceptSpecific(Context context){
        // Read before clearing because the clear would remove it; apply calls take effect in
        // memory in call order, so the values written after the clear survive it.
        String language = getLanguage(context);
        if(prefs_secur!=null) {
            SecurePreferencesUtils.prefs_secur.edit().clear().apply();
            SharedPreferences.Editor editor = prefs_secur.edit();
            setLanguage(context,language);
            setVideoView(context,true);
            setWalkThroughViewed(context,1);
        }
    }
    /**
     * Same sequence as clearAllExceptSpecific but restores only the language, so the video and
     * walkthrough flags fall back to their defaults.
     */
    public static void clearAllExceptLanguage(Context context){
        String language = getLanguage(context);
        if(prefs_secur!=null) {
            SecurePreferencesUtils.prefs_secur.edit().clear().apply();
            SharedPreferences.Editor editor = prefs_secur.edit();
            setLanguage(context,language);
        }
    }

    public static void setUserName( Context context,String userName) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public static String getUserName(Context context) {
        return prefs_secur.getString(USER_NAME, DEFAULT_STRING_VALUE);
    }

    public static String getFcmDeviceToken( Context context) {
        return prefs_secur.getString(FCM_DEVICE_TOKEN, DEFAULT_STRING_VALUE);
    }

    public static void setFcmDeviceToken( Context context, String token) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(FCM_DEVICE_TOKEN, token);
        editor.apply();
    }


    public static void setMobileNumber( Context context, String mobile) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(MOBILE_NUMBER, mobile);
        editor.apply();
    }

    public static String getMobileNumber(Context context) {
        return prefs_secur.getString(MOBILE_NUMBER, DEFAULT_STRING_VALUE);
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
     * The local variable shadows the static field, so this flag lives in the plain private file
     * rather than the encrypted store and survives logOut.
     */
    public static void setCaptainInitiated(Context context, boolean isCaptainInitiated) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(CAPTAININTIATED, isCaptainInitiated);
        editor.apply();
    }

    /**
     * Reads the plain private file through the same shadowing local as the setter, returning false
     * when unset.
     */
    public static boolean getCaptainInitiated(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getBoolean(CAPTAININTIATED, false);
    }

    public static void setIsquickReg(Context context, boolean isquickreg) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(QUICKREG, isquickreg);
        editor.apply();
    }

    public static boolean getIsquickReg(Context context) {
        return prefs_secur.getBoolean(QUICKREG, false);
    }
    public static void setIsquickOnBoad(Context context, boolean isQuickOnBoard) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(QUICKONBOARDREG, isQuickOnBoard);
        editor.apply();
    }

    public static boolean getIsquickOnBoad(Context context) {
        return prefs_secur.getBoolean(QUICKONBOARDREG, false);
    }

    public static void setEmailId( Context context, String emailId) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(EMAIL_ID, emailId);
        editor.apply();
    }

    public static String getEmailId(Context context) {
        return prefs_secur.getString(EMAIL_ID, DEFAULT_STRING_VALUE);
    }

    /**
     * MPV, ticket count, money and points are ints kept in the plain private file; each getter
     * returns 0 when the key is absent.
     */
    public static void setMpv(Context context, int mpv) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(WINDS_MPV, mpv);
        editor.apply();
    }

    public static int getMpv(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getInt(WINDS_MPV, 0);
    }

    public static void setTicketCount(Context context, int count) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(TICKET_COUNT, count);
        editor.apply();
    }

    public static int getTicketCount(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getInt(TICKET_COUNT, 0);
    }

    public static void setWindsMoney(Context context, int windsMoney) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(WINDS_MONEY, windsMoney);
        editor.apply();
    }

    public static int getWindsMoney(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getInt(WINDS_MONEY, 0);
    }

    public static void setWindsPoint(Context context, int windsPoints) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putInt(WINDS_POINTS, windsPoints);
        editor.apply();
    }

    public static int getWindsPoint(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getInt(WINDS_POINTS, 0);
    }

    /**
     * Unlike setTicketCount, the current month's count is stored as a String, so readers get text
     * and an empty string when unset.
     */
    public static void setCurrentMonthTicketCount(Context context, String ticketCount) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(CURRENT_MONTH_TICKET_COUNT, ticketCount);
        editor.apply();
    }

    public static String getCurrentMonthTicketCount(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getString(CURRENT_MONTH_TICKET_COUNT, DEFAULT_STRING_VALUE);
    }

    public static void setProfilePictureUrl(Context context,String url) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(PROFILE_PICTURE_URL, url);
        editor.apply();
    }

    public static String getProfilePictureUrl(Context context) {
        return prefs_secur.getString(PROFILE_PICTURE_URL, DEFAULT_STRING_VALUE);
    }

    /**
     * Kept in the plain private file under "referral_code"; this is a different key and file from
     * setReferCode, which writes "refer_code" to the secure store.
     */
    public static void setReferralCode(Context context, String referral_code) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(REFERRAL_CODE, referral_code);
        editor.apply();
    }

    public static String getReferralCode(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getString(REFERRAL_CODE, DEFAULT_STRING_VALUE);
    }

    /**
     * The favorites are stored as a caller-supplied string under the literal key "FAV_CAT" in the
     * plain private file.
     */
    public static void setFavoriteList(Context context, String favlist) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString("FAV_CAT", favlist);
        editor.apply();

    }
    public static String getFavoriteList(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key, Context.MODE_PRIVATE);
        return prefs_secur.getString("FAV_CAT", DEFAULT_STRING_VALUE);
    }

    /**
     * Serialises the list as JSON into the default shared preferences, for example [3, 7] becomes
     * "[3,7]", so it is outside the secure store and survives logOut.
     */
    public static void saveArrayList(Context context, ArrayList<Integer> list) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonProducts = gson.toJson(list);
        editor.putString("FilterList", jsonProducts);
        editor.apply();
    }

    /**
     * Deserialises the JSON written by saveArrayList; the TypeToken keeps the Integer element type
     * so entries are not read back as doubles.
     */
    public static ArrayList<Integer> getArrayList(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // A null default means nothing saved yet, and Gson.fromJson on a null string returns null,
        // so callers receive null rather than an empty list.
        String storedArrayList = settings.getString("FilterList", null);
        Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
        ArrayList<Integer> arrayList = gson.fromJson(storedArrayList, type);
        return arrayList;
    }

    /**
     * The auth token sits in the secure store, so logOut and both clear methods remove it.
     */
    public static void setAuthToken(
            Context context,
            String authToken
    ) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(AUTH_TOKEN, authToken);
        editor.apply();
    }

    public static String getAuthToken(Context context) {
        return prefs_secur.getString(AUTH_TOKEN, DEFAULT_STRING_VALUE);
    }


    /**
     * Stores the flag as a String under "happy_isopen" in the "prfhapp" file; getnewyear returns
     * an empty string when it was never set.
     */
    public static void setNewyear(Context context, String isopen) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key_happynewuear, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString("happy_isopen", isopen);
        editor.apply();
    }
    public static String getnewyear(Context context) {
        SharedPreferences prefs_secur = context.getSharedPreferences(preference_file_key_happynewuear, Context.MODE_PRIVATE);
        return prefs_secur.getString("happy_isopen", DEFAULT_STRING_VALUE);
    }


    /**
     * Returns without writing when the key or the list is null.
     */
    public void putListInt(Context context,String key, ArrayList<Integer> intList) {
        if(key == null)
            return;
        if (intList == null)
            return;
        Integer[] myIntList = intList.toArray(new Integer[intList.size()]);
        // Entries are joined with the literal text "FAV_CAT" between them, so [1, 2] is stored as
        // "1FAV_CAT2" under the given key.
        prefs_secur.edit().putString(key, TextUtils.join("FAV_CAT", myIntList)).apply();
    }

    /**
     * Latitude and longitude are stored as Strings in the secure store; their getters take no
     * Context.
     */
    public static void  setLatitude(

            Context context,
            String latitude
    ) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LATITUDE, latitude);
        editor.apply();
    }

    public static String getLatitude() {
        return prefs_secur.getString(LATITUDE, DEFAULT_STRING_VALUE);
    }

    public static void  setLongtitude(
            Context context,
                                      String longtitude
    ) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(LONGTITUDE, longtitude);
        editor.apply();
    }

    public static String getLongtitude() {
        return prefs_secur.getString(LONGTITUDE, DEFAULT_STRING_VALUE);
    }

    /**
     * An absent key reads as true, so after a clear the app reports being on the latest version
     * until setLatestVersion writes false.
     */
    public static boolean isLatestVersion(Context context){
        return prefs_secur.getBoolean(IS_LATEST_VERSION, true);
    }

    public static void setLatestVersion(Context context,boolean flag){
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(IS_LATEST_VERSION, flag);
        editor.apply();
    }

    /**
     * Generic accessor sharing the secure store's key space with the named accessors; passing a
     * key such as "is_video" reads or overwrites that same value.
     */
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return prefs_secur.getBoolean(key, false);
    }

    /**
     * Serialises any object to JSON under the given key; a null object is written as the text
     * "null", which getObject turns back into null.
     */
    public static void setObject(String key, Object object) {
        mGson = new Gson();
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(key, mGson.toJson(object));
        editor.apply();
    }

    public static <T> T getObject(String key, Class<T> pojoClass) {
        mGson = new Gson();
        // A missing key yields null here and the method returns null without calling Gson.
        String json = prefs_secur.getString(key, null);
        if (json != null) {
            // Gson maps the stored JSON onto pojoClass; JSON that does not fit that class makes
            // Gson throw rather than return null.
            return mGson.fromJson(json, pojoClass);
        }
        return null;
    }

    /**
     * Stored under the short key "mob", separate from MOBILE_NUMBER.
     */
    public static void setQuickOnboardMobileNo( Context context,String mob) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(QUICK_ONBOARD_MOBILE_NO, mob);
        editor.apply();
    }

    public static String getQuickOnboardMobileNo(Context context) {
        return prefs_secur.getString(QUICK_ONBOARD_MOBILE_NO, DEFAULT_STRING_VALUE);
    }

    /**
     * Uses the literal key "refer_code" in the secure store, so logOut clears it, unlike the
     * referral code in the plain file.
     */
    public static void setReferCode(String refer_code) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString("refer_code", refer_code);
        editor.apply();
    }
    public static String getReferCode() {
        return prefs_secur.getString("refer_code", DEFAULT_STRING_VALUE);
    }

    /**
     * Generic string setter over the same secure store and keys as the named accessors.
     */
    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs_secur.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns an empty string for a missing key, matching the named string getters.
     */
    public String getString(String key) {
        return prefs_secur.getString(key, DEFAULT_STRING_VALUE);
    }

}
