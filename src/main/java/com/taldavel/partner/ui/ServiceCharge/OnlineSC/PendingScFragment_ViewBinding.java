/*
 * Sets the fragment's list and its three empty-state views from the inflated layout in the
 * constructor and nulls them in unbind, which the fragment calls from onDestroyView. Each lookup
 * is required, so a missing id or a view of the wrong type fails at bind time. unbind may run only
 * once.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Finds the pending fragment's list and empty-state views by id.
 */
public class PendingScFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; clearing it before the fields makes a repeated unbind throw.
     */
    private PendingScFragment target;

    public PendingScFragment_ViewBinding(PendingScFragment target, View source) {
        this.target = target;

        target.rvPendingSc = Utils.findRequiredViewAsType(source, R.id.rv_pending_sc, "field 'rvPendingSc'", RecyclerView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
        target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        PendingScFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPendingSc = null;
        target.ivEmptyImage = null;
        target.tvLooksLikeEmpty = null;
        target.tvEmptyTextMsg = null;
    }
}
