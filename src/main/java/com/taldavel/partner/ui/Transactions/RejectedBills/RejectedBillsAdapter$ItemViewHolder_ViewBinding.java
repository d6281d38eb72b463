/*
 * Looks up each row view of RejectedBillsAdapter.ItemViewHolder by id and stores it in the
 * holder's matching field. Every lookup is required, so a missing view or a view of the wrong type
 * fails here. unbind sets the same fields to null and throws if it is called a second time. The
 * holder's tv_bill_id field is not assigned here; the holder sets it itself with findViewById.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class RejectedBillsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RejectedBillsAdapter.ItemViewHolder target;

  public RejectedBillsAdapter$ItemViewHolder_ViewBinding(
      RejectedBillsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPendingSinceValue = Utils.findRequiredViewAsType(source, R.id.tv_pending_since_value, "field 'tvPendingSinceValue'", TextView.class);
    target.tvReasonValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tvReasonValue'", TextView.class);
    target.tvTitleRejectedOn = Utils.findRequiredViewAsType(source, R.id.tv_title_rejected_on, "field 'tvTitleRejectedOn'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectedBillsAdapter.ItemViewHolder target = this.target;
    // A second call throws, and the target is cleared first so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.tvCustomerName = null;
    target.tvMobileNumber = null;
    target.tvBillId = null;
    target.tvAmount = null;
    target.tvPendingSinceValue = null;
    target.tvReasonValue = null;
    target.tvTitleRejectedOn = null;
  }
}
