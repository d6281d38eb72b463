/*
 * Shows personal notifications in a RecyclerView. Each card is inflated from one row layout and
 * filled from the list item at its position, and a tap hands that item to the RecyclerviewHandler
 * given at construction. The list is held by reference, so the caller owns it and getItemCount
 * follows its current size.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.model.PersonalNotificationData;

import java.util.ArrayList;

/**
 * Personal notifications: one card per notification with its title, text and date, the title in
 * bold while it is unread. A tap on a card goes to the handler with that card's notification.
 */
public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PersonalNotificationData.Data> list;
    private final RecyclerviewHandler recyclerviewHandler;

    public PersonalAdapter(Context context, ArrayList<PersonalNotificationData.Data> list, RecyclerviewHandler recyclerviewHandler) {
        this.context = context;
        this.list = list;
        this.recyclerviewHandler = recyclerviewHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_personal_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PersonalNotificationData.Data item = list.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvMessage.setText(item.getNotification());
        holder.tvDate.setText(item.getSentDate());
        // The read flag is an Integer, and only the value 1 counts as read: null or 0 gives a bold
        // title, 1 a normal one. The null check comes first so the comparison never unboxes null.
        boolean read = item.getRead() != null && item.getRead() == 1;
        // The typeface is set on every bind, not only for unread items, because a recycled holder
        // keeps the style of the item it last showed.
        holder.tvTitle.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
        // The listener captures the item itself rather than the position, so a tap reports the
        // notification bound to that card at bind time.
        holder.itemView.setOnClickListener(v -> recyclerviewHandler.onCardClick(item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvMessage, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_notification_title);
            tvMessage = itemView.findViewById(R.id.tv_notification_message);
            tvDate = itemView.findViewById(R.id.tv_notification_date);
        }
    }
}
