/*
 * Binds the views of a QuickOnBoardWelcomeActivity layout to the activity's fields and sends taps
 * on the logout button to the activity's onViewClicked. The one-argument constructor searches from
 * the window's decor view. The two-argument constructor looks up each view by id and fails with
 * the quoted field description if a view is missing or has the wrong type. unbind clears every
 * bound field and the logout click listener, and a second call throws IllegalStateException, so it
 * can run at most once.
 */
package com.taldavel.partner.ui.authentication.partner_quick_onboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class QuickOnBoardWelcomeActivity_ViewBinding implements Unbinder {
    private QuickOnBoardWelcomeActivity target;

    /**
     * The raw logout view is kept here so that unbind can detach its click listener after the
     * typed field on the activity has been cleared.
     */
    private View btnLogoutView;

    public QuickOnBoardWelcomeActivity_ViewBinding(QuickOnBoardWelcomeActivity target) {
        // The decor view holds the layout only after setContentView, so this constructor must run
        // after the activity has set its content.
        this(target, target.getWindow().getDecorView());
    }

    public QuickOnBoardWelcomeActivity_ViewBinding(final QuickOnBoardWelcomeActivity target, View source) {
        this.target = target;

        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", CustomTextView.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", CustomTextView.class);
        target.tvViewLocation = Utils.findRequiredViewAsType(source, R.id.tv_view_location, "field 'tvViewLocation'", CustomTextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        btnLogoutView = view;
        // Butterknife's debouncing listener drops a repeat tap that arrives before the first one
        // is handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    }

    @Override
    public void unbind() {
        QuickOnBoardWelcomeActivity target = this.target;
        // A null target means unbind has already run; the check stops a second clear and a null
        // dereference of btnLogoutView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserPic = null;
        target.tvStoreName = null;
        target.tvMobileNumber = null;
        target.tvViewLocation = null;
        target.tvMsg = null;
        target.btnLogout = null;
        target.btnRefresh = null;

        // Removing the listener stops the button's anonymous listener from keeping a reference to
        // the activity after unbind.
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
    }
}
