/*
 * Wires the settings screen's views to an AppSettingActivity and routes each tap to a method on
 * it, as the ButterKnife library does. The constructor finds each view under a root view and casts
 * it into the activity's field. For thirteen of the sixteen fields it also attaches a debouncing
 * click listener that calls one activity method. Those thirteen views are kept in this object so
 * that unbind can detach their listeners later. unbind may run only once; afterwards all of the
 * activity's bound fields are null.
 */
package com.taldavel.partner.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class AppSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AppSettingActivity target;

    /**
     * Each of these fields holds one view that was given a click listener, kept only so that
     * unbind can clear that listener. Views bound without a listener have no field here.
     */
    private View view7f0a00b5;
    private View view7f0a00ba;
    private View view7f0a069f;
    private View view7f0a00e3;
    private View view7f0a078f;
    private View view7f0a03da;
    private View view7f0a00dc;
    private View view7f0a06cb;
    private View view7f0a06de;
    private View view7f0a0747;
    private View view7f0a0769;
    private View view7f0a0093;
    private View view7f0a00a9;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's window, and the content view must already be set.
     */
    public AppSettingActivity_ViewBinding(AppSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. If a step throws, the constructor stops: fields
     * bound before it stay set and later ones stay untouched.
     */
    public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and the quoted text names
        // the field and method so that the error points at this binding. The found view is then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'gotoHelp'");
        target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", TextView.class);
        view7f0a00b5 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on help
        // calls gotoHelp once. The same holds for every listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onLogout'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
        view7f0a00ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'btnChangePassword' and method 'onChangePassword'");
        target.btnChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'btnChangePassword'", TextView.class);
        view7f0a069f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_winners, "field 'btnWinners' and method 'onWinnersClick'");
        target.btnWinners = Utils.castView(view, R.id.btn_winners, "field 'btnWinners'", TextView.class);
        view7f0a00e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWinnersClick();
            }
        });
        // The title and the logout progress bar get no listener, so findRequiredViewAsType finds
        // and casts each in one step, and no view is kept for unbind.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.progressBarLogout = Utils.findRequiredViewAsType(source, R.id.progressBar_logout, "field 'progressBarLogout'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_terms_and_condition, "field 'tvTermsAndCondition' and method 'onClicked'");
        target.tvTermsAndCondition = Utils.castView(view, R.id.tv_terms_and_condition, "field 'tvTermsAndCondition'", TextView.class);
        view7f0a078f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked();
            }
        });
        // The back arrow is an ImageView, the only binding here cast to a type other than TextView
        // or ProgressBar.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewwClicked'");
        target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        view7f0a03da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewwClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'openVideo'");
        target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", TextView.class);
        view7f0a00dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_downloads, "field 'tvDownloads' and method 'showDownloads'");
        target.tvDownloads = Utils.castView(view, R.id.tv_downloads, "field 'tvDownloads'", TextView.class);
        view7f0a06cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDownloads();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_facebook_redirect, "field 'tvFacebook' and method 'toFacebook'");
        target.tvFacebook = Utils.castView(view, R.id.tv_facebook_redirect, "field 'tvFacebook'", TextView.class);
        view7f0a06de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        view7f0a0747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_lang, "field 'tvSelectLang' and method 'onSelectLangClicked'");
        target.tvSelectLang = Utils.castView(view, R.id.tv_select_lang, "field 'tvSelectLang'", TextView.class);
        view7f0a0769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectLangClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_app_demo, "field 'btnAppDemo' and method 'onAppDemoClicked'");
        target.btnAppDemo = Utils.castView(view, R.id.btn_app_demo, "field 'btnAppDemo'", TextView.class);
        view7f0a0093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAppDemoClicked();
            }
        });

        // A tap here goes to the activity's onDeleteAccountClicked. This view is the last one
        // whose listener unbind clears.
        view = Utils.findRequiredView(source, R.id.btn_delete_account, "field 'btnDeleteAccount' and method 'onDeleteAccountClicked'");
        target.btnDeleteAccount = Utils.castView(view, R.id.btn_delete_account, "field 'btnDeleteAccount'", TextView.class);
        view7f0a00a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccountClicked();
            }
        });



        // Bound last and without a listener, like the title and the progress bar.
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the check and all the
        // nulling below use the same reference.
        AppSettingActivity target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all sixteen bound fields, so the activity must not use them after unbind.
        target.btnHelp = null;
        target.btnLogout = null;
        target.btnChangePassword = null;
        target.btnWinners = null;
        target.tvToolbarTitle = null;
        target.progressBarLogout = null;
        target.tvTermsAndCondition = null;
        target.ivToolbarBack = null;
        target.btnVideo = null;
        target.tvDownloads = null;
        target.tvFacebook = null;
        target.tvPrivacyPolicy = null;
        target.tvSelectLang = null;
        target.btnAppDemo = null;
        target.btnDeleteAccount = null;
        target.tvAppVersion = null;

        // Removing each listener detaches the anonymous listener, which refers to the activity,
        // from the view. The view reference held here is then released.
        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
        view7f0a00ba.setOnClickListener(null);
        view7f0a00ba = null;
        view7f0a069f.setOnClickListener(null);
        view7f0a069f = null;
        view7f0a00e3.setOnClickListener(null);
        view7f0a00e3 = null;
        view7f0a078f.setOnClickListener(null);
        view7f0a078f = null;
        view7f0a03da.setOnClickListener(null);
        view7f0a03da = null;
        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
        view7f0a06cb.setOnClickListener(null);
        view7f0a06cb = null;
        view7f0a06de.setOnClickListener(null);
        view7f0a06de = null;
        view7f0a0747.setOnClickListener(null);
        view7f0a0747 = null;
        view7f0a0769.setOnClickListener(null);
        view7f0a0769 = null;
        view7f0a0093.setOnClickListener(null);
        view7f0a0093 = null;
        view7f0a00a9.setOnClickListener(null);
        view7f0a00a9 = null;
    }
}
