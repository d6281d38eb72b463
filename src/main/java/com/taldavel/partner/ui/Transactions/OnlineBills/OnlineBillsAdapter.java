/*
 * Shows one row per online bill in a paged RecyclerView and opens detail screens from each row.
 * The Paging library supplies the items and uses DIFF_CALLBACK to work out which rows changed.
 * onCreateViewHolder inflates a row, ItemViewHolder binds its views, and onBindViewHolder fills
 * those views from the bill at that position. Because rows are recycled, every visibility and
 * click listener is set on each bind rather than once. The context passed in is used for
 * inflation, resources and starting activities, and it must be an Activity for the refund detail
 * button.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class OnlineBillsAdapter extends PagedListAdapter<BillsModel.Bills, OnlineBillsAdapter.ItemViewHolder> {
    Context context;
    boolean isSpecialLang = false;

    OnlineBillsAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        String language = SharedPrefUtils.getLanguage(context);
        if (language.equals("ml") || language.equals("tl") || language.equals("te")) {
            isSpecialLang = true;
        }
    }

    private static DiffUtil.ItemCallback<BillsModel.Bills> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BillsModel.Bills>() {
                @Override
                public boolean areItemsTheSame(BillsModel.Bills oldDiffObject, BillsModel.Bills newDiffObject) {
                    // Two bills are the same row when their bill id strings are equal; a bill with
                    // a null id makes this call throw.
                    return oldDiffObject.getBillId().equals(newDiffObject.getBillId());
                }

                @Override
                public boolean areContentsTheSame(BillsModel.Bills oldDiffObject, BillsModel.Bills newDiffObject) {
                    // Contents are compared with the model's own equals, so a row is redrawn only
                    // when that method reports a difference.
                    return oldDiffObject.equals(newDiffObject);
                }
            };

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches rows itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_online_bills_relative, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Any exception while binding, such as a null field on the bill, is logged below. The row
        // is then left partly filled, and views not yet set may still show the bill it displayed
        // before.
        try {
            final BillsModel.Bills bill = getItem(position);
            holder.tvBillId.setText(bill.getBillId());
            Picasso.get().load(bill.getCustomer_image()).placeholder(R.drawable.ic_avatar).into(holder.ivUserImage);

            String customerName = bill.getCustomer_name();
            // Names over 14 characters are cut to their first 14 plus "...", so a 20-character
            // name shows as 17 characters, while a name of exactly 14 is shown unchanged.
            if (customerName.length() > 14) {
                String name = customerName.substring(0, 14) + "...";
                holder.tvCustomerName.setText(name);
            } else
                holder.tvCustomerName.setText(customerName);

            // The amount is formatted by Util.getNumberInTwoDecimal and then prefixed with "Rs.".
            holder.tvAmount.setText("Rs." + Util.getNumberInTwoDecimal(bill.getBillAmount()));
            holder.tvMobileNumber.setText(bill.getCustomer_mobile());

            // The refund block and its divider show when a refund was requested or the status is
            // 6, 7, 8, 9 or 12. The requested-date line inside the block appears only when the
            // request time is set. Both branches repeat the same setup, so a change to one usually
            // belongs in the other.
            if (bill.getRefund_requested()) {
                holder.llRefund.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                if (bill.getRefund_requested_at() != null) {
                    holder.tvRefunRequestedDate.setVisibility(View.VISIBLE);
                    holder.tvRefunRequestedDate.setText(context.getResources().getString(R.string.refund_requested_on) + " " + bill.getRefund_requested_at());
                } else {
                    holder.tvRefunRequestedDate.setVisibility(View.GONE);
                }
            } else if (bill.getStatus() == 8 || bill.getStatus() == 9 || bill.getStatus() == 6 || bill.getStatus() == 7 || bill.getStatus() == 12) {
                holder.llRefund.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);

                if (bill.getRefund_requested_at() != null) {
                    holder.tvRefunRequestedDate.setVisibility(View.VISIBLE);
                    holder.tvRefunRequestedDate.setText(context.getResources().getString(R.string.refund_requested_on) + " " + bill.getRefund_requested_at());
                } else {
                    holder.tvRefunRequestedDate.setVisibility(View.GONE);
                }
            } else {
                holder.llRefund.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
            }

            // The status line depends on the status alone, independent of the block above. Status
            // 4 or 5 gives the pending_confirmation text with a yellow oval; 6 gives the
            // rejected_On text, the rejection time and a red oval; 7, 8, 9 or 12 give the
            // refunded_on text, the refund time and a green oval. Status 6, for example, shows
            // both the refund block and a red status line. Any other status hides the line.
            if (bill.getStatus() == 4 || bill.getStatus() == 5) {
                holder.llRefundStatus.setVisibility(View.VISIBLE);
                holder.tvRefundStatus.setText(context.getResources().getString(R.string.pending_confirmation));
                holder.Oval.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_yellow));
            } else if (bill.getStatus() == 6) {
                holder.llRefundStatus.setVisibility(View.VISIBLE);
                holder.tvRefundStatus.setText(context.getResources().getString(R.string.rejected_On) + " " + bill.getRefund_rejected_at());
                holder.Oval.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_red));
            } else if (bill.getStatus() == 8 || bill.getStatus() == 9 || bill.getStatus() == 7 || bill.getStatus() == 12) {
                holder.llRefundStatus.setVisibility(View.VISIBLE);
                holder.tvRefundStatus.setText(context.getResources().getString(R.string.refunded_on) + " " + bill.getRefunded_at());
                holder.Oval.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_green));
            } else {
                holder.llRefundStatus.setVisibility(View.GONE);
            }

            // New listeners are set on each bind and capture the current bill, so a recycled row
            // opens the record it now shows. The bill details screen gets the record id, not the
            // bill id text.
            holder.TvViewBills.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BillDetailsActivity.class);
                    intent.putExtra("id", bill.getId());
                    context.startActivity(intent);
                }
            });
            holder.tvViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RefundDetailActivity.class);
                    // The record id, as "View bill" sends it. The context must be an Activity for
                    // the cast and request code 100.
                    intent.putExtra("id", bill.getId());
                    ((Activity) context).startActivityForResult(intent, 100);
                }
            });
            holder.tvPaidDate.setText(bill.getCreatedAt());
            // Always hidden; the settled state is shown through TvSettledTitle instead.
            holder.tvSettledDate.setVisibility(View.GONE);
            // Matches "Settled" in any letter case, such as "SETTLED". That case gets a green
            // background and, when a settle time exists, the settled label followed by that time.
            // Any other status shows its raw text on gray. A null settled status throws and is
            // caught below.
            if (bill.getSettledStatus().equalsIgnoreCase("Settled")) {
                if (bill.getSettledAt() != null) {
                    holder.TvSettledTitle.setText(context.getResources().getString(R.string.settled) + " " + bill.getSettledAt());
                } else holder.TvSettledTitle.setText(bill.getSettledStatus());
                holder.TvSettledTitle.setBackground(context.getResources().getDrawable(R.drawable.curved_rectangle_green_color));
            } else {
                holder.TvSettledTitle.setText(bill.getSettledStatus());
                holder.TvSettledTitle.setBackground(context.getResources().getDrawable(R.drawable.curved_rectangle_gray_color));
            }
        } catch (Exception e) {
            Log.e("Online Exception", e.getMessage());
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the binding class, which
     * assigns them directly, so they cannot be private and their ids must match the row layout.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.oval)
        ImageView Oval;
        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_mobile_number)
        TextView tvMobileNumber;
        @BindView(R.id.tv_settled_date)
        TextView tvSettledDate;
        @BindView(R.id.tv_bill_id)
        TextView tvBillId;
        @BindView(R.id.ll_txn)
        LinearLayout llTxn;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.ll_amount)
        LinearLayout llAmount;
        @BindView(R.id.tv_title_paid_on)
        TextView tvTitlePaidOn;
        @BindView(R.id.tv_paid_date)
        TextView tvPaidDate;
        @BindView(R.id.tv_refun_requested_date)
        CustomTextView tvRefunRequestedDate;
        @BindView(R.id.tv_view_detail)
        CustomTextView tvViewDetail;
        @BindView(R.id.tv_refund_status)
        CustomTextView tvRefundStatus;
        @BindView(R.id.ll_refund)
        LinearLayout llRefund;
        @BindView(R.id.ll_refund_status)
        LinearLayout llRefundStatus;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_view_bills)
        TextView TvViewBills;
        @BindView(R.id.tv_settled_title)
        TextView TvSettledTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
