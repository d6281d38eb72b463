/*
 * Holds typed references to the views of the confirm_reject_cash_transaction_popup layout and
 * offers static factories that inflate that layout or bind to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default and forward to the deprecated
 * variants, which pass the fixed layout id to ViewDataBinding. The view fields are assigned once,
 * in the constructor.
 */
package com.taldavel.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public abstract class ConfirmRejectCashTransactionPopupBinding extends ViewDataBinding {
  public final CardView cv;

  public final Button ok;

  /**
   * Public final like the other view fields, so callers read it directly and cannot swap the view
   * after construction.
   */
  public final CustomTextView tvCancel;

  public final CustomTextView tvMessageSub;

  public final CustomTextView tvMessageTitle;

  /**
   * Subclasses must pass the five views in this parameter order; each is stored as received.
   */
  protected ConfirmRejectCashTransactionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cv, Button ok, CustomTextView tvCancel,
      CustomTextView tvMessageSub, CustomTextView tvMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.ok = ok;
    this.tvCancel = tvCancel;
    this.tvMessageSub = tvMessageSub;
    this.tvMessageTitle = tvMessageTitle;
  }

  @NonNull
  public static ConfirmRejectCashTransactionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated popup is added to root at once; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmRejectCashTransactionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmRejectCashTransactionPopupBinding>inflateInternal(inflater, R.layout.confirm_reject_cash_transaction_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmRejectCashTransactionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmRejectCashTransactionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and carries no parent layout parameters.
    return ViewDataBinding.<ConfirmRejectCashTransactionPopupBinding>inflateInternal(inflater, R.layout.confirm_reject_cash_transaction_popup, null, false, component);
  }

  public static ConfirmRejectCashTransactionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmRejectCashTransactionPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from confirm_reject_cash_transaction_popup, whose id is
    // passed so that the matching concrete binding is chosen.
    return (ConfirmRejectCashTransactionPopupBinding)bind(component, view, R.layout.confirm_reject_cash_transaction_popup);
  }
}
