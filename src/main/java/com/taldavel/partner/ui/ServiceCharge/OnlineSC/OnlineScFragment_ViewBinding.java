/*
 * Fills OnlineScFragment's view fields from the inflated layout and routes clicks on the sort
 * image to onViewClicked(). unbind() nulls those fields and removes the click listener.
 * ButterKnife.bind in onCreateView creates it and the fragment's onDestroyView releases it, once
 * for each view.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class OnlineScFragment_ViewBinding implements Unbinder {
    private OnlineScFragment target;

    private View ivSortView;

    public OnlineScFragment_ViewBinding(final OnlineScFragment target, View source) {
        this.target = target;

        target.acSearchPaidSc = Utils.findRequiredViewAsType(source, R.id.ac_search_paidsc, "field 'acSearchPaidSc'", AppCompatAutoCompleteTextView.class);
        // One lookup serves both the ivSort field and the click binding, which is why the error
        // text names both.
        View view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClicked'");
        target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
        // Kept so unbind() can detach the listener after the field itself has been nulled.
        ivSortView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows the previous one
        // within the same main-thread pass, so a quick double tap moves the sort cycle on only
        // once.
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
        OnlineScFragment target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acSearchPaidSc = null;
        target.ivSort = null;
        target.rvPaidSc = null;
        target.ivEmptyImage = null;
        target.tvLooksLikeEmpty = null;
        target.tvEmptyTextMsg = null;

        ivSortView.setOnClickListener(null);
        ivSortView = null;

    }
}
