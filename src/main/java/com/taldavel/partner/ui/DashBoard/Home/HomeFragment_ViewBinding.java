/*
 * Binds a HomeFragment to the views of its inflated layout and later undoes that binding. The
 * constructor looks up each id under the source view and stores the found view in a field of the
 * fragment. For clickable views it also installs a debouncing click listener that forwards to one
 * of the fragment's handler methods. Views that carry a listener are also kept in private fields
 * here, because unbind needs them to detach those listeners after it has nulled the fragment's
 * fields. The required order is: construct once after inflation, then call unbind once; a second
 * unbind throws.
 */
package com.taldavel.partner.ui.DashBoard.Home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import ss.com.bannerslider.Slider;

/**
 * Implements butterknife's Unbinder, so the object handed back at bind time is the one whose
 * unbind releases the views; it holds state only between construction and that call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own btnViewAllServiceCharge
   * field points at the same view but is nulled before the listeners are cleared.
   */
  private View btnViewAllServiceChargeView;

  private View btnViewPendingInvoiceView;

  private View ivSupportView;

  private View ivCallSupportView;

  private View ivChatSupportView;

  private View unsettledFrameView;

  private View btnViewPendingTransactionsView;

  private View cvUploadImageView;

  private View cvServiceChargePaymentView;

  /**
   * This field and the next five belong to listener-only views that have no field in the fragment,
   * so this binder holds the sole reference used to detach their listeners.
   */
  private View txtKnowMoreView;

  private View ivCopyView;

  private View ivShareCodeView;

  private View btnViewAllReviewsView;

  private View btnSelectStoreImageView;

  private View btnMakePaymentView;

  /**
   * Resolves every view under source, which must be the root of a layout that contains all of
   * these ids. Each lookup throws an IllegalStateException if the id is not found under source,
   * and the typed lookups also throw if the found view has a different class. A throw part-way
   * leaves the earlier fragment fields assigned and returns no binder on which unbind could be
   * called.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Non-clickable views use findRequiredViewAsType, which finds and casts in one step; the
    // quoted text is used only to build the error message when the lookup or cast fails.
    target.viewPagerHome = Utils.findRequiredViewAsType(source, R.id.view_pager_home, "field 'viewPagerHome'", ViewPager.class);
    target.tvCurrentMonthSales = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonthSales, "field 'tvCurrentMonthSales'", TextView.class);
    target.tvCurrentMonthSalesValue = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonthSalesValue, "field 'tvCurrentMonthSalesValue'", TextView.class);
    target.tvTodaysSales = Utils.findRequiredViewAsType(source, R.id.tvTodaysSales, "field 'tvTodaysSales'", TextView.class);
    target.tvTodaysSalesValue = Utils.findRequiredViewAsType(source, R.id.tvTodaysSalesValue, "field 'tvTodaysSalesValue'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCurrentWeekSalesValue = Utils.findRequiredViewAsType(source, R.id.tvCurrentWeekSalesValue, "field 'tvCurrentWeekSalesValue'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvTotalSalesValue = Utils.findRequiredViewAsType(source, R.id.tvTotalSalesValue, "field 'tvTotalSalesValue'", TextView.class);
    target.tvTotalPendingSCvalue = Utils.findRequiredViewAsType(source, R.id.tvTotalPendingSCvalue, "field 'tvTotalPendingSCvalue'", TextView.class);
    target.tvInvoiceCountValue = Utils.findRequiredViewAsType(source, R.id.tvInvoiceCountValue, "field 'tvInvoiceCountValue'", TextView.class);
    target.tvWspYouCanEarn = Utils.findRequiredViewAsType(source, R.id.tvWspYouCanEarn, "field 'tvWspYouCanEarn'", TextView.class);
    // Clickable views take two steps: findRequiredView gets the untyped view so its listener can
    // be set and the view kept for unbind, then castView checks the type and stores the typed view
    // in the fragment. The same local variable is reused for each clickable view below, which
    // works because the listeners capture target, not view.
    View view = Utils.findRequiredView(source, R.id.btnViewAllServiceCharge, "field 'btnViewAllServiceCharge' and method 'onViewClicked'");
    target.btnViewAllServiceCharge = Utils.castView(view, R.id.btnViewAllServiceCharge, "field 'btnViewAllServiceCharge'", Button.class);
    // Keeping the untyped view here is what lets unbind detach this listener later.
    btnViewAllServiceChargeView = view;
    // DebouncingOnClickListener disables clicks when one is handled and re-enables them on the
    // main thread's next pass, dropping any click in between. The flag is shared by all such
    // listeners, so a fast tap on a second view right after this one is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so the shared onViewClicked(View) handler receives
        // which source fired; btnViewPendingInvoice, unsettledFrame, btnViewPendingTransactions
        // and btnViewAllReviews route to this same handler.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalTdsTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTdsTitle, "field 'tvTotalTdsTitle'", TextView.class);
    target.tvTdsDeducted = Utils.findRequiredViewAsType(source, R.id.tvTdsDeducted, "field 'tvTdsDeducted'", TextView.class);
    target.tvTdsPaid = Utils.findRequiredViewAsType(source, R.id.tvTdsPaid, "field 'tvTdsPaid'", TextView.class);
    // dotsView1 to dotsView3 are bound with findRequiredView and no cast, so they are stored as
    // plain View and any view class in the layout is accepted.
    target.dotsView1 = Utils.findRequiredView(source, R.id.dots_view1, "field 'dotsView1'");
    target.dotsView2 = Utils.findRequiredView(source, R.id.dots_view2, "field 'dotsView2'");
    target.progressbarCoupon = Utils.findRequiredViewAsType(source, R.id.progressbar_coupon, "field 'progressbarCoupon'", ProgressBar.class);
    target.tvTotalWsp = Utils.findRequiredViewAsType(source, R.id.tv_total_wsp, "field 'tvTotalWsp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_pending_invoice, "field 'btnViewPendingInvoice' and method 'onViewClicked'");
    target.btnViewPendingInvoice = Utils.castView(view, R.id.btn_view_pending_invoice, "field 'btnViewPendingInvoice'", Button.class);
    btnViewPendingInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCouponsForNextDrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupons_for_next_draw_title, "field 'tvCouponsForNextDrawTitle'", TextView.class);
    target.tvNextDrawCoupon = Utils.findRequiredViewAsType(source, R.id.tv_next_draw_coupon, "field 'tvNextDrawCoupon'", TextView.class);
    target.tvCurrentClubTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_club_type_title, "field 'tvCurrentClubTypeTitle'", TextView.class);
    target.tvClubMembershipMsg = Utils.findRequiredViewAsType(source, R.id.tv_club_membership_msg, "field 'tvClubMembershipMsg'", TextView.class);
    target.progressbarClubMembership = Utils.findRequiredViewAsType(source, R.id.progressbar_club_membership, "field 'progressbarClubMembership'", ProgressBar.class);
    target.tvProgressMessage = Utils.findRequiredViewAsType(source, R.id.tv_progress_message, "field 'tvProgressMessage'", TextView.class);
    target.tvCurrentClubTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_current_club_type_value, "field 'tvCurrentClubTypeValue'", TextView.class);
    target.tvTotalPendingTransactionValue = Utils.findRequiredViewAsType(source, R.id.tvTotalPendingTransactionValue, "field 'tvTotalPendingTransactionValue'", TextView.class);
    target.tvTotalApprovedTransactionValue = Utils.findRequiredViewAsType(source, R.id.tvTotalApprovedTransactionValue, "field 'tvTotalApprovedTransactionValue'", TextView.class);
    target.tvTotalOnlineTransactionValue = Utils.findRequiredViewAsType(source, R.id.tvTotalOnlineTransactionValue, "field 'tvTotalOnlineTransactionValue'", TextView.class);
    target.tvTotalRejectedTransactionValue = Utils.findRequiredViewAsType(source, R.id.tvTotalRejectedTransactionValue, "field 'tvTotalRejectedTransactionValue'", TextView.class);
    target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circleProgressbar, "field 'circleProgressbar'", CircleProgressbar.class);
    target.tvAvgRating = Utils.findRequiredViewAsType(source, R.id.tv_avg_rating, "field 'tvAvgRating'", TextView.class);
    target.tvRatingCount = Utils.findRequiredViewAsType(source, R.id.tv_rating_count, "field 'tvRatingCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlFragHome = Utils.findRequiredViewAsType(source, R.id.rl_frag_home, "field 'rlFragHome'", RelativeLayout.class);
    // The three support icons route to onViewwClicked(View), a handler separate from
    // onViewClicked, and each passes its own view so that handler receives which icon was tapped.
    view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onViewwClicked'");
    target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    ivSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewwClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_support, "field 'ivCallSupport' and method 'onViewwClicked'");
    target.ivCallSupport = Utils.castView(view, R.id.iv_call_support, "field 'ivCallSupport'", ImageView.class);
    ivCallSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewwClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_support, "field 'ivChatSupport' and method 'onViewwClicked'");
    target.ivChatSupport = Utils.castView(view, R.id.iv_chat_support, "field 'ivChatSupport'", ImageView.class);
    ivChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewwClicked(clickedView);
      }
    });
    target.llClubType = Utils.findRequiredViewAsType(source, R.id.ll_club_type, "field 'llClubType'", LinearLayout.class);
    target.tvWaitingWsp = Utils.findRequiredViewAsType(source, R.id.tv_waiting_wsp, "field 'tvWaitingWsp'", TextView.class);
    target.dotsView3 = Utils.findRequiredView(source, R.id.dots_view3, "field 'dotsView3'");
    // homeViewpagerLinearlayout is cast to RelativeLayout, so the view with id
    // home_viewpager_linearlayout must be a RelativeLayout or this lookup throws.
    target.homeViewpagerLinearlayout = Utils.findRequiredViewAsType(source, R.id.home_viewpager_linearlayout, "field 'homeViewpagerLinearlayout'", RelativeLayout.class);
    target.tvTotalPendingTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalPendingTransactionTitle, "field 'tvTotalPendingTransactionTitle'", TextView.class);
    target.tvTotalApprovedTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalApprovedTransactionTitle, "field 'tvTotalApprovedTransactionTitle'", TextView.class);
    target.tvTotalRejectedTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalRejectedTransactionTitle, "field 'tvTotalRejectedTransactionTitle'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.appUpdateView = Utils.findRequiredViewAsType(source, R.id.app_update_view, "field 'appUpdateView'", RelativeLayout.class);
    // btnUpdateView is filled from the view with id tv_update_now and typed as TextView, so a
    // plain text view satisfies it; this binder attaches no listener to it.
    target.btnUpdateView = Utils.findRequiredViewAsType(source, R.id.tv_update_now, "field 'btnUpdateView'", TextView.class);
    target.txtEarnings = Utils.findRequiredViewAsType(source, R.id.txt_earnings, "field 'txtEarnings'", CustomTextView.class);
    target.txtReferalCode = Utils.findRequiredViewAsType(source, R.id.txt_referal_code, "field 'txtReferalCode'", CustomTextView.class);
    // tvUnSetteledAmount is filled from the view with id tv_text_rupee, not from an id matching
    // the field name.
    target.tvUnSetteledAmount = Utils.findRequiredViewAsType(source, R.id.tv_text_rupee, "field 'tvUnSetteledAmount'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.unsettled_frame, "field 'unsettledFrame' and method 'onViewClicked'");
    target.unsettledFrame = Utils.castView(view, R.id.unsettled_frame, "field 'unsettledFrame'", FrameLayout.class);
    unsettledFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_pending_transactions, "field 'btnViewPendingTransactions' and method 'onViewClicked'");
    target.btnViewPendingTransactions = Utils.castView(view, R.id.btn_view_pending_transactions, "field 'btnViewPendingTransactions'", Button.class);
    btnViewPendingTransactionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_upload_image, "field 'cvUploadImage' and method 'onViewClicked'");
    target.cvUploadImage = Utils.castView(view, R.id.cv_upload_image, "field 'cvUploadImage'", CardView.class);
    cvUploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other onViewClicked bindings, this one calls the no-argument overload, so the
        // fragment has two onViewClicked methods and this card's handler does not receive the
        // view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_service_charge_payment, "field 'cvServiceChargePayment' and method 'onViewwwClicked'");
    target.cvServiceChargePayment = Utils.castView(view, R.id.cv_service_charge_payment, "field 'cvServiceChargePayment'", CardView.class);
    cvServiceChargePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewwwClicked takes no argument, and this card is the only view routed to it.
        target.onViewwwClicked();
      }
    });
    target.tvPointsMakeOneCoupon = Utils.findRequiredViewAsType(source, R.id.tv_points_make_one_coupon, "field 'tvPointsMakeOneCoupon'", TextView.class);
    target.tvOverallWsp = Utils.findRequiredViewAsType(source, R.id.tv_overall_wsp, "field 'tvOverallWsp'", TextView.class);
    target.tvTotalGstDeductedValue = Utils.findRequiredViewAsType(source, R.id.tv_total_gst_deducted_value, "field 'tvTotalGstDeductedValue'", TextView.class);
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", Slider.class);
    target.svDashboard = Utils.findRequiredViewAsType(source, R.id.sv_dashboard, "field 'svDashboard'", ScrollView.class);
    target.cvIfscUpdate = Utils.findRequiredViewAsType(source, R.id.cv_ifsc_update, "field 'cvIfscUpdate'", CardView.class);
    // buttonRedirectToIfscUpdate is only stored; this binder gives it no click listener.
    target.buttonRedirectToIfscUpdate = Utils.findRequiredViewAsType(source, R.id.btn_redirect_to_ifsc_update, "field 'buttonRedirectToIfscUpdate'", Button.class);
    target.llPendingServiceCharge = Utils.findRequiredViewAsType(source, R.id.ll_pending_service_charge, "field 'llPendingServiceCharge'", LinearLayout.class);
    target.txt_monthly_draw = Utils.findRequiredViewAsType(source, R.id.txt_monthly_draw, "field 'txt_monthly_draw'", CustomTextView.class);
    target.active_coupon_for_draw = Utils.findRequiredViewAsType(source, R.id.active_coupon_for_draw, "field 'active_coupon_for_draw'", CustomTextView.class);
    target.txt_mega_draw_coupon_count = Utils.findRequiredViewAsType(source, R.id.txt_mega_draw_coupon_count, "field 'txt_mega_draw_coupon_count'", CustomTextView.class);
    target.txt_mega_draw = Utils.findRequiredViewAsType(source, R.id.txt_mega_draw, "field 'txt_mega_draw'", CustomTextView.class);
    // From here on the bindings are method-only: each view is looked up and given a listener but
    // never stored in the fragment, which is why the description string names only the method.
    view = Utils.findRequiredView(source, R.id.txt_know_more, "method 'knowMore'");
    txtKnowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.knowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'copyCode'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.copyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_code, "method 'shareCode'");
    ivShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_all_reviews, "method 'onViewClicked'");
    btnViewAllReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_store_image, "method 'onViewwClicked'");
    btnSelectStoreImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument overload of onViewwClicked, distinct from the View-taking one used
        // by the support icons.
        target.onViewwClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_payment, "method 'onMakePaymentClicked'");
    btnMakePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMakePaymentClicked();
      }
    });
  }

  /**
   * Releases all bindings in two passes: first the fragment's view fields, then each listener this
   * binder installed together with the binder's own view references.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so the fragment must call unbind at most
    // once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binder as used; the local copy keeps the fragment reachable
    // for the assignments below.
    this.target = null;

    // Nulls every fragment field the constructor assigned, in the same order, so the fragment
    // holds no view after unbind; method-only views have no fragment field and are not touched
    // here.
    target.viewPagerHome = null;
    target.tvCurrentMonthSales = null;
    target.tvCurrentMonthSalesValue = null;
    target.tvTodaysSales = null;
    target.tvTodaysSalesValue = null;
    target.tv = null;
    target.tvCurrentWeekSalesValue = null;
    target.textView4 = null;
    target.tvTotalSalesValue = null;
    target.tvTotalPendingSCvalue = null;
    target.tvInvoiceCountValue = null;
    target.tvWspYouCanEarn = null;
    target.btnViewAllServiceCharge = null;
    target.tvTotalTdsTitle = null;
    target.tvTdsDeducted = null;
    target.tvTdsPaid = null;
    target.dotsView1 = null;
    target.dotsView2 = null;
    target.progressbarCoupon = null;
    target.tvTotalWsp = null;
    target.btnViewPendingInvoice = null;
    target.tvCouponsForNextDrawTitle = null;
    target.tvNextDrawCoupon = null;
    target.tvCurrentClubTypeTitle = null;
    target.tvClubMembershipMsg = null;
    target.progressbarClubMembership = null;
    target.tvProgressMessage = null;
    target.tvCurrentClubTypeValue = null;
    target.tvTotalPendingTransactionValue = null;
    target.tvTotalApprovedTransactionValue = null;
    target.tvTotalOnlineTransactionValue = null;
    target.tvTotalRejectedTransactionValue = null;
    target.circleProgressbar = null;
    target.tvAvgRating = null;
    target.tvRatingCount = null;
    target.tvUserName = null;
    target.rlFragHome = null;
    target.ivSupport = null;
    target.ivCallSupport = null;
    target.ivChatSupport = null;
    target.llClubType = null;
    target.tvWaitingWsp = null;
    target.dotsView3 = null;
    target.homeViewpagerLinearlayout = null;
    target.tvTotalPendingTransactionTitle = null;
    target.tvTotalApprovedTransactionTitle = null;
    target.tvTotalRejectedTransactionTitle = null;
    target.textView7 = null;
    target.textView9 = null;
    target.appUpdateView = null;
    target.btnUpdateView = null;
    target.txtEarnings = null;
    target.txtReferalCode = null;
    target.tvUnSetteledAmount = null;
    target.unsettledFrame = null;
    target.btnViewPendingTransactions = null;
    target.cvUploadImage = null;
    target.cvServiceChargePayment = null;
    target.tvPointsMakeOneCoupon = null;
    target.tvOverallWsp = null;
    target.tvTotalGstDeductedValue = null;
    target.bannerSlider = null;
    target.svDashboard = null;
    target.cvIfscUpdate = null;
    target.buttonRedirectToIfscUpdate = null;
    target.llPendingServiceCharge = null;
    target.txt_monthly_draw = null;
    target.active_coupon_for_draw = null;
    target.txt_mega_draw_coupon_count = null;
    target.txt_mega_draw = null;

    // Listeners are removed too because each is an anonymous object that captures target; left in
    // place, a view would keep the fragment reachable, and a late click would call a handler whose
    // view fields are now null.
    btnViewAllServiceChargeView.setOnClickListener(null);
    btnViewAllServiceChargeView = null;
    btnViewPendingInvoiceView.setOnClickListener(null);
    btnViewPendingInvoiceView = null;
    ivSupportView.setOnClickListener(null);
    ivSupportView = null;
    ivCallSupportView.setOnClickListener(null);
    ivCallSupportView = null;
    ivChatSupportView.setOnClickListener(null);
    ivChatSupportView = null;
    unsettledFrameView.setOnClickListener(null);
    unsettledFrameView = null;
    btnViewPendingTransactionsView.setOnClickListener(null);
    btnViewPendingTransactionsView = null;
    cvUploadImageView.setOnClickListener(null);
    cvUploadImageView = null;
    cvServiceChargePaymentView.setOnClickListener(null);
    cvServiceChargePaymentView = null;
    txtKnowMoreView.setOnClickListener(null);
    txtKnowMoreView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivShareCodeView.setOnClickListener(null);
    ivShareCodeView = null;
    btnViewAllReviewsView.setOnClickListener(null);
    btnViewAllReviewsView = null;
    btnSelectStoreImageView.setOnClickListener(null);
    btnSelectStoreImageView = null;
    // Last of the fifteen listener views; with every private View field nulled, the binder itself
    // references no view after unbind returns.
    btnMakePaymentView.setOnClickListener(null);
    btnMakePaymentView = null;
  }
}
