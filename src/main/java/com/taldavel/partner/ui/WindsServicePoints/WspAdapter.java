/*
 * Turns a list of coupon history entries into rows: position indexes the list directly, each row
 * shows four values, and the item count is the list's size. The list is kept by reference, so
 * changes the caller makes appear only when the adapter is notified.
 */
package com.taldavel.partner.ui.WindsServicePoints;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.CouponHistoryResponse;

import java.util.ArrayList;

/**
 * Coupon history of WspActivity: one row per month with its coupon count, the points earned
 * and the points carried forward.
 */
public class WspAdapter extends RecyclerView.Adapter<WspAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<CouponHistoryResponse> history;

    public WspAdapter(Context context, ArrayList<CouponHistoryResponse> history) {
        this.context = context;
        this.history = history;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_wsp_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponHistoryResponse item = history.get(position);
        holder.tvMonth.setText(item.getMonth());
        // Converted to text first, because a bare int passed to setText is read as a string
        // resource id.
        holder.tvCouponCount.setText(String.valueOf(item.getCouponCount()));
        // Points go through Util.getNumberInTwoDecimal before display, as do the carry-forward
        // points below.
        holder.tvPointsEarned.setText(Util.getNumberInTwoDecimal(item.getTotalEarnedPoints()));
        holder.tvCarryForward.setText(Util.getNumberInTwoDecimal(item.getCarryForwardPoints()));
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder so binding a recycled row skips findViewById.
         */
        TextView tvMonth, tvCouponCount, tvPointsEarned, tvCarryForward;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvCouponCount = itemView.findViewById(R.id.tv_coupon_count);
            tvPointsEarned = itemView.findViewById(R.id.tv_points_earned);
            tvCarryForward = itemView.findViewById(R.id.tv_carry_forward);
        }
    }
}
