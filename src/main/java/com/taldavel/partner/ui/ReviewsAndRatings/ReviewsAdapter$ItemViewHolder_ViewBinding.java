/*
 * Connects a review ItemViewHolder to the name, rating, text and date views of its row, and nulls
 * them again on unbind.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Assigns and clears the view fields of one review ItemViewHolder.
 */
public class ReviewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call and then throws.
   */
  private ReviewsAdapter.ItemViewHolder target;

  public ReviewsAdapter$ItemViewHolder_ViewBinding(ReviewsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or if the view has a different type.
    target.tvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tvReviewerName'", TextView.class);
    target.rbReviewRating = Utils.findRequiredViewAsType(source, R.id.rb_review_rating, "field 'rbReviewRating'", RatingBar.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewerName = null;
    target.rbReviewRating = null;
    target.tvReview = null;
    target.tvReviewDate = null;
  }
}
