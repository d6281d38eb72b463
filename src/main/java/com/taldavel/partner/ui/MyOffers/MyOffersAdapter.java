/*
 * Binds pages of offers from a PagedList into rows inflated from row_my_offers. The paging library
 * compares each new list against the old through DIFF_CALLBACK, asks onCreateViewHolder for rows,
 * and calls onBindViewHolder to fill a row with the title, description, validity range and an
 * active or inactive status. Each bind also sets a click listener. The listener casts the stored
 * context to Activity and starts AddOffersActivity for a result with
 * MyOffersActivity.OFFER_REQUEST, so the result comes back to that activity.
 */
package com.taldavel.partner.ui.MyOffers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.model.MyOffersResponseData;

/**
 * Paged adapter for offer rows. Tapping a row opens the offer editor for that offer, for a result
 * on the hosting activity.
 */
public class MyOffersAdapter extends PagedListAdapter<MyOffersResponseData.Offer, MyOffersAdapter.ItemViewHolder> {
    /**
     * Used to inflate rows and to resolve strings and colors, and cast to Activity on a tap. It is
     * held for the adapter's whole lifetime.
     */
    Context context;

    /**
     * Lets the paging library tell moved rows from changed rows when a new list arrives. Identity
     * is the offer id. Contents are compared with Offer.equals, so a row is rebound when equals
     * returns false.
     */
    private static DiffUtil.ItemCallback<MyOffersResponseData.Offer> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyOffersResponseData.Offer>() {
        @Override
        public boolean areItemsTheSame(@NonNull MyOffersResponseData.Offer oldItem, @NonNull MyOffersResponseData.Offer newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MyOffersResponseData.Offer oldItem, @NonNull MyOffersResponseData.Offer newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The context must be an Activity: the editor is started for a result on it.
     */
    MyOffersAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_my_offers, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final MyOffersResponseData.Offer offer = getItem(position);
        // getItem can return null while a position's page is not loaded. Such rows are skipped and
        // keep whatever they showed before.
        if (offer != null) {
            holder.tvOfferTitle.setText(offer.getTitle());
            holder.tvOfferDescription.setText(offer.getOfferDescription());
            // offer_validity is a format string that takes the start date and then the end date as
            // its two arguments, in that order.
            holder.tvOfferValidity.setText(context.getResources().getString(R.string.offer_validity,
                    offer.getOfferStartDate(), offer.getOfferEndDate()));
            // Only an isActive of exactly 0 reads as inactive, shown in red. Any other value, such
            // as 1 or 2, shows as active in green.
            if (offer.getIsActive() == 0) {
                holder.tvOfferStatus.setText(context.getResources().getString(R.string.offer_inactive));
                holder.tvOfferStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tvOfferStatus.setText(context.getResources().getString(R.string.offer_active));
                holder.tvOfferStatus.setTextColor(context.getResources().getColor(R.color.green));
            }

            // The listener captures this bind's final offer. Every bind replaces the listener, so
            // tapping a recycled row opens the offer it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor loads the offer by the long "id" extra and returns 900 after a
                    // save.
                    Intent editIntent = new Intent(context, AddOffersActivity.class);
                    editIntent.putExtra("id", offer.getId());
                    ((Activity) context).startActivityForResult(editIntent, MyOffersActivity.OFFER_REQUEST);
                }
            });
        }
    }

    /**
     * ButterKnife fills the four fields from the row view in the constructor, so they are set
     * before onBindViewHolder runs.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_offer_title)
        TextView tvOfferTitle;
        @BindView(R.id.tv_offer_description)
        TextView tvOfferDescription;
        @BindView(R.id.tv_offer_validity)
        TextView tvOfferValidity;
        @BindView(R.id.tv_offer_status)
        TextView tvOfferStatus;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
