/*
 * Binds the views of one wallet transaction row to the fields of a
 * WalletTransactionAdapter.CustomViewHolder and later clears them. The constructor looks up each
 * view in source by its id and stores it in the matching holder field. unbind nulls every one of
 * those fields and drops the holder reference. The two must run in that order, and unbind works
 * only once.
 */
package com.taldavel.partner.ui.wallet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class WalletTransactionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WalletTransactionAdapter.CustomViewHolder target;

  public WalletTransactionAdapter$CustomViewHolder_ViewBinding(
      WalletTransactionAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts it to the given class. If the id
    // is missing or the view has another type it throws, and the quoted text names the field in
    // the message. Each text view here is a CustomTextView, and the two icons are plain
    // ImageViews.
    target.textBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'textBankName'", CustomTextView.class);
    target.textBankBranch = Utils.findRequiredViewAsType(source, R.id.textview_bank_branch, "field 'textBankBranch'", CustomTextView.class);
    target.textIfsc = Utils.findRequiredViewAsType(source, R.id.textview_account_ifsc, "field 'textIfsc'", CustomTextView.class);
    target.textAcnum = Utils.findRequiredViewAsType(source, R.id.textview_account_num, "field 'textAcnum'", CustomTextView.class);
    target.textAcname = Utils.findRequiredViewAsType(source, R.id.textview_account_name, "field 'textAcname'", CustomTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", CustomTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textview_debit_date, "field 'textDate'", CustomTextView.class);
    target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", ImageView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.textview_tds_rate = Utils.findRequiredViewAsType(source, R.id.textview_tds_rate, "field 'textview_tds_rate'", CustomTextView.class);
    target.textview_tds_deducted = Utils.findRequiredViewAsType(source, R.id.textview_tds_deducted, "field 'textview_tds_deducted'", CustomTextView.class);
    target.textview_ref = Utils.findRequiredViewAsType(source, R.id.textview_ref, "field 'textview_ref'", CustomTextView.class);
    target.textview_reason = Utils.findRequiredViewAsType(source, R.id.textview_reason, "field 'textview_reason'", CustomTextView.class);
    target.textview_utr_no = Utils.findRequiredViewAsType(source, R.id.textview_utr_no, "field 'textview_utr_no'", CustomTextView.class);
    target.textview_requested_date = Utils.findRequiredViewAsType(source, R.id.textview_requested_date, "field 'textview_requested_date'", CustomTextView.class);
    target.textview_pan = Utils.findRequiredViewAsType(source, R.id.textview_pan, "field 'textview_pan'", CustomTextView.class);
    target.textview_status = Utils.findRequiredViewAsType(source, R.id.textview_status, "field 'textview_status'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    WalletTransactionAdapter.CustomViewHolder target = this.target;
    // A second call finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.textBankName = null;
    target.textBankBranch = null;
    target.textIfsc = null;
    target.textAcnum = null;
    target.textAcname = null;
    target.textAmount = null;
    target.textDate = null;
    target.ic_icon = null;
    target.iv_arrow = null;
    target.textview_tds_rate = null;
    target.textview_tds_deducted = null;
    target.textview_ref = null;
    target.textview_reason = null;
    target.textview_utr_no = null;
    target.textview_requested_date = null;
    target.textview_pan = null;
    target.textview_status = null;
  }
}
