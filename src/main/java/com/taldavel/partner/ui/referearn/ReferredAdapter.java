/*
 * Shows the referred users as a RecyclerView list. onCreateViewHolder inflates a fresh item
 * binding for each holder, and onBindViewHolder fills that holder's views from the list entry at
 * the given position. The adapter keeps the caller's list itself rather than a copy, so the item
 * count and the bound values follow whatever that list holds.
 */
package com.taldavel.partner.ui.referearn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.databinding.LayoutReferredItemBinding;
import com.taldavel.partner.model.referearn.customerReferral.CustomerReferralModel.UserDatum;

import java.util.List;

/**
 * Binds one card per referred user: the name, the customer id and the registration date.
 */
public class ReferredAdapter extends RecyclerView.Adapter<ReferredAdapter.ViewHolder> {

    private final Context context;
    private final List<UserDatum> mList;

    public ReferredAdapter(Context context, List<UserDatum> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        LayoutReferredItemBinding binding = LayoutReferredItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserDatum userDatum = mList.get(position);
        holder.binding.tvName.setText(userDatum.getName());
        // Label and value are joined with one space, so a label L and id 42 read "L 42"; a null id
        // shows as the text null.
        holder.binding.tvCustomerId.setText(context.getString(R.string.referred_customer_id) + " " + userDatum.getCustomerId());
        holder.binding.tvRegisteredOn.setText(context.getString(R.string.referred_registered_on) + " " + userDatum.getRegisteredOn());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LayoutReferredItemBinding binding;

        public ViewHolder(@NonNull LayoutReferredItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
