/*
 * Binds Outlet items from a PagedList into rows of row_my_outlets. The activity hands each new
 * list to submitList, and PagedListAdapter diffs it with DIFF_CALLBACK; as rows bind, getItem also
 * asks the list to load around that position. Each row shows the outlet's texts, image and a
 * colored status, and a tap opens MyOutletDetailActivity with the outlet id.
 */
package com.taldavel.partner.ui.MyOutlets;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.taldavel.partner.model.OutletsResponseData;

public class MyOutletsAdapter extends PagedListAdapter<OutletsResponseData.Outlet, MyOutletsAdapter.ItemViewHolder> {
    Context context;
    /**
     * Shared by all instances. Rows count as the same item when their ids match and as unchanged
     * when Outlet.equals says so, which decides whether a row is rebound after a new list arrives.
     */
    private static DiffUtil.ItemCallback<OutletsResponseData.Outlet> DIFF_CALLBACK=new DiffUtil.ItemCallback<OutletsResponseData.Outlet>() {
        @Override
        public boolean areItemsTheSame(@NonNull OutletsResponseData.Outlet oldItem, @NonNull OutletsResponseData.Outlet newItem) {
            return oldItem.getId()==newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull OutletsResponseData.Outlet oldItem, @NonNull OutletsResponseData.Outlet newItem) {
            return oldItem.equals(newItem);
        }
    };

    MyOutletsAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context=context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView adds the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_my_outlets, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final OutletsResponseData.Outlet outlet= getItem(position);
        // getItem can return null for a position not yet loaded; the row is then left unbound.
        if(outlet!=null){
            holder.tvOutletOwnerName.setText(outlet.getName());
            holder.tvOutletAddress.setText(outlet.getAddress());
            holder.tvOutletCategory.setText(outlet.getCategory());
            holder.tvOutletName.setText(outlet.getOutletName());

            if(outlet.getStore_image_url()!=null){
                Picasso.get().load(outlet.getStore_image_url()).into(holder.ivOutlet);
            } else {
                // Cancels any load still aimed at this recycled view and clears it, so the row
                // does not show a previous outlet's picture.
                Picasso.get().cancelRequest(holder.ivOutlet);
                holder.ivOutlet.setImageDrawable(null);
            }
            /**
             * Set on row click
             */
            holder.rl_outlate_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps the final outlet from this bind, so a tap opens the
                    // outlet the row showed at that moment. context is the activity given to the
                    // constructor, so startActivity needs no new-task flag; exceptions are printed
                    // and swallowed.
                    try {
                        Intent outletDetailIntent = new Intent(context, MyOutletDetailActivity.class);
                        outletDetailIntent.putExtra("id", outlet.getId());
                        context.startActivity(outletDetailIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            // Status codes map to a label and a color: 1 green, 2 and 4 red, 0 orange. Any other
            // value matches no case and leaves the text and color the recycled view already had.
            switch (outlet.getStatus()){
                case 1:
                    /**Approved**/
                    holder.tvStatus.setText(context.getResources().getString(R.string.approved));
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case 2:
                    /**Rejected**/
                    holder.tvStatus.setText(context.getResources().getString(R.string.rejected));
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));

                    break;
                case 4:
                    /**Rejected permanently**/
                    holder.tvStatus.setText(context.getResources().getString(R.string.rejected_permanently));
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case 0:
                    /**Pending**/
                    holder.tvStatus.setText(context.getResources().getString(R.string.pending));
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pumpkin_orange));
            }


        }

    }




    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_outlet)
        ImageView ivOutlet;
        @BindView(R.id.tv_outlet_name)
        TextView tvOutletName;
        @BindView(R.id.tv_outlet_category)
        TextView tvOutletCategory;
        @BindView(R.id.tv_outlet_owner_name)
        TextView tvOutletOwnerName;
        @BindView(R.id.tv_outlet_address)
        TextView tvOutletAddress;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_outlate_click)
        RelativeLayout rl_outlate_click;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from the inflated row through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }

    }
}
