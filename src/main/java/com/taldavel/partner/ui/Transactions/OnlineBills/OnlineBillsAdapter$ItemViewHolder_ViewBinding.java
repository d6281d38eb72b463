/*
 * Connects the fields of an OnlineBillsAdapter.ItemViewHolder to the views of one inflated row,
 * and later disconnects them. The constructor looks up each view by id in the source row and
 * assigns it to the matching holder field, and unbind sets every field back to null.
 * ItemViewHolder's ButterKnife.bind call leads to this constructor, so the ids here must exist in
 * the row layout and the field types must match the holder's declarations.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class OnlineBillsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OnlineBillsAdapter.ItemViewHolder target;

  public OnlineBillsAdapter$ItemViewHolder_ViewBinding(OnlineBillsAdapter.ItemViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields; a null target afterwards marks
    // the binding as released.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvSettledDate = Utils.findRequiredViewAsType(source, R.id.tv_settled_date, "field 'tvSettledDate'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    target.llTxn = Utils.findRequiredViewAsType(source, R.id.ll_txn, "field 'llTxn'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvTitlePaidOn = Utils.findRequiredViewAsType(source, R.id.tv_title_paid_on, "field 'tvTitlePaidOn'", TextView.class);
    target.tvPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_paid_date, "field 'tvPaidDate'", TextView.class);
    // These three are checked against CustomTextView, matching the holder's declared type, so a
    // plain TextView with one of these ids would fail the check.
    target.tvRefunRequestedDate = Utils.findRequiredViewAsType(source, R.id.tv_refun_requested_date, "field 'tvRefunRequestedDate'", CustomTextView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", CustomTextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", CustomTextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.llRefundStatus = Utils.findRequiredViewAsType(source, R.id.ll_refund_status, "field 'llRefundStatus'", LinearLayout.class);
    // An untyped lookup, so a view of any class is accepted for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.Oval = Utils.findRequiredViewAsType(source, R.id.oval, "field 'Oval'", ImageView.class);
    target.TvViewBills = Utils.findRequiredViewAsType(source, R.id.tv_view_bills, "field 'TvViewBills'", TextView.class);
    target.TvSettledTitle = Utils.findRequiredViewAsType(source, R.id.tv_settled_title, "field 'TvSettledTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineBillsAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the holder once this call
    // returns.
    this.target = null;

    target.ivUserImage = null;
    target.tvCustomerName = null;
    target.tvMobileNumber = null;
    target.tvSettledDate = null;
    target.tvBillId = null;
    target.llTxn = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.tvTitlePaidOn = null;
    target.tvPaidDate = null;
    target.tvRefunRequestedDate = null;
    target.tvViewDetail = null;
    target.tvRefundStatus = null;
    target.llRefund = null;
    target.llRefundStatus = null;
    target.view = null;
    target.Oval = null;
    target.TvViewBills = null;
    target.TvSettledTitle = null;
  }
}
