/*
 * Looks up each view of the new-account form in the inflated layout and stores it into the
 * matching field of the fragment. It also puts click listeners on the withdraw button and the
 * validate text, and both forward to the fragment's onViewClicked with the clicked view. The
 * constructor must run after the layout exists, and unbind must run once when those views go away.
 * After unbind the fragment's view fields are null again and the two listeners are gone.
 */
package com.taldavel.partner.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomButton;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.CustomTextView;

/**
 * Binds the new-account form's views and routes the withdraw and validate clicks to
 * onViewClicked. unbind() reverses this.
 */
public class NewAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks an instance that is already unbound.
   */
  private NewAccountFragment target;

  /**
   * Plain View references, not the typed fields, holding the two views that got a listener.
   */
  private View btnWithDrawMoneyView;
  private View textValidateView;

  public NewAccountFragment_ViewBinding(final NewAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSendOtp = Utils.findRequiredViewAsType(source, R.id.tv_send_otp, "field 'tvSendOtp'", CustomTextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", CustomEditText.class);
    // One lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_with_draw_money, "field 'btnWithDrawMoney' and method 'onViewClicked'");
    target.btnWithDrawMoney = Utils.castView(view, R.id.btn_with_draw_money, "field 'btnWithDrawMoney'", CustomButton.class);
    btnWithDrawMoneyView = view;
    // DebouncingOnClickListener drops a further click that arrives before the pending one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; both listeners call this same method and pass their own
        // view.
        target.onViewClicked(p0);
      }
    });
    target.inputLayoutAccount = Utils.findRequiredViewAsType(source, R.id.input_layout_amount, "field 'inputLayoutAccount'", TextInputLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'imgBack'", ImageView.class);
    target.edtIfsc = Utils.findRequiredViewAsType(source, R.id.edt_ifsc, "field 'edtIfsc'", CustomEditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", CustomEditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", CustomEditText.class);
    target.edtBranch = Utils.findRequiredViewAsType(source, R.id.edt_branch, "field 'edtBranch'", CustomEditText.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", CustomEditText.class);
    target.edtPan = Utils.findRequiredViewAsType(source, R.id.edt_pan, "field 'edtPan'", CustomEditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLayoutAccNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_acc_number, "field 'inputLayoutAccNumber'", TextInputLayout.class);
    target.inputLayoutIfsc = Utils.findRequiredViewAsType(source, R.id.input_layout_ifsc, "field 'inputLayoutIfsc'", TextInputLayout.class);
    target.inputLayoutPan = Utils.findRequiredViewAsType(source, R.id.input_layout_pan, "field 'inputLayoutPan'", TextInputLayout.class);
    // Same pattern as the withdraw button: one lookup serves the field and the listener, and the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_validate, "field 'textValidate' and method 'onViewClicked'");
    target.textValidate = Utils.castView(view, R.id.text_validate, "field 'textValidate'", CustomTextView.class);
    textValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edt_account_name, "field 'edtAccountName'", CustomEditText.class);
    target.llValidateData = Utils.findRequiredViewAsType(source, R.id.ll_validate_data, "field 'llValidateData'", LinearLayout.class);
    target.edtAccNumber = Utils.findRequiredViewAsType(source, R.id.edt_acc_number, "field 'edtAccNumber'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the fragment's fields can still be cleared
    // below.
    NewAccountFragment target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views once its layout is gone; this
    // works only because the fields are not private.
    target.toolbarTitle = null;
    target.tvSendOtp = null;
    target.edtAmount = null;
    target.btnWithDrawMoney = null;
    target.inputLayoutAccount = null;
    target.imgBack = null;
    target.edtIfsc = null;
    target.edtState = null;
    target.edtCity = null;
    target.edtBranch = null;
    target.edtBankName = null;
    target.edtPan = null;
    target.inputLayoutName = null;
    target.inputLayoutAccNumber = null;
    target.inputLayoutIfsc = null;
    target.inputLayoutPan = null;
    target.textValidate = null;
    target.edtAccountName = null;
    target.llValidateData = null;
    target.edtAccNumber = null;

    // Listeners are cleared through the saved references because the target's fields are already
    // null at this point.
    btnWithDrawMoneyView.setOnClickListener(null);
    btnWithDrawMoneyView = null;
    textValidateView.setOnClickListener(null);
    textValidateView = null;
  }
}
