/*
 * Collects a partner's company name, owner name, address, mobile number and optional email,
 * attaches the device's latitude and longitude, and submits them through
 * RegistrationViewModel.leadRegistration; initObservers turns the result into a token call
 * followed by a congratulation dialog, or into a snackbar. Three paths share the latitude and
 * longitude fields: getLatLong reads the last known fix, while onRestart and onActivityResult
 * start periodic updates whose callback stores the newest fix and submits the form by itself.
 * locationInit must run before either of those starts updates, because both pass its request and
 * callback to the fused client. The terms and privacy links open WebViewActivity with a URL chosen
 * by the saved language. Back navigation goes through handleBackPress, which reads the launching
 * intent that onCreate saves last.
 */
package com.taldavel.partner.ui.authentication;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.LinkRegisterData;
import com.taldavel.partner.network.NoLoggedInclient;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the GoogleApiClient connection callbacks so that Async can register this activity on
 * the client it builds; the three callback bodies at the end of the class are empty.
 */
public class RegistrationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Progress dialog shown by the registration button and by an OK on the location-settings
     * popup; every observer update closes it, and so does the location callback when the silent
     * form check fails.
     */
    CustomProgressDialog customProgressDialog;
    @BindView(R.id.il_company_name)
    TextInputLayout ilCompanyName;
    @BindView(R.id.il_owner_name)
    TextInputLayout ilOwnerName;
    @BindView(R.id.il_email)
    TextInputLayout ilEmail;
    final String TAG = "RegisterTag";
    RegistrationViewModel registrationViewModel;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.edt_owner_name)
    EditText edtOwnerName;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_move_login)
    TextView tvMoveLogin;
    @BindView(R.id.btn_registration)
    Button btnRegistration;
    /**
     * A second progress dialog built with the same arguments; in this class it is only dismissed,
     * in the observer's non-success branches.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Content root of the activity, used as the anchor for every snackbar the observer shows.
     */
    private View view;
    /**
     * Both coordinates start at 0.0, and that pair means "no fix yet": onRestart starts updates
     * only while both are exactly 0.0, and getParam sends them as the strings "0.0" when no fix
     * has ever arrived.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    //Declare all gps objects
    Location locationn;
    FusedLocationProviderClient fusedLocationProviderClient;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    /**
     * Request code for every location permission request here; onRequestPermissionsResult handles
     * only this code.
     */
    final int LOCATION_REQUEST_CODE = 101;
    /**
     * Popup from alertBoxGpsPermission; it stays null until that method runs, which is why onPause
     * and onRestart check it before dismissing.
     */
    Dialog gpsDialog;
    Dialog dialog;
    int denied = 0;
    int permanentlyDenied = 1;
    /**
     * Null lets Async build and connect a new client; while it is set, Async returns null and no
     * settings check runs. onActivityResult resets it to null on cancel so the next OK tap can
     * check again.
     */
    GoogleApiClient googleApiClient = null;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_privacy_policy_and_content_policy)
    TextView tvPrivacyPolicyAndContentPolicy;
    /**
     * Launching intent, saved at the end of onCreate; handleBackPress reads its data string.
     */
    Intent intent;
    FirebaseRemoteConfig firebaseRemoteConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binding has to come before any use of the annotated views, such as tvMoveLogin and
        // tvCondition below.
        ButterKnife.bind(this);
        customProgressDialog = new CustomProgressDialog(RegistrationActivity.this, false);
        // Created before initObservers, which subscribes to its registration data.
        registrationViewModel = new RegistrationViewModel();
        progressDialog = new CustomProgressDialog(RegistrationActivity.this, false);
        view = findViewById(android.R.id.content);

        // The client must exist before getLatLong below and before any requestLocationUpdates in
        // onRestart or onActivityResult.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // On Android M and later this reads a fix only when both permissions are already granted,
        // so on a first launch the coordinates stay at 0.0 until the permission result calls
        // getLatLong again.
        getLatLong(0);
        locationInit();

        // The prompt is skipped when either store records a permanent cancel, which
        // onRequestPermissionsResult writes to both stores.
        if (!SharedPrefUtils.isLocationPermissionCanceledPermanently(this) && !SecurePreferencesUtils.isLocationPermissionCanceledPermanently(this)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
        initObservers();
        // Two colored font runs in HTML; the login label is uppercased, so a string of "Login"
        // shows as "LOGIN".
        String text = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        tvMoveLogin.setText(Html.fromHtml(text));

        // Rewrites the URL spans already in the terms text before the movement method is attached,
        // so the links stay but lose their underline.
        stripUnderlines(tvCondition);
        // LinkMovementMethod makes the URL spans respond to taps; conditionListener also sets a
        // click listener on the whole view.
        tvCondition.setMovementMethod(LinkMovementMethod.getInstance());
        conditionListener();


        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Loads the in-app defaults from the remote_config_defaults XML resource.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        intent=getIntent();
    }

    /**
     * Fills latitude and longitude asynchronously from the fused client's last known location; the
     * listener is tied to this activity and runs later on the main thread, so callers can't read
     * new values right after the call. On M and later it does nothing unless both fine and coarse
     * permission are granted. Below M it asks without a check, because permissions are granted at
     * install time there. A null location keeps the previous values, including the starting 0.0.
     */
    void getLatLong(int status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

                fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            try {
                                locationn = location;
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                Log.e(TAG, "LAT: " + latitude + " LONG: " + longitude);
                            } catch (Exception e) {
                            }
                        }
                    }
                })
                        .addOnFailureListener(this, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "getLatLong exception: " + e.toString());
                            }
                        });
            }
        } else {
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                locationn = location;
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                Log.e(TAG, "LAT: " + latitude + " LONG: " + longitude);
                            }
                        }
                    });
        }
    }

    /**
     * Prepares, but does not start, the balanced-power request and the callback. Updates begin
     * only in onRestart or onActivityResult.
     */
    private void locationInit() {
        locationRequest = new LocationRequest();
        // Interval 5 * 60 * 1000 = 300000 ms (five minutes), fastest 5000 ms; because the callback
        // removes updates after its first delivery, usually only that first batch counts.
        locationRequest.setInterval(5 * 60 * 1000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                try {
                    // One delivery can carry several fixes; only the last, newest one is used, and
                    // an empty list leaves the fields and the dialog as they are.
                    List<Location> locationList = locationResult.getLocations();
                    if (locationList.size() > 0) {
                        //The last location in the list is new location
                        Location location = locationList.get(locationList.size() - 1);
                        //Get your location here
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        // The first fix ends the updates, so the registration is submitted once,
                        // when the form passes the silent check. If the form fails, only the
                        // progress dialog that onActivityResult shows is closed.
                        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                        // isValidate2 applies the same rules as isValidate but sets no field
                        // errors and moves no focus, since this runs with no tap from the user.
                        if (isValidate2()) {
                            registrationViewModel.leadRegistration(getParam(edtOwnerName.getText().toString().trim()
                                    , edtCompanyName.getText().toString().trim(), edtMobileNumber.getText().toString().trim(), edtEmail.getText().toString().trim(), edtAddress.getText().toString().trim()));
                        } else {
                            customProgressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
    }


    /**
     * Runs when the user comes back from another screen, such as the system location settings or
     * WebViewActivity. While no fix is stored, it asks for permissions again on M and later if
     * either is missing; otherwise it starts updates, delivered on the main looper. Because the
     * callback submits the form whenever isValidate2 passes, returning with a filled form and no
     * fix yet can send the registration without a tap.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart Called");
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
        if (longitude == 0.0 && latitude == 0.0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
                } else {
                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                }
            } else {
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            }
        }

    }


    /**
     * Opens the terms page in WebViewActivity. The language comes from SecurePreferencesUtils when
     * it has data and otherwise from SharedPrefUtils, and is trimmed, so " hi " selects the Hindi
     * URL. Any code not listed, such as "fr" or an empty string, falls to the English URL.
     */
    void conditionListener() {
        tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistrationActivity.this, WebViewActivity.class);
                intent.putExtra("title", getResources().getString(R.string.terms_and_condition));

                String language = "";
                if (SecurePreferencesUtils.hasData()) {
                    language = (SecurePreferencesUtils.getLanguage(RegistrationActivity.this)).trim();
                } else {
                    language = (SharedPrefUtils.getLanguage(RegistrationActivity.this)).trim();
                }
                switch (language) {
                    case "en":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);
                        break;
                    case "hi":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_HINDI);
                        break;
                    case "gu":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_GUJARATI);
                        break;
                    case "bn":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_BENGALI);
                        break;
                    case "mr":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_MARATHI);
                        break;
                    case "ml":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_MALAYALAM);
                        break;
                    case "or":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_ORIYA);
                        break;
                    case "kn":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_KANNADA);
                        break;
                    case "ta":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_TAMIL);
                        break;
                    case "te":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_TELUGU);
                        break;
                    case "as":
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_ASSAMESE);
                        break;
                    default:
                        intent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);
                        break;
                }

                // The privacy link sends "normal" under the same key, so WebViewActivity can tell
                // the two launches apart.
                intent.putExtra("fromWhere", "register");


                startActivity(intent);


            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume called");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The GPS popup is closed whenever the screen leaves the foreground, and again in
        // onRestart, so a stale popup is not left showing.
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
    }

    /**
     * Shows a popup that can't be cancelled, tied to gpsDialog so the lifecycle methods can close
     * it. OK closes it, starts the settings check in Async, and then asks for permission only when
     * neither fine nor coarse is granted.
     */
    void alertBoxGpsPermission() {
        String msg = getResources().getString(R.string.we_need_your_location_to_send_your_application_to_our_nearest_branch);
        gpsDialog = new Dialog(this);
        gpsDialog.setContentView(R.layout.layout_location_permission_popup);
        gpsDialog.setCancelable(false);
        Button btnOk = (Button) gpsDialog.findViewById(R.id.btn_okay);
        TextView tvDynamicMsg;
        tvDynamicMsg = gpsDialog.findViewById(R.id.tv_dynamic_location_message);
        tvDynamicMsg.setText(msg);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                enableGPSAutoMatically();

                if (ActivityCompat.checkSelfPermission(RegistrationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(RegistrationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RegistrationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
                }

            }
        });
        // A transparent window background leaves only the layout's own drawing visible around the
        // popup content.
        gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gpsDialog.show();
    }

    /**
     * Acts only on permissions for which no rationale should be shown. Granted ones call
     * getLatLong, so when both are granted it runs twice and the second result overwrites the same
     * fields. Denied ones, such as after "don't ask again", set the permanent flags, and onCreate
     * then stops asking. A denial that still allows a rationale changes nothing, and an empty
     * permissions array skips the loop.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionResult Called");
        switch (requestCode) {

            case LOCATION_REQUEST_CODE:

                for (String perms : permissions) {
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, perms);
                    if (!showRationale) {
                        if (ActivityCompat.checkSelfPermission(this, perms) == PackageManager.PERMISSION_GRANTED) {
                            getLatLong(0);
                        } else {
                            // The permanent-cancel flag is written to both stores, because the
                            // check in onCreate reads both.
                            SharedPrefUtils.setLocationPermissionCanceledPermanently(this, true);
                            SecurePreferencesUtils.setLocationPermissionCanceledPermanently(this, true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Alert that can't be cancelled and has a single button that opens the system location
     * settings; the user comes back through onRestart.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("We need your location to send your application to our nearest branch and for the other location-aware services.")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Copies the text into a SpannableString and swaps each URLSpan for a URLSpanNoUnderline with
     * the same URL and range, then sets the copy back. Text without URL spans is set back
     * unchanged.
     */
    private void stripUnderlines(TextView textView) {

        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // Start and end are read before removeSpan, because a span that has been removed no
            // longer has a position in the text.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    @OnClick(R.id.tv_move_login)
    public void onClickLogin() {
        // The login link behaves exactly like the back button.
        handleBackPress();
    }


    @OnClick(R.id.btn_registration)
    public void onClickButtonRegistration() {
        // Clears earlier errors first, so after isValidate only the first failing field shows an
        // error.
        ilCompanyName.setError(null);
        ilEmail.setError(null);
        ilOwnerName.setError(null);
        edtMobileNumber.setError(null);

        if (isValidate()) {
            // The dialog stays up until the observer receives the next state for the registration
            // data.
            customProgressDialog.show();

            // Both callers pass owner before company, matching getParam's parameter order;
            // swapping them would send the shop name as owner_name.
            registrationViewModel.leadRegistration(getParam(edtOwnerName.getText().toString().trim()
                    , edtCompanyName.getText().toString().trim(), edtMobileNumber.getText().toString().trim(), edtEmail.getText().toString().trim(), edtAddress.getText().toString().trim()));
        }
    }

    /**
     * Accepts when company, owner and mobile are non-empty and the email is empty or valid; the
     * address is never checked. Turning off the email layout's error also clears any email error
     * already showing.
     */
    private boolean isValidate2() {
        ilEmail.setErrorEnabled(false);
        return !TextUtils.isEmpty(edtCompanyName.getText().toString()) &&
                !TextUtils.isEmpty(edtOwnerName.getText().toString()) &&
                (TextUtils.isEmpty(edtEmail.getText().toString()) || Util.isValidEmail(edtEmail.getText().toString())) &&
                !TextUtils.isEmpty(edtMobileNumber.getText().toString());
    }

    /**
     * Checks company, owner, email and mobile in that order and stops at the first failure, moving
     * focus to that field. For example, with an empty company and an empty mobile, only the
     * company field is flagged. The first three errors go on their TextInputLayout, the mobile
     * error on the EditText itself, and the address is optional.
     */
    private boolean isValidate() {
        ilEmail.setErrorEnabled(false);
        if (TextUtils.isEmpty(edtCompanyName.getText().toString())) {
            edtCompanyName.requestFocus();
            ilCompanyName.setError(getString(R.string.this_feild_is_required));
            return false;
        } else if (TextUtils.isEmpty(edtOwnerName.getText().toString())) {
            edtOwnerName.requestFocus();
            ilOwnerName.setError(getString(R.string.this_feild_is_required));
            return false;

        } else if (!TextUtils.isEmpty(edtEmail.getText().toString()) && !Util.isValidEmail(edtEmail.getText().toString())) {
            edtEmail.requestFocus();
            ilEmail.setError(getString(R.string.please_enter_valid_email));
            return false;
        } else if (TextUtils.isEmpty(edtMobileNumber.getText().toString())) {
            edtMobileNumber.setError(getString(R.string.this_feild_is_required));
            edtMobileNumber.requestFocus();
            return false;
        }
        return true;

    }


    /**
     * Keeps the URL and tap behaviour of URLSpan and only changes how the link is drawn.
     */
    private class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent sets the link color first; the underline is turned off afterwards, so it
            // isn't turned back on.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Builds the registration form map from the given values and the current coordinates, each
     * formatted by String.valueOf: a fix at 12.9716 becomes "12.9716", and no fix becomes "0.0".
     */
    public HashMap<String, String> getParam(String owner, String company, String mobile_number, String email, String address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("owner_name", owner);
        params.put("shop_name", company);
        params.put("mobile", mobile_number);
        params.put("email", email);
        params.put("address", address);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        // The language comes from SecurePreferencesUtils whenever it has data, and otherwise from
        // SharedPrefUtils. conditionListener and getNoLoggedInParams make the same choice.
        if (SecurePreferencesUtils.hasData()) {
            params.put("lang", SecurePreferencesUtils.getLanguage(this));
        } else {
            params.put("lang", SharedPrefUtils.getLanguage(this));
        }
        return params;
    }

    /**
     * Builds the parameter map for an OTP request: the untrimmed mobile text, a fixed user type
     * and the language fixed as "en".
     */
    public HashMap<String, String> getOTPParam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", edtMobileNumber.getText().toString());
        params.put("user_type", "vendor");
        params.put("lang", "en");
        return params;
    }


    private void initObservers() {
        // Observing with this activity as owner ties delivery to the lifecycle, so updates arrive
        // only while the screen is started and the observer is removed on destroy.
        registrationViewModel.getRequestLinkRegistrationData().observe(this, new Observer<Resource<LinkRegisterData>>() {
            @Override
            public void onChanged(@Nullable Resource<LinkRegisterData> userResource) {
                customProgressDialog.dismiss();
                // Every state, LOADING included, has already closed customProgressDialog above,
                // before this switch.
                switch (userResource.status) {
                    case LOADING:

                        break;

                    case SUCCESS:
                        try {
                            // A successful registration is followed by the token call. The
                            // congratulation dialog appears on any HTTP response, including
                            // non-2xx, and also on a network failure in onFailure.
                            Call<ApiResponse> call = NoLoggedInclient.webServices().deregisterFcmToken(getNoLoggedInParams());
                            call.enqueue(new Callback<ApiResponse>() {
                                @Override
                                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                    if (response.isSuccessful()) {
                                        // Records the flag as 1 in both stores, as the permission
                                        // flags are.
                                        SharedPrefUtils.setHasPerformedSomeActivity(RegistrationActivity.this, 1);
                                        SecurePreferencesUtils.setHasPerformedSomeActivity(RegistrationActivity.this, 1);
                                    }
                                    displayCustomDialog();
                                }

                                @Override
                                public void onFailure(Call<ApiResponse> call, Throwable t) {
                                    displayCustomDialog();
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TAG, "registration error: " + e.toString());
                        }
                        break;
                    case ERROR:
                        // ERROR shows the server's own message; the other failure states below use
                        // fixed strings.
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, userResource.message, Snackbar.LENGTH_LONG);
                        customProgressDialog.dismiss();
                        break;
                    case FAILURE:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                        customProgressDialog.dismiss();
                        break;
                    case NO_INTERNET:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                        customProgressDialog.dismiss();
                        break;
                    // Covers any status the cases above do not list.
                    default:
                        progressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                        break;
                }
            }
        });

    }

    private void displayCustomDialog() {
        CustomDialogCongratulation dialogEdit = new CustomDialogCongratulation(RegistrationActivity.this);
        // setCancelable(false) stops back presses and outside taps from closing the dialog.
        dialogEdit.setCancelable(false);
        dialogEdit.show();

    }

    @OnClick(R.id.tv_privacy_policy_and_content_policy)
    public void onViewClicked() {
        try {
            Intent intent = new Intent(RegistrationActivity.this, WebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.privacy_policy));

            String language = "";
            if (SecurePreferencesUtils.hasData()) {
                language = (SecurePreferencesUtils.getLanguage(RegistrationActivity.this)).trim();
            } else {
                language = (SharedPrefUtils.getLanguage(RegistrationActivity.this)).trim();
            }
            switch (language) {
                case "en":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_ENGLISH);
                    break;
                case "hi":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_HINDI);
                    break;
                case "gu":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_GUJARATI);
                    break;
                case "bn":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_BENGALI);
                    break;
                case "mr":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_MARATHI);
                    break;
                case "ml":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_MALAYALAM);
                    break;
                case "or":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_ORIYA);
                    break;
                case "kn":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_KANNADA);
                    break;
                case "ta":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_TAMIL);
                    break;
                case "te":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_TELUGU);
                    break;
                case "as":
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_ASSAMESE);
                    break;
                default:
                    intent.putExtra("webURL", Constants.PRIVACY_POLICY_ENGLISH);
                    break;
            }


            intent.putExtra("fromWhere", "normal");
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the parameters for the token call made after a successful registration. The map holds
     * Objects, so version_code goes as an Integer. The token can be null when none has been
     * generated yet. Prefixing the language with "" makes it a String, so a null language becomes
     * "null".
     */
    HashMap<String, Object> getNoLoggedInParams() {
        String tokenId = FirebaseInstanceId.getInstance().getToken();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", "partner");
        params.put("os", "android");
        params.put("version_code", 210030707);

        if (SecurePreferencesUtils.hasData()) {
            params.put("language", "" + SecurePreferencesUtils.getLanguage(this));
        } else {
            params.put("language", "" + SharedPrefUtils.getLanguage(this));
        }
        params.put("token", tokenId);
        return params;
    }

    /**
     * Picks one of three messages by status. On OK, status 0 or 1 closes this screen, and status 2
     * closes the popup and opens the location settings. Any other status leaves the text empty and
     * the button without effect.
     */
    void alertBoxLocationMessage(final int status) {
        String msg = "";
        if (status == 0) {
            msg = "We wanted to know your Store location which will help Winds and its customer to get the exact location access to your store.\nKindly update your location on the WINDS partner App when you are at the store only.\n";
        } else if (status == 1) {
            msg = "Your Store location access permission is Mandatory to register.\nPlease enable the Location permission from the Device settings then try again.\nKindly update your location on the WINDS partner App when you are at the store only.";
        } else if (status == 2) {
            msg = "We need your location to send your application to our nearest branch and for the other location-aware services.";
        }

        dialog = new Dialog(RegistrationActivity.this);
        dialog.setContentView(R.layout.layout_location_permission_popup);
        dialog.setCancelable(true);
        dialog.setCancelable(false);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_okay);
        TextView tvDynamicMsg;
        tvDynamicMsg = dialog.findViewById(R.id.tv_dynamic_location_message);
        tvDynamicMsg.setText(msg);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0 || status == 1) {
                    finish();
                } else if (status == 2) {
                    dialog.dismiss();
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // locationCallback is set in onCreate, so it is present here; removing it stops any
        // updates that onRestart or onActivityResult started.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    /**
     * Required by the interfaces; the client built in Async reports here, and none of the three
     * callbacks acts on it.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * AsyncTask.execute has to be called on the main thread; this is called from the popup's
     * button.
     */
    private void enableGPSAutoMatically() {
        new Async().execute();
    }

    /**
     * doInBackground builds and connects a client only when none exists and returns a settings
     * request; otherwise it returns null, and onPostExecute does nothing. The high-accuracy
     * request here, with a 30 s interval and a 5 s fastest interval, only describes the needed
     * settings, and its local variable shadows the field that the real updates use.
     */
    class Async extends AsyncTask<String, String, LocationSettingsRequest.Builder> {

        protected LocationSettingsRequest.Builder doInBackground(String... args) {
            Log.e(TAG, "doInBackground called");
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(RegistrationActivity.this).addApi(LocationServices.API).addConnectionCallbacks(RegistrationActivity.this).addOnConnectionFailedListener(RegistrationActivity.this).build();
                googleApiClient.connect();
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(30 * 1000);
                locationRequest.setFastestInterval(5 * 1000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                return builder;
            } else {
                return null;
            }
        }

        /**
         * Runs on the main thread. SUCCESS and SETTINGS_CHANGE_UNAVAILABLE do nothing, so no
         * updates start and nothing is submitted from this path. RESOLUTION_REQUIRED opens the
         * system dialog with request code 1000, and its answer arrives in onActivityResult. A
         * failure to send that intent is ignored.
         */
        protected void onPostExecute(LocationSettingsRequest.Builder builder) {
            if (builder != null) {
                super.onPostExecute(builder);
                builder.setAlwaysShow(true);
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final com.google.android.gms.common.api.Status status = result.getStatus();
                        final LocationSettingsStates state = result.getLocationSettingsStates();
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                                try {
                                    status.startResolutionForResult(RegistrationActivity.this, 1000);
                                } catch (IntentSender.SendIntentException e) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code passed to startResolutionForResult in Async. OK starts
        // updates, and the callback built in locationInit then submits the form once with the
        // first fix.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e(TAG, "ok clicked on location pop up");
                customProgressDialog.show();
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            }
            // Result codes other than OK and CANCELED are ignored.
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.e(TAG, "cancel clicked on location pop up");
                googleApiClient = null;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before any resource lookup, so
        // every getString on this screen resolves through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    void handleBackPress() {
        // A non-null data string means the launching intent carried a data URI. The clear-task
        // flags then make login the only activity of a fresh task; otherwise the default back
        // behaviour finishes this screen.
        if (intent.getDataString() != null) {
            // Opened through a link: start the login screen as a fresh task
            Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * System back and the login link both end in handleBackPress.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
