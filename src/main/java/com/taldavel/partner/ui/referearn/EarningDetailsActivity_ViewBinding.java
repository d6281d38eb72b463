/*
 * Looks up the activity's views under a root view, stores them in its bound fields and attaches a
 * click listener to the back image that calls back(); unbind releases all of these.
 */
package com.taldavel.partner.ui.referearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;

public class EarningDetailsActivity_ViewBinding implements Unbinder {
  private EarningDetailsActivity target;

  private View view2131362617;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public EarningDetailsActivity_ViewBinding(EarningDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningDetailsActivity_ViewBinding(final EarningDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvEarning = Utils.findRequiredViewAsType(source, R.id.rv_earning, "field 'rvEarning'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131362617 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EarningDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEarning = null;
    target.txtTitle = null;
    target.rlFilter = null;
    target.ivDot = null;
    target.ivEmpty = null;

    view2131362617.setOnClickListener(null);
    view2131362617 = null;
  }
}
