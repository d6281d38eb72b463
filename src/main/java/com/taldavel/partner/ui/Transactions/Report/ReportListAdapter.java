/*
 * Shows report settlements in a paged list, one row per settlement, with alternating row
 * backgrounds. Rows are inflated from row_report_screen, and ButterKnife fills the holder's view
 * fields as each holder is built. The paging library hands items to the adapter and uses
 * DIFF_CALLBACK to decide which rows changed between lists. The constructor reads the stored
 * language from secure preferences when they hold data, and from shared preferences otherwise.
 */
package com.taldavel.partner.ui.Transactions.Report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.model.report.ReportModel;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class ReportListAdapter extends PagedListAdapter<ReportModel.Settlement, ReportListAdapter.ItemViewHolder> {


    Context context;

    /**
     * Two items count as the same row when their ids are equal. A row is redrawn only when equals
     * reports a difference, so that check follows whatever equality Settlement defines.
     */
    private static DiffUtil.ItemCallback<ReportModel.Settlement> DIFF_CALLBACK = new DiffUtil.ItemCallback<ReportModel.Settlement>() {
        @Override
        public boolean areItemsTheSame(ReportModel.Settlement oldItem, ReportModel.Settlement newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ReportModel.Settlement oldItem, ReportModel.Settlement newItem) {
            return oldItem.equals(newItem);
        }
    };

    boolean isSpecialLang = false;

    ReportListAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        String language = "";
        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(context).trim();
        } else {
            language = SharedPrefUtils.getLanguage(context).trim();
        }
        // isSpecialLang becomes true only for the exact codes ml, tl and te after trimming, and
        // stays false for any other value.
        if (language.equals("ml") || language.equals("tl") || language.equals("te")) {
            isSpecialLang = true;
        }
    }

    @Override
    public ReportListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReportListAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_report_screen, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReportListAdapter.ItemViewHolder holder, int position) {
        try {

            // Even positions get white and odd ones get row_dark_bg, so positions 0, 1 and 2 read
            // white, dark, white. The colour is set on every bind because holders are reused
            // across positions.
            if (position % 2 == 0) {
                holder.llLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.llLayout.setBackgroundColor(context.getResources().getColor(R.color.row_dark_bg));
            }
            ReportModel.Settlement settlement = getItem(position);
            // Prefixing an empty string turns each value into text before setText, so a numeric
            // value is shown as text instead of being taken as a string resource id.
            holder.tvAmount.setText("" + settlement.getBillAmount());
            holder.tvAmountpatron.setText("" + settlement.getAmountToPartner());
            holder.tvOrderId.setText("" + settlement.getBillId());
            holder.tvAmountwinds.setText("" + settlement.getWindsDueAmount());
            holder.tvOrdertype.setText(settlement.getOrderTypeText());
            holder.tvWindscommission.setText("" + settlement.getWindsCommissionAmount());


            holder.tvDate.setText(settlement.getCreatedAt() + " ");

        } catch (Exception e) {
            // Any exception while binding, such as a null item, is logged here, and the rest of
            // that row's setters are skipped.
            Log.e("Report Exception", e.getMessage());
        }


    }


    class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_ordertype_title)
        CustomTextView tvOrdertype;
        @BindView(R.id.tv_orderid_title)
        CustomTextView tvOrderId;
        @BindView(R.id.tv_amount_title)
        CustomTextView tvAmount;
        @BindView(R.id.tv_windscommission_title)
        CustomTextView tvWindscommission;
        @BindView(R.id.tv_amounttopatron_title)
        CustomTextView tvAmountpatron;
        @BindView(R.id.tv_amounttowinds_title)
        CustomTextView tvAmountwinds;


        @BindView(R.id.tv_date)
        CustomTextView tvDate;

        @BindView(R.id.ll_title_report)
        LinearLayoutCompat llLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
