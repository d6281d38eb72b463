package com.taldavel.partner.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.ui.ChangeLanguage.ChangeLanguageActivity;
import com.taldavel.partner.ui.authentication.YouTubeVideoActivity;
import com.taldavel.partner.ui.changepassword.ChangePasswordActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.ValidationUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings screen: help, winners, the intro video, downloads, Facebook, terms, privacy policy,
 * language, app demo, password change, account deletion and logout, with the app's version at
 * the bottom.
 */
public class AppSettingActivity extends AppCompatActivity {

    /**
     * The Facebook site; the app's own page address is not kept in Constants.
     */
    static final String FACEBOOK_PAGE_URL = "https://www.facebook.com/";

    @BindView(R.id.btn_help)
    TextView btnHelp;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.tv_change_password)
    TextView btnChangePassword;
    @BindView(R.id.btn_winners)
    TextView btnWinners;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.progressBar_logout)
    ProgressBar progressBarLogout;
    @BindView(R.id.tv_terms_and_condition)
    TextView tvTermsAndCondition;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.btn_video)
    TextView btnVideo;
    @BindView(R.id.tv_downloads)
    TextView tvDownloads;
    @BindView(R.id.tv_facebook_redirect)
    TextView tvFacebook;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_select_lang)
    TextView tvSelectLang;
    @BindView(R.id.btn_app_demo)
    TextView btnAppDemo;
    @BindView(R.id.btn_delete_account)
    TextView btnDeleteAccount;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    AppSettingViewModel appSettingViewModel;

    final String TAG = "AppSettingTag";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        ButterKnife.bind(this);
        setStatusBarGradiant(this);

        tvToolbarTitle.setText(getResources().getString(R.string.settings));
        progressBarLogout.setVisibility(View.GONE);

        // Downloads and the app demo are switched on remotely.
        tvDownloads.setVisibility(Constants.BROUCHER_ENABLE ? View.VISIBLE : View.GONE);
        btnAppDemo.setVisibility(Constants.IS_APP_DEMO_ENABLED == 1 ? View.VISIBLE : View.GONE);

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAppVersion.setText(getString(R.string.app_version_name, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "version name: " + e.getMessage());
        }

        appSettingViewModel = ViewModelProviders.of(this).get(AppSettingViewModel.class);
        initObserver();
    }

    /**
     * The logout request's result. Only a success logs out; an error shows the server's message
     * and the user stays signed in.
     */
    private void initObserver() {
        appSettingViewModel.getDeRegisterMutableLiveData().observe(this, resource -> {
            progressBarLogout.setVisibility(View.GONE);
            btnLogout.setEnabled(true);
            switch (resource.status) {
                case SUCCESS:
                    // The chat user is reset so the next account starts without this one's
                    // conversation.
                    Freshchat.resetUser(this);
                    ValidationUtils.clearAllDataAndLogOut(false);
                    finish();
                    break;
                default:
                    Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Applies only from API 21, where the bar colours can be set. The transparent bars let the
     * gradient window background show behind them.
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
     * The stored language code, from the secure store when it has data, else from plain
     * preferences.
     */
    private String getLanguage() {
        if (SecurePreferencesUtils.hasData()) {
            return SecurePreferencesUtils.getLanguage(this).trim();
        } else {
            return SharedPrefUtils.getLanguage(this).trim();
        }
    }

    /**
     * Opens a page in WebViewActivity with the settings screen as its origin.
     */
    private void openWebPage(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webURL", url);
        intent.putExtra("fromWhere", "settings");
        startActivity(intent);
    }

    /**
     * The help page for the stored language, with the support button (call and chat).
     */
    @OnClick(R.id.btn_help)
    public void gotoHelp() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getResources().getString(R.string.help));
        intent.putExtra("fab", 1);
        intent.putExtra("fromWhere", "settings");
        intent.putExtra("webURL", WebViewActivity.getHelpUrl(getLanguage()));
        startActivity(intent);
    }

    /**
     * Asks first. The logout request tells the server to stop sending this device's
     * notifications; the observer logs out once it succeeds.
     */
    @OnClick(R.id.btn_logout)
    public void onLogout() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.logout)
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        logout();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    private void logout() {
        if (!Util.isConnectedToInternet(this)) {
            Toast.makeText(this, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> body = new HashMap<>();
        if (SecurePreferencesUtils.hasData()) {
            body.put("device_id", SecurePreferencesUtils.getFcmDeviceToken(this));
        } else {
            body.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
        }
        progressBarLogout.setVisibility(View.VISIBLE);
        btnLogout.setEnabled(false);
        appSettingViewModel.deRegisterDevice(body);
    }

    @OnClick(R.id.tv_change_password)
    public void onChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.btn_winners)
    public void onWinnersClick() {
        openWebPage(getResources().getString(R.string.winners), Constants.WINNERS_URL);
    }

    /**
     * The terms for the stored language.
     */
    @OnClick(R.id.tv_terms_and_condition)
    public void onClicked() {
        openWebPage(getResources().getString(R.string.terms_and_condition), WebViewActivity.getAgreementUrl(getLanguage()));
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewwClicked() {
        finish();
    }

    /**
     * Opened from here the video can be left at once, without the skip delay.
     */
    @OnClick(R.id.btn_video)
    public void openVideo() {
        startActivity(new Intent(this, YouTubeVideoActivity.class).putExtra("isVideoFull", true));
    }

    /**
     * The brochure page; the files it offers are saved through the DownloadManager.
     */
    @OnClick(R.id.tv_downloads)
    public void showDownloads() {
        openWebPage(getResources().getString(R.string.downloads), Constants.DOWNLOAD_LINK);
    }

    @OnClick(R.id.tv_facebook_redirect)
    public void toFacebook() {
        try {
            Util.openUrlInBrowser(FACEBOOK_PAGE_URL, this);
        } catch (Exception e) {
            Log.e(TAG, "No app for " + FACEBOOK_PAGE_URL);
        }
    }

    /**
     * The privacy policy for the stored language.
     */
    @OnClick(R.id.tv_privacy_policy)
    public void onViewClicked() {
        openWebPage(getResources().getString(R.string.privacy_policy), WebViewActivity.getPrivacyPolicyUrl(getLanguage()));
    }

    /**
     * With fromWhere "settings", ChangeLanguageActivity reopens the dashboard in the new language.
     */
    @OnClick(R.id.tv_select_lang)
    public void onSelectLangClicked() {
        startActivity(new Intent(this, ChangeLanguageActivity.class).putExtra("fromWhere", "settings"));
    }

    @OnClick(R.id.btn_app_demo)
    public void onAppDemoClicked() {
        startActivity(new Intent(this, AppDemoActivity.class).putExtra("comeingFrom", "settings"));
    }

    @OnClick(R.id.btn_delete_account)
    public void onDeleteAccountClicked() {
        startActivity(new Intent(this, DeleteAccountActivity.class));
    }
}
