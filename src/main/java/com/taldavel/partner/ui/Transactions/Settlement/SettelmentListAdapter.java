/*
 * Shows settled and pending settlements in a paged list built from row_settlement_list, filling
 * each row's text and status icon from one Settlement. The paging library supplies items and uses
 * DIFF_CALLBACK to match rows by id and to redraw them when equals reports a change. ButterKnife
 * fills the holder's view fields as each holder is created. The constructor reads the stored
 * language, from secure preferences when they hold data and from shared preferences otherwise, and
 * sets isSpecialLang for three language codes.
 */
package com.taldavel.partner.ui.Transactions.Settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.model.settled_model.SettledModel;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

public class SettelmentListAdapter extends PagedListAdapter<SettledModel.Settlement, SettelmentListAdapter.ItemViewHolder> {


    Context context;

    private static DiffUtil.ItemCallback<SettledModel.Settlement> DIFF_CALLBACK = new DiffUtil.ItemCallback<SettledModel.Settlement>() {
        @Override
        public boolean areItemsTheSame(SettledModel.Settlement oldItem, SettledModel.Settlement newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(SettledModel.Settlement oldItem, SettledModel.Settlement newItem) {
            return oldItem.equals(newItem);
        }
    };

    boolean isSpecialLang = false;

    SettelmentListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        String language = "";
        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(context).trim();
        } else {
            language = SharedPrefUtils.getLanguage(context).trim();
        }
        if (language.equals("ml") || language.equals("tl") || language.equals("te")) {
            isSpecialLang = true;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_settlement_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        try {

            SettledModel.Settlement settlement = getItem(position);
            // Labels are built by concatenation, so an order id of 57 shows as "Order ID: #57" and
            // an amount of 250 shows as "Rs.250".
            holder.tvOrderId.setText("Order ID: #"+settlement.getOrderId());
            holder.tvOrderDate.setText("" + settlement.getCreatedAt());
            holder.tvAmount.setText("Rs."+settlement.getTransactionAmount());
            holder.tvSettelmentAmount.setText("Rs."+settlement.getSettledAmount());
            holder.tvPendingAmount.setText("Rs."+settlement.getPendingAmount());
            // "1" => settled, anything else => pending
            if(settlement.getStatus().equals("1")){
                holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_settled_status));
                // Settled rows hide ll_pa and view_pa together.
                holder.ll_pa.setVisibility(View.GONE);
                holder.view_pa.setVisibility(View.GONE);
            }else{
                holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pending_status));
                // Visibility is set in both branches because holders are reused. Without VISIBLE
                // here, a pending row drawn in a holder last used for a settled row would stay
                // hidden.
                holder.ll_pa.setVisibility(View.VISIBLE);
                holder.view_pa.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any exception in binding is logged under this tag, and the remaining setters for the
            // row are skipped.
            Log.e("Cash Exception", e.getMessage());
        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_orderid)
        TextView tvOrderId;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_amount_value)
        TextView tvAmount;
        @BindView(R.id.tv_settelment_amount_value)
        TextView tvSettelmentAmount;
        @BindView(R.id.tv_pending_amount_value)
        TextView tvPendingAmount;
        @BindView(R.id.ll_pa)
        LinearLayout ll_pa;
        @BindView(R.id.view_pa)
                View view_pa;





        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
