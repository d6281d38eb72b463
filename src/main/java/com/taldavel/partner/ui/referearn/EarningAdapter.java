/*
 * Lists daily commission totals as a vertical timeline, with each row showing the rupee
 * commission, the transaction count and a reformatted date. The connector line above the first row
 * and below the last is hidden, so the timeline starts and ends at those rows. Tapping a row opens
 * EarningDetailsActivity for that row's date.
 */
package com.taldavel.partner.ui.referearn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.referearn.commisionList.Datum;

import java.util.List;

public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.ViewHolder> {

    private final Context context;
    private final List<Datum> mList;

    public EarningAdapter(Context context, List<Datum> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.referal_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // recycled holders must get their timeline lines back
        if (position == 0) {
            holder.viewTop.setVisibility(View.INVISIBLE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
        }
        // With one item, position 0 is also the last, so both lines are hidden.
        if (position == mList.size()-1){
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        holder.txtAmount.setText("₹" + mList.get(position).getCommission());
        holder.txtCount.setText("No. Of Txn - " + mList.get(position).getTransactionCount());
        // Only the displayed text goes through Util.convertDateFormat.
        holder.txtDate.setText( Util.convertDateFormat(mList.get(position).getCommissionDate()));
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,EarningDetailsActivity.class);
                // The extra holds the commission date exactly as the model returns it, under the
                // key "date", for the row at the position given to this bind.
                intent.putExtra("date",mList.get(position).getCommissionDate());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Also used in onBindViewHolder to find the last row.
        return mList.size();
    }

    /**
     * Finds the timeline lines, root row and text views once per inflated row, so binding only
     * updates them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View viewTop,viewBottom;
        TextView txtDate,txtAmount,txtCount;
        RelativeLayout rlRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewTop = itemView.findViewById(R.id.view_top);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            rlRoot = itemView.findViewById(R.id.rl_root);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtAmount = itemView.findViewById(R.id.txt_amount);
            txtCount = itemView.findViewById(R.id.txt_count);
        }
    }
}
