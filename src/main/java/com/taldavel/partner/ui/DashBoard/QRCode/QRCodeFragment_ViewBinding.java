/*
 * Binds QRCodeFragment's annotated fields to views in the inflated layout by resource id. It also
 * attaches click listeners that call the fragment's retry, btnDownloadQr, setBtnAttachQr and
 * retryButton handlers. A missing view or a view of the wrong type makes the find calls fail with
 * a message that names the field. The constructor runs with the inflated root when QRCodeFragment
 * binds in onCreateView, and unbind undoes the binding in onDestroyView.
 */
package com.taldavel.partner.ui.DashBoard.QRCode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class QRCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private QRCodeFragment target;

  /**
   * The views that have click listeners are kept here so unbind can detach the listeners.
   */
  private View view7f0a042b;

  private View view7f0a00b0;

  private View view7f0a0095;

  private View view7f0a00ce;

  public QRCodeFragment_ViewBinding(final QRCodeFragment target, View source) {
    this.target = target;

    View view;
    // ll_no_network serves both as a field and as a click target for retry.
    view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'noNetworkView' and method 'retry'");
    target.noNetworkView = Utils.castView(view, R.id.ll_no_network, "field 'noNetworkView'", LinearLayout.class);
    view7f0a042b = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvVendorRegCode = Utils.findRequiredViewAsType(source, R.id.tv_vendor_reg_code, "field 'tvVendorRegCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download_qr, "field 'btnDownloadQr' and method 'btnDownloadQr'");
    target.btnDownloadQr = Utils.castView(view, R.id.btn_download_qr, "field 'btnDownloadQr'", FrameLayout.class);
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDownloadQr();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attach_qr, "field 'btnAttachQr' and method 'setBtnAttachQr'");
    target.btnAttachQr = Utils.castView(view, R.id.btn_attach_qr, "field 'btnAttachQr'", FrameLayout.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnAttachQr();
      }
    });
    target.ll_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    // btn_retry has no field; the view is kept only so that its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'retryButton'");
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryButton();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeFragment target = this.target;
    // A second unbind throws, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that have been destroyed.
    target.noNetworkView = null;
    target.tvVendorName = null;
    target.ivQrCode = null;
    target.tvVendorRegCode = null;
    target.btnDownloadQr = null;
    target.btnAttachQr = null;
    target.ll_qr_code = null;
    target.tvNodata = null;
    target.tvToolbarTitle = null;
    target.clToolbar = null;
    target.tvErrorMsg = null;

    // Detaching the listeners removes the views' references back to the fragment.
    view7f0a042b.setOnClickListener(null);
    view7f0a042b = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
  }
}
