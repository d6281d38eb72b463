/*
 * Binds the row views of one pending-bills item to the fields of its view holder, looking up each
 * view by id in the inflated row. unbind clears those fields again and may run only once per
 * binding.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * The holder's bind call creates this class and fills the fields annotated with BindView.
 */
public class PendingBillsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PendingBillsAdapter.ItemViewHolder target;

  @UiThread
  public PendingBillsAdapter$ItemViewHolder_ViewBinding(PendingBillsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the row layout has no view with this id, or if the view has
    // another type. The quoted text names the field in that error message.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPendingSinceValue = Utils.findRequiredViewAsType(source, R.id.tv_pending_since_value, "field 'tvPendingSinceValue'", TextView.class);
    target.tvTitlePendingSince = Utils.findRequiredViewAsType(source, R.id.tv_title_pending_since, "field 'tvTitlePendingSince'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingBillsAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind fail. Nulling the fields
    // keeps the holder from holding on to the row views.
    this.target = null;

    target.ivUserImage = null;
    target.tvCustomerName = null;
    target.tvMobileNumber = null;
    target.tvBillId = null;
    target.tvAmount = null;
    target.tvPendingSinceValue = null;
    target.tvTitlePendingSince = null;
  }
}
