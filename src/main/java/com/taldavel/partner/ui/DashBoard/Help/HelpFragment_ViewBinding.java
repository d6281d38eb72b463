/*
 * Binds the views of a help screen layout onto fields of a HelpFragment and routes their clicks
 * back to it, following ButterKnife's Unbinder contract. The constructor looks each view up by id
 * in the source view, casts it into the matching fragment field, and keeps a private reference to
 * every clickable view so its listener can be detached later. Clicks pass through
 * DebouncingOnClickListener, so a burst of rapid taps reaches onViewClicked or onRetryClick as a
 * single call. unbind is meant to run once after construction: it clears the fragment's fields and
 * listeners, and a second call throws.
 */
package com.taldavel.partner.ui.DashBoard.Help;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    private View view7f0a03d3;
    private View view7f0a039a;
    private View view7f0a039d;
    private View view7f0a042b;
    private View view7f0a00ce;

    /**
     * Every lookup here is required, so a missing id or a view of the wrong type makes the Utils
     * call throw. The source view must contain all of these ids before the fragment can be bound.
     */
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        View view;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview_url, "field 'mWebview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbr_webview, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onViewClicked'");
        target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", ImageView.class);
        // Keeping the found view in this field lets unbind remove its listener after the fragment
        // field has been nulled.
        view7f0a03d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so one onViewClicked(View) handler can tell the
                // support icons apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_support, "field 'ivCallSupport' and method 'onViewClicked'");
        target.ivCallSupport = Utils.castView(view, R.id.iv_call_support, "field 'ivCallSupport'", ImageView.class);
        view7f0a039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat_support, "field 'ivChatSupport' and method 'onViewClicked'");
        target.ivChatSupport = Utils.castView(view, R.id.iv_chat_support, "field 'ivChatSupport'", ImageView.class);
        view7f0a039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onViewClicked'");
        target.llNoNetwork = Utils.castView(view, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        view7f0a042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-network panel calls the no-argument onViewClicked, so the fragment must
                // declare both overloads.
                target.onViewClicked();
            }
        });
        // The retry button has no fragment field, only a listener, so this private field is the
        // only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
        view7f0a00ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // A second unbind, or one made after clearing, fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any repeated call stops at the check above.
        this.target = null;
        target.mWebview = null;
        target.progressBar = null;
        target.ivSupport = null;
        target.ivCallSupport = null;
        target.ivChatSupport = null;
        target.tvToolbarTitle = null;
        target.clToolbar = null;
        target.llNoNetwork = null;
        // Each listener captures the fragment, so detaching them stops the views from keeping the
        // fragment reachable.
        view7f0a03d3.setOnClickListener(null);
        view7f0a03d3 = null;
        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
        view7f0a039d.setOnClickListener(null);
        view7f0a039d = null;
        view7f0a042b.setOnClickListener(null);
        view7f0a042b = null;
        view7f0a00ce.setOnClickListener(null);
        view7f0a00ce = null;
    }
}
