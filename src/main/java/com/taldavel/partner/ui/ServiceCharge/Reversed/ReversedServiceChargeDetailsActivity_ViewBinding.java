/*
 * Connects ReversedServiceChargeDetailsActivity to its layout with Butter Knife. The constructor
 * looks up every required view by id and stores it in the activity's fields. It also wires seven
 * clickable views to the activity's handler methods through debouncing listeners. Lookups fail
 * fast, so each listed id must exist in the inflated hierarchy with the expected widget type. The
 * binding keeps its own references to the clickable views so that unbind() can detach their
 * listeners after clearing the activity's fields, and unbind() works only once.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class ReversedServiceChargeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind() sets this to null and then treats the null as the sign that
   * bindings are already cleared.
   */
  private ReversedServiceChargeDetailsActivity target;

  /**
   * Clickable views are held here as well as on the activity, because unbind() nulls the
   * activity's fields before it removes listeners and needs these references to do so.
   */
  private View tvTotalNoTransactionsClickTarget;

  private View btnDownloadInvoiceClickTarget;

  private View cbTdsClickTarget;

  private View btnPayOnlineClickTarget;

  private View btnRequestCaptainClickTarget;

  private View ivToolbarBackClickTarget;

  private View tvTanActionClickTarget;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public ReversedServiceChargeDetailsActivity_ViewBinding(
      ReversedServiceChargeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReversedServiceChargeDetailsActivity_ViewBinding(
      final ReversedServiceChargeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message Butter Knife throws when the id is
    // absent, naming both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_total_no_transactions, "field 'tvTotalNoTransactions' and method 'onTotalTransClicked'");
    // castView throws if the view found under this id is not a TextView, rather than leaving a
    // mismatched type in the field.
    target.tvTotalNoTransactions = Utils.castView(view, R.id.tv_total_no_transactions, "field 'tvTotalNoTransactions'", TextView.class);
    tvTotalNoTransactionsClickTarget = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable step posted by the first click, so rapid taps reach
    // onTotalTransClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalTransClicked();
      }
    });
    // Views without click handlers need no listener, so lookup and type check happen in one call
    // and no extra reference is kept.
    target.tvInvoiceIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_title, "field 'tvInvoiceIdTitle'", TextView.class);
    target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
    target.tv_status_value = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tv_status_value'", TextView.class);
    target.tv_reason_value = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tv_reason_value'", TextView.class);
    target.tvTransactionAmtTitle = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amt_title, "field 'tvTransactionAmtTitle'", TextView.class);
    target.tvTransactionAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amt_value, "field 'tvTransactionAmtValue'", TextView.class);
    target.tvServiceChargeAmtTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_amt_title, "field 'tvServiceChargeAmtTitle'", TextView.class);
    target.tvServiceChargeAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_amt_value, "field 'tvServiceChargeAmtValue'", TextView.class);
    target.tvWspTitle = Utils.findRequiredViewAsType(source, R.id.tv_wsp_title, "field 'tvWspTitle'", TextView.class);
    target.tvWspValue = Utils.findRequiredViewAsType(source, R.id.tv_wsp_value, "field 'tvWspValue'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvCollectedByTitle = Utils.findRequiredViewAsType(source, R.id.tv_collected_by_title, "field 'tvCollectedByTitle'", TextView.class);
    target.tvCollectedByValue = Utils.findRequiredViewAsType(source, R.id.tv_collected_by_value, "field 'tvCollectedByValue'", TextView.class);
    target.tvCollectedByCaptainValue = Utils.findRequiredViewAsType(source, R.id.tv_collected_by_captain_value, "field 'tvCollectedByCaptainValue'", TextView.class);
    target.tvModeOfPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_of_payment_title, "field 'tvModeOfPaymentTitle'", TextView.class);
    target.tvModeOfPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_mode_of_payment_value, "field 'tvModeOfPaymentValue'", TextView.class);
    target.rlCaptainPaymentDetail = Utils.findRequiredViewAsType(source, R.id.rl_captain_payment_detail, "field 'rlCaptainPaymentDetail'", RelativeLayout.class);
    target.llOnlinePayment = Utils.findRequiredViewAsType(source, R.id.ll_online_payment, "field 'llOnlinePayment'", LinearLayout.class);
    // Same pattern as the transactions count: the button is kept both on the activity and in
    // btnDownloadInvoiceClickTarget so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.btn_download_invoice, "field 'btnDownloadInvoice' and method 'onDownloadClicked'");
    target.btnDownloadInvoice = Utils.castView(view, R.id.btn_download_invoice, "field 'btnDownloadInvoice'", Button.class);
    btnDownloadInvoiceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
    // A plain click listener is used on the checkbox; CheckBox toggles its checked state before
    // calling the listener, so onCheckBoxClicked reads the already changed value from cbTds.
    view = Utils.findRequiredView(source, R.id.cb_tds, "field 'cbTds' and method 'onCheckBoxClicked'");
    target.cbTds = Utils.castView(view, R.id.cb_tds, "field 'cbTds'", CheckBox.class);
    cbTdsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked();
      }
    });
    target.tvTdsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tds_title, "field 'tvTdsTitle'", TextView.class);
    target.tvReverseTitle = Utils.findRequiredViewAsType(source, R.id.tv_reverse_title, "field 'tvReverseTitle'", TextView.class);
    target.tvReverseValue = Utils.findRequiredViewAsType(source, R.id.tv_reverse_value, "field 'tvReverseValue'", TextView.class);
    target.llPaymentOptions = Utils.findRequiredViewAsType(source, R.id.ll_payment_options, "field 'llPaymentOptions'", LinearLayout.class);
    // The pay-online button calls onViewClicked, which is a different handler from the toolbar
    // back arrow's onViewwClicked; the names differ by one letter and must not be swapped.
    view = Utils.findRequiredView(source, R.id.btn_pay_online, "field 'btnPayOnline' and method 'onViewClicked'");
    target.btnPayOnline = Utils.castView(view, R.id.btn_pay_online, "field 'btnPayOnline'", Button.class);
    btnPayOnlineClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Captain request clicks go to onReqCapClicked, and the button stays referenced in
    // btnRequestCaptainClickTarget for unbind().
    view = Utils.findRequiredView(source, R.id.btn_request_captain, "field 'btnRequestCaptain' and method 'onReqCapClicked'");
    target.btnRequestCaptain = Utils.castView(view, R.id.btn_request_captain, "field 'btnRequestCaptain'", Button.class);
    btnRequestCaptainClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReqCapClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The back arrow is an ImageView with a click handler; the handler name onViewwClicked must
    // match the activity method exactly as spelled.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewwClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewwClicked();
      }
    });
    target.llScDetail = Utils.findRequiredViewAsType(source, R.id.ll_sc_detail, "field 'llScDetail'", LinearLayout.class);
    target.tvTotalTdsAmtTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_tds_amt_title, "field 'tvTotalTdsAmtTitle'", TextView.class);
    target.tvTotalTdsAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_total_tds_amt_value, "field 'tvTotalTdsAmtValue'", TextView.class);
    target.tvTotalAmtTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_amt_title, "field 'tvTotalAmtTitle'", TextView.class);
    // Field tvTotalAmtPayableValue is filled from the tv_total_amt_value id, so renaming either
    // side means checking the other.
    target.tvTotalAmtPayableValue = Utils.findRequiredViewAsType(source, R.id.tv_total_amt_value, "field 'tvTotalAmtPayableValue'", TextView.class);
    target.tvOnlinePaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_date, "field 'tvOnlinePaymentDate'", TextView.class);
    target.tvOnlinePaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_time, "field 'tvOnlinePaymentTime'", TextView.class);
    target.tvRequestedForCaptain = Utils.findRequiredViewAsType(source, R.id.tv_requested_for_captain, "field 'tvRequestedForCaptain'", TextView.class);
    target.tvGstAtValue = Utils.findRequiredViewAsType(source, R.id.tv_gst_at_value, "field 'tvGstAtValue'", TextView.class);
    target.tvGstAtTitle = Utils.findRequiredViewAsType(source, R.id.tv_gst_at_title, "field 'tvGstAtTitle'", TextView.class);
    // tvTanAction is a TextView that also takes clicks, routed to onTanClicked.
    view = Utils.findRequiredView(source, R.id.tv_tan_action, "field 'tvTanAction' and method 'onTanClicked'");
    target.tvTanAction = Utils.castView(view, R.id.tv_tan_action, "field 'tvTanAction'", TextView.class);
    tvTanActionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTanClicked();
      }
    });
    // Last lookup; if an earlier id is missing the constructor throws before reaching here, and
    // fields assigned before that point stay set.
    target.tvGrossValue = Utils.findRequiredViewAsType(source, R.id.tv_gross_value, "field 'tvGrossValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's views while a second unbind() call already fails the null check.
    ReversedServiceChargeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so the activity no longer holds the view
    // hierarchy after unbinding.
    target.tvTotalNoTransactions = null;
    target.tvInvoiceIdTitle = null;
    target.tvInvoiceIdValue = null;
    target.tv_status_value = null;
    target.tv_reason_value = null;
    target.tvTransactionAmtTitle = null;
    target.tvTransactionAmtValue = null;
    target.tvServiceChargeAmtTitle = null;
    target.tvServiceChargeAmtValue = null;
    target.tvWspTitle = null;
    target.tvWspValue = null;
    target.ivStatusIcon = null;
    target.tvCollectedByTitle = null;
    target.tvCollectedByValue = null;
    target.tvCollectedByCaptainValue = null;
    target.tvModeOfPaymentTitle = null;
    target.tvModeOfPaymentValue = null;
    target.rlCaptainPaymentDetail = null;
    target.llOnlinePayment = null;
    target.btnDownloadInvoice = null;
    target.cbTds = null;
    target.tvTdsTitle = null;
    target.tvReverseTitle = null;
    target.tvReverseValue = null;
    target.llPaymentOptions = null;
    target.btnPayOnline = null;
    target.btnRequestCaptain = null;
    target.tvToolbarTitle = null;
    target.ivToolbarBack = null;
    target.llScDetail = null;
    target.tvTotalTdsAmtTitle = null;
    target.tvTotalTdsAmtValue = null;
    target.tvTotalAmtTitle = null;
    target.tvTotalAmtPayableValue = null;
    target.tvOnlinePaymentDate = null;
    target.tvOnlinePaymentTime = null;
    target.tvRequestedForCaptain = null;
    target.tvGstAtValue = null;
    target.tvGstAtTitle = null;
    target.tvTanAction = null;
    target.tvGrossValue = null;

    // Each listener captured the final target, so detaching them stops the views from keeping the
    // activity reachable and from calling its handlers after unbinding.
    tvTotalNoTransactionsClickTarget.setOnClickListener(null);
    tvTotalNoTransactionsClickTarget = null;
    btnDownloadInvoiceClickTarget.setOnClickListener(null);
    btnDownloadInvoiceClickTarget = null;
    cbTdsClickTarget.setOnClickListener(null);
    cbTdsClickTarget = null;
    btnPayOnlineClickTarget.setOnClickListener(null);
    btnPayOnlineClickTarget = null;
    btnRequestCaptainClickTarget.setOnClickListener(null);
    btnRequestCaptainClickTarget = null;
    ivToolbarBackClickTarget.setOnClickListener(null);
    ivToolbarBackClickTarget = null;
    // Last of the seven clickable views; any click target added in the constructor needs a
    // matching pair of lines here.
    tvTanActionClickTarget.setOnClickListener(null);
    tvTanActionClickTarget = null;
  }
}
