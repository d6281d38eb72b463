/*
 * Connects a MyOutletsActivity to its toolbar, its empty-state views and its outlet list. The
 * constructor finds each view by id and stores it in the activity's field. It also wires the back
 * arrow to onViewClicked through a debounced listener. unbind nulls the same fields and detaches
 * that listener.
 */
package com.taldavel.partner.ui.MyOutlets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

/**
 * Wires MyOutletsActivity's fields and back click to the views of its layout, and clears them
 * again on unbind.
 */
public class MyOutletsActivity_ViewBinding implements Unbinder {
  private MyOutletsActivity target;

  /**
   * Kept so unbind can remove the listener from this exact view.
   */
  private View ivToolbarBackView;

  @UiThread
  public MyOutletsActivity_ViewBinding(MyOutletsActivity target) {
    // Views are looked up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOutletsActivity_ViewBinding(final MyOutletsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description. The back arrow is found untyped first because the
    // same view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // Debounced, so quick repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The three empty-state views and the RecyclerView must all exist in the layout, or
    // construction throws.
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvEmptyTextMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_msg, "field 'tvEmptyTextMsg'", TextView.class);
    target.tvLooksLikeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_looks_like_empty, "field 'tvLooksLikeEmpty'", TextView.class);
    target.rvMyOutlets = Utils.findRequiredViewAsType(source, R.id.rv_my_outlets, "field 'rvMyOutlets'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // unbind may run at most once. After it, the activity's bound fields are null.
    MyOutletsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivEmptyImage = null;
    target.tvEmptyTextMsg = null;
    target.tvLooksLikeEmpty = null;
    target.rvMyOutlets = null;

    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
