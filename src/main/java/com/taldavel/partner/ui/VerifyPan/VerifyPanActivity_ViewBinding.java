/*
 * Connects VerifyPanActivity's fields to views found under a root view and routes clicks on the
 * back icon, the date field and the verify button to their handler methods. unbind undoes all of
 * it and may run only once per instance.
 */
package com.taldavel.partner.ui.VerifyPan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class VerifyPanActivity_ViewBinding implements Unbinder {
  private VerifyPanActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f0a03da;

  private View view7f0a01fd;

  private View view7f0a00db;

  /**
   * Uses the window's decor view as root, so the layout must already be set; VerifyPanActivity
   * binds right after setContentView.
   */
  public VerifyPanActivity_ViewBinding(VerifyPanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPanActivity_ViewBinding(final VerifyPanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. A layout missing one of
    // these views therefore fails at bind time rather than with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewwClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    view7f0a03da = view;
    // DebouncingOnClickListener ignores a repeat click that arrives too quickly after the previous
    // one, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewwClicked();
      }
    });
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPanNumber = Utils.findRequiredViewAsType(source, R.id.et_pan_number, "field 'etPanNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onViewClicked'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextView.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_my_acc, "field 'btnVerifyMyAcc' and method 'onVerifyClicked'");
    target.btnVerifyMyAcc = Utils.castView(view, R.id.btn_verify_my_acc, "field 'btnVerifyMyAcc'", Button.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyPanActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.clToolbar = null;
    target.etUserName = null;
    target.etPanNumber = null;
    target.etDate = null;
    target.btnVerifyMyAcc = null;
    target.tvToolbarTitle = null;

    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
