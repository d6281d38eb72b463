/*
 * Connects ApprovedBillsFragment's annotated fields to views in its inflated layout and sends taps
 * on the sort icon to onViewClicked. The constructor does the binding; unbind clears every bound
 * field and the click listener, and may run only once per binding.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ApprovedBillsFragment_ViewBinding implements Unbinder {
  private ApprovedBillsFragment target;

  private View ivSortView;

  public ApprovedBillsFragment_ViewBinding(final ApprovedBillsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has a different type, so layout and
    // fields must stay in step.
    target.acSearchApprovedbills = Utils.findRequiredViewAsType(source, R.id.ac_search_approvedbills, "field 'acSearchApprovedbills'", AppCompatAutoCompleteTextView.class);
    target.rvApprovedBills = Utils.findRequiredViewAsType(source, R.id.rv_approved_bills, "field 'rvApprovedBills'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    // Kept so unbind can remove the click listener after the fragment's field has been cleared.
    ivSortView = view;
    // The debouncing listener ignores a click that comes too quickly after another, so a double
    // tap does not advance the sort state twice.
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
    ApprovedBillsFragment target = this.target;
    // A second call fails here, so onDestroyView must pair each bind with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSearchApprovedbills = null;
    target.rvApprovedBills = null;
    target.ivSort = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // Removing the listener stops the view from holding a path back to the fragment.
    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
