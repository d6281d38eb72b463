/*
 * Finds each view named by the fragment's @BindView fields in the inflated layout and assigns it
 * onto the fragment. It also wires ivSort's click to onViewClicked through a debouncing listener.
 * unbind reverses this by setting those fields and the click listener to null. unbind can succeed
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class RejectedBillsFragment_ViewBinding implements Unbinder {
    private RejectedBillsFragment target;

    /**
     * Keeps the sort icon view so that unbind can detach its click listener.
     */
    private View view7f0a038c;

    public RejectedBillsFragment_ViewBinding(final RejectedBillsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an error naming the field when the id is missing from the
        // layout or the view has another type.
        target.acSearch = Utils.findRequiredViewAsType(source, R.id.ac_search, "field 'acSearch'", AppCompatAutoCompleteTextView.class);
        target.rvPendingBills = Utils.findRequiredViewAsType(source, R.id.rv_pending_bills, "field 'rvPendingBills'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
        view7f0a038c = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // does not advance the sort toggle twice.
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
        RejectedBillsFragment target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind fails loudly
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acSearch = null;
        target.rvPendingBills = null;
        target.ivSort = null;
        target.ivEmptyImage = null;
        target.tvLooksLikeEmpty = null;
        target.tvEmptyTextMsg = null;

        view7f0a038c.setOnClickListener(null);
        view7f0a038c = null;
    }
}
