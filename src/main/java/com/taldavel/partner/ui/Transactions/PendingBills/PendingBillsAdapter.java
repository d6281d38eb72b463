/*
 * Shows pending bills from a paged list as rows. It uses DIFF_CALLBACK to work out which items
 * changed between lists. Each bind tells the LoadHandler that rows are present, fills in the
 * customer, amount and date views, and opens BillDetailsActivity when a row is tapped. For three
 * language codes, the title of the pending-since label is drawn smaller.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

import android.app.Activity;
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

public class PendingBillsAdapter extends PagedListAdapter<BillsModel.Bills, PendingBillsAdapter.ItemViewHolder> {

    Context context;
    LoadHandler loadHandler;
    /**
     * Set once in the constructor, so every row of this adapter gets the same text size and a
     * recycled holder never needs it reset.
     */
    boolean isSpecialLang = false;

    PendingBillsAdapter(Context context, LoadHandler handler) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.loadHandler = handler;
        String language = SharedPrefUtils.getLanguage(context);
        // getLanguage must return a non-null value here, or equals throws.
        if(language.equals("ml") || language.equals("tl") || language.equals("te")) isSpecialLang = true;
    }

    /**
     * Items count as the same bill when their bill ids compare equal. Their contents count as
     * unchanged when equals holds, which decides whether a visible row is bound again.
     */
    private static DiffUtil.ItemCallback<BillsModel.Bills> DIFF_CALLBACK = new DiffUtil.ItemCallback<BillsModel.Bills>() {
        @Override
        public boolean areItemsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
            return oldItem.getBillId() == newItem.getBillId();
        }

        @Override
        public boolean areContentsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_pending_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Called on every bind, so the handler hears about the list state each time a row is
        // shown.
        if (getItemCount() == 0) loadHandler.onRecyclerviewEmpty();
        else loadHandler.onRecyclerviewLoaded();

        if(isSpecialLang){
            // Text size 8 is applied for the language codes ml, tl and te checked in the
            // constructor.
            holder.tvTitlePendingSince.setTextSize(8);
        }

        // getItem returns null only for placeholders, which the view model's config turns off.
        final BillsModel.Bills bill = getItem(position);
        // tv_bill_id and tvBillId are both found by R.id.tv_bill_id, so they refer to the same
        // view.
        holder.tv_bill_id.setText(bill.getBillId());

        Picasso.get().load(bill.getCustomer_image()).placeholder(R.drawable.ic_avatar).into(holder.ivUserImage);
        holder.tvCustomerName.setText(bill.getCustomer_name());
        // The amount is formatted by Util.getNumberInTwoDecimal and prefixed with "Rs.".
        holder.tvAmount.setText("Rs." + Util.getNumberInTwoDecimal(bill.getBillAmount()));
        holder.tvMobileNumber.setText(bill.getCustomer_mobile());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bill's id is passed as the extra "id". Request code 150 lets the hosting
                // activity recognise the result when the details screen returns.
                Intent intent = new Intent(context, BillDetailsActivity.class);
                intent.putExtra("id", bill.getId());
                ((Activity) context).startActivityForResult(intent, 150);
            }
        });

        try {
            holder.tvPendingSinceValue.setText(bill.getCreatedAt());
        } catch (Exception e) {

        }
    }

    /**
     * Holds the views of one row. BindView fields are filled when ButterKnife.bind runs in the
     * constructor.
     */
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
        @BindView(R.id.tv_title_pending_since)
        TextView tvTitlePendingSince;
        TextView tv_bill_id;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Looked up by the same id as tvBillId, so both fields point to one TextView.
            tv_bill_id = itemView.findViewById(R.id.tv_bill_id);

        }
    }
}
