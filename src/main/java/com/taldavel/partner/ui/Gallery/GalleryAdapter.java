/*
 * RecyclerView adapter that shows one cell per GalleryModel.Datum in the list it was given. Each
 * bind loads the image with Picasso, picks a status icon, and sets a click listener that sends the
 * item's id to GalleryDetailActivity. The detail activity is started on the context with
 * GalleryActivity.GALLERY_DETAIL_REQUEST, so its result comes back to the host activity.
 */
package com.taldavel.partner.ui.Gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.model.GalleryModel;

import java.util.ArrayList;

/**
 * Grid cells of the gallery: the image with its status icon. Tapping a cell opens the image's
 * detail for a result on the hosting activity.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ItemViewHolder> {
    Context context;
    /**
     * Kept by reference and not copied, so changes the caller makes to it show up only after it
     * notifies the adapter.
     */
    ArrayList<GalleryModel.Datum> list;

    /**
     * The context must be an Activity: the detail screen is started for a result on it.
     */
    GalleryAdapter(Context context, ArrayList<GalleryModel.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final GalleryModel.Datum datum = list.get(position);
        // With no URL, any pending Picasso load into this recycled view is cancelled and the
        // drawable is cleared, so the cell cannot show the image of a row it held before.
        if (datum.getUrl() != null) {
            Picasso.get().load(datum.getUrl()).into(holder.ivGalleryImage);
        } else {
            Picasso.get().cancelRequest(holder.ivGalleryImage);
            holder.ivGalleryImage.setImageDrawable(null);
        }
        // Same status icons as the detail screen: 0 pending, 1 approved, 2 rejected.
        if (datum.getStatus() == 0) {
            holder.ivGalleryStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gallery_pending));
        } else if (datum.getStatus() == 1) {
            holder.ivGalleryStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gallery_approved));
        } else if (datum.getStatus() == 2) {
            holder.ivGalleryStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gallery_rejected));
        }
        // The listener is replaced on every bind and captures this row's datum, so a tap always
        // refers to the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(context, GalleryDetailActivity.class);
                // The detail screen reads the item under the key "id".
                detailIntent.putExtra("id", datum.getId());
                ((Activity) context).startActivityForResult(detailIntent, GalleryActivity.GALLERY_DETAIL_REQUEST);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated
     * ItemViewHolder binding.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gallery_image)
        ImageView ivGalleryImage;
        @BindView(R.id.iv_gallery_status)
        ImageView ivGalleryStatus;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
