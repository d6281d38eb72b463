/*
 * Binds pages of bills from a PagedList to rows inflated from row_sc_bill. onCreateViewHolder
 * inflates a row, ItemViewHolder fills its five TextViews through ButterKnife, and
 * onBindViewHolder copies one bill's id, customer, amounts and date into them. DIFF_CALLBACK lets
 * the paging base class work out which rows changed when a new list is submitted.
 */
package com.taldavel.partner.ui.ServiceCharge.Bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ScBillsResponse;

/**
 * Rows of the bills that make up one service-charge invoice: bill number, customer, bill amount,
 * its service charge and date.
 */
public class ScBillsAdapter extends PagedListAdapter<ScBillsResponse.Bill, ScBillsAdapter.ItemViewHolder> {

    /**
     * Used to get the LayoutInflater for every row and kept for the adapter's whole life.
     */
    Context context;
    /**
     * Prefix for both amount columns, with its trailing space, so an amount reads as the symbol, a
     * space, then the number.
     */
    String rupeeSymbol = "₹ ";

    ScBillsAdapter(Context context) {
        // DIFF_CALLBACK is static and set when the class loads, so it is ready here even though it
        // is declared further down.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    /**
     * Bills are the same when their ids match; a bill of an invoice does not change, so same id
     * means same contents.
     */
    private static DiffUtil.ItemCallback<ScBillsResponse.Bill> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ScBillsResponse.Bill>() {
                @Override
                public boolean areItemsTheSame(ScBillsResponse.Bill oldItem, ScBillsResponse.Bill newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(ScBillsResponse.Bill oldItem, ScBillsResponse.Bill newItem) {
                    return oldItem.getId() == newItem.getId();
                }
            };

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row to itself later.
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_sc_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // getItem is null only for a placeholder; placeholders are off, so every row has a bill.
        ScBillsResponse.Bill bill = getItem(position);
        if (bill != null) {
            holder.tvBillIdValue.setText(bill.getBillId());
            holder.tvCustomerName.setText(bill.getCustomerName());
            // Both amounts go through Util.getNumberInTwoDecimal and get the same prefix, so the
            // two columns are formatted alike.
            holder.tvBillAmountValue.setText(rupeeSymbol + Util.getNumberInTwoDecimal(bill.getBillAmount()));
            holder.tvServiceChargeAmtValue.setText(rupeeSymbol + Util.getNumberInTwoDecimal(bill.getServiceChargeAmount()));
            holder.tvBillDate.setText(bill.getCreatedAt());
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its fields are filled by
     * the generated ItemViewHolder binding.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bill_id_value)
        TextView tvBillIdValue;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_bill_amount_value)
        TextView tvBillAmountValue;
        @BindView(R.id.tv_service_charge_amt_value)
        TextView tvServiceChargeAmtValue;
        @BindView(R.id.tv_bill_date)
        TextView tvBillDate;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs after super so every field is set before onBindViewHolder first reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
