/*
 * Shows the refer-and-earn screen: the user's referral code read from secure preferences, a terms
 * link and an image. Taps copy the code, share a message built from the code, link and user name,
 * or open a terms page in a web view chosen by the stored language. The fromWhere extra and the
 * launching intent's data decide whether back opens the dashboard as a new task or just closes.
 * ButterKnife.bind runs after setContentView and before any bound view is used.
 */
package com.taldavel.partner.ui.referearn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.DashboardHomeResponseData;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.Locale;

import org.json.JSONObject;

public class ReferAndEarnActivity extends BaseActivity {

    /**
     * Origin of the launch, taken from the "fromWhere" extra and compared with "notification" in
     * backpress(); it stays empty when the extra is absent.
     */
    String fromWhere = "";
    String referalCode = "";
    String referalLink = "";
    /**
     * Launching intent, kept so backpress() can check it for a deep-link data string.
     */
    Intent intent;
    @BindView(R.id.txt_terms_conditions)
    public TextView txtTermsConditions;
    @BindView(R.id.toolbar_title)
    public TextView txtTitle;
    @BindView(R.id.txt_refer_code)
    public TextView txtReferCode;
    @BindView(R.id.txt_points)
    public TextView txtPoints;
    @BindView(R.id.iv_earn_refer_gif)
    public ImageView ivEarnReferGif;
    JSONObject data;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources resolve in the app's chosen
        // language before onCreate loads any strings.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refer_and_earn);
        // Must follow setContentView so the bound fields find their views; every later view access
        // depends on it.
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent != null && intent.getStringExtra("fromWhere") != null) {
            fromWhere = intent.getStringExtra("fromWhere");
        }
        Locale current = getResources().getConfiguration().locale;
        String screen = getIntent().getStringExtra("screen");
        {
            // Only for English, the characters from index 11 up to 30 of the terms text are
            // coloured, so that text must hold at least 30 characters or setSpan throws; other
            // languages keep the text uncoloured.
            if (current.getLanguage().equals("en")) {
                Spannable spannable = new SpannableString(txtTermsConditions.getText().toString());
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.terms_color)), 11, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtTermsConditions.setText(spannable);

            }
        }
        // Tapping the terms text opens the terms page that matches the stored language.
        txtTermsConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTermsConditions();
            }
        });
        txtTitle.setText(R.string.refer_and_earn);
        // With no stored details, referalCode and referalLink stay empty and copy or share use
        // those empty values.
        DashboardHomeResponseData.CustomerReferralDetails customerReferralDetails = SecurePreferencesUtils.getObject("key_user_data", DashboardHomeResponseData.CustomerReferralDetails.class);
        if (customerReferralDetails != null) {
            txtReferCode.setText(customerReferralDetails.getReferralCode());
            referalCode = customerReferralDetails.getReferralCode();
            referalLink = customerReferralDetails.getCustomerReferralLink();
        }
        // Glide loads the drawable into the image view asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.shop).into(ivEarnReferGif);

    }

    @OnClick(R.id.img_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.ll_copy_code)
    public void llCopyCode() {
        // Passes the current code, which is empty when no referral details were stored.
        Util.copyCode(ReferAndEarnActivity.this, referalCode);
    }

    @OnClick(R.id.txt_refer)
    public void refer() {
        // The message is the code and link spliced between localized strings. The user name comes
        // from secure preferences when they hold data and from shared preferences otherwise; only
        // the name source differs between the branches.
        if (SecurePreferencesUtils.hasData()) {
            Util.shareCode(ReferAndEarnActivity.this, getString(R.string.time_to_start_shopping) + (getString(R.string.please_enter_referal_text)) + " " + referalCode + getString(R.string.click_link_below) + referalLink + getString(R.string.best_regards) + SecurePreferencesUtils.getUserName(this));
        } else {
            Util.shareCode(ReferAndEarnActivity.this, getString(R.string.time_to_start_shopping) + (getString(R.string.please_enter_referal_text)) + " " + referalCode + getString(R.string.click_link_below) + referalLink + getString(R.string.best_regards) + SharedPrefUtils.getUserName(this));
        }
    }

    /**
     * Builds the web view intent for the terms page. The stored language code is trimmed and then
     * mapped to its agreement URL, so "hi " becomes "hi" and opens the Hindi page, while any
     * unlisted code such as "fr" falls back to the English URL.
     */
    private void showTermsConditions() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getResources().getString(R.string.terms_and_condition));
        String language;
        // Same source rule as refer(): secure storage when it has data, shared preferences
        // otherwise.
        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(this).trim();
        } else {
            language = SharedPrefUtils.getLanguage(this).trim();
        }
        switch (language
        ) {
            case "en":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);
                break;
            case "as":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ASSAMESE);
                break;
            case "bn":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_BENGALI);
                break;
            case "gu":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_GUJARATI);
                break;
            case "hi":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_HINDI);
                break;
            case "kn":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_KANNADA);
                break;
            case "ml":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_MALAYALAM);
                break;
            case "mr":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_MARATHI);
                break;
            case "or":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ORIYA);
                break;
            case "te":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_TELUGU);
                break;
            case "ta":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_TAMIL);
                break;
            default:
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);
                break;
        }
        // Marks this web view launch as a normal one rather than a notification launch.
        intent.putExtra("fromWhere", "normal");
        startActivity(intent);
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes this activity; backpress() then may open the
        // dashboard.
        super.onBackPressed();
        backpress();
    }

    void backpress() {
        // A deep-link launch (non-null data string) or a notification launch starts the dashboard
        // as a fresh task that clears the current one; any other launch just finishes.
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent dashboardintent = new Intent(ReferAndEarnActivity.this, DashboardActivity.class);
            dashboardintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboardintent);
        } else {
            finish();
        }
    }
}
