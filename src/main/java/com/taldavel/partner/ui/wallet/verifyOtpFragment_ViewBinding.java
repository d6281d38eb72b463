/*
 * Binds the fragment's three views by id and routes clicks on the resend text and the verify
 * button to onViewClicked, through listeners that suppress repeated clicks in quick succession.
 * The constructor fills the fragment's fields, and unbind clears them and detaches both listeners;
 * unbind may run only once.
 */
package com.taldavel.partner.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomButton;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class verifyOtpFragment_ViewBinding implements Unbinder {
  private verifyOtpFragment target;

  private View viewResendOtp;

  private View viewOtpVerify;

  public verifyOtpFragment_ViewBinding(final verifyOtpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_resendOtp, "field 'resendOtp' and method 'onViewClicked'");
    target.resendOtp = Utils.castView(view, R.id.txt_resendOtp, "field 'resendOtp'", CustomTextView.class);
    // The raw view is kept so that unbind can remove its click listener.
    viewResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_otp_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_otp_verify, "field 'btnVerify'", CustomButton.class);
    viewOtpVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txtPinEntry'", PinEntryEditText.class);
  }

  @Override
  public void unbind() {
    verifyOtpFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resendOtp = null;
    target.btnVerify = null;
    target.txtPinEntry = null;

    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewOtpVerify.setOnClickListener(null);
    viewOtpVerify = null;
  }
}
