/*
 * Binds the registration screen's views into its activity's fields and wires three click handlers,
 * then undoes all of it on unbind. The constructor looks up each view by id under the source view
 * and stores it in the target, failing with the given description if a required view is missing or
 * has the wrong type. Three views also get debouncing click listeners that call back into the
 * activity. Those views are kept in fields so unbind can detach their listeners, and unbind may
 * run only once per binding.
 */
package com.taldavel.partner.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    private View tvMoveLoginView;
    private View btnRegistrationView;
    private View tvPrivacyPolicyView;

    /**
     * Uses the activity's window decor view as the root, so the content view must already be set
     * before this runs or the lookups fail.
     */
    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        target.ilCompanyName = Utils.findRequiredViewAsType(source, R.id.il_company_name, "field 'ilCompanyName'", TextInputLayout.class);
        View view;
        // The description names both the field and the click method, so an error for a missing
        // view points at both.
        view = Utils.findRequiredView(source, R.id.tv_move_login, "field 'tvMoveLogin' and method 'onClickLogin'");
        target.tvMoveLogin = Utils.castView(view, R.id.tv_move_login, "field 'tvMoveLogin'", TextView.class);
        tvMoveLoginView = view;
        // A debouncing listener ignores repeat taps in quick succession, so a double tap runs
        // onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        target.ilOwnerName = Utils.findRequiredViewAsType(source, R.id.il_owner_name, "field 'ilOwnerName'", TextInputLayout.class);
        target.ilEmail = Utils.findRequiredViewAsType(source, R.id.il_email, "field 'ilEmail'", TextInputLayout.class);
        target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
        target.edtOwnerName = Utils.findRequiredViewAsType(source, R.id.edt_owner_name, "field 'edtOwnerName'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_registration, "field 'btnRegistration' and method 'onClickButtonRegistration'");
        target.btnRegistration = Utils.castView(view, R.id.btn_registration, "field 'btnRegistration'", Button.class);
        btnRegistrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonRegistration();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy_and_content_policy, "field 'tvPrivacyPolicyAndContentPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicyAndContentPolicy = Utils.castView(view, R.id.tv_privacy_policy_and_content_policy, "field 'tvPrivacyPolicyAndContentPolicy'", TextView.class);
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        RegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every injected field is nulled so the activity keeps no view references after unbinding.
        target.ilCompanyName = null;
        target.tvMoveLogin = null;
        target.tvCondition = null;
        target.ilOwnerName = null;
        target.ilEmail = null;
        target.edtCompanyName = null;
        target.edtOwnerName = null;
        target.edtEmail = null;
        target.edtAddress = null;
        target.edtMobileNumber = null;
        target.btnRegistration = null;
        target.tvPrivacyPolicyAndContentPolicy = null;

        // The anonymous listeners capture the target activity, so they are detached from the kept
        // views before those references are dropped.
        tvMoveLoginView.setOnClickListener(null);
        tvMoveLoginView = null;
        btnRegistrationView.setOnClickListener(null);
        btnRegistrationView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
