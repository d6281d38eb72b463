/*
 * Binds a web-view screen's support, call-support, chat-support and toolbar-back image views into
 * WebViewActivity fields. Taps on the first three go to the activity's onViewClicked(View), which
 * gets the tapped view so it can tell them apart. The constructor does every lookup and attaches
 * every listener. unbind reverses that: it clears the four fields, detaches the three listeners
 * kept in private fields, and may run only once.
 */
package com.taldavel.partner.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The one-argument form uses the window's decor view as the root, so every looked-up view
        // must be in the activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onViewClicked'");
        target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", ImageView.class);
        // Kept so that unbind can later remove this listener.
        view7f0a03d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The back arrow gets only a field; this binding attaches no click handler to it.
        target.ivHelpToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivHelpToolbarBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSupport = null;
        target.ivCallSupport = null;
        target.ivChatSupport = null;
        target.ivHelpToolbarBack = null;

        view7f0a03d3.setOnClickListener(null);
        view7f0a03d3 = null;
        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
        view7f0a039d.setOnClickListener(null);
        view7f0a039d = null;
    }

    private View view7f0a03d3;
    private View view7f0a039a;
    private View view7f0a039d;
}
