/*
 * Connects the option fragment's fields to its layout views by resource id, and routes clicks on
 * the back icon and continue button to onViewClicked. The radio buttons, amount input and title
 * are bound as fields. The back icon and continue button get only click listeners and have no
 * fields. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.taldavel.partner.ui.wallet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class WithdrawOptionFragment_ViewBinding implements Unbinder {
  private WithdrawOptionFragment target;

  /**
   * These two views are held only so unbind can remove their listeners, since the fragment has no
   * fields for them.
   */
  private View backView;
  private View continueView;

  public WithdrawOptionFragment_ViewBinding(final WithdrawOptionFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRadio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'mRadio0'", RadioButton.class);
    target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'mRadio1'", RadioButton.class);
    target.selectAmount = Utils.findRequiredViewAsType(source, R.id.select_amount, "field 'selectAmount'", CustomTextView.class);
    target.ilAmount = Utils.findRequiredViewAsType(source, R.id.il_amount, "field 'ilAmount'", TextInputLayout.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", CustomEditText.class);
    // The error text names only the method, because this id has a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onViewClicked'");
    continueView = view;
    // Debouncing drops rapid repeated taps, so continue does not call the listener twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawOptionFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRadio0 = null;
    target.mRadio1 = null;
    target.selectAmount = null;
    target.ilAmount = null;
    target.edtAmount = null;

    // Detaching listeners here drops the click lambdas' references to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
