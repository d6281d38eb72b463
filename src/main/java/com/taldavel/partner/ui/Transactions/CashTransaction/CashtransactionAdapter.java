/*
 * Shows paged cash-transaction bills as RecyclerView rows and passes row taps to a
 * StatusHandlerClick. PagedListAdapter takes items from the paged list and uses DIFF_CALLBACK to
 * match bills by bill id and to detect changed content with equals. Each bind fills the row's text
 * and image and wires the detail, confirm and reject clicks. It then picks one of two layouts:
 * pending rows show confirm, reject and view-bill controls, and other rows show a status icon with
 * an approval, rejection or submission date.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.taldavel.partner.interfaces.StatusHandlerClick;
import com.taldavel.partner.model.CashTransactionModel;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.uiUtils.CustomButton;

public class CashtransactionAdapter extends PagedListAdapter<CashTransactionModel.Bill, CashtransactionAdapter.ItemViewHolder> {
    private StatusHandlerClick handlerClick;
    Context context;
    boolean isSpecialLang = false;

    CashtransactionAdapter(Context context, StatusHandlerClick handlerClick) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.handlerClick = handlerClick;
        // The language is read from the secure store when it holds data, otherwise from shared
        // preferences. trim strips surrounding spaces, so a stored " te" still matches.
        String language = SecurePreferencesUtils.hasData() ? SecurePreferencesUtils.getLanguage(context).trim() :
                SharedPrefUtils.getLanguage(context).trim();
        // Only the exact, case-sensitive codes ml, tl and te set isSpecialLang.
        if (language.equals("ml") || language.equals("tl")
                || language.equals("te")) {
            isSpecialLang = true;
        }
    }

    /**
     * Shared by all adapter instances. It tells the pager whether a new page's bill is the same
     * row and whether that row must be redrawn.
     */
    private static DiffUtil.ItemCallback<CashTransactionModel.Bill> DIFF_CALLBACK = new DiffUtil.ItemCallback<CashTransactionModel.Bill>() {
        @Override
        public boolean areItemsTheSame(@NonNull CashTransactionModel.Bill oldItem, @NonNull CashTransactionModel.Bill newItem) {
            // Identity is the bill id compared with equals, so the old item's id must be non-null.
            return oldItem.getBillId().equals(newItem.getBillId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CashTransactionModel.Bill oldItem, @NonNull CashTransactionModel.Bill newItem) {
            // Contents match only as far as Bill.equals says. With Object's default identity
            // equals, a reloaded copy of a bill would always count as changed.
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cash_transactions,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // An exception anywhere in binding is logged and swallowed. The row then keeps whatever
        // the recycled holder showed for the steps not yet done.
        try {
            final CashTransactionModel.Bill bill = getItem(position);
            holder.tvBillId.setText("" + bill.getBillId());

            // The avatar placeholder shows until the customer image loads.
            Picasso.get()
                    .load(bill.getCustomerImage())
                    .placeholder(R.drawable.ic_avatar)
                    .into(holder.ivUserImage);
            String customerName = bill.getCustomerName();
            // A name longer than 14 characters is cut to its first 14 plus "...", so a
            // 20-character name shows 14 characters and three dots. A null name throws into the
            // catch below.
            int count = 14; // total number of characters to remain
            if (customerName.length() > 14) {
                customerName = customerName.substring(0, count) + "...";
                holder.tvCustomerName.setText(customerName);
            } else {
                holder.tvCustomerName.setText(customerName);
            }
            holder.tvAmount.setText("Rs." + Util.getNumberInTwoDecimal(bill.getBillAmount()));

            // The view-bills text and the whole row both open details with bill.getId(), not with
            // the bill id shown in the row.
            holder.TvViewBills.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handlerClick.onPaymentDetailClick(bill.getId());
                }
            });
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handlerClick.onPaymentDetailClick(bill.getId());
                }
            });
            // Confirm sends 1 and reject sends 2, the same codes the status branch below checks.
            // getAdapterPosition is read at click time, so it reflects the row's current position.
            holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handlerClick.onStatusClick(1, bill.getBillId(), holder.getAdapterPosition(), bill);
                }
            });
            holder.tvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handlerClick.onStatusClick(2, bill.getBillId(), holder.getAdapterPosition(), bill);
                }
            });
            holder.tvMobileNumber.setText(bill.getCustomerMobile());
            // Every branch sets the visibilities, date colour, title and date text, so a recycled
            // row keeps nothing from its previous bill.
            if (bill.getPendingButtonDisplay()) {
                holder.llCashStatus.setVisibility(View.VISIBLE);
                holder.TvViewBills.setVisibility(View.VISIBLE);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvPaidDate.setTextColor(context.getResources().getColor(R.color.color_grey_text));
                holder.tvTitlePaidOn.setText(context.getResources().getString(R.string.submittedon));
                holder.tvPaidDate.setText(bill.getCreatedAt());
            } else {
                holder.llCashStatus.setVisibility(View.GONE);
                holder.TvViewBills.setVisibility(View.GONE);
                holder.ivStatus.setVisibility(View.VISIBLE);
                // Status 1 shows the confirmed icon with the approval date, and 2 the rejected
                // icon with the update date. Any other status hides the icon and falls back to the
                // submission date, as a pending row does.
                if (bill.getStatus() == 1) {
                    holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_confirmed));
                    holder.tvPaidDate.setTextColor(context.getResources().getColor(R.color.gcolor));
                    holder.tvTitlePaidOn.setText(context.getResources().getString(R.string.approved_on));
                    holder.tvPaidDate.setText(bill.getApproveddAt());
                } else if (bill.getStatus() == 2) {
                    holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_reected));
                    holder.tvPaidDate.setTextColor(context.getResources().getColor(R.color.gcolor));
                    holder.tvTitlePaidOn.setText(context.getResources().getString(R.string.rejected_On));
                    holder.tvPaidDate.setText(bill.getUpdatedAt());
                } else {
                    holder.ivStatus.setVisibility(View.GONE);
                    holder.tvPaidDate.setTextColor(context.getResources().getColor(R.color.color_grey_text));
                    holder.tvTitlePaidOn.setText(context.getResources().getString(R.string.submittedon));
                    holder.tvPaidDate.setText(bill.getCreatedAt());
                }
            }
        } catch (Exception e) {
            Log.e("Cash Exception", e.getMessage());
        }
    }

    /**
     * Holds the views of one row, filled from itemView by the ButterKnife binding shown above.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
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
        @BindView(R.id.ll_cash_status)
        LinearLayout llCashStatus;
        @BindView(R.id.tv_view_bills)
        TextView TvViewBills;
        @BindView(R.id.tv_confirm)
        CustomButton tvConfirm;
        @BindView(R.id.tv_reject)
        CustomButton tvReject;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_mobile_number)
        TextView tvMobileNumber;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor so all annotated fields are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
