/*
 * Connects an OnlineScAdapter row's views to its ItemViewHolder fields. The constructor looks up
 * each id in the row view and stores the cast view in the matching field, and unbind() clears its
 * own target reference and then every field. ButterKnife.bind in ItemViewHolder's constructor
 * creates it, so the fields are filled before the adapter reads them.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class OnlineScAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OnlineScAdapter.ItemViewHolder target;

    public OnlineScAdapter$ItemViewHolder_ViewBinding(OnlineScAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing from the layout or the view has another type, so a layout change fails at
        // bind time instead of later with a null field.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvInvoiceIdValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_id_value, "field 'tvInvoiceIdValue'", TextView.class);
        target.tvTransactionAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amt_value, "field 'tvTransactionAmtValue'", TextView.class);
        target.tvServiceChargeAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_amt_value, "field 'tvServiceChargeAmtValue'", TextView.class);
        target.tvWaspEarnedValue = Utils.findRequiredViewAsType(source, R.id.tv_wasp_earned_value, "field 'tvWaspEarnedValue'", TextView.class);
        target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
        target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
        target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineScAdapter.ItemViewHolder target = this.target;
        // Because target is cleared just below, a second unbind() finds it null and throws, so
        // each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDate = null;
        target.tvInvoiceIdValue = null;
        target.tvTransactionAmtValue = null;
        target.tvServiceChargeAmtValue = null;
        target.tvWaspEarnedValue = null;
        target.tvDateDay = null;
        target.tvDateMonth = null;
        target.tvDateYear = null;
        target.tvStatus = null;
    }
}
