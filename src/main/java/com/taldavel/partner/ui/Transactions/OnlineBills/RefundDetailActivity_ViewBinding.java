/*
 * Finds each view of the refund detail screen by id, casts it to its field type and stores it on
 * the activity, then wires the three clickable views; unbind clears the same fields and listeners.
 * The constructor must run after the activity's layout is set, because each lookup throws when an
 * id is missing, and unbind may run only once.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

/**
 * Binds RefundDetailActivity views. Reject, accept and the toolbar back icon all call
 * onViewClicked(View), which tells them apart by id.
 */
public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind, which uses that null to detect a second call.
   */
  private RefundDetailActivity target;

  /**
   * Clickable views are kept apart from the activity fields so unbind can still remove their
   * listeners.
   */
  private View btnRejectView;

  private View btnAcceptView;

  private View ivToolbarBackView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is absent or the view is not a CustomTextView.
    target.tvCustomerComment = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'tvCustomerComment'", CustomTextView.class);
    target.tvRefundAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_title, "field 'tvRefundAmountTitle'", CustomTextView.class);
    target.tvRefunRequestedDate = Utils.findRequiredViewAsType(source, R.id.tv_refun_requested_date, "field 'tvRefunRequestedDate'", CustomTextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    // The debouncing listener ignores a repeated click arriving in quick succession, so a double
    // tap on reject reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    // The layout id txt_customer_name differs in prefix from the field; the description string
    // only feeds the error message.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_paid_date, "field 'tvPaidDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", CustomTextView.class);
    target.your_comment = Utils.findRequiredViewAsType(source, R.id.your_comment, "field 'your_comment'", CustomTextView.class);
    target.ll_reject_approve = Utils.findRequiredViewAsType(source, R.id.ll_reject_approve, "field 'll_reject_approve'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the check above.
    this.target = null;

    target.tvCustomerComment = null;
    target.tvRefundAmountTitle = null;
    target.tvRefunRequestedDate = null;
    target.etDescription = null;
    target.btnReject = null;
    target.btnAccept = null;
    target.tvBillId = null;
    target.tvCustomerName = null;
    target.tvAmount = null;
    target.tvPaidDate = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tvRefundAmount = null;
    target.your_comment = null;
    target.ll_reject_approve = null;

    // Removing listeners drops the anonymous handlers, which hold target, so the views stop
    // keeping the activity reachable.
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
