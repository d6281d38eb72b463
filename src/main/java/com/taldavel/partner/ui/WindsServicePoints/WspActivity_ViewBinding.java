/*
 * Looks up each view of the service-point screen by id, casts it and stores it on the activity's
 * fields, and attaches debouncing click listeners to four of them; unbind later nulls those fields
 * and detaches the listeners. Lookups start at the window's decor view, so the activity's content
 * view must be set first, and a missing id or a view of another type throws at once. unbind works
 * once; a second call throws.
 */
package com.taldavel.partner.ui.WindsServicePoints;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

/**
 * Binds WspActivity views and click handlers. The summary button and the info row share
 * onClick(View); the back icon and the pending invoice button have their own handlers.
 */
public class WspActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is caught.
   */
  private WspActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners without going through the
   * activity.
   */
  private View btnViewSummaryView;

  private View ivToolbarBackView;

  private View btnViewPendingInvoiceView;

  private View llWspInfoView;

  @UiThread
  public WspActivity_ViewBinding(WspActivity target) {
    // Convenience form that binds against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WspActivity_ViewBinding(final WspActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_view_summary, "field 'btnViewSummary' and method 'onClick'");
    target.btnViewSummary = Utils.castView(view, R.id.btn_view_summary, "field 'btnViewSummary'", Button.class);
    btnViewSummaryView = view;
    // Debouncing suppresses a second click that arrives in quick succession after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view; since the info row calls the same method, it must
        // tell the two apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvOverallWsp = Utils.findRequiredViewAsType(source, R.id.tv_overall_wsp, "field 'tvOverallWsp'", TextView.class);
    // Cast to RecyclerView; any other view type under this id throws.
    target.rvWspHistory = Utils.findRequiredViewAsType(source, R.id.rv_wsp_history, "field 'rvWspHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_pending_invoice, "field 'btnViewPendingInvoice' and method 'onViewPendingInvoiceClicked'");
    target.btnViewPendingInvoice = Utils.castView(view, R.id.btn_view_pending_invoice, "field 'btnViewPendingInvoice'", Button.class);
    btnViewPendingInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The pending invoice button also uses a no-argument handler.
        target.onViewPendingInvoiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wsp_info, "field 'llWspInfo' and method 'onClick'");
    target.llWspInfo = Utils.castView(view, R.id.ll_wsp_info, "field 'llWspInfo'", LinearLayout.class);
    llWspInfoView = view;
    // Setting a listener makes this LinearLayout clickable as a whole row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_empty_wsp and llEmptyState are separate ids and separate fields.
    target.ll_empty_wsp = Utils.findRequiredViewAsType(source, R.id.ll_empty_wsp, "field 'll_empty_wsp'", LinearLayout.class);
    target.ll_wsp_history_title = Utils.findRequiredViewAsType(source, R.id.ll_wsp_history_title, "field 'll_wsp_history_title'", LinearLayout.class);
    target.llTitleMenuCoupons = Utils.findRequiredViewAsType(source, R.id.ll_title_menu_coupons, "field 'llTitleMenuCoupons'", LinearLayout.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_empty_state, "field 'llEmptyState'", LinearLayout.class);
    target.tvPointsMakeOneCoupon = Utils.findRequiredViewAsType(source, R.id.tv_points_make_one_coupon, "field 'tvPointsMakeOneCoupon'", TextView.class);
    target.tvCouponsForNextDraw = Utils.findRequiredViewAsType(source, R.id.tv_coupons_for_next_draw, "field 'tvCouponsForNextDraw'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.tvWspPoints = Utils.findRequiredViewAsType(source, R.id.tv_wsp_points, "field 'tvWspPoints'", TextView.class);
    // Draw labels use CustomTextView, so their ids must point at that class in the layout.
    target.active_coupon_for_draw = Utils.findRequiredViewAsType(source, R.id.active_coupon_for_draw, "field 'active_coupon_for_draw'", CustomTextView.class);
    target.txt_mega_draw = Utils.findRequiredViewAsType(source, R.id.txt_mega_draw, "field 'txt_mega_draw'", CustomTextView.class);
    target.txt_mega_draw_coupon_count = Utils.findRequiredViewAsType(source, R.id.txt_mega_draw_coupon_count, "field 'txt_mega_draw_coupon_count'", CustomTextView.class);
    target.txt_monthly_draw = Utils.findRequiredViewAsType(source, R.id.txt_monthly_draw, "field 'txt_monthly_draw'", CustomTextView.class);
    target.tvWspWaiting = Utils.findRequiredViewAsType(source, R.id.tv_wsp_waiting, "field 'tvWspWaiting'", TextView.class);
    // Last lookup; every field above is non-null once the constructor returns.
    target.progressbarCoupon = Utils.findRequiredViewAsType(source, R.id.progressbar_coupon, "field 'progressbarCoupon'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WspActivity target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard above catches any later call.
    this.target = null;

    target.btnViewSummary = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tvOverallWsp = null;
    target.rvWspHistory = null;
    target.btnViewPendingInvoice = null;
    target.llWspInfo = null;
    target.ll_empty_wsp = null;
    target.ll_wsp_history_title = null;
    target.llTitleMenuCoupons = null;
    target.llEmptyState = null;
    target.tvPointsMakeOneCoupon = null;
    target.tvCouponsForNextDraw = null;
    target.tvCouponValue = null;
    target.tvWspPoints = null;
    target.active_coupon_for_draw = null;
    target.txt_mega_draw = null;
    target.txt_mega_draw_coupon_count = null;
    target.txt_monthly_draw = null;
    target.tvWspWaiting = null;
    target.progressbarCoupon = null;

    // Detaching listeners releases the anonymous handlers, each of which holds target.
    btnViewSummaryView.setOnClickListener(null);
    btnViewSummaryView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    btnViewPendingInvoiceView.setOnClickListener(null);
    btnViewPendingInvoiceView = null;
    llWspInfoView.setOnClickListener(null);
    llWspInfoView = null;
  }
}
