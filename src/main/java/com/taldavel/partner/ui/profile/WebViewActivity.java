package com.taldavel.partner.ui.profile;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Shows a web page (help, terms, privacy policy, downloads, banner links) with its title in the
 * toolbar. Extras: "title", "webURL", "fromWhere" ("notification" makes back open the dashboard
 * as a new task), "fab" (1 shows the support button with call and chat), "isbanner" (1 for a
 * banner's link) and "isdeeplink" with one of "downloads", "privacypolicy" or
 * "termsandcondition", which names the page instead of title and URL. Files the page offers for
 * download are handed to the DownloadManager.
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.iv_call_support)
    ImageView ivCallSupport;
    @BindView(R.id.iv_chat_support)
    ImageView ivChatSupport;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivHelpToolbarBack;

    TextView tvToolbarTitle;
    WebView webView;
    ProgressBar progressBar;

    String title;
    String webURL;
    /**
     * Null when the caller sent none, which is handled like "normal".
     */
    String fromWhere;
    int fab;
    int isbanner;
    /**
     * True while the call and chat buttons are shown.
     */
    boolean isOpened = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_bar);

        readExtras(getIntent());
        tvToolbarTitle.setText(title);

        // The support button shows only when the caller asks for it. Call and chat stay hidden
        // until it is tapped.
        ivSupport.setVisibility(fab == 1 ? View.VISIBLE : View.GONE);
        ivCallSupport.setVisibility(View.GONE);
        ivChatSupport.setVisibility(View.GONE);

        // The binding gives the back icon no listener, so it is set here.
        ivHelpToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });

        setWebView();
    }

    /**
     * A deep link names its page by a boolean extra. The privacy policy and the terms follow the
     * stored language.
     */
    void readExtras(Intent intent) {
        title = intent.getStringExtra("title");
        webURL = intent.getStringExtra("webURL");
        fromWhere = intent.getStringExtra("fromWhere");
        fab = intent.getIntExtra("fab", 0);
        isbanner = intent.getIntExtra("isbanner", 0);

        if (intent.getBooleanExtra("isdeeplink", false)) {
            String language = getLanguage();
            if (intent.getBooleanExtra("downloads", false)) {
                title = getString(R.string.downloads);
                webURL = Constants.DOWNLOAD_LINK;
            } else if (intent.getBooleanExtra("privacypolicy", false)) {
                title = getString(R.string.privacy_policy);
                webURL = getPrivacyPolicyUrl(language);
            } else if (intent.getBooleanExtra("termsandcondition", false)) {
                title = getString(R.string.terms_and_condition);
                webURL = getAgreementUrl(language);
            }
        }
    }

    private void setWebView() {
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewController());
        webView.setDownloadListener(new PageDownloadListener());
        Log.e("webViewUrl ", "" + webURL);
        webView.loadUrl(webURL);
    }

    /**
     * Web links stay in this WebView. Any other link (tel:, mailto:, market: and the like) is
     * dropped, except on a banner's page, where it is handed to the app that handles it.
     */
    public class WebViewController extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (URLUtil.isNetworkUrl(url)) {
                view.loadUrl(url);
            } else if (isbanner == 1) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.e("WebViewTag", "No app for " + url);
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            progressBar.setVisibility(View.GONE);
            Log.e("WebViewTag", "error loading webview: " + description);
        }
    }

    /**
     * Saves the file into the public Downloads folder through the DownloadManager, which shows
     * its progress and the finished file in a notification.
     */
    class PageDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            progressBar.setVisibility(View.GONE);
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("User-Agent", userAgent);
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            Toast.makeText(WebViewActivity.this, getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_support, R.id.iv_call_support, R.id.iv_chat_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_support:
                // Swaps the icon and shows or hides the call and chat buttons.
                if (isOpened) {
                    isOpened = false;
                    animate(0);
                    ivSupport.setImageResource(R.drawable.ic_support_sv);
                } else {
                    isOpened = true;
                    ivSupport.setImageResource(R.drawable.ic_chat_close);
                    animate(1);
                }
                break;
            case R.id.iv_call_support:
                displayCallAlert();
                break;
            case R.id.iv_chat_support:
                Freshchat.showConversations(this);
                break;
        }
    }

    /**
     * 0 hides the call and chat buttons, 1 slides them in.
     */
    void animate(int status) {
        if (status == 0) {
            ivCallSupport.setVisibility(View.GONE);
            ivChatSupport.setVisibility(View.GONE);
        }
        if (status == 1) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            ivChatSupport.startAnimation(animation);
            ivCallSupport.startAnimation(animation);
            ivChatSupport.setVisibility(View.VISIBLE);
            ivCallSupport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dials only after the positive answer. ACTION_DIAL opens the dialer and needs no permission.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", Constants.TOLL_FREE_NUMBER, null)));
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * The code is read from the secure store when it has data, else from plain preferences.
     */
    private String getLanguage() {
        if (SecurePreferencesUtils.hasData()) {
            return SecurePreferencesUtils.getLanguage(this).trim();
        } else {
            return SharedPrefUtils.getLanguage(this).trim();
        }
    }

    /**
     * Unknown codes get the English page.
     */
    static String getPrivacyPolicyUrl(String language) {
        switch (language) {
            case "as":
                return Constants.PRIVACY_POLICY_ASSAMESE;
            case "bn":
                return Constants.PRIVACY_POLICY_BENGALI;
            case "gu":
                return Constants.PRIVACY_POLICY_GUJARATI;
            case "hi":
                return Constants.PRIVACY_POLICY_HINDI;
            case "kn":
                return Constants.PRIVACY_POLICY_KANNADA;
            case "ml":
                return Constants.PRIVACY_POLICY_MALAYALAM;
            case "mr":
                return Constants.PRIVACY_POLICY_MARATHI;
            case "or":
                return Constants.PRIVACY_POLICY_ORIYA;
            case "ta":
                return Constants.PRIVACY_POLICY_TAMIL;
            case "te":
                return Constants.PRIVACY_POLICY_TELUGU;
            default:
                return Constants.PRIVACY_POLICY_ENGLISH;
        }
    }

    /**
     * Unknown codes get the English page.
     */
    static String getAgreementUrl(String language) {
        switch (language) {
            case "as":
                return Constants.AGREEMENT_URL_ASSAMESE;
            case "bn":
                return Constants.AGREEMENT_URL_BENGALI;
            case "gu":
                return Constants.AGREEMENT_URL_GUJARATI;
            case "hi":
                return Constants.AGREEMENT_URL_HINDI;
            case "kn":
                return Constants.AGREEMENT_URL_KANNADA;
            case "ml":
                return Constants.AGREEMENT_URL_MALAYALAM;
            case "mr":
                return Constants.AGREEMENT_URL_MARATHI;
            case "or":
                return Constants.AGREEMENT_URL_ORIYA;
            case "ta":
                return Constants.AGREEMENT_URL_TAMIL;
            case "te":
                return Constants.AGREEMENT_URL_TELUGU;
            default:
                return Constants.AGREEMENT_URL_ENGLISH;
        }
    }

    /**
     * Unknown codes get the English page.
     */
    public static String getHelpUrl(String language) {
        switch (language) {
            case "as":
                return Constants.HELP_URL_ASSAMESE;
            case "bn":
                return Constants.HELP_URL_BENGALI;
            case "gu":
                return Constants.HELP_URL_GUJARATI;
            case "hi":
                return Constants.HELP_URL_HINDI;
            case "kn":
                return Constants.HELP_URL_KANNADA;
            case "ml":
                return Constants.HELP_URL_MALAYALAM;
            case "mr":
                return Constants.HELP_URL_MARATHI;
            case "or":
                return Constants.HELP_URL_ORIYA;
            case "ta":
                return Constants.HELP_URL_TAMIL;
            case "te":
                return Constants.HELP_URL_TELUGU;
            default:
                return Constants.HELP_URL_ENGLISH;
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Opened from a notification, leaving opens the dashboard as a new task; otherwise the screen
     * just closes.
     */
    void handleBackPress() {
        if ("notification".equals(fromWhere)) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
