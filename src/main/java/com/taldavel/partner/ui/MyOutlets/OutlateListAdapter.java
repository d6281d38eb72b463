/*
 * Shows one fixed PagedList of outlets in the same row layout, without submitList or diffing. The
 * list is passed once to the constructor, and a callback turns its page arrivals into RecyclerView
 * notifications. Each bind calls loadAround, so scrolling pulls in more pages. Rows show the
 * outlet texts, image and colored status, and a tap opens MyOutletDetailActivity with the outlet
 * id.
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

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.model.OutletsResponseData;

public class OutlateListAdapter extends RecyclerView.Adapter<OutlateListAdapter.CustomViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * Never replaced after construction; getItemCount and every bind read it.
     */
    PagedList<OutletsResponseData.Outlet> list;
    private Context context;
    // Kept in a field because the PagedList holds its callbacks only weakly. Pages that arrive
    // later are reported here, so the rows and the item count follow the list.
    private final PagedList.Callback pagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    public  OutlateListAdapter(Context context, PagedList<OutletsResponseData.Outlet> list){
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        // The null snapshot means no earlier changes are replayed; only changes made after this
        // call reach the callback.
        list.addWeakCallback(null, pagedListCallback);
    }

    @Override
    public OutlateListAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutInflater comes from the constructor's context; the row is inflated against the
        // parent but left for RecyclerView to attach.
        View view = layoutInflater.inflate(R.layout.row_my_outlets, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutlateListAdapter.CustomViewHolder holder, final int position) {
        // loadAround tells the PagedList which position is in use, so binding near the end
        // requests the next page. The item is used without a null check.
        list.loadAround(position);
        final OutletsResponseData.Outlet outlet = list.get(position);
        holder.tvOutletOwnerName.setText(outlet.getName());
        holder.tvOutletAddress.setText(outlet.getAddress());
        holder.tvOutletCategory.setText(outlet.getCategory());
        holder.tvOutletName.setText(outlet.getOutletName());

        // A load starts only for a non-null URL.
        if(outlet.getStore_image_url()!=null){
            Picasso.get().load(outlet.getStore_image_url()).into(holder.ivOutlet);
        }

        /**
         * Set on row click
         */
        holder.rl_outlate_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps this bind's final outlet, so a tap opens the outlet the row
                // showed; failures to start the activity are printed and ignored.
                try {
                    Intent outletDetailIntent = new Intent(context, MyOutletDetailActivity.class);
                    outletDetailIntent.putExtra("id", outlet.getId());
                    context.startActivity(outletDetailIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        // Codes map to label and color: 1 green, 2 and 4 red, 0 orange. Other codes match no case
        // and keep whatever the recycled row showed.
        switch (outlet.getStatus()) {
            case 1:
                    /*Approved*/
                holder.tvStatus.setText(context.getResources().getString(R.string.approved));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                break;
            case 2:
                    /*Rejected*/
                holder.tvStatus.setText(context.getResources().getString(R.string.rejected));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));

                break;
            case 4:
                    /*Rejected permanently*/
                holder.tvStatus.setText(context.getResources().getString(R.string.rejected_permanently));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 0:
                    /*Pending*/
                holder.tvStatus.setText(context.getResources().getString(R.string.pending));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pumpkin_orange));
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the items the list holds, so it grows as pages arrive and pagedListCallback
        // reports the inserted range.
        return list.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder{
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
        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
