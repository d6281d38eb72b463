/*
 * Binds pages of reviews into rows inflated from row_reviews, showing the reviewer's name, the
 * rating, the review text and the creation date. The paging library compares lists through
 * DIFF_CALLBACK, by review id and by Reviews.equals. It creates rows through onCreateViewHolder
 * and fills them in onBindViewHolder. Each bind first calls the LoadHandler taken from the
 * context, so the host learns that rows are being shown.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.model.ReviewsResponseData;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;

/**
 * Paged adapter for review rows. The hosting context is its LoadHandler, told on every bind so it
 * can close its progress dialog.
 */
public class ReviewsAdapter extends PagedListAdapter<ReviewsResponseData.Reviews, ReviewsAdapter.ItemViewHolder> {
    Context context;
    /**
     * The same object as context, cast once in the constructor. A context that is not a
     * LoadHandler throws ClassCastException there.
     */
    LoadHandler loadHandler;

    private static DiffUtil.ItemCallback<ReviewsResponseData.Reviews> DIFF_CALLBACK = new DiffUtil.ItemCallback<ReviewsResponseData.Reviews>() {
        @Override
        public boolean areItemsTheSame(@NonNull ReviewsResponseData.Reviews oldItem, @NonNull ReviewsResponseData.Reviews newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ReviewsResponseData.Reviews oldItem, @NonNull ReviewsResponseData.Reviews newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The context must implement LoadHandler.
     */
    ReviewsAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.loadHandler = (LoadHandler) context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_reviews, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Called before the null check, so it fires on every bind, even for an unloaded position,
        // and many times for one list.
        loadHandler.onRecyclerviewLoaded();
        ReviewsResponseData.Reviews review = getItem(position);
        if (review != null) {
            holder.tvReviewerName.setText(review.getCustomerName());
            // The rating is passed to the bar unchanged. The bar draws it against its own star
            // count and step size.
            holder.rbReviewRating.setRating(review.getRating());
            holder.tvReview.setText(review.getReview());
            holder.tvReviewDate.setText(review.getCreatedAt());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reviewer_name)
        TextView tvReviewerName;
        @BindView(R.id.rb_review_rating)
        RatingBar rbReviewRating;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_review_date)
        TextView tvReviewDate;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
