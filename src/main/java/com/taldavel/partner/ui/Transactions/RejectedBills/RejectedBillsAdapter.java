/*
 * Renders rejected bills from a PagedList, one row per bill, showing the image, name, mobile
 * number, id, amount, remark and last update. DIFF_CALLBACK decides which rows changed when a new
 * list is submitted. In the constructor, the saved language decides whether the "rejected on"
 * title is drawn smaller. Tapping a row opens BillDetailsActivity for that bill.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.util.SharedPrefUtils;

public class RejectedBillsAdapter extends PagedListAdapter<BillsModel.Bills, RejectedBillsAdapter.ItemViewHolder> {

    private static DiffUtil.ItemCallback<BillsModel.Bills> DIFF_CALLBACK = new DiffUtil.ItemCallback<BillsModel.Bills>() {
        @Override
        public boolean areItemsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
            // Two rows count as the same item when their getBillId values compare equal with ==.
            // For such rows, areContentsTheSame then uses equals to decide whether the row must be
            // rebound.
            return oldItem.getBillId() == newItem.getBillId();
        }

        @Override
        public boolean areContentsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
            return oldItem.equals(newItem);
        }
    };

    Context context;

    RejectedBillsAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;

        String language = SharedPrefUtils.getLanguage(context);
        // The saved language codes "ml", "tl" and "te" turn on the smaller title text in
        // onBindViewHolder.
        if (language.equals("ml")
                || language.equals("tl")
                || language.equals("te")) {
            isSpecialLang = true;
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_rejected_bills_relative, viewGroup, false));
    }

    /**
     * Java runs this initializer before the constructor body, so a true set by the language check
     * in the constructor is not overwritten.
     */
    boolean isSpecialLang = false;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        try {
            // Any exception while binding, including one caused by a null item, is swallowed, and
            // the row keeps whatever was set before it.
            final BillsModel.Bills bill = getItem(position);

            // The id goes through tv_bill_id, which the holder fills with findViewById for the
            // same view id as tvBillId.
            holder.tv_bill_id.setText(bill.getBillId());
            // Picasso shows the avatar drawable until the customer image loads.
            Picasso.get().load(bill.getCustomer_image()).placeholder(R.drawable.ic_avatar).into(holder.ivUserImage);
            holder.tvCustomerName.setText(bill.getCustomer_name());
            // The amount is formatted by Util.getNumberInTwoDecimal and prefixed with "Rs.".
            holder.tvAmount.setText("Rs." + Util.getNumberInTwoDecimal(bill.getBillAmount()));
            holder.tvMobileNumber.setText(bill.getCustomer_mobile());

            if (isSpecialLang) {
                // setTextSize with a float is in sp, so these languages get an 8sp title.
                holder.tvTitleRejectedOn.setTextSize(8.0f);
            }

            holder.tvReasonValue.setText(bill.getRemark());
            // The listener is set again on every bind, so a recycled row opens the bill it
            // currently shows. The extra "id" carries getId, not getBillId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BillDetailsActivity.class);
                    intent.putExtra("id", bill.getId());
                    context.startActivity(intent);
                }
            });

            // getUpdated_at is shown unformatted in the pending-since field.
            String date = bill.getUpdated_at();

            holder.tvPendingSinceValue.setText(date);
        } catch (Exception e) {

        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;

        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;

        @BindView(R.id.tv_mobile_number)
        TextView tvMobileNumber;

        /**
         * This field has no binding annotation; the constructor fills it with findViewById after
         * ButterKnife.bind has run.
         */
        TextView tv_bill_id;
        @BindView(R.id.tv_bill_id)
        TextView tvBillId;

        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.tv_pending_since_value)
        TextView tvPendingSinceValue;

        @BindView(R.id.tv_reason_value)
        TextView tvReasonValue;

        @BindView(R.id.tv_title_rejected_on)
        TextView tvTitleRejectedOn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tv_bill_id = itemView.findViewById(R.id.tv_bill_id);
        }
    }

}
