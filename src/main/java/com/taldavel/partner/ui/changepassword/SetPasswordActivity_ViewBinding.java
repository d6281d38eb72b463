/*
 * Binds SetPasswordActivity's views and clicks. The constructor looks up each required view by id,
 * casts it and stores it in the Activity's fields. It then attaches click listeners that call
 * onBackPressed, onClickChangePassword and onViewClicked. The clickable views are kept so that
 * unbind, which works only once, can detach their listeners and clear the Activity's fields,
 * releasing the references.
 */
package com.taldavel.partner.ui.changepassword;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View ivBackView;

  private View changePasswordView;

  private View privacyPolicyView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover all the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitle'", TextView.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.ilNewPassword = Utils.findRequiredViewAsType(source, R.id.il_new_password, "field 'ilNewPassword'", TextInputLayout.class);
    target.edtRetryPassword = Utils.findRequiredViewAsType(source, R.id.edt_retry_password, "field 'edtRetryPassword'", EditText.class);
    target.chkCondition = Utils.findRequiredViewAsType(source, R.id.chk_condition, "field 'chkCondition'", CheckBox.class);
    target.ilRetryPassword = Utils.findRequiredViewAsType(source, R.id.il_retry_password, "field 'ilRetryPassword'", TextInputLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackPressed'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The button has no field in the Activity, so only the view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onClickChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privac_policy_and_content_policy_setpw, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtNewPassword = null;
    target.ilNewPassword = null;
    target.edtRetryPassword = null;
    target.chkCondition = null;
    target.ilRetryPassword = null;
    target.tvCondition = null;
    target.ivBack = null;

    // Listeners are detached too, because each anonymous listener holds the Activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
