/*
 * Looks up the summary screen's toolbar, tab layout, view pager and count label on the activity
 * and wires the back icon; unbind clears them. The constructor must follow setContentView, since
 * any missing id or wrong view type throws, and unbind may run only once.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.R;

/**
 * Binds WspSummaryActivity views; the toolbar back icon calls onClick.
 */
public class WspSummaryActivity_ViewBinding implements Unbinder {
  private WspSummaryActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field is nulled.
   */
  private View ivToolbarBackView;

  @UiThread
  public WspSummaryActivity_ViewBinding(WspSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WspSummaryActivity_ViewBinding(final WspSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so one instance both fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tablayoutWspSummary = Utils.findRequiredViewAsType(source, R.id.tablayout_wsp_summary, "field 'tablayoutWspSummary'", TabLayout.class);
    // The pager here is androidx's ViewPager; another pager class under this id throws.
    target.viewpagerWspSummary = Utils.findRequiredViewAsType(source, R.id.viewpager_wsp_summary, "field 'viewpagerWspSummary'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WspSummaryActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tablayoutWspSummary = null;
    target.viewpagerWspSummary = null;
    target.tvCount = null;

    // Removing the listener drops the handler's hold on the activity.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
