/*
 * Shows pages of approved bills in a RecyclerView. As a PagedListAdapter it receives pages of
 * BillsModel.Bills and uses DIFF_CALLBACK to work out which rows changed between lists.
 * onCreateViewHolder inflates row_approved_bills, and onBindViewHolder fills a row from the bill
 * at that position. Tapping a row opens BillDetailsActivity for that bill. The user's saved
 * language, read once in the constructor, decides the text size of one row title.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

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

public class ApprovedBillsAdapter extends PagedListAdapter<BillsModel.Bills, ApprovedBillsAdapter.ItemViewHolder> {
    /**
     * Rows are matched by bill id and redrawn only when the two bills differ by equals, so the
     * model's equals decides whether a changed bill gets redrawn.
     */
    private static DiffUtil.ItemCallback<BillsModel.Bills> DIFF_CALLBACK = new DiffUtil.ItemCallback<BillsModel.Bills>() {
        @Override
        public boolean areItemsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
            return oldItem.getBillId().equals(newItem.getBillId());
        }

        @Override
        public boolean areContentsTheSame(BillsModel.Bills oldItem, BillsModel.Bills newItem) {
            return oldItem.equals(newItem);
        }
    };
    Context context;
    boolean isSpecialLang = false;

    ApprovedBillsAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        // The language is read once per adapter, so a change only takes effect in a new adapter.
        // The equals calls below need getLanguage to return non-null.
        String lang = SharedPrefUtils.getLanguage(context);
        if (lang.equals("ml") || lang.equals("tl") || lang.equals("te")) {
            isSpecialLang = true;
        }
    }


    @NonNull
    @Override
    public ApprovedBillsAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_approved_bills, viewGroup, false);
        return new ApprovedBillsAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovedBillsAdapter.ItemViewHolder itemViewHolder, final int position) {
        // Any exception while binding, including one from a null item at this position, is caught
        // and dropped, and the row keeps whatever it showed before.
        try {
            final BillsModel.Bills bills = getItem(position);
            // tv_bill_id refers to the same view as tvBillId; the holder finds it a second time by
            // id.
            itemViewHolder.tv_bill_id.setText(bills.getBillId());
            Picasso.get().load(bills.getCustomer_image()).placeholder(R.drawable.ic_avatar).into(itemViewHolder.ivUserImage);
            itemViewHolder.tvCustomerName.setText(bills.getCustomer_name());
            itemViewHolder.tvAmount.setText("Rs." + Util.getNumberInTwoDecimal(bills.getBillAmount()));
            itemViewHolder.tvMobileNumber.setText(bills.getCustomer_mobile());
            // The size is only ever set, never reset. That holds because every holder of one
            // adapter sees the same isSpecialLang. setTextSize with one argument uses scaled
            // pixels.
            if (isSpecialLang)
                itemViewHolder.tvTitleApprovedOn.setTextSize(8);

            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent productIntent = new Intent(context, BillDetailsActivity.class);
                    // The extra named id carries getId, not the bill id shown in the row.
                    productIntent.putExtra("id", bills.getId());
                    context.startActivity(productIntent);

                }
            });

            // The pending-since field shows the bill's updated_at value as received.
            itemViewHolder.tvPendingSinceValue.setText(bills.getUpdated_at());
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
        @BindView(R.id.tv_title_approved_on)
        TextView tvTitleApprovedOn;
        TextView tv_bill_id;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            tv_bill_id = itemView.findViewById(R.id.tv_bill_id);
        }
    }
}
