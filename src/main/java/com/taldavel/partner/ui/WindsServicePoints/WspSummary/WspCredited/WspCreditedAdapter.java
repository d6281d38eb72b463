/*
 * Turns pages of WspSummaryData.Datum entries into rows of the row_wsp_summary layout for a
 * RecyclerView. The paging library hands lists to the base class, and DIFF_CALLBACK decides which
 * rows changed. onBindViewHolder chooses one of four arrangements of the same row from the entry's
 * service value: PartnerBill, wsp-deduction, invoice or reward-system. Each row's view-transaction
 * link opens a bill detail screen or a service charge detail screen, using the context given to
 * the constructor.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import android.content.Context;
import android.content.Intent;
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
import com.taldavel.partner.model.WspSummaryData;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.util.Log;

public class WspCreditedAdapter extends PagedListAdapter<WspSummaryData.Datum, WspCreditedAdapter.ItemViewHolder> {

    /**
     * This context inflates rows, reads strings and colors, and starts the detail activities; the
     * fragment passes its activity here.
     */
    Context context;

    public WspCreditedAdapter(Context context) {
        // DIFF_CALLBACK is handed to the base class so that each submitted list is compared with
        // the current one item by item.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.row_wsp_summary, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // getItem returns null at placeholder positions that are not loaded yet, and such rows
        // stay as they were inflated.
        WspSummaryData.Datum outlet = getItem(position);
        if (outlet != null) {
            // If filling the row throws, for example on a null service or amount, the exception is
            // logged and the rest of that row's updates are skipped.
            try {
                // Only this branch ignores case: "partnerbill" matches here, but "Invoice" matches
                // none of the later branches.
                if (outlet.getService().equalsIgnoreCase("PartnerBill")) {
                    holder.tvWspAmnt.setText("" + (Util.getNumberInTwoDecimal(outlet.getWsp().doubleValue())));
                    holder.tvViewTransaction.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the amount block but keeps its space in the layout, where
                    // GONE would remove it.
                    holder.ll_amount.setVisibility(View.INVISIBLE);
                    holder.tv_invoice_id_titl.setText(context.getResources().getString(R.string.transaction_id));
                    holder.tvInvoiceIdValue.setText("" + outlet.getBillId());
                    holder.tv_paid_on_title.setText(context.getResources().getString(R.string.credited_date));
                    holder.tvPaidOnValue.setText(outlet.getCreditedAt());
                    holder.ll_refund.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);
                }else if (outlet.getService().equals("wsp-deduction")){
                    // Deductions show a leading minus and a red amount. For a WSP of 25, the text
                    // is "-" followed by Util.getNumberInTwoDecimal(25.0).
                    holder.tvWspAmnt.setText("-" + (Util.getNumberInTwoDecimal(outlet.getWsp().doubleValue())));
                    holder.tvrefundnote.setText(outlet.getServiceText());
                    holder.tvWspAmnt.setTextColor(context.getResources().getColor(R.color.red));
                    holder.tvInvoiceIdValue.setVisibility(View.GONE);
                    holder.tvAmountValue.setVisibility(View.GONE);
                    holder.tv_amount_title.setVisibility(View.GONE);
                    holder.tv_paid_on_title.setText(context.getResources().getString(R.string.debited_on));
                    // The title shows the raw service code, which setAllCaps displays as
                    // WSP-DEDUCTION.
                    holder.tv_invoice_id_titl.setText(outlet.getService());
                    holder.tv_invoice_id_titl.setAllCaps(true);
                    holder.ll_refund.setVisibility(View.VISIBLE);
                holder.tvViewTransaction.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                    // Without a debit date, the whole paid-on row is hidden rather than left with
                    // an empty value.
                    if (outlet.getDebitedAt()!=null) {
                        holder.tvPaidOnValue.setText(outlet.getDebitedAt());
                    }else {
                        holder.ll_paidon.setVisibility(View.GONE);
                    }
                }else if (outlet.getService().equals("invoice")) {
                    holder.tvWspAmnt.setText("" + (Util.getNumberInTwoDecimal(outlet.getWsp().doubleValue())));
                    holder.tvViewTransaction.setVisibility(View.VISIBLE);
                    holder.tvInvoiceIdValue.setText(outlet.getInvoiceNumber());
                    holder.tvAmountValue.setText("" + Util.getNumberInTwoDecimal(outlet.getAmount().doubleValue()));
                    if (outlet.getPaidAt()!=null) {
                        holder.tvPaidOnValue.setText(outlet.getPaidAt());
                    }else {
                        holder.ll_paidon.setVisibility(View.GONE);
                    }

                    // The refund block and its divider appear only when the invoice was reverse
                    // adjusted.
                    if (outlet.IsReverseAdjusted()){
                        holder.ll_refund.setVisibility(View.VISIBLE);
                        holder.view.setVisibility(View.VISIBLE);
                    }else {
                        holder.ll_refund.setVisibility(View.GONE);
                        holder.view.setVisibility(View.GONE);
                    }
                } else if (outlet.getService().equals("reward-system")){
                    holder.tvWspAmnt.setText("" + (Util.getNumberInTwoDecimal(outlet.getWsp().doubleValue())));
                    holder.tvViewTransaction.setVisibility(View.GONE);
                    holder.ll_amount.setVisibility(View.INVISIBLE);
                    holder.tv_invoice_id_titl.setText(context.getResources().getString(R.string.Description));
                    holder.tvInvoiceIdValue.setText(outlet.getServiceText());
                    holder.tv_paid_on_title.setText(context.getResources().getString(R.string.credited_date));
                    holder.tvPaidOnValue.setText(outlet.getPaidAt());
                    holder.ll_refund.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);
                }

                // The listener is set on every row, including rows whose link is hidden and rows
                // whose service matched no branch above. On click, a PartnerBill entry (in any
                // case) opens BillDetailsActivity with getBillId, and every other service opens
                // ServiceChargeDetailActivity with getInvoiceId. Both pass a Long extra named
                // "id"; a bill id of 42 is sent as 42L.
                holder.tvViewTransaction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (outlet.getService().equalsIgnoreCase("PartnerBill")){
                                Intent intent = new Intent(context, BillDetailsActivity.class);
                                intent.putExtra("id", Long.valueOf(outlet.getBillId().intValue()));
                                context.startActivity(intent);
                            }else{
                                Intent intent = new Intent(context, ServiceChargeDetailActivity.class);
                                intent.putExtra("id", Long.valueOf(outlet.getInvoiceId().intValue()));
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            Log.e("Exceptionerrr", e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("Exceptionerrr", e.getMessage());
            }
        }
    }

    /**
     * Two rows hold the same entry when their master ids compare equal with ==. The row is
     * unchanged when Datum.equals returns true; this second check decides whether the same entry
     * must be bound again.
     */
    private static DiffUtil.ItemCallback<WspSummaryData.Datum> DIFF_CALLBACK = new DiffUtil.ItemCallback<WspSummaryData.Datum>() {
        @Override
        public boolean areItemsTheSame(WspSummaryData.Datum oldItem, WspSummaryData.Datum newItem) {
            return oldItem.getMasterId() == newItem.getMasterId();
        }

        @Override
        public boolean areContentsTheSame(WspSummaryData.Datum oldItem, WspSummaryData.Datum newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Ids follow the position, not the entry, so an entry that moves to another position gets a
     * new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each position its own view type. RecyclerView therefore reuses
     * a holder only at the position it was created for, even though onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds one row's views. Its package-private fields are filled through ButterKnife.bind in the
     * constructor, so all the bound ids must exist in row_wsp_summary.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wsp)
        TextView tvWsp;
        @BindView(R.id.tv_wsp_amnt)
        TextView tvWspAmnt;
        @BindView(R.id.tv_invoice_id_value)
        TextView tvInvoiceIdValue;
        @BindView(R.id.tv_amount_value)
        TextView tvAmountValue;
        @BindView(R.id.tv_paid_on_value)
        TextView tvPaidOnValue;
        @BindView(R.id.tv_view_transaction)
        TextView tvViewTransaction;
        @BindView(R.id.tv_invoice_id_titl)
        TextView tv_invoice_id_titl;
        @BindView(R.id.tv_paid_on_title)
        TextView tv_paid_on_title;
        @BindView(R.id.tv_amount_title)
        TextView tv_amount_title;
        @BindView(R.id.ll_paidon)
        LinearLayout ll_paidon;
        @BindView(R.id.ll_amount)
        LinearLayout ll_amount;
        @BindView(R.id.ll_refund)
        LinearLayout ll_refund;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_refund_note)
        TextView tvrefundnote;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
