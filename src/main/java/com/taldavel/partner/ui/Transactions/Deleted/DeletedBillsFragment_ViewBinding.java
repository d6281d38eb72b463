/*
 * Connects DeletedBillsFragment's view fields and its sort-icon click to the inflated layout, and
 * removes both on unbind. Each required view is found by id and cast to its field's type, and a
 * missing view names the field in the error. The sort icon view is kept in ivSortView so that
 * unbind can remove its click listener. Clicks go through DebouncingOnClickListener, which ignores
 * repeated clicks in quick succession, before calling onViewClicked.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class DeletedBillsFragment_ViewBinding implements Unbinder {
  private DeletedBillsFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View ivSortView;

  @UiThread
  public DeletedBillsFragment_ViewBinding(final DeletedBillsFragment target, View source) {
    this.target = target;

    target.acSearch = Utils.findRequiredViewAsType(source, R.id.ac_search, "field 'acSearch'", AppCompatAutoCompleteTextView.class);
    target.rvPendingBills = Utils.findRequiredViewAsType(source, R.id.rv_pending_bills, "field 'rvPendingBills'", RecyclerView.class);
    // Found untyped first, so the same view can be cast for the field and also given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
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
  @CallSuper
  public void unbind() {
    DeletedBillsFragment target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSearch = null;
    target.rvPendingBills = null;
    target.ivSort = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // Removes the listener, which captures target, before the view reference is dropped.
    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
