/*
 * Connects an activity's title, tab and pager fields to views in its layout and sends clicks on
 * the toolbar back icon to the activity's onViewClicked. unbind undoes both. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does all the lookups.
 * Each lookup throws if the id is absent or the view has another type, so the layout must hold all
 * four ids. The target field also records whether the views are still bound, which is why unbind
 * can run only once.
 */
package com.taldavel.partner.ui.ServiceCharge;

import android.view.View;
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
 * Binds ServiceChargeActivity's views and routes the toolbar back icon to onViewClicked.
 */
public class ServiceChargeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and unbind checks this to refuse a second call.
   */
  private ServiceChargeActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View ivToolbarBackView;

  @UiThread
  public ServiceChargeActivity_ViewBinding(ServiceChargeActivity target) {
    // The decor view is the root of the whole window, so it contains every id in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceChargeActivity_ViewBinding(final ServiceChargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.scTablayout = Utils.findRequiredViewAsType(source, R.id.sc_tablayout, "field 'scTablayout'", TabLayout.class);
    target.scViewpager = Utils.findRequiredViewAsType(source, R.id.sc_viewpager, "field 'scViewpager'", ViewPager.class);
    // The back icon is bound only for its click handler and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    ivToolbarBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind throws instead of working on
    // released views.
    this.target = null;

    target.tvToolbarTitle = null;
    target.scTablayout = null;
    target.scViewpager = null;

    // The listener refers to the target, so removing it stops the view from keeping the activity
    // alive.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
