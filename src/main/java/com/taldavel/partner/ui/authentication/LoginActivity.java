/*
 * Runs the partner sign-in screen. onCreate reads any push extras, binds views, fills the static
 * labels, starts observing the login LiveData and registers the device for notifications before
 * login. The login button validates the form and asks LoginViewModel to log in; the observer turns
 * each Resource status into the progress dialog, a snackbar or onLoginSuccess. Forgot password
 * calls RestClient directly with its own callback. The other click handlers open the dialer, mail,
 * language, brochure and registration screens. attachBaseContext applies the saved language before
 * any string is read.
 */
package com.taldavel.partner.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.LoginResponseData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.ChangeLanguage.ChangeLanguageActivity;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.registration.RegisterWelcomeActivity;
import com.taldavel.partner.ui.changepassword.SetPasswordActivity;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with mobile number and password through LoginViewModel. On success the tokens, the
 * login state and the partner's details go into both preference stores, the device token is
 * registered, and the next screen is picked the way SplashActivity routes a saved login: 102 set
 * password, 101 store location, 100 dashboard. Push extras a notification tap brought here are
 * passed on to the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Tag for the Log.e calls in this activity.
     */
    static final String TAG = "LoginTag";

    @BindView(R.id.edt_mobile_number)
    EditText edtMobileNumber;
    @BindView(R.id.et_password)
    EditText edtPassword;
    @BindView(R.id.til_login_password)
    TextInputLayout ilPassword;
    @BindView(R.id.til_login)
    TextInputLayout ilLogin;
    @BindView(R.id.tv_customer_care_number)
    TextView tvCustomerCareNumber;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_for_help_and_assistance)
    TextView tvForHelpAndAssistance;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_downloads)
    TextView tvDownload;
    @BindView(R.id.tv_nine)
    TextView tvNine;

    LoginViewModel loginViewModel;
    CustomProgressDialog customProgressDialog;
    /**
     * The root content view; every snackbar here is anchored to it.
     */
    View view;
    Intent intent;

    // Push extras of a notification tap that arrived before login
    int isGeneral;
    String notificationTitle;
    String webUrl;
    String deeplink;
    String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, so that the BindView fields find their views.
        ButterKnife.bind(this);
        view = findViewById(android.R.id.content);
        customProgressDialog = new CustomProgressDialog(this, false);
        loginViewModel = new LoginViewModel();

        intent = getIntent();
        // Guards against a null intent, in which case the push fields keep their defaults of 0 and
        // null.
        if (intent != null) {
            isGeneral = intent.getIntExtra("isgeneral", 0);
            notificationTitle = intent.getStringExtra("title");
            webUrl = intent.getStringExtra("webUrl");
            deeplink = intent.getStringExtra("deeplink");
            description = intent.getStringExtra("description");
        }

        // Both init and initObserver run before any network call, so the first emission already
        // has an observer.
        init();
        initObserver();
        // Lets a device that is not signed in still receive the general notifications.
        loginViewModel.registerNoLoggedInFcmToken(getNoLoggedInParams());
    }

    void init() {
        try {
            // If the app's own package is not found, the error is only logged and the version
            // label stays as the layout set it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAppVersion.setText(getString(R.string.auth_app_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
        tvCopyright.setText(Constants.COPYRIGHT_MSG);
        tvCustomerCareNumber.setText(Constants.TOLL_FREE_NUMBER);
        // The brochure link shows only while the remote config switches it on.
        tvDownload.setVisibility(Constants.BROUCHER_ENABLE ? View.VISIBLE : View.GONE);
    }

    private void initObserver() {
        // Observing with this activity as the lifecycle owner delivers values only while the
        // screen is started.
        loginViewModel.getRequestLoginData().observe(this, new Observer<Resource<LoginResponseData>>() {
            @Override
            public void onChanged(Resource<LoginResponseData> loginResource) {
                switch (loginResource.status) {
                    case LOADING:
                        // LOADING is the only state that shows the dialog; every other branch
                        // dismisses it first.
                        customProgressDialog.show();
                        break;
                    case SUCCESS:
                        customProgressDialog.dismiss();
                        onLoginSuccess(loginResource.data);
                        break;
                    case ERROR:
                        customProgressDialog.dismiss();
                        // ERROR shows the message that LoginViewModel put into the Resource.
                        UIFunctions.showMessage(view, loginResource.message, Snackbar.LENGTH_LONG);
                        break;
                    case NO_INTERNET:
                        customProgressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                        break;
                    // FAILURE and any status not listed show the generic message.
                    case FAILURE:
                    default:
                        customProgressDialog.dismiss();
                        UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_login)
    public void btnLoginClick() {
        // && stops at the first failing check, so the password is validated only after the mobile
        // number passes.
        if (isValidMobile() && isValidPassword()) {
            loginViewModel.doLogin(getParam());
        }
    }

    private boolean isValidMobile() {
        // Only the length is checked, after trimming. For example, " 9876543210 " passes, and
        // "98765" shows alert_valid_mobile_number.
        String mobile = edtMobileNumber.getText().toString().trim();
        // Clears the previous error first, so a corrected entry loses its old message.
        ilLogin.setError(null);
        if (mobile.isEmpty()) {
            edtMobileNumber.requestFocus();
            ilLogin.setError(getString(R.string.alert_mobile_number));
            return false;
        } else if (mobile.length() != 10) {
            edtMobileNumber.requestFocus();
            ilLogin.setError(getString(R.string.alert_valid_mobile_number));
            return false;
        }
        return true;
    }

    private boolean isValidPassword() {
        ilPassword.setError(null);
        // The password is not trimmed, so only a truly empty field fails here.
        if (edtPassword.getText().toString().isEmpty()) {
            edtPassword.requestFocus();
            ilPassword.setError(getString(R.string.alert_pasword));
            return false;
        }
        return true;
    }

    /**
     * The login form. device_id carries the FCM token, empty when none is issued yet.
     */
    public HashMap<String, String> getParam() {
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        if (deviceToken == null) {
            deviceToken = "";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", edtMobileNumber.getText().toString().trim());
        // Sent exactly as typed, with any spaces kept.
        params.put("password", edtPassword.getText().toString());
        params.put("device_id", deviceToken);
        // For example, on Android 11 this sends "Android (11)".
        params.put("os", "Android (" + Build.VERSION.RELEASE + ")");
        return params;
    }

    /**
     * Saves the session in both stores, so whichever one is read later holds it, then registers
     * the device token and opens the next screen in a cleared task.
     */
    private void onLoginSuccess(LoginResponseData data) {
        int loginState;
        // Boolean.FALSE.equals treats a null flag as not false. So false gives 102 whatever the
        // location; null or true with locationUpdated 0 gives 101; with locationUpdated 1 it gives
        // 100.
        if (Boolean.FALSE.equals(data.getPasswordUpdated())) {
            loginState = 102;
        } else if (data.getLocationUpdated() != 1) {
            loginState = 101;
        } else {
            loginState = 100;
        }
        String mobile = edtMobileNumber.getText().toString().trim();
        // Both tokens come from the authorization block and go into both stores below.
        String accessToken = data.getAuthorization().getAccess_token();
        String refreshToken = data.getAuthorization().getRefresh_token();

        SharedPrefUtils.setAuthToken(this, accessToken);
        SharedPrefUtils.setRefreshToken(this, refreshToken);
        SharedPrefUtils.setLoginState(this, loginState);
        SharedPrefUtils.setMobileNumber(this, mobile);
        SharedPrefUtils.setUserId(this, data.getUserId());
        SharedPrefUtils.setUserName(this, data.getName());
        SharedPrefUtils.setEmailId(this, data.getEmail());
        SharedPrefUtils.setEstablishmentName(this, data.getEstablishmentName());
        SharedPrefUtils.setCategory(this, data.getCategory());
        SharedPrefUtils.setServiceChargePercent(this, data.getServiceChargePercent());
        SharedPrefUtils.setCaptainName(this, data.getCaptainName());
        SharedPrefUtils.setCaptainId(this, data.getCaptainId());
        SharedPrefUtils.setBranchName(this, data.getBranchName());
        SharedPrefUtils.setBranchId(this, data.getBranchId());
        SharedPrefUtils.setLocation(this, data.getLocation());
        SharedPrefUtils.setCaptainInitiated(this, data.getCaptainInitiated());

        SecurePreferencesUtils.setAuthToken(this, accessToken);
        SecurePreferencesUtils.setRefreshToken(this, refreshToken);
        SecurePreferencesUtils.setLoginState(this, loginState);
        SecurePreferencesUtils.setMobileNumber(this, mobile);
        SecurePreferencesUtils.setUserId(this, data.getUserId());
        SecurePreferencesUtils.setUserName(this, data.getName());
        SecurePreferencesUtils.setEmailId(this, data.getEmail());
        SecurePreferencesUtils.setEstablishmentName(this, data.getEstablishmentName());
        SecurePreferencesUtils.setCategory(this, data.getCategory());
        SecurePreferencesUtils.setServiceChargePercent(this, data.getServiceChargePercent());
        SecurePreferencesUtils.setCaptainName(this, data.getCaptainName());
        SecurePreferencesUtils.setCaptainId(this, data.getCaptainId());
        SecurePreferencesUtils.setBranchName(this, data.getBranchName());
        SecurePreferencesUtils.setBranchId(this, data.getBranchId());
        SecurePreferencesUtils.setLocation(this, data.getLocation());
        SecurePreferencesUtils.setCaptainInitiated(this, data.getCaptainInitiated());

        // Goes out with the new access token, which the header interceptor reads from the store.
        loginViewModel.registerToken(getNotificationParam());
        // Runs before navigation, while this activity is still a valid context.
        setClevertapLogin(data, mobile);

        Intent nextScreen;
        // captainInitiated takes precedence over loginState. For example, state 102 with
        // captainInitiated true still opens ParterOnBoardActivity, not SetPasswordActivity.
        if (data.getCaptainInitiated()) {
            nextScreen = new Intent(this, ParterOnBoardActivity.class);
        } else if (loginState == 102) {
            nextScreen = new Intent(this, SetPasswordActivity.class);
        } else if (loginState == 101) {
            nextScreen = new Intent(this, LocateYourStoreActivity.class);
            // Any value but profile and the two create flows labels its cancel button logout.
            nextScreen.putExtra("fromWhere", "login");
        } else {
            nextScreen = new Intent(this, DashboardActivity.class);
            // Push extras reach only the dashboard, and only for state 100.
            if (isGeneral == 1) {
                nextScreen.putExtra("isgeneral", isGeneral);
                nextScreen.putExtra("title", notificationTitle);
                nextScreen.putExtra("webUrl", webUrl);
                nextScreen.putExtra("deeplink", deeplink);
                nextScreen.putExtra("description", description);
            }
        }
        // A cleared task means back from the next screen does not return to login.
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextScreen);
        finish();
    }

    private void setClevertapLogin(LoginResponseData data, String mobile) {
        // Identity, Name and Email are passed as the login response gives them.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Identity", data.getUserId());
        properties.put("Name", data.getName());
        properties.put("Email", data.getEmail());
        // Adds the country prefix. For example, 9876543210 becomes +919876543210.
        properties.put("Phone", "+91" + mobile);
        // The map and the true flag go to ClaverTap.getdata along with this activity as the
        // context.
        new ClaverTap().getdata(this, properties, true);
    }

    /**
     * device_id carries the FCM token, empty when none is issued yet.
     */
    public HashMap<String, String> getNotificationParam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "android");
        // The same number as version_code in getNoLoggedInParams, sent here as a string.
        params.put("version", "210030707");
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        params.put("device_id", deviceToken == null ? "" : deviceToken);
        return params;
    }

    /**
     * The map holds Object values, because version_code is an int and token may be null.
     */
    HashMap<String, Object> getNoLoggedInParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", "partner");
        params.put("os", "android");
        params.put("version_code", 210030707);
        // Reads the language from the secure store when it has data, otherwise from shared
        // preferences. String concatenation makes a null language the text "null".
        if (SecurePreferencesUtils.hasData()) {
            params.put("language", "" + SecurePreferencesUtils.getLanguage(this));
        } else {
            params.put("language", "" + SharedPrefUtils.getLanguage(this));
        }
        // The token goes in as returned, null included, unlike getParam and getNotificationParam,
        // which substitute "".
        params.put("token", FirebaseInstanceId.getInstance().getToken());
        return params;
    }

    @OnClick(R.id.tv_customer_care_number)
    public void onViewClicked() {
        // ACTION_DIAL only fills the dialer, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", Constants.TOLL_FREE_NUMBER, null)));
    }

    @OnClick(R.id.tv_mail)
    public void onViewwClicked() {
        // Opens a mail to the support address the label shows.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", tvMail.getText().toString(), null)));
    }

    @OnClick(R.id.tv_language)
    public void showLanguage() {
        Intent languageIntent = new Intent(this, ChangeLanguageActivity.class);
        // fromWhere "login" tells ChangeLanguageActivity which screen opened it.
        languageIntent.putExtra("fromWhere", "login");
        startActivity(languageIntent);
    }

    @OnClick(R.id.tv_downloads)
    public void showDownloads() {
        // Opens the brochure link in a browser; the button itself is shown only when
        // Constants.BROUCHER_ENABLE is set.
        Util.openUrlInBrowser(Constants.DOWNLOAD_LINK, this);
    }

    @OnClick(R.id.btn_registration)
    public void openRegistration() {
        // This activity is not finished, so back from registration returns here.
        startActivity(new Intent(this, RegisterWelcomeActivity.class));
    }

    @OnClick(R.id.tv_forgot_password)
    public void openForgotPassword() {
        // Only a valid mobile number is needed; the password field is ignored.
        if (isValidMobile()) {
            forgotPassword(edtMobileNumber.getText().toString().trim());
        }
    }

    /**
     * Asks the server to reset the password of this mobile number and shows its reply.
     */
    void forgotPassword(String mobile) {
        // Shown before the call; both callbacks dismiss it first.
        customProgressDialog.show();
        RestClient.webServices().forgotPassword(mobile).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                customProgressDialog.dismiss();
                // The generic text stays in place when the body or error body cannot be read or
                // has no message field.
                String message = getString(R.string.something_went_wrong_msg);
                try {
                    if (response.isSuccessful()) {
                        message = response.body().getMessage();
                    } else {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        message = errorObject.getString("message");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "forgot password: " + e.toString());
                }
                UIFunctions.showMessage(view, message, Snackbar.LENGTH_LONG);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // No internet and other failures get different messages, as in the login observer.
                customProgressDialog.dismiss();
                if (t instanceof NoConnectivityException) {
                    UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                } else {
                    UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg), Snackbar.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every getString in this activity already uses
        // the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
