/*
 * Shows provisional WSP entries in a RecyclerView fed by a paged list, one row_wsp_summary row per
 * item. DIFF_CALLBACK lets paging match rows across lists by invoice id and check their contents
 * with equals. onBindViewHolder writes two-decimal amounts, the invoice number and the credited
 * date into the row. Its view-transaction text opens ServiceChargeDetailActivity with the item's
 * invoice id. The context given to the constructor is used both to inflate rows and to start that
 * activity.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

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
import com.taldavel.partner.model.WspProvisionalData;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.util.Log;

public class WspProvisionalAdapter extends PagedListAdapter<WspProvisionalData.Datum, WspProvisionalAdapter.ItemViewHolder> {

    /**
     * Shared by every adapter instance; paging uses it to work out which rows to move, insert or
     * rebind when a new list arrives.
     */
    private static DiffUtil.ItemCallback<WspProvisionalData.Datum> DIFF_CALLBACK = new DiffUtil.ItemCallback<WspProvisionalData.Datum>() {
        @Override
        public boolean areItemsTheSame(WspProvisionalData.Datum oldItem, WspProvisionalData.Datum newItem) {
            // Items count as the same row when both invoice ids are null or both are equal; a null
            // id on only one side never matches.
            return oldItem.getInvoiceId() == null
                    ? newItem.getInvoiceId() == null
                    : oldItem.getInvoiceId().equals(newItem.getInvoiceId());
        }

        @Override
        public boolean areContentsTheSame(WspProvisionalData.Datum oldItem, WspProvisionalData.Datum newItem) {
            // Rows that match by id but differ by equals are bound again.
            return oldItem.equals(newItem);
        }
    };


    Context context;

    public WspProvisionalAdapter(Context context){
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_wsp_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // getItem can return null for a position that is not loaded yet; such a row is left as it
        // was.
        final WspProvisionalData.Datum outlet = getItem(position);
        if (outlet != null) {
            // Any exception while binding, for example a null wsp or amount, is logged, and the
            // views not yet set keep whatever they showed before.
            try {
                // Adding the value to an empty string turns the formatted number into a String for
                // setText.
                holder.tvWspAmnt.setText("" + Util.getNumberInTwoDecimal(outlet.getWsp().doubleValue()));
                holder.tvInvoiceIdValue.setText(outlet.getInvoiceNumber());

                holder.tvAmountValue.setText("" +Util.getNumberInTwoDecimal(outlet.getAmount().doubleValue()));

                // Both branches set the visibility, so a recycled row never keeps the paid-on
                // layout from an item it showed earlier.
                if(outlet.getCreditedAt() != null) {
                    holder.tvPaidOnValue.setText(outlet.getCreditedAt());
                    holder.ll_paidon.setVisibility(View.VISIBLE);
                }else {
                    holder.ll_paidon.setVisibility(View.GONE);
                }
                holder.tvViewTransaction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ServiceChargeDetailActivity.class);
                        // The extra "id" is a Long built from the invoice id's int value; an id of
                        // 42 is sent as 42L.
                        intent.putExtra("id", Long.valueOf(outlet.getInvoiceId().intValue()));
                        context.startActivity(intent);
                    }
                });
            }catch (Exception e){
                Log.e("Exceptionerrr" , e.getMessage());
            }

        }
    }

    /**
     * Holds the views of one row; they are filled by ButterKnife.bind before onBindViewHolder
     * first reads them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.ll_paidon)
        LinearLayout ll_paidon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }
}
