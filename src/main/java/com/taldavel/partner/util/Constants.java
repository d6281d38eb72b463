package com.taldavel.partner.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldavel.partner.network.BackendUrl;

/**
 * App-wide values. The non-final fields hold defaults until FbRemoteConfig copies the remote
 * config values into them (the same defaults stand in res/xml/remote_config_defaults), or until
 * screens store their shared state here (registration steps, bill filter, dialog flags).
 */
public class Constants {

    // Remote config: feature switches
    public static boolean BROUCHER_ENABLE = false;
    public static boolean APP_MAINTENANCE = false;
    public static boolean CLEVERTAP_ENABLE = true;
    public static boolean HAPPY_DIALOG_ISOPEN = false;
    /** Fetch interval in seconds passed to FirebaseRemoteConfig.fetch. */
    public static int REMOTE_CONFIG_TIMER = 3600;
    public static long IS_APP_DEMO_ENABLED = 0;
    /** Milliseconds before the welcome video can be skipped. */
    public static long VIDEO_SKIP_TIME = 5000;
    /** 0 disables the PAN verification entry on the profile. */
    public static long isVerifyPanEnabled = 1;

    // Remote config: links and texts
    public static String NEW_DEMO_VIDEO_URL = "https://partnerhub.example/videos/demo.mp4";
    public static String HAPPY_DIALOG_URL = "https://partnerhub.example/greetings";
    public static String WINNERS_URL = "https://partnerhub.example/winners";
    public static String DOWNLOAD_LINK = "https://partnerhub.example/brochure.pdf";
    public static String TERMS_URL = "https://partnerhub.example/terms";
    public static String HELP_URL = "https://partnerhub.example/help";
    public static String TOLL_FREE_NUMBER = "18000000000";
    public static String COPYRIGHT_MSG = "Copyright \u00A9 All rights reserved.";
    public static String Prod_Wsp = "https://partnerhub.example/wsp";

    // Remote config: welcome video ids per language
    public static String VIDEO_ID_ENG = "";
    public static String VIDEO_ID_HINDI = "";
    public static String VIDEO_ID_ASSAMESE = "";
    public static String VIDEO_ID_BENGALI = "";
    public static String VIDEO_ID_GUJARATI = "";
    public static String VIDEO_ID_KANNADA = "";
    public static String VIDEO_ID_MALAYALAM = "";
    public static String VIDEO_ID_MARATHI = "";
    public static String VIDEO_ID_ORIYA = "";
    public static String VIDEO_ID_TAMIL = "";
    public static String VIDEO_ID_TELUGU = "";

    // Remote config: app demo video ids per language
    public static String DEMO_VIDEO_ID_EN = "";
    public static String DEMO_VIDEO_ID_HI = "";
    public static String DEMO_VIDEO_ID_AS = "";
    public static String DEMO_VIDEO_ID_BN = "";
    public static String DEMO_VIDEO_ID_GU = "";
    public static String DEMO_VIDEO_ID_KN = "";
    public static String DEMO_VIDEO_ID_ML = "";
    public static String DEMO_VIDEO_ID_MR = "";
    public static String DEMO_VIDEO_ID_OR = "";
    public static String DEMO_VIDEO_ID_TA = "";
    public static String DEMO_VIDEO_ID_TE = "";

    // Remote config: welcome video files per language
    public static String WELCOME_VIDEO_ENGLISH_MP4 = "https://partnerhub.example/videos/welcome_en.mp4";
    public static String WELCOME_VIDEO_HINDI_MP4 = "https://partnerhub.example/videos/welcome_hi.mp4";
    public static String WELCOME_VIDEO_ASSAMESE_MP4 = "https://partnerhub.example/videos/welcome_as.mp4";
    public static String WELCOME_VIDEO_BENGALI_MP4 = "https://partnerhub.example/videos/welcome_bn.mp4";
    public static String WELCOME_VIDEO_GUJARATI_MP4 = "https://partnerhub.example/videos/welcome_gu.mp4";
    public static String WELCOME_VIDEO_KANNADA_MP4 = "https://partnerhub.example/videos/welcome_kn.mp4";
    public static String WELCOME_VIDEO_MALAYALAM_MP4 = "https://partnerhub.example/videos/welcome_ml.mp4";
    public static String WELCOME_VIDEO_MARATHI_MP4 = "https://partnerhub.example/videos/welcome_mr.mp4";
    public static String WELCOME_VIDEO_ORIYA_MP4 = "https://partnerhub.example/videos/welcome_or.mp4";
    public static String WELCOME_VIDEO_TAMIL_MP4 = "https://partnerhub.example/videos/welcome_ta.mp4";
    public static String WELCOME_VIDEO_TELUGU_MP4 = "https://partnerhub.example/videos/welcome_te.mp4";

