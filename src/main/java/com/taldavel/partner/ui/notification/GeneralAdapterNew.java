/*
 * Shows a list of stored Notification entities in a RecyclerView. Each holder is made from one row
 * layout, and onBindViewHolder fills it from the entry at the same position and sets its click
 * handler. The list is kept by reference and replaced as a whole by setData, which redraws every
 * row. getItemCount reads the list's size, so the list must not be null. A tap first passes the
 * notification id to the SingleReadOperation given at construction, then starts the view intent or
 * the web view activity with the type, title and url extras.
 */
package com.taldavel.partner.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.db.Entities.Notification;

import java.util.List;

/**
 * General notifications kept on the device: one row per notification with its title, text and
 * time, the title in bold while it is unread. A tap marks the row read through
 * SingleReadOperation (keyed by the row's primary key) and opens it: a deep link through
 * ACTION_VIEW, anything else in ImageVideoWebviewActivity.
 */
public class GeneralAdapterNew extends RecyclerView.Adapter<GeneralAdapterNew.ViewHolder> {

    private final Context context;
    /**
     * Public and replaced in setData by assigning the reference, not by copying. If the owner
     * changes the same list object, the rows catch up only on a later notify call.
     */
    public List<Notification> notificationArrayList;
    /**
     * Called on every tap, before navigation starts. What counts as marking read is left to the
     * implementation.
     */
    private final SingleReadOperation singleReadOperation;

    public GeneralAdapterNew(Context context, List<Notification> notificationArrayList, SingleReadOperation singleReadOperation) {
        this.context = context;
        this.notificationArrayList = notificationArrayList;
        this.singleReadOperation = singleReadOperation;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setData(List<Notification> notificationArrayList) {
        this.notificationArrayList = notificationArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_general_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The final local lets the click lambda keep the entry bound now. A recycled holder gets a
        // new listener on its next bind, so a tap always acts on the entry currently shown.
        final Notification notification = notificationArrayList.get(position);
        holder.tvTitle.setText(notification.getTitle());
        holder.tvMessage.setText(notification.getMessage());
        holder.tvTime.setText(notification.getServer_time());
        // A read value of 1 gives a normal title, and any other value gives bold. The typeface
        // changes only when the row is bound again, for example after setData, not directly on the
        // tap.
        holder.tvTitle.setTypeface(null, notification.getRead() == 1 ? Typeface.NORMAL : Typeface.BOLD);
        holder.itemView.setOnClickListener(v -> {
            singleReadOperation.onSingleReadTap(notification.getNotificationId());
            // Only the exact string "true" counts as a deep link. The URL is then passed to
            // whichever app handles ACTION_VIEW for it.
            if (notification.getDeeplink().equals("true")) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getUrl())));
            } else {
                Intent intent = new Intent(context, ImageVideoWebviewActivity.class);
                intent.putExtra("type", notification.getType());
                intent.putExtra("title", notification.getTitle());
                intent.putExtra("url", notification.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the holder's constructor, so binding a row does no view search.
         */
        TextView tvTitle, tvMessage, tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_notification_title);
            tvMessage = itemView.findViewById(R.id.tv_notification_message);
            tvTime = itemView.findViewById(R.id.tv_notification_time);
        }
    }
}
