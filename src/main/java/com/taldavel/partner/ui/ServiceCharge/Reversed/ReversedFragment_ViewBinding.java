/*
 * Connects the fragment's view fields to the views in its layout and routes taps on the sort icon
 * to onViewClicked. The constructor finds each view by id, casts it, and keeps the sort view so
 * that unbind can remove its click listener. unbind nulls the fields and the listener, and it may
 * run only once.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ReversedFragment_ViewBinding implements Unbinder {
  private ReversedFragment target;

  private View ivSortView;

  public ReversedFragment_ViewBinding(final ReversedFragment target, View source) {
    this.target = target;

    target.acSearchPaidSc = Utils.findRequiredViewAsType(source, R.id.ac_search_paidsc, "field 'acSearchPaidSc'", AppCompatAutoCompleteTextView.class);
    // The description names both the field and the method, so a missing sort view is reported
    // against both.
    View view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // does not advance the sort state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvPaidSc = Utils.findRequiredViewAsType(source, R.id.rv_paidsc, "field 'rvPaidSc'", RecyclerView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ReversedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSearchPaidSc = null;
    target.ivSort = null;
    target.rvPaidSc = null;
    target.ivEmptyImage = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep
    // calling into the fragment.
    ivSortView.setOnClickListener(null);
    ivSortView = null;
  }
}
