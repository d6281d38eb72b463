/*
 * Wires the QR-code screen's views into QrCodeActivity fields and attaches three click handlers.
 * The network-state view calls retry, the download button calls btnDownloadQr, and the toolbar
 * back arrow calls onViewClicked. Every lookup is required, so the layout must already be set when
 * the constructor runs. unbind clears the nine view fields, detaches the three listeners and
 * throws if called twice.
 */
package com.taldavel.partner.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    /**
     * These three fields hold the clickable views so unbind can remove their listeners. The
     * download button and back arrow have no activity field, so these are the only references kept
     * to them.
     */
    private View view7f0a04be;

    private View view7f0a00b0;

    private View view7f0a03da;

    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
        this.target = target;

        View view;
        // The network-state view is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.network_state, "field 'networkStateView' and method 'retry'");
        target.networkStateView = view;
        view7f0a04be = view;
        // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        target.ivNetworkState = Utils.findRequiredViewAsType(source, R.id.iv_network_state, "field 'ivNetworkState'", ImageView.class);
        target.tvNetworkState = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tvNetworkState'", TextView.class);
        target.tvRefreshView = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefreshView'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvRegcode = Utils.findRequiredViewAsType(source, R.id.tv_vendor_reg_code, "field 'tvRegcode'", TextView.class);
        target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // A method-only binding: the button is looked up to attach the listener but is not stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.btn_download_qr, "method 'btnDownloadQr'");
        view7f0a00b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnDownloadQr();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
        view7f0a03da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second call fail the check above.
        this.target = null;

        target.networkStateView = null;
        target.ivNetworkState = null;
        target.tvNetworkState = null;
        target.tvRefreshView = null;
        target.tvNoData = null;
        target.ivQrCode = null;
        target.tvRegcode = null;
        target.tvVendorName = null;
        target.tvToolbarTitle = null;

        // Detaching the listeners means the views no longer hold references back to the activity.
        view7f0a04be.setOnClickListener(null);
        view7f0a04be = null;
        view7f0a00b0.setOnClickListener(null);
        view7f0a00b0 = null;
        view7f0a03da.setOnClickListener(null);
        view7f0a03da = null;
    }
}
