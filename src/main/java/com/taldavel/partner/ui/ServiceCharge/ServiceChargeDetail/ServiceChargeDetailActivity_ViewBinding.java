/*
 * Binds the views of a service charge detail screen to fields of ServiceChargeDetailActivity and
 * wires its click handlers, following ButterKnife's Unbinder contract. The one-argument
 * constructor passes the activity window's decor view to the two-argument constructor. That
 * constructor finds each view by resource id, casts it and assigns it to an activity field; seven
 * of the views also get a debouncing click listener that calls an activity method. Those seven
 * views are kept in fields so that unbind can detach their listeners. unbind clears every activity
 * field and listener, and a second call throws.
 */
package com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail;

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

public class ServiceChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how it detects that bindings were
   * already cleared.
   */
  private ServiceChargeDetailActivity target;

  /**
   * Only views that received a click listener are stored here, so unbind can call
   * setOnClickListener(null) on each; views bound without a listener are not retained.
   */
  private View totalNoTransactionsView;
  private View downloadInvoiceView;
  private View tdsCheckBoxView;
  private View payOnlineView;
  private View requestCaptainView;
  private View toolbarBackView;
  private View tanActionView;

  /**
   * The search root is the whole window's decor view, so this must run after the activity's layout
   * is set, otherwise the required lookups find nothing and throw.
   */
  public ServiceChargeDetailActivity_ViewBinding(ServiceChargeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and call back into the
   * activity.
   */
  public ServiceChargeDetailActivity_ViewBinding(final ServiceChargeDetailActivity target,
                                                 View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, remembered in a
    // field of this class, then given a listener.
    View view;
    // The description string is used only to build the error message when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.tv_total_no_transactions, "field 'tvTotalNoTransactions' and method 'onTotalTransClicked'");
    target.tvTotalNoTransactions = Utils.castView(view, R.id.tv_total_no_transactions, "field 'tvTotalNoTransactions'", TextView.class);
    totalNoTransactionsView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // run onTotalTransClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalTransClicked();
      }
    });
    // findRequiredViewAsType combines lookup and cast; a missing id or a view of the wrong class
    // throws, naming the field in the message.
    target.tvInvoiceIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_title, "field 'tvInvoiceIdTitle'", TextView.class);
    target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_download_invoice, "field 'btnDownloadInvoice' and method 'onDownloadClicked'");
    target.btnDownloadInvoice = Utils.castView(view, R.id.btn_download_invoice, "field 'btnDownloadInvoice'", Button.class);
    downloadInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
    // A click listener rather than a checked-change listener, so onCheckBoxClicked runs on user
    // taps but not when code calls setChecked on cbTds.
    view = Utils.findRequiredView(source, R.id.cb_tds, "field 'cbTds' and method 'onCheckBoxClicked'");
    target.cbTds = Utils.castView(view, R.id.cb_tds, "field 'cbTds'", CheckBox.class);
    tdsCheckBoxView = view;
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
    // Pay online taps go to onViewClicked, a different handler from the back icon's onViewwClicked
    // below; the strings in this class must match the activity method names exactly.
    view = Utils.findRequiredView(source, R.id.btn_pay_online, "field 'btnPayOnline' and method 'onViewClicked'");
    target.btnPayOnline = Utils.castView(view, R.id.btn_pay_online, "field 'btnPayOnline'", Button.class);
    payOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_captain, "field 'btnRequestCaptain' and method 'onReqCapClicked'");
    target.btnRequestCaptain = Utils.castView(view, R.id.btn_request_captain, "field 'btnRequestCaptain'", Button.class);
    requestCaptainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReqCapClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The toolbar back icon is found under the same root, so the toolbar must be part of the
    // activity's content for this lookup to succeed.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewwClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    toolbarBackView = view;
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
    // The field name differs from the id; the lookup uses tv_total_amt_value, so renaming the
    // layout id means changing it here.
    target.tvTotalAmtPayableValue = Utils.findRequiredViewAsType(source, R.id.tv_total_amt_value, "field 'tvTotalAmtPayableValue'", TextView.class);
    target.tvOnlinePaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_date, "field 'tvOnlinePaymentDate'", TextView.class);
    target.tvOnlinePaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_time, "field 'tvOnlinePaymentTime'", TextView.class);
    target.tvRequestedForCaptain = Utils.findRequiredViewAsType(source, R.id.tv_requested_for_captain, "field 'tvRequestedForCaptain'", TextView.class);
    // These two fields keep underscore names in the activity; the field names in the messages must
    // match the activity's declarations.
    target.ll_cancel_status = Utils.findRequiredViewAsType(source, R.id.ll_cancel_status, "field 'll_cancel_status'", LinearLayout.class);
    target.tv_reason_value = Utils.findRequiredViewAsType(source, R.id.tv_reason_value, "field 'tv_reason_value'", TextView.class);
    target.tvGstAtValue = Utils.findRequiredViewAsType(source, R.id.tv_gst_at_value, "field 'tvGstAtValue'", TextView.class);
    target.tvGstAtTitle = Utils.findRequiredViewAsType(source, R.id.tv_gst_at_title, "field 'tvGstAtTitle'", TextView.class);
    // A TextView used as a click target; the cast to TextView fails if the layout changes this id
    // to another view class.
    view = Utils.findRequiredView(source, R.id.tv_tan_action, "field 'tvTanAction' and method 'onTanClicked'");
    target.tvTanAction = Utils.castView(view, R.id.tv_tan_action, "field 'tvTanAction'", TextView.class);
    tanActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTanClicked();
      }
    });
    target.tvGrossValue = Utils.findRequiredViewAsType(source, R.id.tv_gross_value, "field 'tvGrossValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    ServiceChargeDetailActivity target = this.target;
    // A second unbind, or any call after the first, reaches here with target null and throws
    // instead of silently repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled so the activity no longer holds the view
    // hierarchy; activity code that reads these fields after unbind gets null.
    target.tvTotalNoTransactions = null;
    target.tvInvoiceIdTitle = null;
    target.tvInvoiceIdValue = null;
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
    target.ll_cancel_status = null;
    target.tv_reason_value = null;
    target.tvGstAtValue = null;
    target.tvGstAtTitle = null;
    target.tvTanAction = null;
    target.tvGrossValue = null;

    // Each listener captures target, so detaching them breaks the view-to-listener-to-activity
    // reference chain. These fields are never null at this point, because the constructor either
    // assigns all seven or throws before the object exists.
    totalNoTransactionsView.setOnClickListener(null);
    totalNoTransactionsView = null;
    downloadInvoiceView.setOnClickListener(null);
    downloadInvoiceView = null;
    tdsCheckBoxView.setOnClickListener(null);
    tdsCheckBoxView = null;
    payOnlineView.setOnClickListener(null);
    payOnlineView = null;
    requestCaptainView.setOnClickListener(null);
    requestCaptainView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tanActionView.setOnClickListener(null);
    tanActionView = null;
  }
}
