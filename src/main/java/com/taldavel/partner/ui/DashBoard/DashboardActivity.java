/*
 * Runs the app's main screen: a five-tab bottom bar where tabs 1, 3, 4 and 5 swap fragments into
 * the home_container view and tab 2 opens an earnings screen. onCreate binds the views, sets up
 * location permissions and the Google Play services client, and stores the FCM token. It then
 * either jumps straight to a screen named by the launch intent, or falls through to init, which
 * shows the home fragment and acts on notification extras and a deep-link URI. The styling helpers
 * grey every tab before marking one active, so the bar and the shown fragment are changed
 * together. The client built in onCreate connects in onStart, requests location updates once
 * connected and is disconnected in onDestroy.
 */
package com.taldavel.partner.ui.DashBoard;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.referearn.CustomerOrderCommission;
import com.taldavel.partner.ui.Common.NotiImageViewActivity;
import com.taldavel.partner.ui.DashBoard.Help.HelpFragment;
import com.taldavel.partner.ui.DashBoard.Home.HomeFragment;
import com.taldavel.partner.ui.DashBoard.Notification.BaseFragment;
import com.taldavel.partner.ui.DashBoard.Profile.ProfileFragment;
import com.taldavel.partner.ui.DashBoard.QRCode.QRCodeFragment;
import com.taldavel.partner.ui.Walkthrough.WalkthroughActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.ui.referearn.EarningFromReferalActivity;
import com.taldavel.partner.ui.wallet.WalletActivity;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener  {
    String TAG = "DashboardTag";

    /**
     * Counts back presses for the activity's whole life; it starts at 0 and is only ever
     * incremented, so only the first press shows the exit hint and every later press takes the
     * default back handling.
     */
    int backStatus = 0;
    /**
     * Created only when Constants.CLEVERTAP_ENABLE is set, so it stays null otherwise and
     * launchHomeFragment checks it before pushing an event.
     */
    private ClaverTap claverTap;
    /**
     * Filled from notification extras in init and read by alertGeneralNotification for its title
     * and description text.
     */
    String notificationTitle, notificationDescrip;
    /**
     * Each of the five tabs follows one pattern: a LinearLayout that takes the click, an ImageView
     * icon and a TextView label. ButterKnife fills them in onCreate, so none may be touched before
     * bind runs.
     */
    @BindView(R.id.tab1)
    public LinearLayout tab1;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tab2)
    public LinearLayout tab2;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tab3)
    public LinearLayout tab3;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tab4)
    public LinearLayout tab4;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.tab5)
    LinearLayout tab5;
    @BindView(R.id.iv_tab5)
    ImageView ivTab5;
    @BindView(R.id.tv_tab5)
    TextView tvTab5;
    FragmentManager fragmentManager;
    /**
     * Launch intent captured in onCreate; init reads its extras, and the wallet blocks in init
     * assign a new WalletActivity intent to this field.
     */
    Intent intent;
    Dialog dialogGeneralNotif;
    /**
     * Set from the webUrl extra in init; its file extension decides whether an image viewer or a
     * web page is opened.
     */
    String webViewUrl = "";
    CleverTapAPI clevertapDefaultInstance;
    Boolean IsShow = false;

    public static Double latitude, longitude;

    /**
     * Request code handed to the Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    /**
     * Update timing in milliseconds: 15 * 1000 gives a wanted interval of 15000 ms, while
     * FASTEST_INTERVAL lets fixes arrive as often as every 5000 ms.
     */
    private long UPDATE_INTERVAL = 15 * 1000;
    private long FASTEST_INTERVAL = 5000;
    Location mLocation;
    /**
     * Request code shared by the first permission request and the re-request from the rationale
     * dialog, so both results land in the same case of onRequestPermissionsResult.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    /**
     * Permissions still missing when LocationCall ran; onRequestPermissionsResult re-checks this
     * list rather than the arrays it is handed.
     */
    private ArrayList<String> permissionsToRequest;
    /**
     * Collects permissions still denied after a request; the rationale dialog asks again for
     * exactly these.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();

    /**
     * Order matters: the layout must be set and ButterKnife bound before any tab view is touched,
     * and fragmentManager must exist before launchFragment runs. The notification and takeTo
     * branches below return early, which skips the connectivity hint, the dialog check, init and
     * the preference migration for that launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        // Requests missing location permissions and builds the GoogleApiClient; the client is only
        // connected later, in onStart.
        LocationCall();
        if (Constants.CLEVERTAP_ENABLE) {

            /**
             * setting up clevertap
             */
            clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(this);
            // Reads the location CleverTap already holds and passes it straight back to
            // setLocation.
            Location location = clevertapDefaultInstance.getLocation();
            clevertapDefaultInstance.setLocation(location);
            clevertapDefaultInstance.enableDeviceNetworkInfoReporting(true);


            claverTap = new ClaverTap();
        }
        setStatusBarGradiant(DashboardActivity.this);
        /**
         * setting device fcm token
         */
        String fcmDeviceToken = FirebaseInstanceId.getInstance().getToken();
        if (fcmDeviceToken == null) {
            fcmDeviceToken = "";
        }

        SharedPrefUtils.setFcmDeviceToken(this, fcmDeviceToken);
        SharedPrefUtils.setHasPerformedSomeActivity(this, 1);

        SecurePreferencesUtils.setFcmDeviceToken(this, fcmDeviceToken);
        SecurePreferencesUtils.setHasPerformedSomeActivity(this, 1);

        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        final String androidOS = Build.VERSION.RELEASE;
        intent = getIntent();
        /**
         * if the app was opened from a notification, the requested screen is shown directly
         */
        if (intent != null) {
            // Only a title extra equal to the literal notificationTitle opens the notification
            // screen. Any other non-null title also skips the takeTo check below, because that
            // check is an else-if that runs only when title is null.
            if (intent.getStringExtra("title") != null) {
                String title = intent.getStringExtra("title");
                if (title != null && title.equals("notificationTitle")) {
                    ivTab4.setImageResource(R.drawable.bottom_navigation_notification_active);
                    tvTab4.setTextColor(getResources().getColor(R.color.colorPrimary));
                    BaseFragment fragment = new BaseFragment();
                    Bundle bundle = new Bundle();
                    // The notification launch passes takeTo=personal to BaseFragment, which the
                    // tab4 click does not pass.
                    bundle.putString("takeTo", "personal");
                    fragment.setArguments(bundle);
                    launchFragment(fragment);
                    return;
                }

            } else if (intent.getStringExtra("takeTo") != null) {
                // Each known takeTo value sets the matching tab style, shows its fragment and
                // returns; an unknown value falls through to the normal start below.
                if (intent.getStringExtra("takeTo").equals("qr-code")) {
                    setGreyColor();
                    setQrScreenSelected();
                    launchFragment(new QRCodeFragment());
                    return;
                } else if (intent.getStringExtra("takeTo").equals("profile")) {
                    setGreyColor();
                    setProfileSelected();
                    launchFragment(new ProfileFragment());
                    return;
                } else if (intent.getStringExtra("takeTo").equals("help")) {
                    setGreyColor();
                    ivTab2.setImageResource(R.drawable.ic_bottom_nav_help_active);
                    tvTab2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    launchFragment(new HelpFragment());
                    return;
                } else if (intent.getStringExtra("takeTo").equals("notifications")) {
                    setNotificationScreenSelected();
                    launchFragment(new BaseFragment());
                    return;
                }
            }
        }

        // Only warns with a Snackbar anchored on tvTab5; loading goes on without a connection.
        if (!Util.isConnectedToInternet(this)) {
            UIFunctions.showMessage(tvTab5, "Please connect to internet", Snackbar.LENGTH_LONG);
        }

        // The dialog shows at most once per value of Constants.HAPPY_DIALOG_URL. The URL is saved
        // before the dialog is built, and a later launch finds it saved and skips. Example: the
        // saved value equals the current URL, so neither branch reaches buildDialogAddCertificate;
        // after the constant changes, the first branch or the mismatch check shows it once more.
        if (SharedPrefUtils.isVideoView(this)) {
            if (SharedPrefUtils.getnewyear(this).equals("")) {
                if (Constants.HAPPY_DIALOG_ISOPEN) {
                    SharedPrefUtils.setNewyear(DashboardActivity.this, Constants.HAPPY_DIALOG_URL);
                    buildDialogAddCertificate(R.style.DialogTheme, "Up - Down Animation!");
                }
            } else {
                if (Constants.HAPPY_DIALOG_ISOPEN) {
                    if (!SharedPrefUtils.getnewyear(this).equals(Constants.HAPPY_DIALOG_URL)) {
                        SharedPrefUtils.setNewyear(DashboardActivity.this, Constants.HAPPY_DIALOG_URL);
                        buildDialogAddCertificate(R.style.DialogTheme, "Up - Down Animation!");
                    }
                }
            }
        }

        // Reached only when none of the early returns above fired.
        init();
        /*calling to check secure preference*/
        if(!SecurePreferencesUtils.hasData()){
            migrateDataToSecurePreference();
        }

    }

    /**
     * Adds both location permissions to the permissions field and keeps those not yet granted in
     * permissionsToRequest. On API 23 and up it asks for them, then builds the Play services
     * client with this activity as the connection and failure callback. onConnected checks the
     * grant again, so it does not rely on this request having been answered.
     */
    private void LocationCall() {

        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(ACCESS_COARSE_LOCATION);
        permissionsToRequest = findUnAskedPermissions(permissions);
        //collect the permissions that are not granted yet..
        //we will store this in a global list to access later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            }
        }


        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Returns a new list holding, in input order, each wanted permission that hasPermission
     * reports as missing; an empty input gives an empty list. Below API 23 hasPermission is always
     * true, so the result is empty and no request is made.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * On API 21 and up, lets the window draw behind transparent status and navigation bars and
     * makes the gradient_viewpager drawable the window background, so that gradient shows through
     * both bars. Older versions keep the default bars.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Shows the home fragment first, then acts on launch extras, then on the intent data URI, and
     * finally opens the walkthrough if it has not been seen. Each extra is handled in its own try,
     * so a missing or bad one only skips its own block. Any exception escaping these steps is
     * swallowed by the outer try.
     */
    void init() {
        try {
            fragmentManager = getSupportFragmentManager();
            launchHomeFragment(false);
            if (intent != null) {
                int isgeneral = intent.getIntExtra("isgeneral", 0);
                try {
                    // isgeneral == 1 marks a general notification. If deeplink equals true in any
                    // case, webUrl goes to whatever app handles ACTION_VIEW. Otherwise a non-empty
                    // URL opens either the in-app image viewer or WebViewActivity.
                    if (intent.getIntExtra("isgeneral", 0) == 1) {
                        webViewUrl = intent.getStringExtra("webUrl");
                        notificationTitle = intent.getStringExtra("title");
                        String deepLink = intent.getStringExtra("deeplink");
                        notificationDescrip = intent.getStringExtra("description");
                        if (deepLink.equalsIgnoreCase("true")) {
                            Intent urlIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(webViewUrl));
                            startActivity(urlIntent);

                        } else {
                            if (webViewUrl != null && !webViewUrl.equals("")) {
                                // The extension test is a substring match, so a URL ending in
                                // banner.jpg, or holding .png anywhere, goes to
                                // NotiImageViewActivity.
                                if (webViewUrl.contains(".png") || webViewUrl.contains(".jpg") || webViewUrl.contains(".jpeg")) {
                                    Intent intent = new Intent(DashboardActivity.this, NotiImageViewActivity.class);
                                    intent.putExtra("title", notificationTitle);
                                    intent.putExtra("url", webViewUrl);
                                    startActivity(intent);
                                } else {
                                    Log.e("webViewUrl ", webViewUrl);
                                    Intent intent = new Intent(DashboardActivity.this, WebViewActivity.class);
                                    intent.putExtra("title", notificationTitle);
                                    intent.putExtra("webURL", webViewUrl);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    // club_unlock == 1 replaces the home fragment just shown with one that carries
                    // the same flag in its arguments.
                    int isClubUnlocked = intent.getIntExtra("club_unlock", 0);
                    if (isClubUnlocked == 1) {
                        launchHomeFragment(true);
                    }
                } catch (Exception e) {
                }

                try {
                    // Opens WalletActivity when the wallet extra equals wallet, ignoring case.
                    // Without the extra, calling equalsIgnoreCase on null throws and the empty
                    // catch skips the block.
                    String launch_wallet_from_sos = intent.getStringExtra("wallet");
                    if (launch_wallet_from_sos.equalsIgnoreCase("wallet")) {
                        intent = new Intent(this, WalletActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }


                try {
                    // Same pattern for a commission notification: the extra must equal its own
                    // key, ignoring case.
                    String dsh_comsn_credited = intent.getStringExtra("dsh_commission_credited");
                    if (dsh_comsn_credited.equalsIgnoreCase("dsh_commission_credited")) {
                        intent = new Intent(this, WalletActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }

            }

            // Reads the data string from getIntent rather than from the intent field, which the
            // wallet blocks above may have replaced.
            String uri = getIntent().getDataString();
            if (uri != null) {
                // Only the text after the last slash is compared. For example, a data string
                // ending in /qr gives lastWord qr and opens the QR tab. A string with no slash is
                // compared whole, since lastIndexOf gives -1 and substring then starts at 0.
                String lastWord = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
                if (lastWord.equals("profile")) {
                    setGreyColor();
                    ivTab5.setImageResource(R.drawable.ic_bottom_nav_profile_active);
                    tvTab5.setTextColor(getResources().getColor(R.color.colorPrimary));
                    launchFragment(new ProfileFragment());
                    return;
                } else if (lastWord.equals("qr")) {
                    setGreyColor();
                    ivTab3.setImageResource(R.drawable.ic_bottom_nav_qr_active);
                    tvTab3.setTextColor(getResources().getColor(R.color.colorPrimary));
                    launchFragment(new QRCodeFragment());
                    return;
                } else if (lastWord.equals("help")) {
                    setGreyColor();
                    ivTab2.setImageResource(R.drawable.ic_bottom_nav_help_active);
                    tvTab2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    launchFragment(new HelpFragment());
                    return;
                } else if (lastWord.equals("notifications")) {
                    setGreyColor();
                    ivTab4.setImageResource(R.drawable.ic_bottom_nav_notification_active);
                    tvTab4.setTextColor(getResources().getColor(R.color.colorPrimary));
                    launchFragment(new BaseFragment());
                }
            }

            // Starts the walkthrough on top of the dashboard while its viewed flag reads 0;
            // onActivityResult repeats this check.
            if (SharedPrefUtils.isWalkThroughViewed(this) == 0) {
                startActivity(new Intent(this, WalkthroughActivity.class));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Connects the client built in LocationCall, and the outcome arrives in onConnected or
     * onConnectionFailed. connect is called on every start, while only onDestroy disconnects.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Refreshes the stored FCM token on every resume, in SharedPrefUtils only. A false result from
     * checkPlayServices shows the toast even after that method has shown its own dialog or called
     * finish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String fcmDeviceToken = FirebaseInstanceId.getInstance().getToken();
        if (fcmDeviceToken == null) {
            fcmDeviceToken = "";
        }
        SharedPrefUtils.setFcmDeviceToken(this, fcmDeviceToken);
        if (!checkPlayServices()) {
            Toast.makeText(this, "Please install Google Play services.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Replaces whatever is in home_container with a new HomeFragment, putting club_unlock=1 in its
     * arguments only when asked, then marks tab1 active. It does not grey the other tabs, so a
     * caller switching back from another tab must call setGreyColor first, as the tab1 click does.
     * The CleverTap event is pushed only when claverTap exists.
     */
    void launchHomeFragment(boolean isFromClubScreen) {
        HomeFragment fragment = new HomeFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(isFromClubScreen){
            Bundle bundle = new Bundle();
            bundle.putInt("club_unlock", 1);
            fragment.setArguments(bundle);

        }
        transaction.replace(R.id.home_container, fragment);
        transaction.commit();
        ivTab1.setImageResource(R.drawable.bottom_navigation_home_active);
        tvTab1.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (claverTap != null) {
            claverTap.pushevent(this, "Home Screen Loaded");
        }
    }

    /**
     * Replaces the container's fragment without adding to the back stack, so Back never returns to
     * an earlier tab and is handled by onBackPressed instead.
     */
    void launchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.home_container, fragment);
        transaction.commit();
    }

    /**
     * ButterKnife routes clicks on all five tab containers here. Tabs 1, 3, 4 and 5 restyle the
     * bar and swap the fragment. Tab 2 leaves both as they are and starts
     * EarningFromReferalActivity.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                setGreyColor();
                ivTab1.setImageResource(R.drawable.bottom_navigation_home_active);
                tvTab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                launchFragment(new HomeFragment());
                break;
            case R.id.tab2:
                // Reads the cached commission object from the secure store. When it is null, or
                // any getter throws, the earnings extras fall back to the string 0.0 and
                // totalCount to 0.
                CustomerOrderCommission commissionModel = SecurePreferencesUtils.getObject("commission_data", CustomerOrderCommission.class);

                Intent intent = new Intent(DashboardActivity.this, EarningFromReferalActivity.class);
                try {
                    if (commissionModel != null) {
                        intent.putExtra("earnings", commissionModel.getCustomerReferralEarnings());
                        intent.putExtra("earnings_today", commissionModel.getCustomerReferralEarningsToday());
                        intent.putExtra("earnings_mtd", commissionModel.getCustomerReferralEarningsMtd());
                        intent.putExtra("earnings_ytd", commissionModel.getCustomerReferralEarningsYtd());
                        intent.putExtra("earnings_provisional", commissionModel.getCustomerReferralEarningsProvisional());
                        intent.putExtra("withdraw_text", commissionModel.getWithdraw_text());
                        intent.putExtra("can_withdraw",commissionModel.isCan_withdraw_commission());
                        // The referred-user count is passed in its string form, or as 0 when the
                        // count is null.
                        if (commissionModel.getReferred_user_count() != null && commissionModel.getReferred_user_count().toString() != null)
                            intent.putExtra("totalCount", commissionModel.getReferred_user_count().toString());
                        else
                            intent.putExtra("totalCount", "0");

                    } else {
                        intent.putExtra("earnings", "0.0");
                        intent.putExtra("earnings_today", "0.0");
                        intent.putExtra("earnings_mtd", "0.0");
                        intent.putExtra("earnings_ytd", "0.0");
                        intent.putExtra("earnings_provisional", "0.0");
                        intent.putExtra("withdraw_text", "");
                        intent.putExtra("totalCount", "0");
                    }

                } catch (Exception e) {
                    // Puts defaults under the same keys, overwriting any values written before the
                    // exception.
                    intent.putExtra("earnings", "0.0");
                    intent.putExtra("earnings_today", "0.0");
                    intent.putExtra("earnings_mtd", "0.0");
                    intent.putExtra("earnings_ytd", "0.0");
                    intent.putExtra("earnings_provisional", "0.0");
                    intent.putExtra("withdraw_text", "");
                    intent.putExtra("totalCount", "0");
                }
                startActivity(intent);
                break;
            case R.id.tab3:
                setGreyColor();
                setQrScreenSelected();
                launchFragment(new QRCodeFragment());
                break;
            case R.id.tab4:
                setGreyColor();
                setNotificationScreenSelected();
                launchFragment(new BaseFragment());
                break;
            case R.id.tab5:
                setGreyColor();
                setProfileSelected();
                launchFragment(new ProfileFragment());
                break;
        }
    }

    /**
     * Loads the inactive drawable into all five icons through Picasso and sets every label to
     * grey_dash. Each selection helper calls this before marking its own tab. Failures are
     * swallowed, so a styling error never blocks the fragment change that follows.
     */
    void setGreyColor() {
        try {
            Picasso.get().load(R.drawable.bottom_navigation_home_inactive).into(ivTab1);
            Picasso.get().load(R.drawable.ic_my_earnings).into(ivTab2);
            Picasso.get().load(R.drawable.bottom_navigation_qr_code_inactive).into(ivTab3);
            Picasso.get().load(R.drawable.bottom_navigation_notification).into(ivTab4);
            Picasso.get().load(R.drawable.bottom_navigation_profile_inactive).into(ivTab5);

            tvTab1.setTextColor(getResources().getColor(R.color.grey_dash));
            tvTab2.setTextColor(getResources().getColor(R.color.grey_dash));
            tvTab3.setTextColor(getResources().getColor(R.color.grey_dash));
            tvTab4.setTextColor(getResources().getColor(R.color.grey_dash));
            tvTab5.setTextColor(getResources().getColor(R.color.grey_dash));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, shows the walkthrough again if its viewed flag still reads 0;
        // other results only reach the super call.
        if (requestCode == 100) {
            if (SharedPrefUtils.isWalkThroughViewed(this) == 0) {
                startActivity(new Intent(this, WalkthroughActivity.class));
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base, so this activity's
        // resources resolve through it from the start.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * Greys all tabs, then marks the profile tab; the caller still has to launch the fragment.
     */
    public void setProfileSelected() {
        setGreyColor();
        ivTab5.setImageResource(R.drawable.ic_bottom_nav_profile_active);
        tvTab5.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Same pattern as setProfileSelected for the QR tab icon and label.
     */
    public void setQrScreenSelected() {
        setGreyColor();
        ivTab3.setImageResource(R.drawable.ic_bottom_nav_qr_active);
        tvTab3.setTextColor(getResources().getColor(R.color.colorPrimary));

    }


    /**
     * Same pattern for the notification tab; onCreate calls this without a separate setGreyColor
     * call.
     */
    public void setNotificationScreenSelected() {
        setGreyColor();
        ivTab4.setImageResource(R.drawable.ic_bottom_nav_notification_active);
        tvTab4.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onBackPressed() {

        // The counter is 0 only on the first press, so the hint is shown once; after the
        // increment, every later press reaches super.
        if (backStatus == 0) {
            Toast.makeText(this, getResources().getString(R.string.press_back_once_again_to_exit), Toast.LENGTH_LONG).show();

        } else {
            super.onBackPressed();
        }
        backStatus++;

    }

    /**
     * Builds a popup from the fields init fills, so webViewUrl, notificationTitle and
     * notificationDescrip must be set before it runs. Image URLs load into an ImageView through
     * Picasso and hide the progress bar at once. Any other URL loads in the embedded WebView,
     * whose client keeps link clicks inside it and hides the progress bar when a page finishes.
     */
    void alertGeneralNotification() {
        dialogGeneralNotif = new Dialog(DashboardActivity.this);
        dialogGeneralNotif.setContentView(R.layout.layout_general_notification_popup);
        ImageView imgNotification = dialogGeneralNotif.findViewById(R.id.img_notification);
        TextView tvNotificationTitle = dialogGeneralNotif.findViewById(R.id.tv_notification_title);
        TextView tvNotificationDescrip = dialogGeneralNotif.findViewById(R.id.tv_notification_description);
        WebView wvNotification = dialogGeneralNotif.findViewById(R.id.wv_notification);
        final ProgressBar pbWebview = dialogGeneralNotif.findViewById(R.id.pb_webview_popup);
        pbWebview.setVisibility(View.VISIBLE);
        tvNotificationTitle.setText(notificationTitle);
        tvNotificationDescrip.setText(notificationDescrip);
        TextView tvView = dialogGeneralNotif.findViewById(R.id.tv_notification_view);
        TextView tvOk = dialogGeneralNotif.findViewById(R.id.tv_notification_ok);
        if (webViewUrl.contains(".png") || webViewUrl.contains(".jpg") || webViewUrl.contains(".jpeg")) {
            pbWebview.setVisibility(View.GONE);
            wvNotification.setVisibility(View.GONE);
            imgNotification.setVisibility(View.VISIBLE);
            Picasso.get().load(webViewUrl).into(imgNotification);
        } else {
            imgNotification.setVisibility(View.GONE);
            wvNotification.setVisibility(View.VISIBLE);
            wvNotification.loadUrl(webViewUrl);
            wvNotification.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pbWebview.setVisibility(View.GONE);
                }
            });
        }
        // View dismisses the popup and opens the full-screen viewer; the web path passes only
        // webURL, with no title extra.
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGeneralNotif.dismiss();
                if (webViewUrl.contains(".png") || webViewUrl.contains(".jpg") || webViewUrl.contains(".jpeg")) {
                    Intent intent = new Intent(DashboardActivity.this, NotiImageViewActivity.class);
                    intent.putExtra("title", notificationTitle);
                    intent.putExtra("url", webViewUrl);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DashboardActivity.this, WebViewActivity.class);
                    intent.putExtra("webURL", webViewUrl);
                    startActivity(intent);
                }
            }
        });
        // OK only closes the popup and opens nothing.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGeneralNotif.dismiss();
            }
        });
        dialogGeneralNotif.show();
    }

    /**
     * Shows a full-screen, title-less dialog with a transparent background, holding a WebView with
     * JavaScript enabled that loads Constants.HAPPY_DIALOG_URL. The close icon or a touch outside
     * dismisses it. The animationSource style is set as the window animation just before show.
     */
    private void buildDialogAddCertificate(int animationSource, String type) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_happynewyear);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        final ImageView mClose = dialog.findViewById(R.id.dilaog_happy_close);
        final WebView newyearwebview = dialog.findViewById(R.id.web_happy);
        WebSettings webSettings = newyearwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        newyearwebview.loadUrl(Constants.HAPPY_DIALOG_URL);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.getWindow().getAttributes().windowAnimations = animationSource;
        dialog.show();
    }


    /**
     * Returns without reading location only when both fine and coarse permissions are denied. With
     * either one granted, it reads the last known location and starts periodic updates.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // getLastLocation can return null when no fix is cached, hence the null check.
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLocation != null) {
            LatLng currentLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        }

        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

        if (mLocation != null) {
            LatLng currentLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. A user-resolvable error shows the Play
     * services dialog under PLAY_SERVICES_RESOLUTION_REQUEST; any other error finishes the
     * activity. Both failure paths return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }

            return false;
        }
        return true;
    }

    /**
     * Builds a high-accuracy request with the 15000 ms interval and the 5000 ms fastest interval,
     * and registers this activity as the listener. Fixes then arrive in onLocationChanged until
     * stopLocationUpdates removes it. The client must already be connected, which calling this
     * from onConnected ensures.
     */
    protected void startLocationUpdates() {

        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);


        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Enable Permissions", Toast.LENGTH_LONG).show();
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Checks the runtime grant only on API 23 and up; on older versions permissions are granted at
     * install time, so it reports true.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * True above LOLLIPOP_MR1, that is from API 23 on, matching the M check inside hasPermission.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    /**
     * For ALL_PERMISSIONS_RESULT, re-checks each entry of permissionsToRequest and adds any still
     * denied to permissionsRejected. If the system says a rationale should be shown for the first
     * rejected one, an OK/Cancel dialog explains why. OK asks again for all rejected permissions
     * under the same request code, which leads back here. Cancel, or no rationale, leaves location
     * without permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case ALL_PERMISSIONS_RESULT:

                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                if (permissionsRejected.size() > 0) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            return;
                        }
                    }

                }

                break;
        }

    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Stops location work when the activity is destroyed; stopLocationUpdates acts only if the
     * client is connected at that moment.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        // stopping location updates
        if (mGoogleApiClient.isConnected()) {
            // The listener is removed before disconnecting, while the client is still connected.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();

        }
    }


    /**
     * this method is used to migrate data from non secure shared pref to secure preference
     */
    private void migrateDataToSecurePreference() {
        // Copies each value from SharedPrefUtils into SecurePreferencesUtils in turn. An exception
        // at any step jumps to the empty catch before the two store flags below are set.
        try {
            SecurePreferencesUtils.setUserId(this, SharedPrefUtils.getUserId(this));
            SecurePreferencesUtils.setUserName(this, SharedPrefUtils.getUserName(this));
            SecurePreferencesUtils.setIpAddress(this, SharedPrefUtils.getIpAddress(this));
            SecurePreferencesUtils.setEstablishmentName(this, SharedPrefUtils.getEstablishmentName(this));
            SecurePreferencesUtils.setCaptainName(this, SharedPrefUtils.getCaptainName(this));
            SecurePreferencesUtils.setCaptainId(this, SharedPrefUtils.getCaptainId(this));
            SecurePreferencesUtils.setBranchName(this, SharedPrefUtils.getBranchName(this));
            SecurePreferencesUtils.setBranchId(this, SharedPrefUtils.getBranchId(this));
            SecurePreferencesUtils.setLocation(this, SharedPrefUtils.getLocation(this));
            SecurePreferencesUtils.setCategory(this, SharedPrefUtils.getCategory(this));
            // An empty stored percent becomes 0. Otherwise the text is parsed, so 12.5 becomes
            // 12.5, and text that is not a number throws into the catch.
            SecurePreferencesUtils.setServiceChargePercent(this, SharedPrefUtils.getServiceChargePercent(this).isEmpty() ? 0 : Double.parseDouble(SharedPrefUtils.getServiceChargePercent(this)));
            SecurePreferencesUtils.setEmailId(this, SharedPrefUtils.getEmailId(this));
            SecurePreferencesUtils.setMobileNumber(this, SharedPrefUtils.getMobileNumber(this));
            SecurePreferencesUtils.setOnDashboard(this, SharedPrefUtils.getOnDashboard(this));
            SecurePreferencesUtils.setFcmDeviceToken(this, SharedPrefUtils.getFcmDeviceToken(this));
            SecurePreferencesUtils.setAuthToken(this, SharedPrefUtils.getAuthToken(this));
            SecurePreferencesUtils.setRefreshToken(this, SharedPrefUtils.getRefreshToken(this));
            SecurePreferencesUtils.setLoginState(this, SharedPrefUtils.isLoggedIn(this));
            SecurePreferencesUtils.setIsquickReg(this, SharedPrefUtils.getIsquickReg(this));
            SecurePreferencesUtils.setSelfReg(this, SharedPrefUtils.getSelfReg(this));
            SecurePreferencesUtils.setCaptainInitiated(this, SharedPrefUtils.getCaptainInitiated(this));
            // The secure store is turned on only once everything is copied into it.
            SharedPrefUtils.setData(false);
            SecurePreferencesUtils.setData(true);
            // Logs what hasData reports right after the flags are set.
            Log.e("PREFE", SecurePreferencesUtils.hasData() + "");

        } catch (Exception e) {
        }

    }

    private void initGeofence() {
    }
}
