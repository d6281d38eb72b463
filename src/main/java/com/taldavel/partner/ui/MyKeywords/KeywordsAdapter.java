/*
 * Paged adapter for the keyword list. The PagedListAdapter uses DIFF_CALLBACK to work out which
 * rows changed between submitted lists. Each bind first tells KeywordHandler that data has loaded,
 * then fills the row text and wires the delete icon to report that keyword's id. Rows are inflated
 * from row_my_keywords, and Butter Knife binds their views.
 */
package com.taldavel.partner.ui.MyKeywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.model.MyKeywordsData;

/**
 * Paged adapter for keyword rows. It tells the host through KeywordHandler when rows start drawing
 * and when a row's delete icon is tapped.
 */
public class KeywordsAdapter extends PagedListAdapter<MyKeywordsData.Keyword, KeywordsAdapter.ItemViewHolder> {
    Context context;
    KeywordHandler keywordHandler;

    /**
     * Two entries are the same row when their ids match, and the row is redrawn only when
     * Keyword.equals reports a change.
     */
    private static DiffUtil.ItemCallback<MyKeywordsData.Keyword> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyKeywordsData.Keyword>() {
        @Override
        public boolean areItemsTheSame(@NonNull MyKeywordsData.Keyword oldItem, @NonNull MyKeywordsData.Keyword newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MyKeywordsData.Keyword oldItem, @NonNull MyKeywordsData.Keyword newItem) {
            return oldItem.equals(newItem);
        }
    };

    KeywordsAdapter(Context context, KeywordHandler keywordHandler) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.keywordHandler = keywordHandler;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_my_keywords, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Called on every bind, so the host can close its progress dialog once rows draw.
        keywordHandler.onDataLoaded();
        // getItem returns null for a placeholder that is not loaded yet, and then the row keeps
        // its earlier text and listener.
        final MyKeywordsData.Keyword keyword = getItem(position);
        if (keyword != null) {
            holder.tvKeyword.setText(keyword.getKeyword());
            holder.ivDeleteKeyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is captured at bind time, so the handler gets the keyword itself and
                    // not a position that may shift.
                    keywordHandler.onDeleteClicked(keyword.getId());
                }
            });
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_keyword)
        TextView tvKeyword;
        @BindView(R.id.iv_delete_keyword)
        ImageView ivDeleteKeyword;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
