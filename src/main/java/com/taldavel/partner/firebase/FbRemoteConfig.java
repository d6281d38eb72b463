/*
 * Pulls Firebase Remote Config values and copies them into the app-wide static fields in
 * Constants. getConfig sets a short minimum fetch interval and the bundled XML defaults, then
 * starts a fetch whose cache age comes from REMOTE_CONFIG_TIMER. On success it activates the
 * fetched set and, once activation completes, calls applyFirebaseConfigValues. On failure it calls
 * that method straight away with whatever values are already active or defaulted.
 * applyFirebaseConfigValues also rewrites REMOTE_CONFIG_TIMER, so a remote change to that key only
 * affects the next getConfig call.
 */
package com.taldavel.partner.firebase;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.taldavel.partner.R;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;

import static com.taldavel.partner.util.Constants.*;

public class FbRemoteConfig {
    private static final String TAG = "RemoteConfigTag";

    /**
     * Overwritten by every getConfig call; nothing in this class reads it back.
     */
    static Context mcontext;
    /**
     * Assigned in getConfig before the fetch starts, and read by the async callbacks below, so
     * getConfig must run before either callback can fire.
     */
    static FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Starts an asynchronous refresh and returns at once; the Constants fields change later,
     * inside the callbacks, not before this method returns. The context must be an Activity: fetch
     * is called first and the cast is evaluated afterwards, so a non-Activity context makes the
     * cast throw, the outer catch swallows it, and no listener is attached to apply values.
     */
    public static void getConfig(Context context) {
        try {
            mcontext = context;
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Ten seconds is the default throttle for fetches; the explicit interval passed to
            // fetch below replaces it for that call.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10)
                    .build();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // The bundled XML defaults are what the getters return for keys that have never been
            // fetched and activated, which is what the failure path relies on.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // REMOTE_CONFIG_TIMER is the largest age in seconds that cached values may have before
            // a network fetch is made; afterwards it holds the last value read from
            // remote_config_timer_android. The completion listener is bound to the Activity and is
            // removed when that Activity stops, so a success arriving after that applies nothing,
            // while the unbound failure listener still runs.
            firebaseRemoteConfig.fetch(REMOTE_CONFIG_TIMER).addOnCompleteListener((Activity) context, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // A failed task also reaches the failure listener below, so this branch
                    // handles only success.
                    if (task.isSuccessful()) {
                        Log.e(TAG, "Firebase remote config call successfull");
                        try {
                            // activate runs asynchronously; the values are applied once it
                            // completes, so newly fetched values reach the statics.
                            firebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> activateTask) {
                                    // Runs whether or not activation changed anything; the Boolean
                                    // result is ignored, so the statics are rewritten from the
                                    // active set every time.
                                    applyFirebaseConfigValues(firebaseRemoteConfig);
                                }
                            });
                        } catch (Exception ex) {

                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "Firebase remote config onFailure called");

                    try {
                        // Falls back to the currently active values, meaning the last activated
                        // fetch or, before any, the XML defaults, so the statics are still filled
                        // when the fetch fails.
                        applyFirebaseConfigValues(firebaseRemoteConfig);
                    } catch (Exception ex) {

                    }

                    // Some exceptions carry no message, so their string form is logged instead to
                    // keep the type name.
                    if (e.getMessage() != null) {
                        Log.e(TAG, "Firebase remote config failure response: " + e.getMessage());
                    } else {
                        Log.e(TAG, "Firebase remote config failure exception: " + e.toString());
                    }

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Copies each key into its Constants field in one pass inside a single try. If any read
     * throws, every assignment after it is skipped and those fields keep their previous values,
     * while the ones before it are already updated. Before activation has completed it reads only
     * previously active values or defaults.
     */
    public static void applyFirebaseConfigValues(FirebaseRemoteConfig fbRemoteConfig) {
        try {
            NEW_DEMO_VIDEO_URL = fbRemoteConfig.getString("new_demo_video_url");
            Log.e(TAG, "Remote config NEW VIDEO URL: " + NEW_DEMO_VIDEO_URL);
            BROUCHER_ENABLE = fbRemoteConfig.getBoolean("is_Broucher_Enable");
            APP_MAINTENANCE = fbRemoteConfig.getBoolean("is_Maintaince_Android");
            CLEVERTAP_ENABLE = fbRemoteConfig.getBoolean("is_clevertap_enable_Android");
            HAPPY_DIALOG_ISOPEN = fbRemoteConfig.getBoolean("happynew_dialog_isopen");
            HAPPY_DIALOG_URL = fbRemoteConfig.getString("happynew_dialog_url");
            WINNERS_URL = fbRemoteConfig.getString("winners_url");
            DOWNLOAD_LINK = fbRemoteConfig.getString("download_broucher_url");
            VIDEO_ID_ENG = fbRemoteConfig.getString("welcome_video_id_english_android");
            Log.e(TAG, "Remote config English Video Id: " + VIDEO_ID_ENG);
            VIDEO_ID_HINDI = fbRemoteConfig.getString("welcome_video_id_hindi_android");
            TERMS_URL = fbRemoteConfig.getString("terms_url");
            TOLL_FREE_NUMBER = fbRemoteConfig.getString("toll_free_number");
            HELP_URL = fbRemoteConfig.getString("help_url");
            VIDEO_ID_ASSAMESE = fbRemoteConfig.getString("welcome_video_id_assamese_android");
            VIDEO_ID_BENGALI = fbRemoteConfig.getString("welcome_video_id_bengali_android");
            VIDEO_ID_GUJARATI = fbRemoteConfig.getString("welcome_video_id_gujarati_android");
            VIDEO_ID_KANNADA = fbRemoteConfig.getString("welcome_video_id_kannada_android");
            VIDEO_ID_MALAYALAM = fbRemoteConfig.getString("welcome_video_id_malayalam_android");
            VIDEO_ID_MARATHI = fbRemoteConfig.getString("welcome_video_id_marathi_android");
            VIDEO_ID_ORIYA = fbRemoteConfig.getString("welcome_video_id_oriya_android");
            VIDEO_ID_TAMIL = fbRemoteConfig.getString("welcome_video_id_tamil_android");
            VIDEO_ID_TELUGU = fbRemoteConfig.getString("welcome_video_id_telugu_android");
            COPYRIGHT_MSG = fbRemoteConfig.getString("copyright_default_android");
            AGREEMENT_URL_ASSAMESE = fbRemoteConfig.getString("agreement_url_as");
            AGREEMENT_URL_BENGALI = fbRemoteConfig.getString("agreement_url_bn");
            AGREEMENT_URL_GUJARATI = fbRemoteConfig.getString("agreement_url_gu");
            AGREEMENT_URL_KANNADA = fbRemoteConfig.getString("agreement_url_kn");
            AGREEMENT_URL_HINDI = fbRemoteConfig.getString("agreement_url_hi");
            AGREEMENT_URL_ENGLISH = fbRemoteConfig.getString("agreement_url_en");
            AGREEMENT_URL_MARATHI = fbRemoteConfig.getString("agreement_url_mr");
            AGREEMENT_URL_MALAYALAM = fbRemoteConfig.getString("agreement_url_ml");
            AGREEMENT_URL_TELUGU = fbRemoteConfig.getString("agreement_url_te");
            AGREEMENT_URL_TAMIL = fbRemoteConfig.getString("agreement_url_ta");
            AGREEMENT_URL_ORIYA = fbRemoteConfig.getString("agreement_url_or");
            PRIVACY_POLICY_ASSAMESE = fbRemoteConfig.getString("privacy_policy_as");
            PRIVACY_POLICY_ENGLISH = fbRemoteConfig.getString("privacy_policy_en");
            PRIVACY_POLICY_HINDI = fbRemoteConfig.getString("privacy_policy_hi");
            PRIVACY_POLICY_BENGALI = fbRemoteConfig.getString("privacy_policy_bn");
            PRIVACY_POLICY_GUJARATI = fbRemoteConfig.getString("privacy_policy_gu");
            PRIVACY_POLICY_KANNADA = fbRemoteConfig.getString("privacy_policy_kn");
            PRIVACY_POLICY_MARATHI = fbRemoteConfig.getString("privacy_policy_mr");
            PRIVACY_POLICY_MALAYALAM = fbRemoteConfig.getString("privacy_policy_ml");
            PRIVACY_POLICY_ORIYA = fbRemoteConfig.getString("privacy_policy_or");
            PRIVACY_POLICY_TAMIL = fbRemoteConfig.getString("privacy_policy_ta");
            PRIVACY_POLICY_TELUGU = fbRemoteConfig.getString("privacy_policy_te");
            HELP_URL_ENGLISH = fbRemoteConfig.getString("help_url_en");
            HELP_URL_ASSAMESE = fbRemoteConfig.getString("help_url_as");
            HELP_URL_HINDI = fbRemoteConfig.getString("help_url_hi");
            HELP_URL_BENGALI = fbRemoteConfig.getString("help_url_bn");
            HELP_URL_MARATHI = fbRemoteConfig.getString("help_url_mr");
            HELP_URL_MALAYALAM = fbRemoteConfig.getString("help_url_ml");
            HELP_URL_GUJARATI = fbRemoteConfig.getString("help_url_gu");
            HELP_URL_ORIYA = fbRemoteConfig.getString("help_url_or");
            HELP_URL_TELUGU = fbRemoteConfig.getString("help_url_te");
            HELP_URL_TAMIL = fbRemoteConfig.getString("help_url_ta");
            HELP_URL_KANNADA = fbRemoteConfig.getString("help_url_kn");
            // Integer.valueOf parses the string form, so a non-numeric value such as "10m" throws
            // NumberFormatException here. The catch then skips every assignment from the demo
            // video IDs down, and the timer keeps its old value. With "3600", the next getConfig
            // fetch accepts cached values up to an hour old.
            REMOTE_CONFIG_TIMER = Integer.valueOf(fbRemoteConfig.getString("remote_config_timer_android"));
            DEMO_VIDEO_ID_EN = fbRemoteConfig.getString("app_demo_video_en");
            DEMO_VIDEO_ID_HI = fbRemoteConfig.getString("app_demo_video_hi");
            DEMO_VIDEO_ID_BN = fbRemoteConfig.getString("app_demo_video_bn");
            DEMO_VIDEO_ID_KN = fbRemoteConfig.getString("app_demo_video_kn");
            DEMO_VIDEO_ID_ML = fbRemoteConfig.getString("app_demo_video_ml");
            DEMO_VIDEO_ID_MR = fbRemoteConfig.getString("app_demo_video_mr");
            DEMO_VIDEO_ID_GU = fbRemoteConfig.getString("app_demo_video_gu");
            DEMO_VIDEO_ID_TE = fbRemoteConfig.getString("app_demo_video_te");
            DEMO_VIDEO_ID_TA = fbRemoteConfig.getString("app_demo_video_ta");
            DEMO_VIDEO_ID_OR = fbRemoteConfig.getString("app_demo_video_or");
            DEMO_VIDEO_ID_AS = fbRemoteConfig.getString("app_demo_video_as");
            // Read with getLong, so this flag and the two fields below hold numbers rather than
            // booleans, and their remote values must be numeric.
            IS_APP_DEMO_ENABLED = fbRemoteConfig.getLong("is_app_demo_enabled");
            WELCOME_VIDEO_ASSAMESE_MP4 = fbRemoteConfig.getString("welcome_video_mp4_assamese");
            WELCOME_VIDEO_BENGALI_MP4 = fbRemoteConfig.getString("welcome_video_mp4_bengali");
            WELCOME_VIDEO_GUJARATI_MP4 = fbRemoteConfig.getString("welcome_video_mp4_gujarati");
            WELCOME_VIDEO_HINDI_MP4 = fbRemoteConfig.getString("welcome_video_mp4_hindi");
            WELCOME_VIDEO_KANNADA_MP4 = fbRemoteConfig.getString("welcome_video_mp4_kannada");
            WELCOME_VIDEO_MALAYALAM_MP4 = fbRemoteConfig.getString("welcome_video_mp4_malayalam");
            WELCOME_VIDEO_MARATHI_MP4 = fbRemoteConfig.getString("welcome_video_mp4_marathi");
            WELCOME_VIDEO_ORIYA_MP4 = fbRemoteConfig.getString("welcome_video_mp4_oriya");
            WELCOME_VIDEO_TELUGU_MP4 = fbRemoteConfig.getString("welcome_video_mp4_telugu");
            WELCOME_VIDEO_TAMIL_MP4 = fbRemoteConfig.getString("welcome_video_mp4_tamil");
            WELCOME_VIDEO_ENGLISH_MP4 = fbRemoteConfig.getString("welcome_video_mp4_english");
            VIDEO_SKIP_TIME = fbRemoteConfig.getLong("video_skip_time_android");
            isVerifyPanEnabled = fbRemoteConfig.getLong("isVerifyPanEnabled");
            // Written with an explicit Constants prefix, but it targets the same class as every
            // static-imported assignment above.
            Constants.Prod_Wsp=fbRemoteConfig.getString("wsp_url");

            //for app maintenance
            Log.e("APP_Maintenance", fbRemoteConfig.getString("is_Maintaince_Android"));
            // The raw string and the parsed boolean are logged side by side, so a remote value
            // that getBoolean does not read as true can be spotted.
            Log.e("APP_MaintenanceContant value", "" + APP_MAINTENANCE);
            Log.e("CLEVERTAP_ENABLE", fbRemoteConfig.getString("is_clevertap_enable_Android"));
            Log.e("CLEVERTAP_ENABLE value", "" + CLEVERTAP_ENABLE);


        } catch (Exception e) {
            // An exception without a message is not logged at all, so a failure here can pass
            // silently.
            if (e.getMessage() != null) Log.e(TAG, "Firebase Parsing exception " + e.getMessage());
        }
    }

}
