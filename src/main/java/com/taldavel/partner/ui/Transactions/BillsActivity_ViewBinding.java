/*
 * Connects BillsActivity's fields and two click handlers to its layout, and later undoes it. The
 * one-argument constructor binds against the window's decor view. The menu view is both stored in
 * ivToolbarMenu and wired to onViewClickedMenu; the back view has no field and only calls
 * onViewClicked. Both listener views are kept here so unbind can remove their listeners after
 * nulling the fields.
 */
package com.taldavel.partner.ui.Transactions;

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

public class BillsActivity_ViewBinding implements Unbinder {
  private BillsActivity target;

  private View ivToolbarMenuView;

  private View ivToolbarBackView;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    View view;
    target.billsViewpager = Utils.findRequiredViewAsType(source, R.id.bills_viewpager, "field 'billsViewpager'", ViewPager.class);
    target.billsTablayout = Utils.findRequiredViewAsType(source, R.id.bills_tablayout, "field 'billsTablayout'", TabLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The first throws if the id is missing, and the second throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onViewClickedMenu'");
    target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    ivToolbarMenuView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // after the first one, so a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    ivToolbarBackView = view;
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
    BillsActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billsViewpager = null;
    target.billsTablayout = null;
    target.tvToolbarTitle = null;
    target.ivToolbarMenu = null;

    ivToolbarMenuView.setOnClickListener(null);
    ivToolbarMenuView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
