/*
 * Connects the views of one cash-transaction row to the fields of
 * CashtransactionAdapter.ItemViewHolder through ButterKnife, and clears them again on unbind. The
 * constructor looks each view up by resource id inside the row's root view. findRequiredViewAsType
 * fails if an id is absent or the view has another type, and the quoted field name appears in its
 * message. After unbind() the holder keeps no view references, and a second unbind() throws.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomButton;

public class CashtransactionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks bindings that were already
   * released.
   */
  private CashtransactionAdapter.ItemViewHolder target;

  @UiThread
  public CashtransactionAdapter$ItemViewHolder_ViewBinding(CashtransactionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only under source, the inflated row, so every id below must exist in the row
    // layout.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvBillId = Utils.findRequiredViewAsType(source, R.id.tv_bill_id, "field 'tvBillId'", TextView.class);
    target.llTxn = Utils.findRequiredViewAsType(source, R.id.ll_txn, "field 'llTxn'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvTitlePaidOn = Utils.findRequiredViewAsType(source, R.id.tv_title_paid_on, "field 'tvTitlePaidOn'", TextView.class);
    target.tvPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_paid_date, "field 'tvPaidDate'", TextView.class);
    target.llCashStatus = Utils.findRequiredViewAsType(source, R.id.ll_cash_status, "field 'llCashStatus'", LinearLayout.class);
    target.TvViewBills = Utils.findRequiredViewAsType(source, R.id.tv_view_bills, "field 'TvViewBills'", TextView.class);
    // Both buttons are cast to CustomButton, so the layout views with these ids must be of that
    // type.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", CustomButton.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", CustomButton.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashtransactionAdapter.ItemViewHolder target = this.target;
    // A repeated unbind fails loudly with IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    // Dropping each view reference lets the row's views be collected while the holder object
    // itself lives on.
    target.ivUserImage = null;
    target.tvCustomerName = null;
    target.tvBillId = null;
    target.llTxn = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.tvTitlePaidOn = null;
    target.tvPaidDate = null;
    target.llCashStatus = null;
    target.TvViewBills = null;
    target.tvConfirm = null;
    target.tvReject = null;
    target.ivStatus = null;
    target.tvMobileNumber = null;
    target.rl = null;
  }
}
