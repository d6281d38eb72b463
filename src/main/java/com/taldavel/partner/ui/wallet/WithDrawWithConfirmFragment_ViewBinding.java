/*
 * Connects the confirmation fragment's fields to the views in its layout by resource id, and sends
 * clicks on the back icon and the proceed button to the fragment's onViewClicked. The constructor
 * does all lookups at once, and each lookup uses a required-view helper, so a layout missing any
 * of these ids fails at bind time. unbind reverses the binding: it nulls every field, removes both
 * click listeners, and refuses to run twice.
 */
package com.taldavel.partner.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class WithDrawWithConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WithDrawWithConfirmFragment target;

  /**
   * Kept only so that unbind can detach the click listeners it attached.
   */
  private View imgBackView;
  private View buttonProceedView;

  public WithDrawWithConfirmFragment_ViewBinding(final WithDrawWithConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // The back icon is bound both as the imgBack field and as a click source, so the same view is
    // stored in two places.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on proceed does not
    // enqueue a second OTP request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.textOperator = Utils.findRequiredViewAsType(source, R.id.text_operator, "field 'textOperator'", CustomTextView.class);
    target.textAccountHolder = Utils.findRequiredViewAsType(source, R.id.text_account_holder, "field 'textAccountHolder'", CustomTextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", CustomTextView.class);
    target.textAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_account_number, "field 'textAccountNumber'", CustomTextView.class);
    target.textIfscCode = Utils.findRequiredViewAsType(source, R.id.text_Ifsc_code, "field 'textIfscCode'", CustomTextView.class);
    target.textBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'textBankName'", CustomTextView.class);
    target.textBankBranch = Utils.findRequiredViewAsType(source, R.id.text_bank_branch, "field 'textBankBranch'", CustomTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", CustomTextView.class);
    target.text_pan_title = Utils.findRequiredViewAsType(source, R.id.text_pan_title, "field 'text_pan_title'", CustomTextView.class);
    target.text_pan = Utils.findRequiredViewAsType(source, R.id.text_pan, "field 'text_pan'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'buttonProceed' and method 'onViewClicked'");
    target.buttonProceed = Utils.castView(view, R.id.button_proceed, "field 'buttonProceed'", Button.class);
    buttonProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WithDrawWithConfirmFragment target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbarTitle = null;
    target.textOperator = null;
    target.textAccountHolder = null;
    target.textNumber = null;
    target.textAccountNumber = null;
    target.textIfscCode = null;
    target.textBankName = null;
    target.textBankBranch = null;
    target.textAmount = null;
    target.text_pan_title = null;
    target.text_pan = null;
    target.buttonProceed = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the fragment, so the views do not keep it
    // alive after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    buttonProceedView.setOnClickListener(null);
    buttonProceedView = null;
  }
}
