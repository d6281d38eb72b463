/*
 * Exposes the views of the activity_payment_confirmation layout as public final fields assigned
 * once in the constructor: seven CustomTextView labels including accept and reject, two ImageViews
 * and four LinearLayout containers. Instances come from the inflate overloads, which create the
 * view tree, or from bind, which wraps a tree already inflated from that layout. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class ActivityPaymentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView accept;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivStatusImage;

  @NonNull
  public final LinearLayout llConfirmRejectStatus;

  @NonNull
  public final LinearLayout llConfirmRejectVoucher;

  @NonNull
  public final LinearLayout llRupee;

  /**
   * llmain is a child container, not the root; the root LinearLayout is reached through getRoot().
   */
  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final CustomTextView reject;

  @NonNull
  public final CustomTextView tvText;

  @NonNull
  public final CustomTextView tvTextAcceptMsg;

  @NonNull
  public final CustomTextView tvTextConfirmRejectMsg;

  @NonNull
  public final CustomTextView tvTextQue;

  @NonNull
  public final CustomTextView tvTextRupee;

  /**
   * The parameters follow the order of the field declarations, from accept to tvTextRupee. A
   * subclass must pass its views in exactly that order, or a view ends up in the wrong field.
   */
  protected ActivityPaymentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView accept, ImageView iv, ImageView ivStatusImage,
      LinearLayout llConfirmRejectStatus, LinearLayout llConfirmRejectVoucher, LinearLayout llRupee,
      LinearLayout llmain, CustomTextView reject, CustomTextView tvText,
      CustomTextView tvTextAcceptMsg, CustomTextView tvTextConfirmRejectMsg,
      CustomTextView tvTextQue, CustomTextView tvTextRupee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.iv = iv;
    this.ivStatusImage = ivStatusImage;
    this.llConfirmRejectStatus = llConfirmRejectStatus;
    this.llConfirmRejectVoucher = llConfirmRejectVoucher;
    this.llRupee = llRupee;
    this.llmain = llmain;
    this.reject = reject;
    this.tvText = tvText;
    this.tvTextAcceptMsg = tvTextAcceptMsg;
    this.tvTextConfirmRejectMsg = tvTextConfirmRejectMsg;
    this.tvTextQue = tvTextQue;
    this.tvTextRupee = tvTextRupee;
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and its XML layout params are not
    // applied.
    return (ActivityPaymentConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_confirmation, null, false, component);
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies the layout params, and attachToParent decides whether the root is also added
    // to it during inflation.
    return (ActivityPaymentConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_confirmation, parent, attachToParent, component);
  }

  public static ActivityPaymentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view tree inflated from activity_payment_confirmation, cast to
    // this type.
    return (ActivityPaymentConfirmationBinding)bind(component, view, R.layout.activity_payment_confirmation);
  }
}
