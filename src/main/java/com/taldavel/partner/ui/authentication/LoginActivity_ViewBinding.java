package com.taldavel.partner.ui.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds one reference per clickable view, seven in all. Registration, forgot password and login
   * have no activity field, so these are their only handles.
   */
  private View viewCustomerCareNumber;
  private View viewMail;
  private View viewLanguage;
  private View viewDownloads;
  private View viewRegistration;
  private View viewForgotPassword;
  private View viewLogin;

  /**
   * Roots the lookup at the window's decor view, so setContentView must have run before binding or
   * any required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edtPassword'", EditText.class);
    target.ilPassword = Utils.findRequiredViewAsType(source, R.id.til_login_password, "field 'ilPassword'", TextInputLayout.class);
    target.ilLogin = Utils.findRequiredViewAsType(source, R.id.til_login, "field 'ilLogin'", TextInputLayout.class);
    View view;
    // The raw view is kept for the listener and the cast copy goes into the activity field. A view
    // of the wrong type in the layout makes castView throw here.
    view = Utils.findRequiredView(source, R.id.tv_customer_care_number, "field 'tvCustomerCareNumber' and method 'onViewClicked'");
    target.tvCustomerCareNumber = Utils.castView(view, R.id.tv_customer_care_number, "field 'tvCustomerCareNumber'", TextView.class);
    viewCustomerCareNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    // Clicks on the mail text view go to onViewwClicked, a separate handler from the customer care
    // one above.
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onViewwClicked'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewwClicked();
      }
    });
    target.tvForHelpAndAssistance = Utils.findRequiredViewAsType(source, R.id.tv_for_help_and_assistance, "field 'tvForHelpAndAssistance'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'showLanguage'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downloads, "field 'tvDownload' and method 'showDownloads'");
    target.tvDownload = Utils.castView(view, R.id.tv_downloads, "field 'tvDownload'", TextView.class);
    viewDownloads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDownloads();
      }
    });
    target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_registration, "method 'openRegistration'");
    viewRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'openForgotPassword'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openForgotPassword();
      }
    });
    // Clicks on the login button call btnLoginClick. The debouncing listener ignores repeated
    // clicks fired in quick succession, so one tap triggers one call.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind() throws above rather than
    // running on views that are already nulled.
    this.target = null;

    target.edtMobileNumber = null;
    target.edtPassword = null;
    target.ilPassword = null;
    target.ilLogin = null;
    target.tvCustomerCareNumber = null;
    target.tvMail = null;
    target.tvForHelpAndAssistance = null;
    target.tvAppVersion = null;
    target.tvCopyright = null;
    target.tvLanguage = null;
    target.tvDownload = null;
    target.tvNine = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    viewCustomerCareNumber.setOnClickListener(null);
    viewCustomerCareNumber = null;
      viewMail.setOnClickListener(null);
      viewMail = null;
      viewLanguage.setOnClickListener(null);
      viewLanguage = null;
      viewDownloads.setOnClickListener(null);
      viewDownloads = null;
      viewRegistration.setOnClickListener(null);
      viewRegistration = null;
      viewForgotPassword.setOnClickListener(null);
      viewForgotPassword = null;
      viewLogin.setOnClickListener(null);
      viewLogin = null;
  }
}
