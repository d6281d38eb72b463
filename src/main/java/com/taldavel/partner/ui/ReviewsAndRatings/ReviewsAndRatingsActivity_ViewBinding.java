/*
 * Connects ReviewsAndRatingsActivity's view fields to views found by id under a given root view,
 * and routes debounced clicks on the toolbar back icon to the activity's onViewClicked. The
 * binding must be built after the layout is in place, because every lookup is required. unbind may
 * run only once: it nulls the activity's view fields and detaches the click listener.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.taldavel.partner.R;

/**
 * Wires ReviewsAndRatingsActivity's fields and back click to the views of its layout, and clears
 * them again on unbind.
 */
public class ReviewsAndRatingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding sets and later clears. It becomes null after unbind,
   * which marks the binding as spent.
   */
  private ReviewsAndRatingsActivity target;

  /**
   * A second reference to the back icon, because unbind nulls target.ivToolbarBack before it
   * removes the listener and would otherwise have no way to reach the view.
   */
  private View ivToolbarBackView;

  @UiThread
  public ReviewsAndRatingsActivity_ViewBinding(ReviewsAndRatingsActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsAndRatingsActivity_ViewBinding(final ReviewsAndRatingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // both the field and the method in that error. The icon needs both a field and a click
    // handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    // castView fails with the same naming if the layout's view at this id is not an ImageView.
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on back runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every remaining view is required as well. A missing id or a wrong type throws here, and any
    // field after it is then left unset.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvReviewsRatings = Utils.findRequiredViewAsType(source, R.id.rv_reviews_ratings, "field 'rvReviewsRatings'", RecyclerView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvTotalReviewRatings = Utils.findRequiredViewAsType(source, R.id.tv_total_review_ratings, "field 'tvTotalReviewRatings'", TextView.class);
    target.cpbRatings = Utils.findRequiredViewAsType(source, R.id.cpb_ratings, "field 'cpbRatings'", CircleProgressbar.class);
    target.clRatings = Utils.findRequiredViewAsType(source, R.id.cl_ratings, "field 'clRatings'", ConstraintLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
    target.llWsp = Utils.findRequiredViewAsType(source, R.id.ll_wsp, "field 'llWsp'", LinearLayout.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReviewsAndRatingsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity no longer holds the views, and any use of them after
    // unbind throws a NullPointerException.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.rvReviewsRatings = null;
    target.tvRating = null;
    target.tvTotalReviewRatings = null;
    target.cpbRatings = null;
    target.clRatings = null;
    target.ivEmptyImage = null;
    target.textView5 = null;
    target.tvLooksLikeEmpty = null;
    target.tvEmptyTextMsg = null;
    target.llWsp = null;
    target.clToolbar = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures
    // target.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
