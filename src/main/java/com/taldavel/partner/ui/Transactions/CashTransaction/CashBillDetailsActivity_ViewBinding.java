/*
 * Binds CashBillDetailsActivity's annotated view fields to views in a layout and routes clicks to
 * its handlers. The toolbar back button goes to onViewClicked(), and both accept and reject go to
 * onViewClicked(View), which tells them apart by id. The constructor does all lookups at once, and
 * unbind reverses them by nulling the fields and detaching the listeners.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class CashBillDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which unbind uses to reject a second call.
     */
    private CashBillDetailsActivity target;

    /**
     * The click sources are kept so that unbind can remove their listeners.
     */
    private View viewToolbarBack;
    private View viewAccept;
    private View viewReject;

    /**
     * Binding an activity searches its whole decor view.
     */
    public CashBillDetailsActivity_ViewBinding(CashBillDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws IllegalStateException with the quoted field or
     * method description in its message, so the layout must contain all of these views.
     */
    public CashBillDetailsActivity_ViewBinding(final CashBillDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // The back button is both a field and a click source, so it is found as a plain View first
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
        target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        viewToolbarBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so rapid taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
        target.tvTitleUploadDateAndTime = Utils.findRequiredViewAsType(source, R.id.tv_title_upload_date_and_time, "field 'tvTitleUploadDateAndTime'", TextView.class);
        target.tvDateAndTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_date_and_time_value, "field 'tvDateAndTimeValue'", TextView.class);
        target.tvStatustTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatustTitle'", TextView.class);
        target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
        target.llConfirmRejectStatus = Utils.findRequiredViewAsType(source, R.id.ll_confirm_reject_status, "field 'llConfirmRejectStatus'", LinearLayout.class);
        target.slBilldetails = Utils.findRequiredViewAsType(source, R.id.sl_billdetails, "field 'slBilldetails'", ShimmerLayout.class);
        target.svBilldetails = Utils.findRequiredViewAsType(source, R.id.sv_billdetails, "field 'svBilldetails'", ScrollView.class);
        target.tvApprovedOnTitle = Utils.findRequiredViewAsType(source, R.id.tv_approved_on_title, "field 'tvApprovedOnTitle'", TextView.class);
        target.tvApprovedOnValue = Utils.findRequiredViewAsType(source, R.id.tv_approved_on_value, "field 'tvApprovedOnValue'", TextView.class);
        target.tv_winds_commission_value = Utils.findRequiredViewAsType(source, R.id.tv_winds_commission_value, "field 'tv_winds_commission_value'", TextView.class);
        target.tv_amounnt_to_partner_value = Utils.findRequiredViewAsType(source, R.id.tv_amounnt_to_partner_value, "field 'tv_amounnt_to_partner_value'", TextView.class);
        target.tv_total_amount_value = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_value, "field 'tv_total_amount_value'", TextView.class);
        target.tv_gst_amount_value = Utils.findRequiredViewAsType(source, R.id.tv_gst_amount_value, "field 'tv_gst_amount_value'", TextView.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
        target.tvBillAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_amt_value, "field 'tvBillAmtValue'", TextView.class);
        // Accept and reject have no field. They only pass the clicked view on, and the activity's
        // switch on its id decides which status is sent.
        view = Utils.findRequiredView(source, R.id.accept, "method 'onViewClicked'");
        viewAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reject, "method 'onViewClicked'");
        viewReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashBillDetailsActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail fast instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivToolbarBack = null;
        target.clToolbar = null;
        target.tvTitleUploadDateAndTime = null;
        target.tvDateAndTimeValue = null;
        target.tvStatustTitle = null;
        target.tvStatusValue = null;
        target.llConfirmRejectStatus = null;
        target.slBilldetails = null;
        target.svBilldetails = null;
        target.tvApprovedOnTitle = null;
        target.tvApprovedOnValue = null;
        target.tv_winds_commission_value = null;
        target.tv_amounnt_to_partner_value = null;
        target.tv_total_amount_value = null;
        target.tv_gst_amount_value = null;
        target.llNote = null;
        target.tvBillAmtValue = null;

        // Removing the listeners drops the references that the views hold back to the activity.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewAccept.setOnClickListener(null);
        viewAccept = null;
        viewReject.setOnClickListener(null);
        viewReject = null;
    }
}
