/*
 * Fills the holder's five TextView fields from the row view and clears them again on unbind. The
 * constructor does every lookup at once, and findRequiredViewAsType fails if an id is missing or
 * names another view type, so the row layout and these ids must stay in step. unbind may run only
 * once per binding.
 */
package com.taldavel.partner.ui.ServiceCharge.Bills;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Looks up each bill row view by id and stores it in the holder.
 */
public class ScBillsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ScBillsAdapter.ItemViewHolder target;

    public ScBillsAdapter$ItemViewHolder_ViewBinding(ScBillsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife uses in the error it raises when
        // the view is absent.
        target.tvBillIdValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_id_value, "field 'tvBillIdValue'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvBillAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount_value, "field 'tvBillAmountValue'", TextView.class);
        target.tvServiceChargeAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_amt_value, "field 'tvServiceChargeAmtValue'", TextView.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ScBillsAdapter.ItemViewHolder target = this.target;
        // A second unbind throws here because the first one already set target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBillIdValue = null;
        target.tvCustomerName = null;
        target.tvBillAmountValue = null;
        target.tvServiceChargeAmtValue = null;
        target.tvBillDate = null;
    }
}