    // Remote config: agreement pages per language
    public static String AGREEMENT_URL_ENGLISH = "https://partnerhub.example/agreement/en";
    public static String AGREEMENT_URL_HINDI = "https://partnerhub.example/agreement/hi";
    public static String AGREEMENT_URL_ASSAMESE = "https://partnerhub.example/agreement/as";
    public static String AGREEMENT_URL_BENGALI = "https://partnerhub.example/agreement/bn";
    public static String AGREEMENT_URL_GUJARATI = "https://partnerhub.example/agreement/gu";
    public static String AGREEMENT_URL_KANNADA = "https://partnerhub.example/agreement/kn";
    public static String AGREEMENT_URL_MALAYALAM = "https://partnerhub.example/agreement/ml";
    public static String AGREEMENT_URL_MARATHI = "https://partnerhub.example/agreement/mr";
    public static String AGREEMENT_URL_ORIYA = "https://partnerhub.example/agreement/or";
    public static String AGREEMENT_URL_TAMIL = "https://partnerhub.example/agreement/ta";
    public static String AGREEMENT_URL_TELUGU = "https://partnerhub.example/agreement/te";

    // Remote config: privacy policy pages per language
    public static String PRIVACY_POLICY_ENGLISH = "https://partnerhub.example/privacy-policy/en";
    public static String PRIVACY_POLICY_HINDI = "https://partnerhub.example/privacy-policy/hi";
    public static String PRIVACY_POLICY_ASSAMESE = "https://partnerhub.example/privacy-policy/as";
    public static String PRIVACY_POLICY_BENGALI = "https://partnerhub.example/privacy-policy/bn";
    public static String PRIVACY_POLICY_GUJARATI = "https://partnerhub.example/privacy-policy/gu";
    public static String PRIVACY_POLICY_KANNADA = "https://partnerhub.example/privacy-policy/kn";
    public static String PRIVACY_POLICY_MALAYALAM = "https://partnerhub.example/privacy-policy/ml";
    public static String PRIVACY_POLICY_MARATHI = "https://partnerhub.example/privacy-policy/mr";
    public static String PRIVACY_POLICY_ORIYA = "https://partnerhub.example/privacy-policy/or";
    public static String PRIVACY_POLICY_TAMIL = "https://partnerhub.example/privacy-policy/ta";
    public static String PRIVACY_POLICY_TELUGU = "https://partnerhub.example/privacy-policy/te";

    // Remote config: help pages per language
    public static String HELP_URL_ENGLISH = "https://partnerhub.example/help/en";
    public static String HELP_URL_HINDI = "https://partnerhub.example/help/hi";
    public static String HELP_URL_ASSAMESE = "https://partnerhub.example/help/as";
    public static String HELP_URL_BENGALI = "https://partnerhub.example/help/bn";
    public static String HELP_URL_GUJARATI = "https://partnerhub.example/help/gu";
    public static String HELP_URL_KANNADA = "https://partnerhub.example/help/kn";
    public static String HELP_URL_MALAYALAM = "https://partnerhub.example/help/ml";
    public static String HELP_URL_MARATHI = "https://partnerhub.example/help/mr";
    public static String HELP_URL_ORIYA = "https://partnerhub.example/help/or";
    public static String HELP_URL_TAMIL = "https://partnerhub.example/help/ta";
    public static String HELP_URL_TELUGU = "https://partnerhub.example/help/te";

    // Info pages; callers append the language code
    public static final String WSP_PURL = BackendUrl.of("https://partnerhub.example/wsp-info/");
    public static final String WSP_DURL = BackendUrl.of("https://dev.partnerhub.example/wsp-info/");
    public static final String Rewards_PURL = BackendUrl.of("https://partnerhub.example/reward-info/");
    public static final String Rewards_DURL = BackendUrl.of("https://dev.partnerhub.example/reward-info/");

    // Keys for third-party SDKs
    // A placeholder: the checkout opens with it, but no payment can reach the gateway with it.
    public static final String RAZARPAYKEY_LIVE = "rzp_test_placeholder";
    public static final String VIDOE_KEY = "";

    // Preference keys for the refer-and-earn confirmation
    public static final String IS_CONFIRMED = "is_confirmed";
    public static final String SERVICE_LIST = "service_list";

    // Title and body of the last push notification, handed to the screen it opens
    public static String Title = "";
    public static String Message = "";

    /** Status filter of the bill lists: "" for none, "0", "1" or "2". */
    public static String ORDER_STATUS = "";

    // Dashboard dialogs: true while the dialog may still be shown
    public static boolean PAYNOW_ENABLE_DIALOG_ISOPEN = true;
    public static boolean CATEGORY_ENABLE_DIALOG_ISOPEN = true;

    /** Last total unsettled amount shown on the dashboard. */
    public static double UNSETTLEDAMOUNT = 0;

    /** Compared with 2 before a gallery image may be deleted. */
    public static int IMAGE_SIZE = 0;

    // Registration form state
    public static boolean isView = false;
    public static boolean quick_orm_locked = false;
    public static int current_step = 0;
    public static boolean step_1_locked = false;
    public static boolean step_2_locked = false;
    public static boolean step_3_locked = false;
    public static boolean step_4_locked = false;
    public static boolean step_5_locked = false;
    public static boolean step_1_canbe_save_as_draft = false;
    public static boolean step_2_canbe_save_as_draft = false;
    public static boolean step_3_canbe_save_as_draft = false;
    public static boolean step_4_canbe_save_as_draft = false;
    public static boolean step_5_canbe_save_as_draft = false;

    /**
     * The one network check of the app: true when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
