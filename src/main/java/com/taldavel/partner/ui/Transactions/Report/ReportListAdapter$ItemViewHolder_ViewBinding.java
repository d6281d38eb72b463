/*
 * Connects a report row's holder to its views. The constructor finds eight views by id in the
 * inflated row and stores each one in the matching holder field, and unbind drops them again.
 * findRequiredViewAsType throws if no view has the id or the view is not of the requested class,
 * so the row layout must contain every id used here. The quoted field names appear only in those
 * error messages.
 */
package com.taldavel.partner.ui.Transactions.Report;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class ReportListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ReportListAdapter.ItemViewHolder target;

  /**
   * source must be the root of the row layout, because every lookup searches only below it.
   */
  public ReportListAdapter$ItemViewHolder_ViewBinding(ReportListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype_title, "field 'tvOrdertype'", CustomTextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderid_title, "field 'tvOrderId'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmount'", CustomTextView.class);
    target.tvWindscommission = Utils.findRequiredViewAsType(source, R.id.tv_windscommission_title, "field 'tvWindscommission'", CustomTextView.class);
    target.tvAmountpatron = Utils.findRequiredViewAsType(source, R.id.tv_amounttopatron_title, "field 'tvAmountpatron'", CustomTextView.class);
    target.tvAmountwinds = Utils.findRequiredViewAsType(source, R.id.tv_amounttowinds_title, "field 'tvAmountwinds'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_report, "field 'llLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    ReportListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reads null and throws, rather than
    // running again.
    this.target = null;

    target.tvOrdertype = null;
    target.tvOrderId = null;
    target.tvAmount = null;
    target.tvWindscommission = null;
    target.tvAmountpatron = null;
    target.tvAmountwinds = null;
    target.tvDate = null;
    target.llLayout = null;
  }
}
