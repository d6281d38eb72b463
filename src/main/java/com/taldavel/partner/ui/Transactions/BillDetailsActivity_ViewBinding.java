/*
 * Connects the bill details screen's views to fields of a BillDetailsActivity and sets up click
 * handling, using Butter Knife's helpers. The constructor looks up each view by resource id in a
 * source view, casts it to the field's type and stores it on the activity. Three clickable views
 * also get debounced listeners that call back into the activity. unbind undoes all of this exactly
 * once: it nulls every bound field and detaches the three listeners, and a second call throws. The
 * caller must keep this instance in order to call unbind, because it holds the target and the
 * listener views until then.
 */
package com.taldavel.partner.ui.Transactions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ss.com.bannerslider.Slider;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null on unbind, which also marks
   * the bindings as already cleared.
   */
  private BillDetailsActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View ivToolbarBackView;

  private View btnApproveView;

  private View btnRejectView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is absent from source, and the quoted text names the
   * field in the error, so a layout missing any of these ids fails at bind time instead of leaving
   * a null field.
   */
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // The view is fetched as a plain View first so the same instance can be cast into the field
    // and also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps produce a single callback; the back arrow calls the no-argument onViewClicked.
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
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.iv_bill, "field 'ivBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_approve, "field 'btnApprove' and method 'onViewClicked'");
    target.btnApprove = Utils.castView(view, R.id.btn_approve, "field 'btnApprove'", Button.class);
    btnApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Approve and reject share onViewClicked(View), and the clicked view is passed so the
        // activity can tell which button fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clRejectApprove = Utils.findRequiredViewAsType(source, R.id.cl_reject_approve, "field 'clRejectApprove'", ConstraintLayout.class);
    target.llRejectionReason = Utils.findRequiredViewAsType(source, R.id.ll_rejection_reason, "field 'llRejectionReason'", LinearLayout.class);
    target.slBilldetails = Utils.findRequiredViewAsType(source, R.id.sl_billdetails, "field 'slBilldetails'", ShimmerLayout.class);
    target.svBilldetails = Utils.findRequiredViewAsType(source, R.id.sv_billdetails, "field 'svBilldetails'", ScrollView.class);
    target.tvApprovedOnTitle = Utils.findRequiredViewAsType(source, R.id.tv_approved_on_title, "field 'tvApprovedOnTitle'", TextView.class);
    target.tvApprovedOnValue = Utils.findRequiredViewAsType(source, R.id.tv_approved_on_value, "field 'tvApprovedOnValue'", TextView.class);
    target.tvReasonForRejectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_rejection_title, "field 'tvReasonForRejectionTitle'", TextView.class);
    target.tvReasonForRejectionValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_rejection_value, "field 'tvReasonForRejectionValue'", TextView.class);
    target.tv_winds_commission_value = Utils.findRequiredViewAsType(source, R.id.tv_winds_commission_value, "field 'tv_winds_commission_value'", TextView.class);
    target.tv_amounnt_to_partner_value = Utils.findRequiredViewAsType(source, R.id.tv_amounnt_to_partner_value, "field 'tv_amounnt_to_partner_value'", TextView.class);
    target.tv_total_amount_value = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_value, "field 'tv_total_amount_value'", TextView.class);
    target.tv_gst_amount_value = Utils.findRequiredViewAsType(source, R.id.tv_gst_amount_value, "field 'tv_gst_amount_value'", TextView.class);
    target.llSettled = Utils.findRequiredViewAsType(source, R.id.ll_settled, "field 'llSettled'", LinearLayout.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvSettledValue = Utils.findRequiredViewAsType(source, R.id.tv_settled_value, "field 'tvSettledValue'", TextView.class);
    target.progressBarBill = Utils.findRequiredViewAsType(source, R.id.pb_bill, "field 'progressBarBill'", ProgressBar.class);
    target.tvBillAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_amt_value, "field 'tvBillAmtValue'", TextView.class);
    target.billimag_slider = Utils.findRequiredViewAsType(source, R.id.billimag_slider, "field 'billimag_slider'", Slider.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so it no longer holds the
    // view hierarchy after unbinding.
    target.tvToolbarTitle = null;
    target.ivToolbarBack = null;
    target.clToolbar = null;
    target.tvTitleUploadDateAndTime = null;
    target.tvDateAndTimeValue = null;
    target.tvStatustTitle = null;
    target.tvStatusValue = null;
    target.ivBill = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.clRejectApprove = null;
    target.llRejectionReason = null;
    target.slBilldetails = null;
    target.svBilldetails = null;
    target.tvApprovedOnTitle = null;
    target.tvApprovedOnValue = null;
    target.tvReasonForRejectionTitle = null;
    target.tvReasonForRejectionValue = null;
    target.tv_winds_commission_value = null;
    target.tv_amounnt_to_partner_value = null;
    target.tv_total_amount_value = null;
    target.tv_gst_amount_value = null;
    target.llSettled = null;
    target.llNote = null;
    target.tvSettledValue = null;
    target.progressBarBill = null;
    target.tvBillAmtValue = null;
    target.billimag_slider = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from these views.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}
