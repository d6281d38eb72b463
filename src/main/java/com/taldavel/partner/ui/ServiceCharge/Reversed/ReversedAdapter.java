/*
 * Shows reversed service-charge invoices as a paged list of rows. Pages arrive through submitList
 * and are compared with the diff callback, so only rows that changed are redrawn. Each holder
 * inflates one row layout and is filled from the invoice at its position. Every bind also tells
 * the load handler that the list has loaded, and tapping a row opens the detail screen for that
 * invoice's id.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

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
import com.taldavel.partner.util.Log;

public class ReversedAdapter extends PagedListAdapter<ServiceChargeData.Invoice, ReversedAdapter.ItemViewHolder> {


    Context context;
    LoadHandler loadHandler;
    /**
     * Prefixed to every amount by getCurrencyFormatted; the trailing space separates it from the
     * number.
     */
    String rupeeSymbol = "₹ ";

    ReversedAdapter(Context context, LoadHandler loadHandler) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.loadHandler = loadHandler;
    }

    /**
     * Two invoices count as the same row when their ids match, and that row is redrawn only when
     * equals reports a content change.
     */
    private static DiffUtil.ItemCallback<ServiceChargeData.Invoice> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ServiceChargeData.Invoice>() {


                @Override
                public boolean areItemsTheSame(ServiceChargeData.Invoice oldItem, ServiceChargeData.Invoice newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(ServiceChargeData.Invoice oldItem, ServiceChargeData.Invoice newItem) {
                    return oldItem.equals(newItem);
                }
            };

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ReversedAdapter.ItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_reversed, parent, false));

    }


    /**
     * Builds styled text in which the rupee prefix is grey. The amount keeps the view's own colour
     * and appears in whatever form Util.getNumberInTwoDecimal returns.
     */
    Spanned getCurrencyFormatted(double number) {
        return Html.fromHtml("<font color=\"#797979\">" + rupeeSymbol + "</font>" + Util.getNumberInTwoDecimal(number));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReversedAdapter.ItemViewHolder holder, int position) {

        // A paged list can return null for a position whose data has not arrived; such a holder is
        // left as it was by the null check below.
        final ServiceChargeData.Invoice invoice = getItem(position);

        try {
            // Called on every bind, not once. In this package the handler is the fragment, which
            // dismisses its progress dialog here.
            loadHandler.onRecyclerviewLoaded();
            if (invoice != null) {

                holder.tvInvoiceIdValue.setText(invoice.getInvoiceId() + "");
                holder.tvServiceChargeAmtValue.setText(getCurrencyFormatted(invoice.getServiceChargeAmount()));
                holder.tvTransactionAmtValue.setText(getCurrencyFormatted(invoice.getTransactionAmount()));
                holder.tvWaspEarnedValue.setText(invoice.getWspEarning() + "");
                holder.tvReversedAt.setText(invoice.getReversed_at());
                holder.tvReason.setText(invoice.getReversal_reason());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The extra key "id" carries the invoice's id to the detail screen.
                        Intent intent = new Intent(new Intent(context, ServiceChargeDetailActivity.class));
                        intent.putExtra("id", invoice.getId());
                        context.startActivity(intent);
                    }
                });

                // Splits createdAt by fixed positions: characters 0 to 1 go to the day view, 2 to
                // 5 to the month view and 6 to 10 to the year view. A string shorter than 11
                // characters throws partway through. The catch below logs it, the fields set above
                // stay filled, and the date views not yet reached keep their old text.
                holder.tvDateDay.setText(invoice.getCreatedAt().substring(0, 2));
                holder.tvDateMonth.setText(invoice.getCreatedAt().substring(2, 6));
                holder.tvDateYear.setText(invoice.getCreatedAt().substring(6, 11));


            }
        } catch (Exception e) {
            // A failure while filling a row is only logged, so one bad invoice leaves its row
            // partly filled rather than ending the bind.
            Log.e("Reversed Exception", e.getMessage());
        }
    }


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
        @BindView(R.id.tv_reversed_at)
        TextView tvReversedAt;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
