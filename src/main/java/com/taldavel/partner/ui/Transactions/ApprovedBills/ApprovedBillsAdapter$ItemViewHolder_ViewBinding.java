/*
 * Fills the seven view fields of an approved-bills row holder from the row view, and clears them
 * again later. The constructor looks up each view by id and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another type, so
 * a layout change must keep all seven ids. unbind then nulls the same fields.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ApprovedBillsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApprovedBillsAdapter.ItemViewHolder target;

  @UiThread
  public ApprovedBillsAdapter$ItemViewHolder_ViewBinding(ApprovedBillsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPendingSinceValue = Utils.findRequiredViewAsType(source, R.id.tv_pending_since_value, "field 'tvPendingSinceValue'", TextView.class);
    target.tvTitleApprovedOn = Utils.findRequiredViewAsType(source, R.id.tv_title_approved_on, "field 'tvTitleApprovedOn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovedBillsAdapter.ItemViewHolder target = this.target;
    // Because target is set to null right after this check, a second call to unbind always throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.tvCustomerName = null;
    target.tvMobileNumber = null;
    target.tvBillId = null;
    target.tvAmount = null;
    target.tvPendingSinceValue = null;
    target.tvTitleApprovedOn = null;
  }
}
