/*
 * Attaches the row views of one reversed-invoice item to its holder's fields and detaches them
 * again. The constructor looks up each view by its id under the given root and casts it to the
 * field's type. unbind later nulls those same fields so the holder stops referring to the views,
 * and it may run only once per binding.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ReversedAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ReversedAdapter.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the row layout lacks that id or the view
   * has another type. A layout change must therefore keep these ids and types.
   */
  public ReversedAdapter$ItemViewHolder_ViewBinding(ReversedAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
    target.tvTransactionAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amt_value, "field 'tvTransactionAmtValue'", TextView.class);
    target.tvServiceChargeAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_amt_value, "field 'tvServiceChargeAmtValue'", TextView.class);
    target.tvWaspEarnedValue = Utils.findRequiredViewAsType(source, R.id.tv_wasp_earned_value, "field 'tvWaspEarnedValue'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    target.tvReversedAt = Utils.findRequiredViewAsType(source, R.id.tv_reversed_at, "field 'tvReversedAt'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ReversedAdapter.ItemViewHolder target = this.target;
    // Clearing the target first makes a second unbind fail here, instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDate = null;
    target.tvInvoiceIdValue = null;
    target.tvTransactionAmtValue = null;
    target.tvServiceChargeAmtValue = null;
    target.tvWaspEarnedValue = null;
    target.tvDateDay = null;
    target.tvDateMonth = null;
    target.tvDateYear = null;
    target.tvReversedAt = null;
    target.tvReason = null;
  }
}
