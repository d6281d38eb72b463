/*
 * Shows a paged list of bills in a RecyclerView, one row_deleted_bill row per BillsModel.Bills
 * item passed in through submitList. DIFF_CALLBACK lets PagedListAdapter match old and new items
 * by bill id and rebind only those whose equals differs. Each bound row loads the customer image
 * with Picasso, shows the amount with a currency prefix, and opens BillDetailsActivity for that
 * bill when tapped. The language read once in the constructor decides whether the rejected-on
 * title is drawn smaller.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class DeletedBillsAdapter extends PagedListAdapter<BillsModel.Bills, DeletedBillsAdapter.ItemViewHolder> {

    Context context;
    /**
     * Set once in the constructor and true only for the language codes ml, tl and te; it applies
     * the same way to every row this adapter binds.
     */
    boolean isSpecialLang = false;


    DeletedBillsAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        // The result is dereferenced directly, so getLanguage must return a non-null code here.
        String language = SharedPrefUtils.getLanguage(context);
        if (language.equals("ml") || language.equals("tl") || language.equals("te"))
            isSpecialLang = true;
    }

    /**
     * Static, so all adapter instances share it; PagedListAdapter runs these checks on a
     * background thread whenever a new list is submitted.
     */
    private static DiffUtil.ItemCallback<BillsModel.Bills> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BillsModel.Bills>() {
                @Override
                public boolean areItemsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
                    // Rows are matched by bill id alone; areContentsTheSame then decides whether a
                    // matched row must be rebound.
                    return oldItem.getBillId() == newItem.getBillId();
                }

                @Override
                public boolean areContentsTheSame(@NonNull BillsModel.Bills oldItem, @NonNull BillsModel.Bills newItem) {
                    return oldItem.equals(newItem);
                }
            };

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_deleted_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        try {
            // getItem can return null for a placeholder position; any exception in this block is
            // caught below, and the row keeps whatever it showed before.
            BillsModel.Bills bill = getItem(position);
            holder.tv_bill_id.setText(bill.getBillId());
            // Picasso shows ic_avatar until the customer image has loaded.
            Picasso.get().load(bill.getCustomer_image())
                    .placeholder(R.drawable.ic_avatar)
                    .into(holder.ivUserImage);
            holder.tvCustomerName.setText(bill.getCustomer_name());
            holder.tvAmount.setText("Rs." + Util.getNumberInTwoDecimal(bill.getBillAmount()));
            holder.tvMobileNumber.setText(bill.getCustomer_mobile());
            // setTextSize with a bare float uses scaled pixels, so the title becomes 8 sp.
            if (isSpecialLang)
                holder.tvTitleRejectedOn.setTextSize(8);
            holder.tvReasonValue.setText(bill.getRemark());
            // The listener is replaced on every bind, so a recycled row opens the bill it
            // currently shows rather than an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BillDetailsActivity.class);
                    // Sends getId, not getBillId, under the extra key "id".
                    intent.putExtra("id", bill.getId());
                    context.startActivity(intent);
                }
            });
            holder.tvPendingSinceValue.setText(bill.getAdmin_deleted_at());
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
        TextView tv_bill_id;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_bill_id = itemView.findViewById(R.id.tv_bill_id);
        }
    }
}
