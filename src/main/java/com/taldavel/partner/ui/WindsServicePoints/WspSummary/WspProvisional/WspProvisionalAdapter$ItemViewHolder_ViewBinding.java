/*
 * Connects the views of a WspProvisionalAdapter.ItemViewHolder to its fields and later clears
 * them. The constructor looks up each view by id in the row view, checks its type and stores it on
 * the holder. unbind drops the holder and sets those same fields back to null. unbind works once
 * per binding: a second call finds no target and throws.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class WspProvisionalAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WspProvisionalAdapter.ItemViewHolder target;

  @UiThread
  public WspProvisionalAdapter$ItemViewHolder_ViewBinding(
      WspProvisionalAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field, such as 'tvWsp', when the row
    // has no view with that id or the view there is of another type.
    target.tvWsp = Utils.findRequiredViewAsType(source, R.id.tv_wsp, "field 'tvWsp'", TextView.class);
    target.tvWspAmnt = Utils.findRequiredViewAsType(source, R.id.tv_wsp_amnt, "field 'tvWspAmnt'", TextView.class);
    target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.tvPaidOnValue = Utils.findRequiredViewAsType(source, R.id.tv_paid_on_value, "field 'tvPaidOnValue'", TextView.class);
    target.tvViewTransaction = Utils.findRequiredViewAsType(source, R.id.tv_view_transaction, "field 'tvViewTransaction'", TextView.class);
    target.ll_paidon = Utils.findRequiredViewAsType(source, R.id.ll_paidon, "field 'll_paidon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WspProvisionalAdapter.ItemViewHolder target = this.target;
    // target is cleared before the fields, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWsp = null;
    target.tvWspAmnt = null;
    target.tvInvoiceIdValue = null;
    target.tvAmountValue = null;
    target.tvPaidOnValue = null;
    target.tvViewTransaction = null;
    target.ll_paidon = null;
  }
}
