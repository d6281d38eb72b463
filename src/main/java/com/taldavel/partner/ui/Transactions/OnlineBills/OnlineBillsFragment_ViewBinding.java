/*
 * Connects OnlineBillsFragment's fields to the views in an inflated layout and wires the sort
 * icon's click to onViewClicked; unbind undoes both. Each lookup requires the id to be present and
 * of the stated type, and the failure message names the field.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class OnlineBillsFragment_ViewBinding implements Unbinder {
    private OnlineBillsFragment target;

    /**
     * Kept separately so that unbind can still remove the click listener after target.ivSort has
     * been set to null.
     */
    private View ivSortView;

    public OnlineBillsFragment_ViewBinding(final OnlineBillsFragment target, View source) {
        this.target = target;

        target.acSearch = Utils.findRequiredViewAsType(source, R.id.ac_search, "field 'acSearch'", AppCompatAutoCompleteTextView.class);
        target.rvPendingBills = Utils.findRequiredViewAsType(source, R.id.rv_pending_bills, "field 'rvPendingBills'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
        ivSortView = view;
        // Debounced, so a burst of taps is not delivered as several onViewClicked calls at once,
        // which would step the sort state more than once.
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
        OnlineBillsFragment target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acSearch = null;
        target.rvPendingBills = null;
        target.ivSort = null;
        target.ivEmptyImage = null;
        target.tvLooksLikeEmpty = null;
        target.tvEmptyTextMsg = null;

        ivSortView.setOnClickListener(null);
        ivSortView = null;
    }
}
