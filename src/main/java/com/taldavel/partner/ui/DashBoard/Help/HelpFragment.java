/*
 * Shows a help page in a WebView at an address picked from the stored language code, and offers
 * support by phone or chat. onCreateView binds the views and loads the page straight away.
 * loadHelpPage runs again from the no-network panel and its retry button, each time checking the
 * network and showing either the WebView with its spinner or the no-network panel. The support
 * button flips isOpened and shows or hides the call and chat buttons to match. onDestroyView
 * releases the bindings, after which no bound view may be touched.
 */
package com.taldavel.partner.ui.DashBoard.Help;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.snackbar.Snackbar;
import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.uiUtils.UIFunctions;

/**
 * Help tab: shows the help page in the partner's language in a WebView, with the support button
 * that opens the call and chat buttons, and a no-network panel with retry when offline.
 */
public class HelpFragment extends Fragment {

    @BindView(R.id.webview_url)
    WebView mWebview;
    @BindView(R.id.pbr_webview)
    ProgressBar progressBar;
    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.iv_call_support)
    ImageView ivCallSupport;
    @BindView(R.id.iv_chat_support)
    ImageView ivChatSupport;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls it to release the views bound here.
     */
    Unbinder unbinder;

    /**
     * Whether the call and chat buttons are showing.
     */
    boolean isOpened = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding has to come before the two lines below, since both use bound views.
        unbinder = ButterKnife.bind(this, view);
        tvToolbarTitle.setText(R.string.help);
        loadHelpPage();
        return view;
    }

    /**
     * With a network the page loads and the spinner shows until it has finished; offline only the
     * no-network panel shows.
     */
    void loadHelpPage() {
        // Checked on every call, so a retry after the network comes back takes this branch.
        if (Util.isConnectedToInternet(getActivity())) {
            llNoNetwork.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Switched on before loadUrl so scripts on the help page run from the first load.
            mWebview.getSettings().setJavaScriptEnabled(true);
            // A new client is set on each call; having any client also makes the WebView open
            // followed links itself instead of passing them to a browser app.
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Only the spinner changes here; the WebView was made visible before the load
                    // started.
                    progressBar.setVisibility(View.GONE);
                }
            });
            mWebview.loadUrl(getHelpUrl());
        } else {
            mWebview.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The help page of the stored language; unknown codes get the English page.
     */
    String getHelpUrl() {
        String language;
        // The secure store is used whenever it holds data; the plain preferences are read only
        // when it has none.
        if (SecurePreferencesUtils.hasData()) {
            // Trimming lets a code stored with spaces still match: for example, " hi " becomes
            // "hi" and returns the Hindi page.
            language = SecurePreferencesUtils.getLanguage(getActivity()).trim();
        } else {
            language = SharedPrefUtils.getLanguage(getActivity()).trim();
        }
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
            // A code such as "en" has no case of its own and reaches the English page through
            // here.
            default:
                return Constants.HELP_URL_ENGLISH;
        }
    }

    @OnClick({R.id.iv_support, R.id.iv_call_support, R.id.iv_chat_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call_support:
                displayCallAlert();
                break;
            case R.id.iv_chat_support:
                // Chat opens only with a network; offline, a long snackbar anchored on the WebView
                // says so instead.
                if (Util.isConnectedToInternet(getActivity())) {
                    Freshchat.showConversations(getActivity());
                } else {
                    UIFunctions.showMessage(mWebview, getResources().getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                }
                break;
            case R.id.iv_support:
                // The support button toggles the call and chat buttons and swaps its own icon.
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
        }
    }

    /**
     * 0 hides the call and chat buttons, 1 slides them in.
     */
    void animate(int status) {
        // Values other than 0 and 1 change nothing.
        if (status == 0) {
            ivCallSupport.setVisibility(View.GONE);
            ivChatSupport.setVisibility(View.GONE);
        }
        if (status == 1) {
            // One animation object is started on both buttons, so they slide in together.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
            ivChatSupport.startAnimation(animation);
            ivCallSupport.startAnimation(animation);
            ivChatSupport.setVisibility(View.VISIBLE);
            ivCallSupport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dials the toll-free number only after the partner confirms.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves the
                        // call to the partner, so no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", Constants.TOLL_FREE_NUMBER, null)));
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * A tap on the no-network panel tries again.
     */
    @OnClick(R.id.ll_no_network)
    public void onViewClicked() {
        loadHelpPage();
    }

    /**
     * The retry button does the same as a tap on the panel itself.
     */
    @OnClick(R.id.btn_retry)
    public void onRetryClick() {
        loadHelpPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the bound fields; a second unbind on the same
        // Unbinder would throw.
        unbinder.unbind();
    }
}
