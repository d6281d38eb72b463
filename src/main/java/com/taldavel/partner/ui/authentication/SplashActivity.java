/*
 * Launch screen that decides where each start of the app lands. onCreate first lets
 * notificationCheck send a notification tap straight to its target screen. When nothing is routed,
 * it fetches and activates Firebase Remote Config on an online start, then calls updateRequired on
 * SplashViewModel. The observer set in initObserver turns that result into either a forced-update
 * dialog or openRelevantScreen, which picks the next screen from the login state and onboarding
 * flags in SecurePreferencesUtils or SharedPrefUtils. Meanwhile the logo GIF plays once, the
 * device joins the "partners" topic and a dynamic link's invited_by value is kept as the referral
 * code.
 */
package com.taldavel.partner.ui.authentication;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.taldavel.partner.MaintenanceActivity;
import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.firebase.FbRemoteConfig;
import com.taldavel.partner.model.VersonCheckModel;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.ChangeLanguage.ChangeLanguageActivity;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Gallery.GalleryActivity;
import com.taldavel.partner.ui.MyOffers.MyOffersActivity;
import com.taldavel.partner.ui.MyOutlets.MyOutletDetailActivity;
import com.taldavel.partner.ui.ReviewsAndRatings.ReviewsAndRatingsActivity;
import com.taldavel.partner.ui.Rewards.RewardVoucherDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferMainActivity;
import com.taldavel.partner.ui.Rewards.scratch.ScratchWinMainActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.ui.Transactions.BillsActivity;
import com.taldavel.partner.ui.Transactions.CashTransaction.PaymentConfirmationActivity;
import com.taldavel.partner.ui.Transactions.OnlineBills.RefundDetailActivity;
import com.taldavel.partner.ui.Transactions.Settlement.SettlementActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspActivity;
import com.taldavel.partner.ui.authentication.partner_quick_onboard.QuickOnBoardAndCreateActivity;
import com.taldavel.partner.ui.authentication.partner_quick_onboard.QuickOnBoardWelcomeActivity;
import com.taldavel.partner.ui.authentication.quick_registration.QuickRegisterActivity;
import com.taldavel.partner.ui.authentication.quick_registration.QuickViewActivityForm;
import com.taldavel.partner.ui.authentication.registration.ViewActivityForm;
import com.taldavel.partner.ui.authentication.registration.new_self_registration.NewMainRegisterActivity;
import com.taldavel.partner.ui.branchkaryakartainfo.BranchKaryakartaInfoActivity;
import com.taldavel.partner.ui.changepassword.SetPasswordActivity;
import com.taldavel.partner.ui.profile.AppDemoActivity;
import com.taldavel.partner.ui.referearn.ReferAndEarnActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Log tag used by getID and subscribeToTopic.
     */
    static String TAG = "SplashTag";
    /**
     * Created in onCreate. The offline branch, both remote config listeners and initObserver all
     * use this one instance, so the result is observed on the same object that was asked for it.
     */
    SplashViewModel splashViewModel ;
    /**
     * True once a "segment" notification has been routed for a logged-in user. onCreate then
     * finishes the splash and returns early.
     */
    boolean isNotification = false;
    FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Built during field initialisation on the main thread, so the delayed navigation posted by
     * openRelevantScreen runs there. onDestroy clears it.
     */
    private final Handler splashHandler = new Handler();
    /**
     * Filled by ButterKnife.bind in onCreate. init loads the animated logo into it.
     */
    @BindView(R.id.iv_logo) ImageView ivLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("OnCreate", "OnCreate");
        setContentView(R.layout.activity_splash);
        // Binding has to follow setContentView, because the views it looks up come from that
        // layout. Before it, ivLogo would be null when init loads the logo.
        ButterKnife.bind(this);
        // The same instance is used by both the request below and the observer registered later in
        // initObserver.
        splashViewModel = new SplashViewModel() ;
        // Runs before any network work, so a notification tap opens its screen without waiting for
        // remote config or the version check.
        notificationCheck();
        // A routed notification has already started its target screen. Going on would start the
        // version check and a second navigation, and a splash left beneath it would be a dead
        // screen on back.
        if (isNotification) {
            finish();
            return;
        }
        // Only an online start fetches remote config. Its listeners make the same updateRequired
        // call as the offline branch, so the version check starts in both cases, just later when
        // online.
        if (Util.isNetConnected(this)) {
            firebaseCall();
        } else {
            // app version code sent for the update check
            splashViewModel.updateRequired(String.valueOf(210030707));
        }
        // Checked again before the observer, the logo, the topic and the dynamic link lookup are
        // set up. If a screen is routed at this point, onCreate returns without any of them.
        notificationCheck();
        if (isNotification) {
            return;
        } else {
            // init, initObserver, subscribeToTopic and checkDynamicLink run only when no
            // notification was routed.
            init();
            // LiveData hands its latest value to an observer once it becomes active. A result set
            // by updateRequired before this registration therefore still reaches the observer.
            initObserver();
            subscribeToTopic();
            checkDynamicLink();
        }
    }

    /**
     * Returns the Base64 text of the SHA-256 digest of the UTF-8 bytes. The digest is 32 bytes,
     * which encodes to 44 characters ending in one padding "=". NoSuchAlgorithmException is thrown
     * only if the platform has no SHA-256.
     */
    private String encode(final String clearText) throws NoSuchAlgorithmException {
        return new String(Base64.getEncoder().encode(MessageDigest.getInstance("SHA-256").digest(clearText.getBytes(StandardCharsets.UTF_8))));
    }

    void firebaseCall() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Lets remote config refetch after 10 seconds by default. The fetch below passes
        // Constants.REMOTE_CONFIG_TIMER as its own minimum interval, which applies to that call
        // instead.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // These XML defaults are what getString returns for keys missing from the activated
        // config. That matters on the failure path, where nothing new was fetched.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        firebaseRemoteConfig.fetch(Constants.REMOTE_CONFIG_TIMER)
                .addOnCompleteListener(SplashActivity.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {


                        // An unsuccessful fetch also reaches this listener but does nothing here.
                        // The failure listener below handles a failed fetch, so the two paths
                        // don't both start the version check.
                        if (task.isSuccessful()) {

                            try {

                                firebaseRemoteConfig.activate().addOnCompleteListener(SplashActivity.this, activated -> {
                                    try {
                                        Constants.COPYRIGHT_MSG = firebaseRemoteConfig.getString("copyright_default_android");

                                        FbRemoteConfig.applyFirebaseConfigValues(firebaseRemoteConfig);
                                        splashViewModel.updateRequired(String.valueOf(210030707));
                                    } catch (Exception e1) {
                                        Log.e("Exception", e1.getMessage());
                                    }
                                });

                            } catch (Exception e) {
                                Log.e("Exception", e.getMessage());
                                e.getMessage();
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                try {

                        // On a failed fetch these reads get the last activated values, or the XML
                        // defaults if there are none. The version check still starts, so a fetch
                        // error doesn't stop the launch from going on.
                        Constants.COPYRIGHT_MSG =  firebaseRemoteConfig.getString("copyright_default_android");

                        FbRemoteConfig.applyFirebaseConfigValues(firebaseRemoteConfig);
                    splashViewModel.updateRequired(String.valueOf(210030707));
                    } catch (Exception e1) {
                        Log.e("ExceptionREmoteConfig", e1.getMessage());
                        e.getMessage();
                    }

            }
        });
    }

    /**
     * Routes a launch that carries notification extras. Login state comes from the secure store
     * when it holds data, otherwise from the plain shared preferences, and only state 100 counts
     * as logged in here. With a "segment" extra and state 100, the segment picks the screen and
     * isNotification is set, so onCreate stops early. Any other state opens the login screen, also
     * setting isNotification. Without "segment", only a "url" extra is acted on, likewise.
     */
    public void notificationCheck(){


        try {
            Intent intent = getIntent();
            // Only a starting value. Every state other than 100 is handled as logged out in the
            // routing below.
            int logged = 0;
            // The secure store wins whenever it holds data. openRelevantScreen makes the same
            // choice, so both read one login state.
            if(SecurePreferencesUtils.hasData())
                logged = SecurePreferencesUtils.isLoggedIn(SplashActivity.this);
            else
                logged = SharedPrefUtils.isLoggedIn(this);
            // A launch with no intent leaves isNotification false, and the normal launch runs.
            if(intent == null){
                return;
            }
            // A "segment" extra marks a notification tap. Its value names the target and is
            // matched both bare and with a leading slash, so "bill" and "/bill" both open
            // BillDetailsActivity.
            if (intent.hasExtra("segment")) {
                if (logged == 100) {
                    // A "segment" key that holds null routes nothing and leaves isNotification
                    // false.
                    if (intent.getStringExtra("segment") != null) {
                        // This is set before the target is built. If building it throws, the outer
                        // catch clears it again with no screen started, so onCreate goes on with
                        // the normal launch. For example, a "payload" that isn't valid JSON makes the
                        // JSONObject constructor throw.
                        isNotification = true;
                        // Segments that carry a record read its id from the "payload" JSON through
                        // getID. For example, payload {"id":42} sends 42 as a long "id" extra, and
                        // a payload without "id" sends 0.
                        if (intent.getStringExtra("segment").equals("review") || intent.getStringExtra("segment").equals("/review")) {
                            Intent homeActivity = new Intent(SplashActivity.this, ReviewsAndRatingsActivity.class);
                            homeActivity.putExtra("fromWhere", "notification");
                            startActivity(homeActivity);
                        } else if (intent.getStringExtra("segment").equals("bill") || intent.getStringExtra("segment").equals("/bill")) {
                            Intent homeActivity = new Intent(SplashActivity.this, BillDetailsActivity.class);
                            homeActivity.putExtra("fromWhere", "notification");
                            homeActivity.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                            startActivity(homeActivity);
                        } else if (intent.getStringExtra("segment").equals("bills") || intent.getStringExtra("segment").equals("/bills")) {
                            Intent homeActivity = new Intent(SplashActivity.this, BillDetailsActivity.class);
                            homeActivity.putExtra("fromWhere", "notification");
                            homeActivity.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));

                            startActivity(homeActivity);
                        } else if (intent.getStringExtra("segment").equals("cash-bill") || intent.getStringExtra("segment").equals("/cash-bill")) {
                            Intent homeActivity = new Intent(SplashActivity.this, PaymentConfirmationActivity.class);
                            homeActivity.putExtra("fromWhere", "notification");
                            homeActivity.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));

                            startActivity(homeActivity);
                        } else if (intent.getStringExtra("segment").equals("profile") || intent.getStringExtra("segment").equals("/profile")) {
                            // profile, qr-code, help and notifications all open DashboardActivity
                            // and differ only in the takeTo value passed.
                            Intent homeActivity = new Intent(SplashActivity.this, DashboardActivity.class);
                            homeActivity.putExtra("takeTo", "profile");
                            homeActivity.putExtra("fromWhere", "notification");
                            startActivity(homeActivity);
                        }else if (intent.getStringExtra("segment").equals("location_set") || intent.getStringExtra("segment").equals("/location_set")) {
                            // Unlike most targets, this one gets no fromWhere extra.
                            Intent homeActivity = new Intent(SplashActivity.this, LocateYourStoreActivity.class);
                            startActivity(homeActivity);
                        } else if (intent.getStringExtra("segment").equals("service_charge") || intent.getStringExtra("segment").equals("/service_charge")) {
                            // Only opens the detail screen for a non-zero id. A missing or
                            // unreadable id gives 0, and then the normal launch goes on instead.
                            if (getID(new JSONObject(intent.getStringExtra("payload"))) != 0 && String.valueOf(getID(new JSONObject(intent.getStringExtra("payload")))) != null) {
                                Intent homeActivity = new Intent(SplashActivity.this, ServiceChargeDetailActivity.class);
                                homeActivity.putExtra("fromWhere", "notification");
                                homeActivity.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                                startActivity(homeActivity);
                            } else {
                                isNotification = false;
                            }
                        } else if (intent.getStringExtra("segment").equals("service_charge_paid") || intent.getStringExtra("segment").equals("/service_charge_paid")) {
                            // The paid extra of 1 sets this apart from pending_invoices, which
                            // opens the same ServiceChargeActivity without it.
                            Intent homeActivity = new Intent(SplashActivity.this, ServiceChargeActivity.class);
                            homeActivity.putExtra("paid", 1);
                            homeActivity.putExtra("fromWhere", "notification");
                            homeActivity.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                            startActivity(homeActivity);
                        } else if (intent.getStringExtra("segment").equals("outlet") || intent.getStringExtra("segment").equals("/outlet")) {
                            Intent myOutlet = new Intent(SplashActivity.this, MyOutletDetailActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            myOutlet.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                            startActivity(myOutlet);
                        } else if (intent.getStringExtra("segment").equals("ending_offers") || intent.getStringExtra("segment").equals("/ending_offers")) {
                            Intent myOutlet = new Intent(SplashActivity.this, MyOffersActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        } else if (intent.getStringExtra("segment").equals("gallery_image") || intent.getStringExtra("segment").equals("/gallery_image")) {
                            Intent myOutlet = new Intent(SplashActivity.this, GalleryActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        } else if (intent.getStringExtra("segment").equals("pending_invoices") || intent.getStringExtra("segment").equals("/pending_invoices")) {
                            Intent myOutlet = new Intent(SplashActivity.this, ServiceChargeActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        } else if (intent.getStringExtra("segment").equals("pending_bills") || intent.getStringExtra("segment").equals("/pending_bills")) {
                            // pending_bills and online-transaction-list both open BillsActivity
                            // and pass the raw segment, slash included, as fromWhere.
                            // BillsActivity thus receives the exact spelling that arrived.
                            Intent myOutlet = new Intent(SplashActivity.this, BillsActivity.class);
                            myOutlet.putExtra("fromWhere", intent.getStringExtra("segment"));
                            startActivity(myOutlet);

                        } else if (intent.getStringExtra("segment").equals("online-transaction-list") || intent.getStringExtra("segment").equals("/online-transaction-list")) {
                            Intent myOutlet = new Intent(SplashActivity.this, BillsActivity.class);
                            myOutlet.putExtra("fromWhere", intent.getStringExtra("segment"));
                            startActivity(myOutlet);
                            // onCreate finishes the splash after any routed segment as well.
                            finish();

                        } else if (intent.getStringExtra("segment").equals("online-transaction-refund") || intent.getStringExtra("segment").equals("/online-transaction-refund")) {
                            Intent myOutlet = new Intent(SplashActivity.this, RefundDetailActivity.class);
                            myOutlet.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        } else if (intent.getStringExtra("segment").equals("wsp") || intent.getStringExtra("segment").equals("/wsp")) {
                            Intent myOutlet = new Intent(SplashActivity.this, WspActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        } else if (intent.getStringExtra("segment").equals("qr-code") || intent.getStringExtra("segment").equals("/qr-code")) {
                            Intent myOutlet = new Intent(SplashActivity.this, DashboardActivity.class);
                            myOutlet.putExtra("takeTo", "qr-code");
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        }else if (intent.getStringExtra("segment").equals("help") || intent.getStringExtra("segment").equals("/help")) {
                            Intent myOutlet = new Intent(SplashActivity.this, DashboardActivity.class);
                            myOutlet.putExtra("takeTo", "help");
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        }else if (intent.getStringExtra("segment").equals("notifications") || intent.getStringExtra("segment").equals("/notifications")) {
                            Intent myOutlet = new Intent(SplashActivity.this, DashboardActivity.class);
                            myOutlet.putExtra("takeTo", "notifications");
                            myOutlet.putExtra("fromWhere", "notification");
                            startActivity(myOutlet);
                        }
                        else if (intent.getStringExtra("segment").equals("new_captain") || intent.getStringExtra("segment").equals("/new_captain")) {
                                // new_captain and captain open the same screen with the same
                                // extras.
                                Intent i = new Intent(SplashActivity.this,BranchKaryakartaInfoActivity.class);
                                i.putExtra("fromWhere", "notification");
                            startActivity(i);
                            }
                        else if (intent.getStringExtra("segment").equals("captain") || intent.getStringExtra("segment").equals("/captain")) {
                            Intent i = new Intent(SplashActivity.this,BranchKaryakartaInfoActivity.class);
                            i.putExtra("fromWhere", "notification");
                            startActivity(i);
                        }
                            else if (intent.getStringExtra("segment").equals("club_unlock") || intent.getStringExtra("segment").equals("/club_unlock")) {
                                // Targets started with NEW_TASK and CLEAR_TASK replace the whole
                                // task, splash included, so back from them leaves the app. The
                                // other targets sit above the splash until onCreate finishes it.
                                Intent i = new Intent(new Intent(this, DashboardActivity.class));
                                i.putExtra("club_unlock",1);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                         else if (intent.getStringExtra("segment").equals("onboard_partner") || intent.getStringExtra("segment").equals("/onboard_partner")) {
                                            // onboard_partner and quick_onboard_partner pass the
                                            // same club_unlock extra of 1 to their registration
                                            // forms.
                                            Intent i = new Intent(new Intent(this, ViewActivityForm.class));
                                            i.putExtra("club_unlock",1);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(i);
                                        }

                        else if (intent.getStringExtra("segment").equals("quick_onboard_partner") || intent.getStringExtra("segment").equals("/quick_onboard_partner")) {
                            Intent i = new Intent(new Intent(this, QuickViewActivityForm.class));
                            i.putExtra("club_unlock",1);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }

                                       else if (intent.getStringExtra("segment").equals("reward-system") || intent.getStringExtra("segment").equals("/reward-system")) {
                                            Intent i = new Intent(SplashActivity.this,ScratchWinMainActivity.class);
                                            i.putExtra("reward-system", "reward-system");
                                            startActivity(i);
                                            finish();
                                        }

                        else if (intent.getStringExtra("segment").equals("reward-offers") || intent.getStringExtra("segment").equals("/reward-offers")) {
                            Intent i = new Intent(SplashActivity.this,OfferMainActivity.class);
                            i.putExtra("fromWhere", "notification");
                            startActivity(i);
                        }
                                        else if (intent.getStringExtra("segment").equals("settlements") || intent.getStringExtra("segment").equals("/settlements")) {
                            Intent i = new Intent(SplashActivity.this,SettlementActivity.class);
                            i.putExtra("fromWhere", "notification");
                            startActivity(i);
                        }
                        else if (intent.getStringExtra("segment").equals("refer-and-earn") || intent.getStringExtra("segment").equals("/refer-and-earn")) {
                            Intent i = new Intent(SplashActivity.this,ReferAndEarnActivity.class);
                            i.putExtra("fromWhere", "notification");
                            startActivity(i);
                        }
                                        else if (intent.getStringExtra("segment").equals("wallet") || intent.getStringExtra("segment").equals("/wallet")) {
                            // wallet and dsh_commission_credited both open DashboardActivity with
                            // the "wallet" extra. Neither passes fromWhere.
                            Intent i = new Intent(SplashActivity.this,DashboardActivity.class);
                            i.putExtra("wallet", "wallet");
                            startActivity(i);
                        }

                                        else if (intent.getStringExtra("segment").equals("dsh_commission_credited") || intent.getStringExtra("segment").equals("/dsh_commission_credited")) {
                            Intent i = new Intent(SplashActivity.this,DashboardActivity.class);
                            i.putExtra("wallet", "wallet");
                            startActivity(i);
                        }
                                        else if (intent.getStringExtra("segment").equals("reward-voucher-detail") || intent.getStringExtra("segment").equals("/reward-voucher-detail")) {
                            Intent myOutlet = new Intent(SplashActivity.this, RewardVoucherDetailActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            myOutlet.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                            startActivity(myOutlet);
                        }   
                                        
                                      else if (intent.getStringExtra("segment").equals("reward-offers-detail") || intent.getStringExtra("segment").equals("/reward-offers-detail")) {
                            Intent myOutlet = new Intent(SplashActivity.this, OfferDetailActivity.class);
                            myOutlet.putExtra("fromWhere", "notification");
                            myOutlet.putExtra("id", getID(new JSONObject(intent.getStringExtra("payload"))));
                            startActivity(myOutlet);
                        }
                                        else if (intent.getStringExtra("segment").equals("login") || intent.getStringExtra("segment").equals("/login")) {
                            // A login segment opens a fresh login task even though the state here
                            // is 100.
                            Intent i = new Intent(new Intent(SplashActivity.this, LoginActivity.class));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            // Any segment not matched above falls back to a fresh dashboard task,
                            // so an unknown value still counts as routed.
                            Intent homeActivity = new Intent(new Intent(this, DashboardActivity.class));
                            homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(homeActivity);
                        }
                    }
                } else {
                    // For every state other than 100, including 101 and 102, which
                    // openRelevantScreen treats as partly set up, a segment tap goes to a fresh
                    // login task whatever the segment is.
                    isNotification = true;
                    Intent loginActivity = new Intent(new Intent(this, LoginActivity.class));
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginActivity);
                }
            }else{
                Boolean is_general    = intent.getBooleanExtra("is_general",true);

                // Without a segment, only a "url" extra counts as a notification. The target gets
                // it as webUrl, together with the title and message currently held in
                // Constants.Title and Constants.Message.
                if (intent.hasExtra("url")) {
                    String url    = intent.getStringExtra("url");
                    // Stays the four-letter string "null", not a Java null, when the intent has no
                    // "deeplink" extra.
                    String deeplink ="null";

                    if(intent.hasExtra("deeplink")) {
                        Log.e("deeplink ",""+intent.getStringExtra("deeplink"));
                        deeplink = intent.getStringExtra("deeplink");

                    }

                    // Set before the screen is started, so onCreate finishes the splash even when
                    // the start below throws and the inner catch only logs it.
                    isNotification = true;
                    try{
                    // Both targets get identical extras. Only the destination depends on login
                    // state 100.
                    if (logged == 100) {
                        Intent loginActivity = new Intent(new Intent(this, DashboardActivity.class));
                        loginActivity.putExtra("isgeneral",1);
                        loginActivity.putExtra("title",Constants.Title);
                        loginActivity.putExtra("webUrl",url);
                        loginActivity.putExtra("deeplink",deeplink);
                        loginActivity.putExtra("description",Constants.Message);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginActivity);
                    }
                    else {
                        Intent loginActivity = new Intent(new Intent(this, LoginActivity.class));
                        loginActivity.putExtra("isgeneral",1);
                        loginActivity.putExtra("title",Constants.Title);
                        loginActivity.putExtra("webUrl",url);
                        loginActivity.putExtra("deeplink",deeplink);
                        loginActivity.putExtra("description",Constants.Message);
                        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginActivity);

                    }
                    }catch (Exception e){
                        Log.e("Exception one ",e.getMessage());
                    }
                }else{


                    // A plain launch with neither extra returns with isNotification still false.
                    return;

                }

            }

        } catch (Exception e){
            // Exceptions from reading the login state also end here, which leaves the normal
            // launch to run.
            isNotification = false;
            Log.e("Exception splas ",e.getMessage());

        }

    }

    /**
     * Reads "id" as an int and widens it to long. A missing key, or a value JSONObject can't read
     * as an int, is logged and gives 0, which the service_charge branch treats as no record. For
     * example, {"id":42} gives 42 and {} gives 0.
     */
    long getID(JSONObject jsonObject) {
        long id = 0;
        try {

            id = jsonObject.getInt("id");


        } catch (Exception e) {
            Log.e(TAG, "" + e.toString());
        }
        return id;
    }

    /**
     * Same pattern as getID for "unsettled_amount" read as a double. A missing or unreadable value
     * gives 0.0 without any log.
     */
    private double getAmount(JSONObject jsonObject) {
        double amnt = 0;
        try {

            amnt = jsonObject.getDouble("unsettled_amount");


        } catch (Exception e) {

        }
        return amnt;
    }


    /**
     * Subscribes to the "partners" messaging topic on each launch that gets past notification
     * routing. Success is only logged, and a failed task or a thrown exception is ignored, so
     * navigation doesn't depend on it.
     */
    public void subscribeToTopic() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("partners")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.e(TAG, "Subscribed to topic partners successfully");
                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    /**
     * Loads the logo from a raw resource through Glide into ivLogo. When it decodes as a GIF, the
     * loop count is set to 1 before super.onResourceReady shows and starts it, so the animation
     * plays once instead of repeating.
     */
    private void init() {
        try {
            Glide.with(this).load(R.raw.new_winds_logo).into(new DrawableImageViewTarget(ivLogo) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Any other drawable type is shown unchanged.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(1);
                    }
                    super.onResourceReady(resource, transition);
                }
            });
        }catch (Exception e){
            Log.e("Exception Loading Image",e.getMessage());
        }
    }

    /**
     * Looks up a Firebase Dynamic Link in the launch intent and keeps its invited_by query value
     * as the referral code. Every other outcome stores an empty code, so a code from an earlier
     * launch doesn't carry over.
     */
    private void checkDynamicLink() {

        android.util.Log.d("asdfg","dynamic");


        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnCompleteListener(task -> {

                    if(!task.isSuccessful()) {
                        SecurePreferencesUtils.setReferCode("");
                    }

                    try{
                        // On a failed task getResult throws. With no dynamic link the result or
                        // its link is null. Either way control goes to the catch below.
                        if(!TextUtils.isEmpty(task.getResult().getLink().getQueryParameter("invited_by"))) {
                            SecurePreferencesUtils.setReferCode(task.getResult().getLink().getQueryParameter("invited_by"));
                        }
                        else{
                            SecurePreferencesUtils.setReferCode("");
                        }

                    }catch (Exception e){
                        SecurePreferencesUtils.setReferCode("");
                        // Only this catch path runs notificationCheck again. On the other paths,
                        // routing is left to the version check observer.
                        notificationCheck();
                    }
                });
    }


    /**
     * Picks the next screen once the version check has a result. The intro flag comes first and
     * opens AppDemoActivity without finishing the splash. Maintenance mode replaces the task with
     * MaintenanceActivity. Otherwise the choice is made 2 seconds later on splashHandler.
     */
    private void openRelevantScreen() {
        try {

            if (SharedPrefUtils.getIntro()) {
                Log.e("intro ",""+SharedPrefUtils.getIntro());
                Intent faqActivity = new Intent(SplashActivity.this, AppDemoActivity.class).putExtra("comeingFrom","splash");
                startActivity(faqActivity);
            } else {
                try {

                    if(Constants.APP_MAINTENANCE){
                        Intent i = new Intent(new Intent(this, MaintenanceActivity.class));
                        // CLEAR_TASK removes the splash along with the rest of the task. finish is
                        // called as well.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }else{
                        // The 2000 ms are counted from when the version check result arrives, not
                        // from launch, so an online start waits for the fetch and the check first.
                        int SPLASH_TIME_OUT = 2000;
                        splashHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent homeScreen = null;
                                String lang = SecurePreferencesUtils.getLanguage(SplashActivity.this);

                                // The language picker shows only when neither store holds a
                                // language. A value in either one skips it.
                                if (TextUtils.isEmpty(SharedPrefUtils.getLanguage(SplashActivity.this)) && TextUtils.isEmpty(lang )) {
                                    homeScreen = new Intent(SplashActivity.this, ChangeLanguageActivity.class);
                                    homeScreen.putExtra("fromWhere", "splash");
                                } else {
                                    // The checks run in a fixed order, so the first flag that is
                                    // set wins. For example, a pending quick registration opens
                                    // QuickRegisterActivity even with login state 100. With no
                                    // flags, 101 opens LocateYourStoreActivity and 102 opens
                                    // SetPasswordActivity.
                                    if (SecurePreferencesUtils.hasData()) {
                                        boolean isSelfReg = SecurePreferencesUtils.getSelfReg(SplashActivity.this);
                                        boolean isquickReg = SecurePreferencesUtils.getIsquickReg(SplashActivity.this);
                                        // The quick onboarding flags and mobile number come from
                                        // SharedPrefUtils even on this secure-store branch.
                                        boolean isquickOnBoard = SharedPrefUtils.getIsquickOnBoad(SplashActivity.this);
                                        boolean isquickOnboardOver = SharedPrefUtils.getIsquickOnBoadDone(SplashActivity.this);
                                        String mobU = SharedPrefUtils.getQuickOnboardMobileNo(SplashActivity.this);
                                        boolean isPartnerOnboardInitiated = SecurePreferencesUtils.getCaptainInitiated(SplashActivity.this);
                                        if (isquickReg) {
                                            homeScreen = new Intent(SplashActivity.this, QuickRegisterActivity.class);
                                        } else if (isquickOnBoard) {
                                            homeScreen = new Intent(SplashActivity.this, QuickOnBoardAndCreateActivity.class);
                                            // The stored mobile number goes along as "mob" for the
                                            // onboarding form.
                                            homeScreen.putExtra("mob", mobU);
                                        } else if (isquickOnboardOver) {
                                            homeScreen = new Intent(SplashActivity.this, QuickOnBoardWelcomeActivity.class);
                                        } else if (isSelfReg) {
                                            homeScreen = new Intent(SplashActivity.this, NewMainRegisterActivity.class);
                                        } else if (isPartnerOnboardInitiated) {
                                            homeScreen = new Intent(SplashActivity.this, ParterOnBoardActivity.class);
                                        } else if (SecurePreferencesUtils.isLoggedIn(getApplicationContext()) == 102) {
                                            homeScreen = new Intent(SplashActivity.this, SetPasswordActivity.class);
                                        } else if (SecurePreferencesUtils.isLoggedIn(getApplicationContext()) == 101) {
                                            homeScreen = new Intent(SplashActivity.this, LocateYourStoreActivity.class);
                                        } else if (SecurePreferencesUtils.isLoggedIn(getApplicationContext()) == 100) {
                                            homeScreen = new Intent(SplashActivity.this, DashboardActivity.class);
                                        } else {
                                            // Any other state, including none stored, opens login.
                                            homeScreen = new Intent(SplashActivity.this, LoginActivity.class);
                                        }
                                    } else {
                                        // Same order as the branch above, with every value, login
                                        // state included, read from SharedPrefUtils.
                                        boolean isSelfReg = SharedPrefUtils.getSelfReg(SplashActivity.this);
                                        boolean isquickReg = SharedPrefUtils.getIsquickReg(SplashActivity.this);
                                        boolean isquickOnBoard = SharedPrefUtils.getIsquickOnBoad(SplashActivity.this);
                                        boolean isquickOnboardOver = SharedPrefUtils.getIsquickOnBoadDone(SplashActivity.this);
                                        String mobU = SharedPrefUtils.getQuickOnboardMobileNo(SplashActivity.this);
                                        boolean isPartnerOnboardInitiated = SharedPrefUtils.getCaptainInitiated(SplashActivity.this);
                                        if (isquickReg) {
                                            homeScreen = new Intent(SplashActivity.this, QuickRegisterActivity.class);
                                        } else if (isquickOnBoard) {
                                            homeScreen = new Intent(SplashActivity.this, QuickOnBoardAndCreateActivity.class);
                                            homeScreen.putExtra("mob", mobU);
                                        } else if (isquickOnboardOver) {
                                            homeScreen = new Intent(SplashActivity.this, QuickOnBoardWelcomeActivity.class);
                                        } else if (isSelfReg) {
                                            homeScreen = new Intent(SplashActivity.this, NewMainRegisterActivity.class);
                                        } else if (isPartnerOnboardInitiated) {
                                            homeScreen = new Intent(SplashActivity.this, ParterOnBoardActivity.class);
                                        } else if (SharedPrefUtils.isLoggedIn(getApplicationContext()) == 102) {
                                            homeScreen = new Intent(SplashActivity.this, SetPasswordActivity.class);
                                        } else if (SharedPrefUtils.isLoggedIn(getApplicationContext()) == 101) {
                                            homeScreen = new Intent(SplashActivity.this, LocateYourStoreActivity.class);
                                        } else if (SharedPrefUtils.isLoggedIn(getApplicationContext()) == 100) {
                                            homeScreen = new Intent(SplashActivity.this, DashboardActivity.class);
                                        } else {
                                            homeScreen = new Intent(SplashActivity.this, LoginActivity.class);
                                        }

                                    }
                                }
                                // homeScreen is set on every branch above, so one start followed
                                // by finish always ends the splash.
                                startActivity(homeScreen);
                                finish();
                            }
                        }, SPLASH_TIME_OUT);
                    }

                } catch (Resources.NotFoundException e) {
                }
            }

        } catch (Exception e){
        }
    }

    /**
     * Maps each version check result to the next step. NO_INTERNET, ERROR, FAILURE and any
     * unlisted status all go on to openRelevantScreen, so a failed check doesn't hold the user on
     * the splash. LOADING waits for a later value.
     */
    private void initObserver(){
        splashViewModel.getForceUpdateData_new().observe(this, new Observer<Resource<VersonCheckModel>>() {
            @Override
            public void onChanged(Resource<VersonCheckModel> updateResponseDataResource) {


                switch (updateResponseDataResource.status) {

                    case NO_INTERNET:
                        openRelevantScreen();
                        break;
                    case ERROR:
                        openRelevantScreen();
                        break;
                    case FAILURE:
                        openRelevantScreen();
                        break;
                    case LOADING:
                        break;
                    case SUCCESS:
                        if (updateResponseDataResource != null) {

                            // A forced update shows the store dialog and stops here.
                            // openRelevantScreen isn't called, so the splash stays behind the
                            // dialog.
                            if(updateResponseDataResource.data.getShouldForceUpdate()) {
                                buildDialogAddCertificate(R.style.DialogTheme, "Up - Down Animation!");
                            }else{
                                // isLatest is saved to both stores, so it can be read from either
                                // one, whichever a later screen uses.
                                SharedPrefUtils.setLatestVersion(SplashActivity.this,updateResponseDataResource.data.getIsLatest());
                                SecurePreferencesUtils.setLatestVersion(SplashActivity.this,updateResponseDataResource.data.getIsLatest());
                                openRelevantScreen();
                            }
                        } else {
                            Toast.makeText(SplashActivity.this, getString(R.string.something_went_wrong_msg), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        openRelevantScreen();
                        break;

                }
            } });


    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message. This cancels the 2-second
        // navigation when the splash is destroyed first, so no screen is started from a destroyed
        // activity.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleHelper wraps the base context before super, so the stored language applies to
        // every resource this activity loads, including the layout inflated in onCreate.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Builds and shows the forced-update dialog. Its only control sends the user to the store
     * listing for this app.
     */
    private void buildDialogAddCertificate(int animation, String alert) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_update);
        dialog.setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, this leaves the dialog uncancelable. Dialog
        // cancels on an outside touch only while cancelable, so neither back nor an outside tap
        // dismisses it.
        dialog.setCancelable(false);
        // The width spans the screen and the height wraps the layout. The transparent background
        // lets the layout's own shape show at the edges.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setGravity(Gravity.CENTER);
        Button dialogButton = (Button) dialog.findViewById(R.id.button_app_update);

        // Opens the store app's page for this package through a market: URI. If no app handles
        // that, the ActivityNotFoundException falls back to the store web page for the same
        // package name. The dialog itself stays open.
        dialogButton.setOnClickListener(v -> {
            final String appPackageName = getPackageName();

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        //for dialog right left up down animation
        dialog.getWindow().getAttributes().windowAnimations = animation;
        dialog.show();

    }
}
