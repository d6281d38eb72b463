/*
 * Assigns PendingBillsFragment's bound fields from the views in its inflated layout and sends
 * clicks on the sort icon to onViewClicked. Each lookup is required, so a missing view or one of
 * the wrong type fails during construction, and the field name appears in the message. unbind
 * reverses all of this exactly once.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class PendingBillsFragment_ViewBinding implements Unbinder {
  private PendingBillsFragment target;

  /**
   * Kept separately so that unbind can still remove the click listener after the fragment's ivSort
   * field has been set to null.
   */
  private View ivSortView;

  public PendingBillsFragment_ViewBinding(final PendingBillsFragment target, View source) {
    this.target = target;

    target.rvPendingBills = Utils.findRequiredViewAsType(source, R.id.rv_pending_bills, "field 'rvPendingBills'", RecyclerView.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.ac_search, "field 'autoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one, so a double tap does not advance the sort state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingBillsFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the binding cannot be
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPendingBills = null;
    target.autoCompleteTextView = null;
    target.ivSort = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
