/*
 * Binds commission detail records to rows that show the customer name, the rupee amount, the
 * customer and transaction ids, a date and a coloured transaction-type label. Each ViewHolder
 * keeps the type label's background from the layout, so rows with an unlisted type can be given it
 * back after recycling.
 */
package com.taldavel.partner.ui.referearn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.model.referearn.commissionDetails.Datum;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.List;

public class DetailListAdapter extends RecyclerView.Adapter<DetailListAdapter.ViewHolder> {

    private final Context context;
    private final List<Datum> mList;
    private String isConfirmed;

    public DetailListAdapter(Context context, List<Datum> mList, String isConfirmed) {
        this.context = context;
        this.mList = mList;
        this.isConfirmed=isConfirmed;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_detail_item,parent,false);
        return new DetailListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailListAdapter.ViewHolder holder, final int position) {

        holder.txtName.setText(mList.get(position).getCustomerName());
        // The rupee sign is prepended to the amount exactly as returned, with no number
        // formatting.
        holder.txtAmount.setText("₹"+mList.get(position).getCommissionAmount());
        // Appending "" passes a String, so setText treats the value as text rather than as a
        // string resource id if the getter returns an int.
        holder.txtCustomerId.setText(mList.get(position).getCustomerId()+"");
        holder.txtTransactionId.setText(mList.get(position).getTransactionId()+"");
        // The confirmed date is used when it is non-null and non-empty; otherwise the tracked date
        // is shown instead.
        if (mList.get(position).getConfirmedDate()!=null&&!mList.get(position).getConfirmedDate().equalsIgnoreCase("")){
            holder.txtDate.setText(mList.get(position).getConfirmedDate());
        }
        else{
            holder.txtDate.setText(mList.get(position).getTrackedDate());
        }
        holder.txtType.setText(mList.get(position).getTransactionType());

        // Types are matched case-insensitively. Only "Partner-Purchase" gets the purple
        // background, and the other listed types get green. A type not listed gets the
        // layout's default background.
        if (mList.get(position).getTransactionType().equalsIgnoreCase("Voucher")){
            holder.txtType.setBackground(context.getResources().getDrawable(R.drawable.drawable_pay_green));
        }
        else if (mList.get(position).getTransactionType().equalsIgnoreCase("Partner-Purchase")){
            holder.txtType.setBackground(context.getResources().getDrawable(R.drawable.drawable_purchase_purple));
        }
        else if (mList.get(position).getTransactionType().equalsIgnoreCase("Bill-Pay")){
            holder.txtType.setBackground(context.getResources().getDrawable(R.drawable.drawable_pay_green));
        }
        else if (mList.get(position).getTransactionType().equalsIgnoreCase("Shopping Site")){
            holder.txtType.setBackground(context.getResources().getDrawable(R.drawable.drawable_pay_green));
        }
        else if (mList.get(position).getTransactionType().equalsIgnoreCase("Ecommerce")){
            holder.txtType.setBackground(context.getResources().getDrawable(R.drawable.drawable_pay_green));
        }
        else {
            // Restoring the captured background is needed because a recycled holder may still
            // carry the green or purple drawable from an earlier row.
            holder.txtType.setBackground(holder.defaultTypeBackground);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so changes to that list show only after the
        // adapter is notified.
        return mList.size();
    }

    /**
     * Finds the row's views once, when the item layout is inflated, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView txtName,txtAmount,txtDate,txtType,txtCustomerId,txtTransactionId,txtConfirmation;
        RelativeLayout rlRoot;
        ImageView ivConfirmed;
        Drawable defaultTypeBackground;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot=itemView.findViewById(R.id.rl_root);
            txtName=itemView.findViewById(R.id.txt_name);
            txtAmount=itemView.findViewById(R.id.txt_amount);
            txtCustomerId=itemView.findViewById(R.id.txt_id);
            txtTransactionId=itemView.findViewById(R.id.txt_transaction_id);
            txtDate=itemView.findViewById(R.id.txt_date);
            txtType=itemView.findViewById(R.id.txt_type);
            // Captured right after lookup and before any bind changes it, so it holds the layout's
            // original background for the fallback branch in onBindViewHolder.
            defaultTypeBackground=txtType.getBackground();
            txtConfirmation=itemView.findViewById(R.id.txt_confirmation);
            ivConfirmed=itemView.findViewById(R.id.iv_confirmed);
        }
    }

}
