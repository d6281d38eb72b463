/*
 * Wires each view field of a DeletedBillsAdapter row holder to its view in an inflated row, and
 * clears those fields again on unbind. The constructor looks up each required view by resource id
 * and casts it to the field's type. Utils.findRequiredViewAsType fails if an id is missing or has
 * the wrong type, and its message names the field. unbind works once per binding.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class DeletedBillsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so it shows whether the fields are still
   * bound.
   */
  private DeletedBillsAdapter.ItemViewHolder target;

  @UiThread
  public DeletedBillsAdapter$ItemViewHolder_ViewBinding(DeletedBillsAdapter.ItemViewHolder target,
      View source) {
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
  @CallSuper
  public void unbind() {
    DeletedBillsAdapter.ItemViewHolder target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw
    // IllegalStateException rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the holder keeps no references to the row's views.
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
