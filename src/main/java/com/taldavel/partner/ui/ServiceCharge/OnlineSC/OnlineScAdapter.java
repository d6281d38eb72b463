/*
 * Turns paged invoices into list rows. The paging framework diffs incoming pages with
 * DIFF_CALLBACK, and onCreateViewHolder inflates a row whose views ButterKnife binds into
 * ItemViewHolder. onBindViewHolder fills the amounts, invoice id, earnings and split date, then
 * makes a tap open ServiceChargeDetailActivity with the invoice's id. Each bind also calls the
 * LoadHandler, which the hosting fragment uses to close its progress dialog.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;

public class OnlineScAdapter extends PagedListAdapter<ServiceChargeData.Invoice, OnlineScAdapter.ItemViewHolder> {
    Context context;
    LoadHandler loadHandler;
    /**
     * Prefix drawn in grey before each amount; the trailing space separates it from the digits.
     */
    String rupeeSymbol = "₹ ";

    OnlineScAdapter(Context context, LoadHandler loadHandler) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.loadHandler = loadHandler;
    }

    private static DiffUtil.ItemCallback<ServiceChargeData.Invoice> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ServiceChargeData.Invoice>() {
                // Invoices are identified by their ID.
                @Override
                public boolean areItemsTheSame(ServiceChargeData.Invoice oldInvoice, ServiceChargeData.Invoice newInvoice) {
                    return oldInvoice.getId() == newInvoice.getId();
                }

                @Override
                public boolean areContentsTheSame(ServiceChargeData.Invoice oldInvoice,
                                                  @NonNull ServiceChargeData.Invoice newInvoice) {
                    // Rows that have the same id are rebound only when this returns false, so the
                    // result depends on how Invoice implements equals.
                    return oldInvoice.equals(newInvoice);
                }
            };

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.row_online_service_charge, viewGroup, false));
    }

    /**
     * Builds an HTML fragment with the symbol in a grey font tag, followed by the two-decimal text
     * from Util, and parses it so one TextView shows two colours; for 1250.5 the symbol is grey
     * and the digits take the view's own colour.
     */
    Spanned getCurrencyFormatted(double number){
        return Html.fromHtml("<font color=\"#797979\">" + rupeeSymbol + "</font>" +
                Util.getNumberInTwoDecimal(number));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        // getItem returns null for a position whose item is not loaded yet; in that case none of
        // the row's views are touched, so a recycled holder keeps its earlier content.
        final ServiceChargeData.Invoice  invoice = getItem(i);
        try {
            // This runs before the null check, so every bind, even of an unloaded position, tells
            // the host that the list is showing.
            loadHandler.onRecyclerviewLoaded();
            if (invoice != null) {
                // Appending an empty string turns the value into text, which keeps setText away
                // from its int resource-id overload.
                itemViewHolder.tvInvoiceIdValue.setText(invoice.getInvoiceId() + "");
                itemViewHolder.tvServiceChargeAmtValue.setText(getCurrencyFormatted(invoice.getServiceChargeAmount()));
                itemViewHolder.tvTransactionAmtValue.setText(getCurrencyFormatted(invoice.getTransactionAmount()));
                itemViewHolder.tvWaspEarnedValue.setText(invoice.getWspEarning() + "");

                // A new listener is set on each bind, so a recycled row always opens the invoice
                // it currently shows; the anonymous class captures the final invoice.
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(new Intent(context, ServiceChargeDetailActivity.class));
                        // The extra carries getId(), the same value DIFF_CALLBACK matches on,
                        // under the name "id".
                        intent.putExtra("id", invoice.getId());
                        context.startActivity(intent);
                    }
                });

                // createdAt is cut at fixed positions: day 0–2, month 2–6, year 6–11, so it needs
                // at least 11 characters. A missing or shorter string leaves the date fields empty.
                String createdAt = invoice.getCreatedAt();
                if (createdAt == null || createdAt.length() < 11) {
                    itemViewHolder.tvDateDay.setText("");
                    itemViewHolder.tvDateMonth.setText("");
                    itemViewHolder.tvDateYear.setText("");
                } else {
                    itemViewHolder.tvDateDay.setText(createdAt.substring(0, 2));
                    itemViewHolder.tvDateMonth.setText(createdAt.substring(2, 6));
                    itemViewHolder.tvDateYear.setText(createdAt.substring(6, 11));
                }
            }
        }catch(Exception e) {
        }
    }

    /**
     * ButterKnife.bind finds the generated OnlineScAdapter$ItemViewHolder_ViewBinding by this
     * class's binary name and fills the fields below before the holder is returned.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_date)
        LinearLayout llDate;
        @BindView(R.id.tv_invoice_id_value)
        TextView tvInvoiceIdValue;
        @BindView(R.id.tv_transaction_amt_value)
        TextView tvTransactionAmtValue;
        @BindView(R.id.tv_service_charge_amt_value)
        TextView tvServiceChargeAmtValue;
        @BindView(R.id.tv_wasp_earned_value)
        TextView tvWaspEarnedValue;
        @BindView(R.id.tv_date_day)
        TextView tvDateDay;
        @BindView(R.id.tv_date_month)
        TextView tvDateMonth;
        @BindView(R.id.tv_date_year)
        TextView tvDateYear;
        @BindView(R.id.tv_status_value)
        TextView tvStatus;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
