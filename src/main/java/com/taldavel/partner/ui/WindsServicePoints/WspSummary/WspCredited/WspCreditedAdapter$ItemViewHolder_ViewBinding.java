/*
 * Connects each field of a WspCreditedAdapter.ItemViewHolder to its view in a row layout, and
 * releases those views later. ButterKnife.bind, called in the holder's constructor, finds this
 * class by name, and the constructor fills every field at once. Calling unbind then nulls the same
 * fields. Both steps must list the same fields, and unbind may run only once per binding.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class WspCreditedAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WspCreditedAdapter.ItemViewHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the field's type. A missing
   * view or a view of the wrong type throws IllegalStateException with a message that names the
   * field, so the row layout must contain all fourteen ids.
   */
  @UiThread
  public WspCreditedAdapter$ItemViewHolder_ViewBinding(WspCreditedAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvWsp = Utils.findRequiredViewAsType(source, R.id.tv_wsp, "field 'tvWsp'", TextView.class);
    target.tvWspAmnt = Utils.findRequiredViewAsType(source, R.id.tv_wsp_amnt, "field 'tvWspAmnt'", TextView.class);
    target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.tvPaidOnValue = Utils.findRequiredViewAsType(source, R.id.tv_paid_on_value, "field 'tvPaidOnValue'", TextView.class);
    target.tvViewTransaction = Utils.findRequiredViewAsType(source, R.id.tv_view_transaction, "field 'tvViewTransaction'", TextView.class);
    target.tv_invoice_id_titl = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_titl, "field 'tv_invoice_id_titl'", TextView.class);
    target.tv_paid_on_title = Utils.findRequiredViewAsType(source, R.id.tv_paid_on_title, "field 'tv_paid_on_title'", TextView.class);
    target.tv_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tv_amount_title'", TextView.class);
    target.ll_paidon = Utils.findRequiredViewAsType(source, R.id.ll_paidon, "field 'll_paidon'", LinearLayout.class);
    target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
    target.ll_refund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
    // The view field is a plain View, so it needs only the lookup and no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvrefundnote = Utils.findRequiredViewAsType(source, R.id.tv_refund_note, "field 'tvrefundnote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WspCreditedAdapter.ItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw at once instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views.
    target.tvWsp = null;
    target.tvWspAmnt = null;
    target.tvInvoiceIdValue = null;
    target.tvAmountValue = null;
    target.tvPaidOnValue = null;
    target.tvViewTransaction = null;
    target.tv_invoice_id_titl = null;
    target.tv_paid_on_title = null;
    target.tv_amount_title = null;
    target.ll_paidon = null;
    target.ll_amount = null;
    target.ll_refund = null;
    target.view = null;
    target.tvrefundnote = null;
  }
}
