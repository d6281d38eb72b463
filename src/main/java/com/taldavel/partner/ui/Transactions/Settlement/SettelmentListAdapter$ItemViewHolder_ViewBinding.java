/*
 * Connects a settlement row's holder to its views. The constructor looks up eight views by id in
 * the inflated row and assigns them to the holder's fields, and unbind sets those fields back to
 * null. Typed lookups throw if an id is missing or the view has another class, so the row layout
 * must contain each id.
 */
package com.taldavel.partner.ui.Transactions.Settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class SettelmentListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SettelmentListAdapter.ItemViewHolder target;

  public SettelmentListAdapter$ItemViewHolder_ViewBinding(SettelmentListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderId'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmount'", TextView.class);
    target.tvSettelmentAmount = Utils.findRequiredViewAsType(source, R.id.tv_settelment_amount_value, "field 'tvSettelmentAmount'", TextView.class);
    target.tvPendingAmount = Utils.findRequiredViewAsType(source, R.id.tv_pending_amount_value, "field 'tvPendingAmount'", TextView.class);
    target.ll_pa = Utils.findRequiredViewAsType(source, R.id.ll_pa, "field 'll_pa'", LinearLayout.class);
    // view_pa is declared as a plain View, so it is fetched without a type check.
    target.view_pa = Utils.findRequiredView(source, R.id.view_pa, "field 'view_pa'");
  }

  @Override
  public void unbind() {
    SettelmentListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw the IllegalStateException above.
    this.target = null;

    target.ivStatus = null;
    target.tvOrderId = null;
    target.tvOrderDate = null;
    target.tvAmount = null;
    target.tvSettelmentAmount = null;
    target.tvPendingAmount = null;
    target.ll_pa = null;
    target.view_pa = null;
  }
}
