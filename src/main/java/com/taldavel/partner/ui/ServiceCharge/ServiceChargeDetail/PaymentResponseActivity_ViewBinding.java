/*
 * Connects PaymentResponseActivity's four display fields and its done button to views in the
 * layout, and sends done-button clicks to onViewClicked. unbind releases all of it. The button is
 * looked up once and serves as both the btnDone field and the click source. A missing id or a
 * wrong view type makes the constructor throw. The target field also records whether the views are
 * still bound, so unbind may be called only once.
 */
package com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Binds PaymentResponseActivity's views and routes the done button to onViewClicked.
 */
public class PaymentResponseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks this to refuse a second call.
   */
  private PaymentResponseActivity target;

  /**
   * Kept only so unbind can clear the listener set on the done button.
   */
  private View btnDoneView;

  @UiThread
  public PaymentResponseActivity_ViewBinding(PaymentResponseActivity target) {
    // Looks the ids up from the window's decor view, the root that holds the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResponseActivity_ViewBinding(final PaymentResponseActivity target, View source) {
    this.target = target;

    View view;
    target.ivPaymentStatus = Utils.findRequiredViewAsType(source, R.id.iv_payment_status, "field 'ivPaymentStatus'", ImageView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tvPaymentStatus'", TextView.class);
    target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    // One lookup serves both the field and the click binding, and its description names both, so
    // an error message points at each use.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a Button.
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends one result, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResponseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivPaymentStatus = null;
    target.tvPaymentStatus = null;
    target.tvInvoiceIdValue = null;
    target.tvAmountValue = null;
    target.btnDone = null;

    // Removing the listener drops its reference to the activity.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
