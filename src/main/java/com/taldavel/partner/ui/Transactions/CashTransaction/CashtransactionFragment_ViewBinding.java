/*
 * Implements the Butter Knife Unbinder for CashtransactionFragment. The constructor looks up each
 * required view by id in the inflated root, casts it and assigns it to the fragment's fields. It
 * also routes taps on the sort icon to onViewClicked. unbind nulls those fields and detaches the
 * click listener, and it may run only once.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class CashtransactionFragment_ViewBinding implements Unbinder {
  private CashtransactionFragment target;

  private View ivSortView;

  public CashtransactionFragment_ViewBinding(final CashtransactionFragment target, View source) {
    this.target = target;

    target.acSearch = Utils.findRequiredViewAsType(source, R.id.ac_search, "field 'acSearch'", AppCompatAutoCompleteTextView.class);
    target.rvPendingBills = Utils.findRequiredViewAsType(source, R.id.rv_pending_bills, "field 'rvPendingBills'", RecyclerView.class);
    // One lookup serves both the ivSort field and its click handler; the description text names
    // both, so a missing view is reported clearly.
    View view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    // The debouncing listener ignores taps that come too close together, so a quick double tap
    // cannot move the sort step twice.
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
    CashtransactionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSearch = null;
    target.rvPendingBills = null;
    target.ivSort = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // The click listener is removed from the stored view, so the view no longer holds a reference
    // back to the fragment.
    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
