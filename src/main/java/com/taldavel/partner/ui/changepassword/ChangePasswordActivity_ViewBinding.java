package com.taldavel.partner.ui.changepassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;

/**
 * Binds the password fields, their input layouts, the toolbar title and the progress bar of a
 * ChangePasswordActivity, and the change-password and toolbar-back clicks. unbind releases them.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View changePasswordView;

  private View toolbarBackView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Looks views up through the decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtRetryPassword = Utils.findRequiredViewAsType(source, R.id.edt_retry_password, "field 'edtRetryPassword'", EditText.class);
    target.ilNewPassword = Utils.findRequiredViewAsType(source, R.id.il_new_password, "field 'ilNewPassword'", TextInputLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.progressChangepw = Utils.findRequiredViewAsType(source, R.id.progress_changepw, "field 'progressChangepw'", ProgressBar.class);
    target.ilPassword = Utils.findRequiredViewAsType(source, R.id.il_password, "field 'ilPassword'", TextInputLayout.class);
    target.ilRetryPassword = Utils.findRequiredViewAsType(source, R.id.il_retry_password, "field 'ilRetryPassword'", TextInputLayout.class);
    View view;
    // Click-only views have no field; the view is kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_changepw, "method 'onClickChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtNewPassword = null;
    target.edtRetryPassword = null;
    target.ilNewPassword = null;
    target.tvToolbarTitle = null;
    target.progressChangepw = null;
    target.ilPassword = null;
    target.ilRetryPassword = null;

    // Listeners are detached so the views no longer hold the activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
