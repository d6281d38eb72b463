/*
 * Drives the partner home dashboard screen. On every resume, init() either requests dashboard data
 * and registers the push token, or, when no active network is found, renders cached JSON for both
 * the dashboard and the points sections. The dashboard observer caches and renders the response
 * through setData and only then asks for the points info, which its own observer caches and
 * renders through setWspData. setData keeps the response in a field that later click handlers
 * read, sends analytics properties, updates static values in Constants and may open the
 * account-status or pay-now dialogs. Accepting the pay-now dialog posts the acceptance and, on
 * success, opens the terms page for the stored language.
 */
package com.taldavel.partner.ui.DashBoard.Home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.DashboardHomeResponseData;
import com.taldavel.partner.model.WspInfoResponse;
import com.taldavel.partner.model.referearn.CustomerOrderCommission;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.ChangeLanguage.ChangeLanguageActivity;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.DashBoard.Notification.BaseFragment;
import com.taldavel.partner.ui.DashBoard.Profile.ProfileFragment;
import com.taldavel.partner.ui.DashBoard.QRCode.QRCodeFragment;
import com.taldavel.partner.ui.Gallery.GalleryActivity;
import com.taldavel.partner.ui.Gallery.GalleryDetailActivity;
import com.taldavel.partner.ui.MyKeywords.MyKeywordsActivity;
import com.taldavel.partner.ui.MyOffers.AddOffersActivity;
import com.taldavel.partner.ui.MyOffers.MyOffersActivity;
import com.taldavel.partner.ui.MyOutlets.MyOutletDetailActivity;
import com.taldavel.partner.ui.MyOutlets.MyOutletsActivity;
import com.taldavel.partner.ui.ReviewsAndRatings.ReviewsAndRatingsActivity;
import com.taldavel.partner.ui.Rewards.RewardVoucherDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferMainActivity;
import com.taldavel.partner.ui.Rewards.scratch.ScratchWinMainActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.ui.Transactions.BillsActivity;
import com.taldavel.partner.ui.Transactions.CashTransaction.PaymentConfirmationActivity;
import com.taldavel.partner.ui.Transactions.Settlement.SettlementActivity;
import com.taldavel.partner.ui.VerifyPan.VerifyPanActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspSummaryActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspViewModel;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.branchkaryakartainfo.BranchKaryakartaInfoActivity;
import com.taldavel.partner.ui.changepassword.ChangePasswordActivity;
import com.taldavel.partner.ui.profile.AppSettingActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.ui.referearn.ReferAndEarnActivity;
import com.taldavel.partner.ui.wallet.WalletActivity;
import com.taldavel.partner.util.CachePref;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.ValidationUtils;
import com.taldavel.partner.util.uiUtils.CustomTextView;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Implements ViewPagerClickHandler so the swipe pager's adapter can call onItemCLick with a page's
 * root view and position. ButterKnife fills the annotated view fields in onCreateView and releases
 * them in onDestroyView, so those fields are only usable between the two calls.
 */
public class HomeFragment extends Fragment implements ViewPagerClickHandler {
    @BindView(R.id.cv_ifsc_update)
    CardView cvIfscUpdate;
    @BindView(R.id.btn_redirect_to_ifsc_update)
    Button buttonRedirectToIfscUpdate;
    @BindView(R.id.rl_frag_home)
    RelativeLayout rlFragHome;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.circleProgressbar)
    CircleProgressbar circleProgressbar;
    @BindView(R.id.progressbar_coupon)
    ProgressBar progressbarCoupon;
    @BindView(R.id.progressbar_club_membership)
    ProgressBar progressbarClubMembership;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_overall_wsp)
    TextView tvOverallWsp;
    @BindView(R.id.tv_next_draw_coupon)
    TextView tvNextDrawCoupon;
    /**
     * Holds the last response passed to setData, which the service-charge click handlers read. It
     * starts as an empty instance rather than null, so those handlers can run before data arrives;
     * getPendingServiceCharge() then decides whether they act.
     */
    private DashboardHomeResponseData dashboardHomeResponseData = new DashboardHomeResponseData();



    @BindView(R.id.ll_club_type)
    LinearLayout llClubType;
    @BindView(R.id.tv_current_club_type_value)
    TextView tvCurrentClubTypeValue;
    @BindView(R.id.tvInvoiceCountValue)
    TextView tvInvoiceCountValue;
    @BindView(R.id.tvCurrentMonthSalesValue)
    TextView tvCurrentMonthSalesValue;
    @BindView(R.id.tvTodaysSalesValue)
    TextView tvTodaysSalesValue;
    @BindView(R.id.tvCurrentWeekSalesValue)
    TextView tvCurrentWeekSalesValue;
    @BindView(R.id.tvTotalSalesValue)
    TextView tvTotalSalesValue;
    @BindView(R.id.tvTotalPendingSCvalue)
    TextView tvTotalPendingSCvalue;
    @BindView(R.id.tvTdsDeducted)
    TextView tvTdsDeducted;
    @BindView(R.id.tvTdsPaid)
    TextView tvTdsPaid;
    @BindView(R.id.tvTotalOnlineTransactionValue)
    TextView tvTotalOnlineTransactionValue;

    @BindView(R.id.tvWspYouCanEarn)
    TextView tvWspYouCanEarn;
    @BindView(R.id.tvCurrentMonthSales)
    TextView tvCurrentMonthSales;
    @BindView(R.id.tvTodaysSales)
    TextView tvTodaysSales;
    @BindView(R.id.tv_points_make_one_coupon)
    TextView tvPointsMakeOneCoupon;
    @BindView(R.id.tv_coupons_for_next_draw_title)
    TextView tvCouponsForNextDrawTitle;
    @BindView(R.id.ll_pending_service_charge)
    LinearLayout llPendingServiceCharge;
    @BindView(R.id.btnViewAllServiceCharge)
    Button btnViewAllServiceCharge;

    @BindView(R.id.tv_current_club_type_title)
    TextView tvCurrentClubTypeTitle;
    @BindView(R.id.tv_progress_message)
    TextView tvProgressMessage;
    @BindView(R.id.tv_club_membership_msg)
    TextView tvClubMembershipMsg;
    @BindView(R.id.home_viewpager_linearlayout)
    RelativeLayout homeViewpagerLinearlayout;
    @BindView(R.id.tv_total_wsp)
    TextView tvTotalWsp;
    @BindView(R.id.tv_waiting_wsp)
    TextView tvWaitingWsp;

    @BindView(R.id.cv_service_charge_payment)
    CardView cvServiceChargePayment;
    @BindView(R.id.btn_view_pending_transactions)
    Button btnViewPendingTransactions;
    @BindView(R.id.btn_view_pending_invoice)
    Button btnViewPendingInvoice;
    @BindView(R.id.tv_avg_rating)
    TextView tvAvgRating;
    @BindView(R.id.tv_rating_count)
    TextView tvRatingCount;
    @BindView(R.id.cv_upload_image)
    CardView cvUploadImage;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_total_gst_deducted_value)
    TextView tvTotalGstDeductedValue;

    @BindView(R.id.tvTotalPendingTransactionValue)
    TextView tvTotalPendingTransactionValue;
    @BindView(R.id.tvTotalApprovedTransactionValue)
    TextView tvTotalApprovedTransactionValue;
    @BindView(R.id.tvTotalRejectedTransactionValue)
    TextView tvTotalRejectedTransactionValue;

    @BindView(R.id.tvTotalPendingTransactionTitle)
    TextView tvTotalPendingTransactionTitle;
    @BindView(R.id.tvTotalApprovedTransactionTitle)
    TextView tvTotalApprovedTransactionTitle;
    @BindView(R.id.tvTotalRejectedTransactionTitle)
    TextView tvTotalRejectedTransactionTitle;
    @BindView(R.id.tvTotalTdsTitle)
    TextView tvTotalTdsTitle;


    //ViewPager
    @BindView(R.id.view_pager_home)
    ViewPager viewPagerHome;
    @BindView(R.id.banner_slider)
    Slider bannerSlider;
    @BindView(R.id.app_update_view)
    RelativeLayout appUpdateView;
    @BindView(R.id.tv_update_now)
    TextView btnUpdateView;

    /**
     * Log tag shared by several log calls in this class.
     */
    String TAG = "HomeTag";


    // dots
    @BindView(R.id.dots_view1)
    View dotsView1;
    @BindView(R.id.dots_view2)
    View dotsView2;
    @BindView(R.id.dots_view3)
    View dotsView3;
    @BindView(R.id.sv_dashboard)
    ScrollView svDashboard;
    @BindView(R.id.active_coupon_for_draw)
    CustomTextView active_coupon_for_draw;

    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.iv_chat_support)
    ImageView ivChatSupport;
    @BindView(R.id.iv_call_support)
    ImageView ivCallSupport;

    // unsettle msg view
    @BindView(R.id.tv_text_rupee)
    CustomTextView tvUnSetteledAmount;

    @BindView(R.id.unsettled_frame)
    FrameLayout unsettledFrame;
    /**
     * Set by setData from the response and read by handleBannerClick with the tapped slide
     * position, so positions index the same list that built the slider adapter.
     */
    ArrayList<DashboardHomeResponseData.BannerData> bannerList;
    /**
     * Copy of the unsettled amount from the latest response; setData also publishes the same value
     * through Constants.UNSETTLEDAMOUNT.
     */
    double unsettledamount;

    @BindView(R.id.txt_mega_draw)
    CustomTextView txt_mega_draw;
    @BindView(R.id.txt_mega_draw_coupon_count)
    CustomTextView txt_mega_draw_coupon_count;

    @BindView(R.id.txt_monthly_draw)
    CustomTextView txt_monthly_draw;


    // Refer and Earn
    @BindView(R.id.txt_referal_code)
    CustomTextView txtReferalCode;
    @BindView(R.id.txt_earnings)
    CustomTextView txtEarnings;


    /**
     * Filled only when the response carries referral details and used by the share action; both
     * stay null until then.
     */
    String referralCode, referralCodeLink;

    /**
     * Instance used by setclavertapproperty for the dashboard properties; setClevertapProperty
     * builds its own instance for the points properties.
     */
    private ClaverTap claverTap = new ClaverTap();


    /**
     * Obtained in init() from a fragment-scoped provider, so repeated resumes get the same
     * instances while this fragment lives.
     */
    HomeViewModel homeViewModel;
    WspViewModel wspViewModel;
    /**
     * Replaced by a new dialog on every init(); the observers, acceptTerms and onStop dismiss
     * whichever instance the field holds at that time.
     */
    CustomProgressDialog customProgressDialog;


    /**
     * Request code passed by requestPermission and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 312;

    Unbinder unbinder;
    FragmentManager fragmentManager;

    /**
     * Total points as text, "0.0" until setWspData runs; sent to the points summary screen by the
     * pending-invoice button.
     */
    String earned_wsp = "0.0";

    /**
     * Whether the chat and call support buttons are currently shown; toggled by the support
     * button.
     */
    boolean isOpened = false;
    /**
     * Shared Gson instance used to read cached JSON in init() and to write the points cache.
     */
    Gson gson = new Gson();


    /**
     * Prefix placed in grey by getCurrencyFormatted before each amount.
     */
    String rupeeSymbol = "₹ ";

    /**
     * Kept as fields because the accept listener reads the email box and acceptTerms' callback
     * dismisses dig after buildDialogPayNowEnable has returned.
     */
    TextInputEditText email;
    Dialog dig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home2, container, false);

        unbinder = ButterKnife.bind(this, view);


/* ******CHECK IF LATEST VERSION OF ANDROID Application is being used ****** */

        boolean isLatestVersion = false;
        // SecurePreferencesUtils is read whenever it has data, otherwise SharedPrefUtils; the same
        // store choice repeats across this class for names, language and contact details.
        if (SecurePreferencesUtils.hasData()) {
             isLatestVersion = SecurePreferencesUtils.isLatestVersion(getContext());
        } else {
             isLatestVersion = SharedPrefUtils.isLatestVersion(getContext());
        }
        if (!isLatestVersion) {
            appUpdateView.setVisibility(View.VISIBLE);
            // The tap first tries the market URI, which an installed store app handles; if no
            // activity can take it, the ActivityNotFoundException leads to the web page for the
            // same package. Any other failure is swallowed and nothing opens.
            btnUpdateView.setOnClickListener(v -> {
                try {
                    String appPackageName = getActivity().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } catch (Exception e) {
                }
            });
        } else {
            appUpdateView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Scrolls the scroll view vertically so the given view's top edge lands at the top of the
     * visible area; the x part of the offset is computed but not used for scrolling.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        final Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds the child's left and top to the running offset, then climbs one parent level and
     * repeats until the parent is mainParent. Example: a view at top 40 inside a layout at top 300
     * that sits directly in the scroll view gives y = 40 + 300 = 340. The view must lie inside
     * mainParent, or the climb reaches a parent that is not a ViewGroup and the cast fails.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child,
                                    final Point accumulatedOffset) {
        final ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * One handler for the three floating support buttons, chosen by view id.
     */
    @OnClick({R.id.iv_call_support, R.id.iv_chat_support, R.id.iv_support})
    public void onViewwClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_call_support:
                displayCallAlert();
                break;
            case R.id.iv_chat_support:
                // The chat window is opened first and the user record and properties are set
                // afterwards. The two branches differ only in which preference store supplies the
                // values. The phone number is given with the +91 country code. Any exception from
                // the chat library or the stores is printed and logged, and the screen stays as it
                // is.
                if (isNetworkConnected()) {
                    try {
                        if (SecurePreferencesUtils.hasData()) {
                            Freshchat.showConversations(getActivity());

                            FreshchatUser user = Freshchat.getInstance(getActivity()).getUser();
                            user.setFirstName(SecurePreferencesUtils.getUserName(getActivity()));
                            user.setEmail(SecurePreferencesUtils.getEmailId(getActivity()));
                            user.setPhone("+91", SecurePreferencesUtils.getMobileNumber(getActivity()));
                            Freshchat.getInstance(getActivity()).setUser(user);

                            Map<String, String> meta = new HashMap<>();
                            meta.put("Partner Name", SecurePreferencesUtils.getUserName(getActivity()));
                            meta.put("Partner Number", SecurePreferencesUtils.getMobileNumber(getActivity()));
                            meta.put("Establishment Name", SecurePreferencesUtils.getEstablishmentName(getActivity()));
                            meta.put("IP Address", SecurePreferencesUtils.getIpAddress(getActivity()));
                            meta.put("Category", SecurePreferencesUtils.getCategory(getActivity()));
                            meta.put("Service Charge", SecurePreferencesUtils.getServiceChargePercent(getActivity()) + "");
                            meta.put("Captain Name", SecurePreferencesUtils.getCaptainName(getActivity()));
                            meta.put("Captain ID", SecurePreferencesUtils.getCaptainId(getActivity()));
                            meta.put("Branch name", SecurePreferencesUtils.getBranchName(getActivity()));
                            meta.put("Branch ID", SecurePreferencesUtils.getBranchId(getActivity()));
                            meta.put("Shop Location", SecurePreferencesUtils.getLocation(getActivity()));
                            Freshchat.getInstance(getActivity()).setUserProperties(meta);
                        } else {
                            Freshchat.showConversations(getActivity());

                            FreshchatUser user = Freshchat.getInstance(getActivity()).getUser();
                            user.setFirstName(SharedPrefUtils.getUserName(getActivity()));
                            user.setEmail(SharedPrefUtils.getEmailId(getActivity()));
                            user.setPhone("+91", SharedPrefUtils.getMobileNumber(getActivity()));
                            Freshchat.getInstance(getActivity()).setUser(user);

                            Map<String, String> meta = new HashMap<>();
                            meta.put("Partner Name", SharedPrefUtils.getUserName(getActivity()));
                            meta.put("Partner Number", SharedPrefUtils.getMobileNumber(getActivity()));
                            meta.put("Establishment Name", SharedPrefUtils.getEstablishmentName(getActivity()));
                            meta.put("IP Address", SharedPrefUtils.getIpAddress(getActivity()));
                            meta.put("Category", SharedPrefUtils.getCategory(getActivity()));
                            meta.put("Service Charge", SharedPrefUtils.getServiceChargePercent(getActivity()) + "");
                            meta.put("Captain Name", SharedPrefUtils.getCaptainName(getActivity()));
                            meta.put("Captain ID", SharedPrefUtils.getCaptainId(getActivity()));
                            meta.put("Branch name", SharedPrefUtils.getBranchName(getActivity()));
                            meta.put("Branch ID", SharedPrefUtils.getBranchId(getActivity()));
                            meta.put("Shop Location", SharedPrefUtils.getLocation(getActivity()));
                            Freshchat.getInstance(getActivity()).setUserProperties(meta);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("freshexception", e.getMessage());
                    }
                } else {
                    showNoInternetMsg();
                }
                break;
            case R.id.iv_support:
                // The support button toggles: when open it hides the two buttons and restores the
                // support icon; when closed it shows the close icon and slides the two buttons in.
                if (isOpened) {
                    isOpened = false;
                    animate(0);
                    ivSupport.setImageResource(R.drawable.ic_support_sv);
                } else {
                    isOpened = true;
                    ivSupport.setImageResource(R.drawable.ic_chat_close);
                    animate(1);
                }


                break;
        }

    }


    @OnClick(R.id.knowmore)
    public void knowMore(){
        // The "screen" extra tells the refer screen which page opened it.
        Intent refer = new Intent(getActivity(), ReferAndEarnActivity.class);
        refer.putExtra("screen","Home Page");
        startActivity(refer);
    }

    @OnClick(R.id.copy_code)
    public void copyCode() {
        Util.copyCode(getActivity(), referralCode);
    }

    @OnClick(R.id.tv_share_referal)
    public void shareCode() {

        // The message is built from string resources, the referral code, the link and the user
        // name from whichever store has data. If setData has not yet filled the referral fields,
        // string concatenation inserts the text null for them.
        String shareBody = "";
        if (SecurePreferencesUtils.hasData()) {
            shareBody = getString(R.string.time_to_start_shopping) + getString(R.string.please_enter_referal_text) + " " + referralCode + getString(R.string.click_link_below) + referralCodeLink + getString(R.string.best_regards) + SecurePreferencesUtils.getUserName(getActivity());
            Util.shareCode(getActivity(), shareBody);

        } else {
            shareBody = getString(R.string.time_to_start_shopping) + getString(R.string.please_enter_referal_text) + " " + referralCode + getString(R.string.click_link_below) + referralCodeLink + getString(R.string.best_regards) + SharedPrefUtils.getUserName(getActivity());
            Util.shareCode(getActivity(), shareBody);

        }

    }


    /**
     * Status 0 hides both buttons at once with no animation; status 1 starts the same slide_up
     * animation on both and makes them visible. Any other value does nothing.
     */
    void animate(int status) {
        if (status == 0) {
            ivCallSupport.setVisibility(View.GONE);
            ivChatSupport.setVisibility(View.GONE);
        }
        if (status == 1) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
            ivChatSupport.startAnimation(animation);
            ivCallSupport.startAnimation(animation);
            ivChatSupport.setVisibility(View.VISIBLE);
            ivCallSupport.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Asks for confirmation before opening the dialer; "no" just closes the dialog.
     */
    private void displayCallAlert() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.call_customer_support)
                .setMessage(R.string.do_you_want_to_connect_with_our_customer_support)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialContactPhone(Constants.TOLL_FREE_NUMBER);
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // init() runs on every resume, so returning to this screen triggers a fresh fetch, or a
        // cache render when offline.
        init();
        // Observers follow the view lifecycle, so they are added once per view; each resume only reloads.
        if (!homeViewModel.getHomeLiveData().hasObservers()) {
            initObserver();
        }
    }

    private void dialContactPhone(final String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Only checks once when the view is created; a false result shows the no-internet
            // snackbar, and any exception from the check is logged instead.
            if (!Util.isConnectedToInternet(getActivity())) {
                showNoInternetMsg();
            }
        } catch (Exception e) {
            Log.e(TAG, "onViewCreated: " + e.toString());
        }
    }

    void showNoInternetMsg() {
        // The snackbar is anchored to the fragment's root layout.
        UIFunctions.showMessage(rlFragHome, getResources().getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
    }


    void init() {

        // A new dialog is created each time, so a dialog from an earlier resume is not reused.
        customProgressDialog = new CustomProgressDialog(getActivity(), true);

        try {
            // Both exceptions and failures below are swallowed by the empty catch at the end of
            // init(), so a failure here leaves the pager and slider unset for this resume.
            homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
            wspViewModel = ViewModelProviders.of(this).get(WspViewModel.class);

            // Online path: requests dashboard data and token registration, then shows the progress
            // dialog that the observers dismiss. The points request is not made here; the
            // dashboard observer makes it after a successful dashboard result.
            if (isNetworkConnected()) {
                homeViewModel.getDashboardData();
                homeViewModel.registerToken(getNotificationParam());
                if (!customProgressDialog.isShowing()) {
                    customProgressDialog.show();
                }
            } else {
                // Offline path: renders whatever JSON was cached by the last successful responses.
                // With no cached dashboard, Gson returns null and setData does nothing; with no
                // cached points data, setWspData fails inside its own try and logs it.
                String dashboardCacheData = CachePref.getDashboardCacheData(getActivity());
                DashboardHomeResponseData dashboardHomeResponseData1 = gson.fromJson(dashboardCacheData, DashboardHomeResponseData.class);
                setData(dashboardHomeResponseData1);

                String wspCacheData = CachePref.getWspCacheData(getActivity());
                WspInfoResponse wspResponseDatas = gson.fromJson(wspCacheData, WspInfoResponse.class);
                setWspData(wspResponseDatas);
            }
            // The order of these layouts fixes positions 0, 1 and 2, which onItemCLick and the dot
            // indicators rely on.
            ArrayList<Integer> list = new ArrayList<>();
            list.add(R.layout.layout_swipe1_home);
            list.add(R.layout.layout_swipe2_home);
            list.add(R.layout.layout_swipe3_home);

            // A new adapter is set on every resume, with this fragment as the click handler.
            CustomPagerAdapter adapter = new CustomPagerAdapter(list, getActivity(), this);
            viewPagerHome.setAdapter(adapter);
            // onPageScrolled receives the leftmost visible page, so while dragging from page 0
            // toward 1 the first dot stays lit until page 1 settles; dragging back from page 1
            // toward 0 lights the first dot at once because the position becomes 0.
            viewPagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                    if (i == 1) {
                        dotsView1.setBackground(getActivity().getDrawable(R.drawable.dots_inactive));
                        dotsView2.setBackground(getActivity().getDrawable(R.drawable.dots_active));
                        dotsView3.setBackground(getActivity().getDrawable(R.drawable.dots_inactive));
                    }
                    if (i == 0) {
                        dotsView1.setBackground(getActivity().getDrawable(R.drawable.dots_active));
                        dotsView2.setBackground(getActivity().getDrawable(R.drawable.dots_inactive));
                        dotsView3.setBackground(getActivity().getDrawable(R.drawable.dots_inactive));

                    }
                    if (i == 2) {
                        dotsView1.setBackground(getActivity().getDrawable(R.drawable.dots_inactive));
                        dotsView2.setBackground(getActivity().getDrawable(R.drawable.dots_inactive));
                        dotsView3.setBackground(getActivity().getDrawable(R.drawable.dots_active));
                    }

                }

                @Override
                public void onPageSelected(int i) {
                    // Page selection is only logged; the dots are driven from onPageScrolled.
                    Log.e(TAG, "current pos: " + i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Registers the Picasso-backed image loader that the banner slider uses to load slide
            // images.
            Slider.init(new PicassoImageLoadingService(getActivity()));

        } catch (Exception e) {
        }
    }


    /**
     * Routes a banner tap by the banner at that position. Banners not marked to open in web are
     * routed inside the app by their payload segment; the rest go to the in-app web view or, for
     * deep links, to whatever app handles the link. Every exception, including a missing position
     * or a bad payload value, is caught and logged at the end.
     */
    void handleBannerClick(int pos) {
        try {
            if (bannerList == null) return;
            final DashboardHomeResponseData.BannerData mData = bannerList.get(pos);
            // The in-app branch always ends in a return, so the web handling below is reached only
            // for banners marked to open in web.
            if (!mData.isOpen_in_web()) {
                DashboardHomeResponseData.BannerData.Payload payload;
                // The payload is read once into a local inside the condition; a missing payload or
                // segment ends the tap with no action.
                if (mData.getPayload() != null && (payload = mData.getPayload()).getSegment() != null) {
                    String segment = payload.getSegment();
                    switch (segment) {
                        case "/bills":
                            // A present value is cast to Double and truncated to a long id, so
                            // 1234.0 becomes 1234L sent as "id"; a value of another type throws
                            // and is caught by the outer catch. A null value opens the list screen
                            // instead of the detail screen; the same pattern repeats for the other
                            // detail segments.
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), BillDetailsActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), BillsActivity.class));
                            return;
                        case "/cash-bill":
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), PaymentConfirmationActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), BillsActivity.class));
                            return;
                        case "/set-store-location":
                            startActivity(new Intent(getActivity(), LocateYourStoreActivity.class));
                            return;
                        // These three segments swap the home container's fragment and tell the
                        // host activity to highlight the matching tab, so the host must be a
                        // DashboardActivity.
                        case "/profile":
                            launchFragment(new ProfileFragment());
                            ((DashboardActivity) getActivity()).setProfileSelected();
                            return;
                        case "/qr":
                            launchFragment(new QRCodeFragment());
                            ((DashboardActivity) getActivity()).setQrScreenSelected();
                            return;
                        case "/notifications":
                            launchFragment(new BaseFragment());
                            ((DashboardActivity) getActivity()).setNotificationScreenSelected();
                            return;
                        case "/pan-verification":
                            startActivity(new Intent(getActivity(), VerifyPanActivity.class));
                            return;
                        case "/service-charges":
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), ServiceChargeDetailActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), ServiceChargeActivity.class));
                            return;
                        case "/wsp":
                            startActivity(new Intent(getActivity(), WspActivity.class));
                            return;
                        case "/reviews":
                            startActivity(new Intent(getActivity(), ReviewsAndRatingsActivity.class));
                            return;
                        case "/images":
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), GalleryDetailActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), GalleryActivity.class));
                            return;
                        case "/captain-info":
                            startActivity(new Intent(getActivity(), BranchKaryakartaInfoActivity.class));
                            return;
                        case "/outlets":
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), MyOutletDetailActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), MyOutletsActivity.class));
                            return;
                        case "/offers":
                            startActivity(new Intent(getActivity(), MyOffersActivity.class));
                            return;
                        case "/add-offer":
                            startActivity(new Intent(getActivity(), AddOffersActivity.class));
                            // This case and the help, downloads, password, privacy and terms cases
                            // use break instead of return, so they also reach the substring checks
                            // after the switch; none of their segments contain those substrings,
                            // so they end at the final return.
                            break;
                        case "/keywords":
                            startActivity(new Intent(getActivity(), MyKeywordsActivity.class));
                            return;
                        case "/settings":
                            startActivity(new Intent(getActivity(), AppSettingActivity.class));
                            return;
                        case "/language":
                            startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
                            return;
                        case "/help":
                            final Intent hIntent = new Intent(getActivity(), WebViewActivity.class);
                            hIntent.putExtra("title", getResources().getString(R.string.help));
                            hIntent.putExtra("fab", 1);
                            hIntent.putExtra("fromWhere", "settings");
                            // The help URL is picked by the trimmed language code from whichever
                            // store has data.
                            hIntent.putExtra("webURL", WebViewActivity.getHelpUrl(SecurePreferencesUtils.hasData()
                                    ? SecurePreferencesUtils.getLanguage(getActivity()).trim() : SharedPrefUtils.getLanguage(getActivity()).trim()));
                            startActivity(hIntent);
                            break;
                        case "/downloads":
                            final Intent dIntent = new Intent(getActivity(), WebViewActivity.class);
                            dIntent.putExtra("isdeeplink", true);
                            dIntent.putExtra("downloads", true);
                            startActivity(dIntent);
                            break;
                        case "/update-password":
                            startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                            break;
                        case "/privacy-policy":
                            final Intent pIntent = new Intent(getActivity(), WebViewActivity.class);
                            pIntent.putExtra("isdeeplink", true);
                            pIntent.putExtra("privacypolicy", true);
                            startActivity(pIntent);
                            break;
                        case "/terms-and-conditions":
                            final Intent tIntent = new Intent(getActivity(), WebViewActivity.class);
                            tIntent.putExtra("isdeeplink", true);
                            tIntent.putExtra("termsandcondition", true);
                            startActivity(tIntent);
                            break;
                        case "/reward-system":
                            startActivity(new Intent(getActivity(), ScratchWinMainActivity.class));
                            return;
                        case "/reward-offers":
                            startActivity(new Intent(getActivity(), OfferMainActivity.class));
                            return;
                        case "/refer-and-earn":
                            startActivity(new Intent(getActivity(), ReferAndEarnActivity.class));
                            return;
                        case "/wallet":
                        // Both segments open the wallet screen.
                        case "/dsh_commission_credited":
                            startActivity(new Intent(getActivity(), WalletActivity.class));
                            return;
                        case "/reward-voucher-detail":
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), RewardVoucherDetailActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), ScratchWinMainActivity.class));
                            return;
                        case "/reward-offers-detail":
                            if (payload.getValue() != null)
                                startActivity(new Intent(getActivity(), OfferDetailActivity.class)
                                        .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                            else
                                startActivity(new Intent(getActivity(), OfferMainActivity.class));
                            return;
                    }
                    // Segments that matched no exact case are checked by substring: "/offers/7"
                    // opens the offers list, while "/edit-offer/7" opens the add-offer screen with
                    // the payload value as id. A null value in the edit case throws and is logged
                    // by the outer catch.
                    if (segment.contains("/offers/")) {
                        startActivity(new Intent(getActivity(), MyOffersActivity.class));
                        return;
                    } else if (segment.contains("/edit-offer/")) {

                        startActivity(new Intent(getActivity(), AddOffersActivity.class)
                                .putExtra("id", (long) ((Double) payload.getValue()).doubleValue()));
                    }
                    return;
                }
                return;
            }


            // Web banners: a normal link opens in the in-app web view with the banner title; a
            // deep link is handed to the system as a view intent.
            if (!mData.isDeep_link()) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("webURL", mData.getLink())
                        .putExtra("fromWhere", "normal")
                        .putExtra("isbanner", 1)
                        .putExtra("title", mData.getTitle()));
            } else {
                try {
                    // If no app can open the deep link, the error is ignored and nothing happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mData.getLink())));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Banner exception: " + e.toString());
        }

    }

    /**
     * Counts the device as connected whenever an active network exists; it does not check whether
     * that network is actually connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }


    /**
     * Observes on the fragment's view as lifecycle owner. Every status dismisses the progress dialog, and
     * only SUCCESS caches and renders data.
     */
    void initObserver() {
        // The dashboard request's outcomes; every branch dismisses the progress dialog first.
        homeViewModel.getHomeLiveData().observe(getViewLifecycleOwner(), dashboardHomeResponseDataResource -> {
            switch (dashboardHomeResponseDataResource.status) {
                case SUCCESS:
                    customProgressDialog.dismiss();
                    // The points request is chained here, so it runs only after a successful
                    // dashboard response and its observer dismisses the dialog again.
                    wspViewModel.getWspCouponInfo();
                    String data = new Gson().toJson(dashboardHomeResponseDataResource.data);
                    // The detach check comes after the dialog dismissal and points request but
                    // before caching, so a detached fragment neither caches nor renders this
                    // response.
                    if (getActivity() == null) return;
                    CachePref.setDashboardCacheData(getActivity(), data);
                    setData(dashboardHomeResponseDataResource.data);
                    break;

                case FAILURE:
                    customProgressDialog.dismiss();
                    showToast("Something went wrong");
                    break;
                case ERROR:
                    customProgressDialog.dismiss();
                    break;

                case NO_INTERNET:
                    customProgressDialog.dismiss();
                    // Unlike the success branch, this reads resources through getActivity()
                    // without a detach check.
                    showToast(getActivity().getResources().getString(R.string.no_internet_connection_msg));
                    break;
            }
        });


        // WSP
        wspViewModel.getLiveDataWsp().observe(getViewLifecycleOwner(), wspResponse -> {
            switch (wspResponse.status) {
                case SUCCESS:
                    customProgressDialog.dismiss();
                    if (getActivity() == null) return;
                    // Caching before rendering means an offline resume can show these values even
                    // if rendering fails.
                    CachePref.setWspCacheData(getActivity(), gson.toJson(wspResponse.data));
                    setWspData(wspResponse.data);

                    break;

                case FAILURE:
                    customProgressDialog.dismiss();
                    break;
                case ERROR:
                    customProgressDialog.dismiss();
                    break;
                case NO_INTERNET:
                    customProgressDialog.dismiss();
                    showToast(getActivity().getResources().getString(R.string.no_internet_connection_msg));
                    break;
            }
        });

    }

    /**
     * Renders the points section and stores the total for the summary screen. All steps share one
     * try, so an exception at any step skips the rest, including the analytics call at the end.
     */
    void setWspData(WspInfoResponse wspResponseDatas) {
        try {
            Log.e("data ", "" + wspResponseDatas.getCouponProgressionPercent());
            if (String.valueOf(wspResponseDatas.getCouponProgressionPercent()) != null)
                progressbarCoupon.setProgress((int) wspResponseDatas.getCouponProgressionPercent());
            tvTotalWsp.setText("" + wspResponseDatas.getRemaining_points());
            // Pending points are shown with the waiting-for-confirmation text appended.
            tvWaitingWsp.setText(wspResponseDatas.getPendingPoints() + " " + getResources().getString(R.string.wsp_waiting_for_your_confirmation));

            tvPointsMakeOneCoupon.setText(wspResponseDatas.getTotalPointsPerCoupon() + " " + getResources().getString(R.string.points_make_one_coupon));
            tvOverallWsp.setText(getResources().getString(R.string.your_total_wsp_is) + " " + wspResponseDatas.getTotalPoints());

            // Saved for the pending-invoice button, which passes it to the points summary screen.
            earned_wsp = String.valueOf(wspResponseDatas.getTotalPoints());

            /**
             *
             * isMonthlyDraweligible
             *
             * */

            if (wspResponseDatas.isMonthlyDrawEligible()) {

                active_coupon_for_draw.setVisibility(View.GONE);
                txt_monthly_draw.setText(getString(R.string.you_are_eligible));
                tvNextDrawCoupon.setText("" + Integer.valueOf(wspResponseDatas.getMonthlyDrawEligibleCoupon()));
            } else {

                active_coupon_for_draw.setVisibility(View.GONE);
                if (String.valueOf(wspResponseDatas.getMonthlyDrawPendingWSP()) != null)
                    txt_monthly_draw.setText(wspResponseDatas.getMonthlyDrawPendingWSP() + " " + getString(R.string.more_wrp_required));
                tvNextDrawCoupon.setText("" + Integer.valueOf(wspResponseDatas.getMonthlyDrawEligibleCoupon()));

            }
            /**
             *
             * Mega Draw
             *
             * */

            if (String.valueOf(wspResponseDatas.getActiveCoupons()) != null) {
                if (wspResponseDatas.getActiveCoupons() > 1) {
                    txt_mega_draw.setText(getString(R.string.coupons_moved));
                } else {
                    txt_mega_draw.setText(getString(R.string.coupon_moved));
                }
                txt_mega_draw_coupon_count.setText("" + Integer.valueOf(wspResponseDatas.getActiveCoupons()));
            }
            // Sent last, so the analytics update only happens when every view update above
            // succeeded.
            setClevertapProperty(wspResponseDatas);

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * Sends total and current-month points as whole numbers; the casts truncate, so 152.9 is sent
     * as 152. The current-month value comes from the remaining points. Errors are caught and
     * logged so analytics never stops the screen.
     */
    private void setClevertapProperty(WspInfoResponse wspResponseData) {
        try {
            ClaverTap claverTap = new ClaverTap();
            HashMap<String, Object> propertyBundle = new HashMap();
            int clvrtotalwsp = (int) wspResponseData.getTotalPoints();
            int clvrpendingwsp = (int) wspResponseData.getPendingPoints();
            int clvrcurrentmonthwsp = (int) wspResponseData.getRemaining_points();
            propertyBundle.put("total wsp", clvrtotalwsp);
            propertyBundle.put("current month wsp", clvrcurrentmonthwsp);
            claverTap.getdata(getActivity(), propertyBundle, false);

        } catch (Exception e) {
            Log.e("Exception clevertap", e.getMessage());
        }
    }


    /**
     * Uses the application context so the toast is not tied to the activity; a null message falls
     * back to a generic text. If getActivity() fails, requireActivity() is tried, and if that also
     * fails the toast is dropped silently.
     */
    void showToast(String msg) {
        try {
            if (msg != null)
                Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getActivity().getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            try {
                if (msg != null)
                    Toast.makeText(requireActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(requireActivity().getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Applies a dashboard response to the whole screen; a null response is ignored. Nested
     * sections are handled by their own setters, which each check for null and catch their own
     * errors, so one bad section does not stop the others.
     */
    void setData(DashboardHomeResponseData data) {
        if (data != null) {

            try {
                this.dashboardHomeResponseData = data;
                // Analytics are sent before any view changes, and their failure is caught inside
                // setclavertapproperty.
                setclavertapproperty(this.dashboardHomeResponseData);

                // These cards are only ever made visible here, never hidden, so once shown they
                // stay until the view is recreated.
                if (data.isProfile_picture()) {
                    cvUploadImage.setVisibility(View.VISIBLE);
                }

                if (data.isService_charge_alert()) {
                    cvServiceChargePayment.setVisibility(View.VISIBLE);
                }
                // category info popup depending on account status
                if (data.getAccount_status() != 1 && Constants.CATEGORY_ENABLE_DIALOG_ISOPEN && SharedPrefUtils.isWalkThroughViewed(getActivity()) == 1) {

                    buildDialogCategoryInfo(R.style.DialogTheme, "Up - Down Animation!", data.getAccount_status());

                }

                // paynow enable popup

                if (!data.isIs_paynow_accepted()) {
                    // Logs the flag's state before deciding whether to open the dialog.
                    Log.e("EnableDialog ", "" + Constants.PAYNOW_ENABLE_DIALOG_ISOPEN);
                    if (Constants.PAYNOW_ENABLE_DIALOG_ISOPEN) {
                        buildDialogPayNowEnable(R.style.DialogTheme, "Up - Down Animation!", data.isIs_email_id_unique());
                    }

                }

                // disable tabs while pay now is neither accepted nor enabled

                if (!data.isIs_paynow_accepted() && !data.isIs_pay_now_enabled()) {
                    ((DashboardActivity) getActivity()).tab2.setClickable(false);
                    ((DashboardActivity) getActivity()).tab3.setClickable(false);
                    ((DashboardActivity) getActivity()).tab4.setClickable(false);
                } else {
                    ((DashboardActivity) getActivity()).tab2.setClickable(true);
                    ((DashboardActivity) getActivity()).tab3.setClickable(true);
                    ((DashboardActivity) getActivity()).tab4.setClickable(true);

                }


                // An unverified IFSC shows the card whose button opens the profile screen and
                // highlights its tab; otherwise the card is hidden.
                if (!data.isIfsc_verified()) {
                    cvIfscUpdate.setVisibility(View.VISIBLE);
                    buttonRedirectToIfscUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            launchFragment(new ProfileFragment());
                            ((DashboardActivity) getActivity()).setProfileSelected();
                        }
                    });
                } else {
                    cvIfscUpdate.setVisibility(View.GONE);
                }
                // Banner Data
                Log.e("banner size ", "" + (data.getBanner() != null ? data.getBanner().size() : 0));
                // The list is assigned inside the condition, so a null banner list also clears
                // bannerList and later taps on old slides do nothing. Slides advance every 5000
                // ms.
                if ((bannerList = data.getBanner()) != null) {
                    bannerSlider.setAdapter(new MainSliderAdapter(data.getBanner()));
                    bannerSlider.setInterval(5000);
                    bannerSlider.setSelectedSlideIndicator(getResources().getDrawable(R.drawable.black_circle));
                    bannerSlider.setUnSelectedSlideIndicator(getResources().getDrawable(R.drawable.unselected_slide_indicators));

                    bannerSlider.setOnSlideClickListener(new OnSlideClickListener() {
                        @Override
                        public void onSlideClick(int position) {

                            handleBannerClick(position);
                        }
                    });
                }

                // Each setter receives one nested section of the response and leaves its views
                // unchanged when that section is null.
                setTotalSalesData(data.getTotalSales());
                setPendingServiceChargeData(data.getPendingServiceCharge());
                setTotalTdsData(data.getTotalTds());
                setClubData(data.getClubs());
                setTotalTransactionData(data.getTotalTransactions());
                setRatingsData(data.getReviewsAndRatings());
                tvUserName.setText(data.getPartnerName());

                try {
                    // Stores the response's email and mobile number, which the chat support branch
                    // later reads from the same store.
                    SecurePreferencesUtils.setEmailId(getActivity(), data.getPartnerEmail());
                    SecurePreferencesUtils.setMobileNumber(getActivity(), data.getPartnerMobile());
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With commission data the earnings show with the symbol and no space; without it
                // they show the fixed zero text.
                if (data.getCustomerOrderCommission() != null)
                    txtEarnings.setText("₹" + data.getCustomerOrderCommission().getCustomerReferralEarnings());
                else {
                    txtEarnings.setText("₹ 0.0");
                }

                // The referral code is shown and the code and link are kept for the share action.
                if (data.getCustomerReferralDetails() != null) {
                    txtReferalCode.setText(data.getCustomerReferralDetails().getReferralCode());


                    referralCode = data.getCustomerReferralDetails().getReferralCode();
                    referralCodeLink = data.getCustomerReferralDetails().getCustomerReferralLink();
                }


                if (data.getCustomerReferralDetails() != null) {
                    SecurePreferencesUtils.setObject("key_user_data", data.getCustomerReferralDetails());
                } else {
                    DashboardHomeResponseData.CustomerReferralDetails customerReferralDetails = new DashboardHomeResponseData.CustomerReferralDetails();
                    customerReferralDetails.setReferralCode("");
                    customerReferralDetails.setCustomerReferralLink("");
                    SecurePreferencesUtils.setObject("key_user_data", customerReferralDetails);
                }


                // As with the referral details, a zero-filled commission object is stored when the
                // response has none.
                if (data.getCustomerOrderCommission() != null) {
                    SecurePreferencesUtils.setObject("commission_data", data.getCustomerOrderCommission());
                } else {
                    CustomerOrderCommission customerOrderCommission = new CustomerOrderCommission();
                    customerOrderCommission.setCustomerReferralEarnings("0.0");
                    customerOrderCommission.setCustomerReferralEarningsMtd("0.0");
                    customerOrderCommission.setCustomerReferralEarningsProvisional("0.0");
                    customerOrderCommission.setCustomerReferralEarningsToday("0.0");
                    customerOrderCommission.setCustomerReferralEarningsYtd("0.0");
                    customerOrderCommission.setReferred_user_count(0);
                    SecurePreferencesUtils.setObject("commission_data", customerOrderCommission);
                }

                // Shown with two decimals; the raw value is also kept in this fragment and in the
                // static Constants field for other screens to read.
                tvUnSetteledAmount.setText("" + Util.getNumberInTwoDecimal(data.getTotal_unsettled_amount()));


                unsettledamount = data.getTotal_unsettled_amount();
                Constants.UNSETTLEDAMOUNT = data.getTotal_unsettled_amount();
                Log.e("UNSETTLEDAMOUNT FROM CONST", "" + Constants.UNSETTLEDAMOUNT);


            } catch (Exception e) {

                Log.e("Exception banner ", e.getMessage());

            }


        }
    }


    /**
     * Builds a full-screen, transparent-backed dialog that back or outside taps cannot close; only
     * the close icon or the button dismisses it. theme is applied as the window's animation style,
     * and s is not read.
     */
    private void buildDialogCategoryInfo(int theme, String s, int status) {
        Dialog dig = new Dialog(getActivity());
        dig.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dig.setContentView(R.layout.dialog_category_info);
        dig.setCanceledOnTouchOutside(false);
        dig.setCancelable(false);
        dig.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dig.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dig.getWindow().setGravity(Gravity.CENTER);
        Button buttonAppUpdate = dig.findViewById(R.id.button_app_update);
        ImageView imgDigClose = dig.findViewById(R.id.img_dig_close);
        TextView tvMessage = dig.findViewById(R.id.tv_message);
        TextView tvSupportMessage = dig.findViewById(R.id.tv_support_message);
        // The close icon and the button both dismiss the dialog and clear the static flag.
        imgDigClose.setOnClickListener(view -> {
            dig.dismiss();
            Constants.CATEGORY_ENABLE_DIALOG_ISOPEN = false;
        });
        // Starts as a single space so that, with no secure-store data, the language matches no
        // code and the English text is used; the older shared preference store is not consulted
        // here.
        String language = " ";
        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(getActivity()).trim();
        }
        Log.e("LanguagePaynowPopup", language);


        // Status 2 shows the rejected message, 3 the under-verification message and 4 the
        // category-verification message, each in Hindi when the language is "hi". Any other status
        // keeps the layout's default text.
        switch (status) {
            case 2:
                if (language.equals("hi")) {
                    tvMessage.setText(Html.fromHtml(" आपकी प्रोफ़ाइल <B>अस्वीकृत</B> कर दी गई है! सत्यापन पूरा होने तक आपकी दुकान संरक्षक ऐप में दिखाई नहीं देगी।"));
                    tvSupportMessage.setText(Html.fromHtml("<B> अधिक प्रश्नों </B> के लिए कृपया समर्थन से संपर्क करें यदि कोई हो।"));
                    Log.e("PaynowPopupHindi", " Your profile is <B>Rejected!</B> Your shop will not be visible in the Patron App until the verification is completed.");

                } else {
                    tvMessage.setText(Html.fromHtml(" Your profile is <B>Rejected!</B> Your shop will not be visible in the Patron App until the verification is completed."));
                    tvSupportMessage.setText(Html.fromHtml(" Please contact support <B>for further queries if any.</B>"));
                    Log.e("PaynowPopupEnglish", " Your profile is <B>Rejected!</B> Your shop will not be visible in the Patron App until the verification is completed.");

                }
                break;
            case 3:
                if (language.equals("hi")) {
                    tvMessage.setText(Html.fromHtml(" आपकी प्रोफ़ाइल को <B> श्रेणी सत्यापन </B>के लिए भेज दिया गया है! सत्यापन पूरा होने तक आपकी दुकान संरक्षक ऐप में दिखाई नहीं देगी।"));
                    tvSupportMessage.setText(Html.fromHtml("<B> अधिक प्रश्नों </B> के लिए कृपया समर्थन से संपर्क करें यदि कोई हो।"));

                    Log.e("PaynowPopupHindi", " Your profile is under <B>verification!</B> Your shop will not be visible in the Patron App until the verification is completed.");

                } else {
                    tvMessage.setText(Html.fromHtml(" Your profile is under <B>verification!</B> Your shop will not be visible in the Patron App until the verification is completed."));
                    tvSupportMessage.setText(Html.fromHtml(" Please contact support <B>for further queries if any.</B>"));
                    Log.e("PaynowPopupEnglish", " Your profile is under <B>verification!</B> Your shop will not be visible in the Patron App until the verification is completed.");

                }
                break;


            case 4:
                if (language.equals("hi")) {
                    tvMessage.setText(Html.fromHtml(" आपकी प्रोफ़ाइल को <B> श्रेणी सत्यापन </B>के लिए भेज दिया गया है! सत्यापन पूरा होने तक आपकी दुकान संरक्षक ऐप में दिखाई नहीं देगी।"));
                    tvSupportMessage.setText(Html.fromHtml("<B> अधिक प्रश्नों </B> के लिए कृपया समर्थन से संपर्क करें यदि कोई हो।"));
                    Log.e("PaynowPopupHindi", " Your profile has been sent for  <B>Category Verification!</B> Your shop will not be visible in the Patron App until the verification is completed.");

                } else {
                    tvMessage.setText(Html.fromHtml(" Your profile has been sent for  <B>Category Verification!</B> Your shop will not be visible in the Patron App until the verification is completed."));
                    tvSupportMessage.setText(Html.fromHtml(" Please contact support <B>for further queries if any.</B>"));
                    Log.e("PaynowPopupEnglish", " Your profile has been sent for  <B>Category Verification!</B> Your shop will not be visible in the Patron App until the verification is completed.");

                }
                break;

        }


        buttonAppUpdate.setOnClickListener(view -> {

            dig.dismiss();
            Constants.CATEGORY_ENABLE_DIALOG_ISOPEN = false;
        });
        // The animation style must be set before show() for the open animation to apply.
        dig.getWindow().getAttributes().windowAnimations = theme;
        dig.show();
        // Cleared right after showing, so the flag is already off before the user taps anything.
        Constants.CATEGORY_ENABLE_DIALOG_ISOPEN = false;


    }

    // clevertap property setter
    private void setclavertapproperty(DashboardHomeResponseData dtata) {
        // Collects KYC state, rating count, sales total, referral figures, city, state, email and
        // three opt-in flags into one property map. If reviews, sales or commission data is null,
        // the resulting exception is caught and logged and no properties are sent.
        if (dtata != null) {

            try {
                HashMap<String, Object> propertyBundle = new HashMap();

                // kyc
                if (dtata.isIs_KYC_verified()) {
                    propertyBundle.put("kyc", "Approved");
                } else {
                    propertyBundle.put("kyc", "Pending");
                }

                // Total Rating
                propertyBundle.put("rating", dtata.getReviewsAndRatings().getRatingCount());
                // total sales
                propertyBundle.put("total sales", "₹ " + dtata.getTotalSales().getTotal());

                // total referred patrons
                propertyBundle.put("referred patrons", dtata.getCustomerOrderCommission().getReferred_user_count());

                // patron referred commission
                propertyBundle.put("patron commission", "₹ " + dtata.getCustomerOrderCommission().getCustomerReferralEarnings());
                // city
                propertyBundle.put("city", dtata.getPartnerCity());
                // state
                propertyBundle.put("state", dtata.getPartnerState());
                // email
                propertyBundle.put("business email", dtata.getPartnerEmail());

                // msg
                propertyBundle.put("MSG-email", true);
                propertyBundle.put("MSG-push", true);
                propertyBundle.put("MSG-sms", true);

                // The false argument is passed through to ClaverTap.getdata as given.
                claverTap.getdata(getActivity(), propertyBundle, false);
            } catch (Exception e) {
                android.util.Log.e("Exception clevertap", e.getMessage());
            }

        }
    }

    /**
     * Each amount is formatted with the grey currency prefix and two decimals; any exception
     * leaves the remaining fields as they were.
     */
    void setTotalSalesData(DashboardHomeResponseData.TotalSales data) {
        if (data != null) {
            try {
                tvCurrentMonthSalesValue.setText(getCurrencyFormatted(data.getCurrentMonth()));
                tvTodaysSalesValue.setText(getCurrencyFormatted(data.getToday()));
                tvCurrentWeekSalesValue.setText(getCurrencyFormatted(data.getCurrentWeek()));
                tvTotalSalesValue.setText(getCurrencyFormatted(data.getTotal()));
            } catch (Exception e) {
            }
        }
    }

    void setPendingServiceChargeData(DashboardHomeResponseData.PendingServiceCharge data) {
        if (data != null) {
            try {
                // Pending service charge, invoice count, points that may be earned and GST
                // payable; the two counts are shown as plain numbers without the currency prefix.
                tvTotalPendingSCvalue.setText(getCurrencyFormatted(data.getPendingServiceCharge()));
                tvInvoiceCountValue.setText("" + data.getInvoiceCount());
                tvWspYouCanEarn.setText("" + data.getWspYouMayEarn());
                tvTotalGstDeductedValue.setText(getCurrencyFormatted(data.getGst_payable()));
            } catch (Exception e) {
                Log.e("ExceptionPending", e.getMessage());
            }
        }
    }

    void setTotalTdsData(DashboardHomeResponseData.TotalTds data) {
        if (data != null) {
            try {
                // Deducted and paid TDS are both shown as currency.
                tvTdsDeducted.setText(getCurrencyFormatted(data.getTdsDeducted()));
                tvTdsPaid.setText(getCurrencyFormatted(data.getTdsPaid()));
            } catch (Exception e) {
            }
        }
    }

    void setCouponData(DashboardHomeResponseData.Coupons data) {
        if (data != null) {
            try {
                // Scales total points against 10000 to a percentage: 2500 points gives 2500 /
                // 10000.0 * 100 = 25.
                progressbarCoupon.setProgress((int) (data.getTotalWsp() / 10000.0 * 100));
                tvTotalWsp.setText("" + data.getTotalWsp());
                // The waiting text here is a fixed English string, not a resource.
                tvWaitingWsp.setText(data.getWaitingWsp() + " WSP waiting for your confirmation");
                tvNextDrawCoupon.setText("" + data.getNextDrawCoupons());
            } catch (Exception e) {
            }

        }
    }

    void setClubData(DashboardHomeResponseData.Clubs data) {
        if (data != null) {
            try {
                // The progress value is truncated to an int for the bar.
                progressbarClubMembership.setProgress((int) data.getNext_club_progress_percentage());

                // Types 1 to 4 choose the silver, gold, diamond and platinum backgrounds and
                // names; type 4 also sets its own message and hides the bar. Other types leave the
                // views unchanged.
                if (data.getCurrentClubType() == 1) {
                    llClubType.setBackgroundResource(R.drawable.ic_dashboard_silver_club);
                    tvCurrentClubTypeValue.setText(R.string.silver);
                } else if (data.getCurrentClubType() == 2) {
                    llClubType.setBackgroundResource(R.drawable.ic_dashboard_gold_club);
                    tvCurrentClubTypeValue.setText(R.string.gold);
                } else if (data.getCurrentClubType() == 3) {
                    llClubType.setBackgroundResource(R.drawable.ic_dashboard_diamond_club);
                    tvCurrentClubTypeValue.setText(R.string.diamond);
                } else if (data.getCurrentClubType() == 4) {
                    llClubType.setBackgroundResource(R.drawable.ic_dashboard_platinum_club);
                    tvCurrentClubTypeValue.setText(R.string.platinum);
                    tvClubMembershipMsg.setText(R.string.congratulations_you_are_epitome_of_success);
                    progressbarClubMembership.setVisibility(View.GONE);
                }

                // message setter

                if (data.getNext_club_progress_percentage() >= 0 && data.getNext_club_progress_percentage() <= 50 && data.getCurrentClubType() == 1) {
                    tvClubMembershipMsg.setText(getResources().getString(R.string.the_first_step_is_always_the_most_important_kudos_to_you));
                }

                // From 0 to 24 only types 2, 3 and 4 change the message; a type 1 partner keeps
                // the first-step message set just above.
                if (data.getNext_club_progress_percentage() >= 0 && data.getNext_club_progress_percentage() <= 24) {
                    if (data.getCurrentClubType() == 2) {
                        tvClubMembershipMsg.setText(getResources().getString(R.string.you_have_made_it_congratulations_on_unlocking_a_new_club_membership_level).concat(" ").concat(getResources().getString(R.string.gold)).concat(" ").concat(getResources().getString(R.string.privilege_club_member)));

                    }
                    if (data.getCurrentClubType() == 3) {
                        tvClubMembershipMsg.setText(getResources().getString(R.string.you_have_made_it_congratulations_on_unlocking_a_new_club_membership_level).concat(" ").concat(getResources().getString(R.string.diamond)).concat(" ").concat(getResources().getString(R.string.privilege_club_member)));

                    }
                    if (data.getCurrentClubType() == 4) {
                        tvClubMembershipMsg.setText(getResources().getString(R.string.you_have_made_it_congratulations_on_unlocking_a_new_club_membership_level).concat(" ").concat(getResources().getString(R.string.platinum)).concat(" ").concat(getResources().getString(R.string.privilege_club_member)));
                    }


                } else if (data.getNext_club_progress_percentage() >= 25 && data.getNext_club_progress_percentage() <= 49) {
                    tvClubMembershipMsg.setText(getResources().getString(R.string.the_first_step_is_always_the_most_important_kudos_to_you));


                } else if (data.getNext_club_progress_percentage() >= 50 && data.getNext_club_progress_percentage() <= 74) {
                    tvClubMembershipMsg.setText(getResources().getString(R.string.you_are_halfway_there_another_step_closer_to_unlocking));

                } else if (data.getNext_club_progress_percentage() >= 75 && data.getNext_club_progress_percentage() <= 89) {
                    tvClubMembershipMsg.setText(getResources().getString(R.string.almost_there_you_are_just_a_few_transactions_away_from_earning_exciting));

                } else if (data.getNext_club_progress_percentage() >= 90 && data.getNext_club_progress_percentage() <= 99) {
                    tvClubMembershipMsg.setText(getResources().getString(R.string.just_a_step_away_from_a_world_of_happiness));
                }

            } catch (Exception e) {
            }
        }
    }

    void setTotalTransactionData(DashboardHomeResponseData.TotalTransactions data) {
        if (data != null) {
            try {
                // Online and offline counts are added into one total, so 12 online and 5 offline
                // show 17.
                int tc = data.getOnline() + data.getOffline();
                tvTotalOnlineTransactionValue.setText("" + tc);
            } catch (Exception e) {
                Log.e("EXCEPTIONTRANSACTION", e.getMessage());
            }
        }
    }

    void setRatingsData(DashboardHomeResponseData.ReviewsAndRatings data) {
        if (data != null) {
            try {
                // The average is divided by 5 and multiplied by 100 to give the circle's
                // percentage; touch on the circle is turned off so the user cannot change it.
                double percentage = data.getAvgRating() / 5;
                circleProgressbar.setProgress((float) (percentage * 100));
                circleProgressbar.enabledTouch(false);
                tvAvgRating.setText("" + data.getAvgRating());
                // The count is placed between the "total" and "ratings from all customers" strings
                // with spaces.
                tvRatingCount.setText(getResources().getString(R.string.total).concat(" ").concat(String.valueOf(data.getRatingCount())).concat(" ").concat(getResources().getString(R.string.ratings_from_all_customers)));
            } catch (Exception e) {
            }
        }
    }

    Spanned getCurrencyFormatted(double number) {
        // The symbol is wrapped in a grey font tag, then the amount follows with two decimals as
        // formatted by Util.
        return Html.fromHtml("<font color=\"#797979\">" + rupeeSymbol + "</font>" + Util.getNumberInTwoDecimal(number));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the view fields must not be used
        // after this.
        unbinder.unbind();
    }


    @Override
    public void onItemCLick(ViewGroup viewGroup, int pos) {
        // Called through ViewPagerClickHandler with a page's root view; positions 0, 1 and 2 match
        // the layout order set in init(), and any other position is ignored.
        if (pos == 0) {
            pageZeroClickHandler(viewGroup);
        } else if (pos == 1) {
            pageOneClickHandler(viewGroup);
        } else if (pos == 2) {
            pageTwoClickHandler(viewGroup);
        }
    }


    /**
     * Wires the first page's shortcuts for rewards, points, transactions and service charges; each
     * opens its screen only when a network is present and otherwise shows the snackbar.
     */
    void pageZeroClickHandler(ViewGroup viewGroup) {
        TextView home_transactions = viewGroup.findViewById(R.id.home_transactions);
        TextView home_service_charge = viewGroup.findViewById(R.id.home_service_charge);
        TextView home_wsp_points = viewGroup.findViewById(R.id.home_wsp_points);


        TextView home_rewards = viewGroup.findViewById(R.id.home_rewards);
        home_rewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), ScratchWinMainActivity.class));
                else
                    showNoInternetMsg();
            }
        });

        home_wsp_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), WspActivity.class));
                else
                    showNoInternetMsg();
            }
        });


        home_transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), BillsActivity.class));
                else
                    showNoInternetMsg();
            }
        });

        home_service_charge.setOnClickListener(v -> {
            if (isNetworkConnected()) {
                // The service-charge screen opens on tab 100 when nothing is pending and on tab
                // 200 otherwise; with no pending data in the last response the tap does nothing.
                if (dashboardHomeResponseData.getPendingServiceCharge() != null) {
                    if (dashboardHomeResponseData.getPendingServiceCharge().getPendingServiceCharge() == 0) {
                        Intent intent = new Intent(getActivity(), ServiceChargeActivity.class);
                        intent.putExtra("tab", 100);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ServiceChargeActivity.class);
                        intent.putExtra("tab", 200);
                        startActivity(intent);
                    }
                }
            } else
                showNoInternetMsg();
        });
    }

    /**
     * Wires the second page's shortcuts for settings, ratings, gallery and branch info, each
     * guarded by the network check.
     */
    void pageOneClickHandler(ViewGroup viewGroup) {
        TextView home_gallery = viewGroup.findViewById(R.id.home_gallery);
        TextView home_branch_and_k = viewGroup.findViewById(R.id.home_branch_and_k);
        TextView home_ratings = viewGroup.findViewById(R.id.home_ratings);


        TextView home_settings = viewGroup.findViewById(R.id.home_settings);
        home_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), AppSettingActivity.class));
                else
                    showNoInternetMsg();
            }
        });

        home_ratings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), ReviewsAndRatingsActivity.class));
                else
                    showNoInternetMsg();
            }
        });
        home_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), GalleryActivity.class));
                else
                    showNoInternetMsg();

            }
        });

        home_branch_and_k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), BranchKaryakartaInfoActivity.class));
                else
                    showNoInternetMsg();
            }
        });


    }

    private boolean isFineLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isCoarseLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Asks for storage and camera access together on API 23 and up; the order of the array decides
     * which result index onRequestPermissionsResult reads for each.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Index 0 is storage and index 1 is camera, matching requestPermission. With both
            // granted the gallery opens; otherwise the first denied permission gets a rationale,
            // storage before camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getActivity(), GalleryActivity.class));
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    showRationaleForPermission(permission);
                } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    final String permission = Manifest.permission.CAMERA;
                    showRationaleForPermission(permission);
                }
            }

        } else {
            // Results for other request codes are checked the same way but never open the gallery.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                showRationaleForPermission(permission);
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.CAMERA;
                showRationaleForPermission(permission);
            }
        }

    }

    /**
     * When the system says a rationale should be shown, OK asks again; otherwise OK opens this
     * app's settings page so the user can grant access there. Below API 23 nothing is shown.
     */
    private void showRationaleForPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(permission)) {
                showMessageOKCancel(getResources().getString(R.string.to_upload_photo_app_needs_to_access_device_storage),
                        (dialog, which) -> {
                            requestPermission();
                        });
            } else {
                showMessageOKCancel(getResources().getString(R.string.to_upload_photo_app_needs_access_to_storage),
                        (dialog, which) -> {
                            openAppSettingsScreen();
                        });
            }
        }
    }

    /**
     * Shows only an OK button and cannot be dismissed by back, so the user must tap OK, which runs
     * okListener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setCancelable(false)
                .create()
                .show();
    }


    /**
     * Opens the system details page for this app's package.
     */
    private void openAppSettingsScreen() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Wires the third page's shortcuts for outlets, keywords and offers, each guarded by the
     * network check.
     */
    void pageTwoClickHandler(ViewGroup viewGroup) {
        TextView home_my_outlets = viewGroup.findViewById(R.id.home_my_outlets);
        TextView home_offers = viewGroup.findViewById(R.id.home_offers);
        TextView home_my_keywords = viewGroup.findViewById(R.id.home_my_keywords);


        home_my_outlets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), MyOutletsActivity.class));
                else
                    showNoInternetMsg();
            }
        });

        home_my_keywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), MyKeywordsActivity.class));
                else
                    showNoInternetMsg();
            }
        });

        home_offers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected())
                    startActivity(new Intent(getActivity(), MyOffersActivity.class));
                else
                    showNoInternetMsg();
            }
        });

    }

    /**
     * All five buttons are blocked while offline and show the snackbar instead.
     */
    @OnClick({R.id.btnViewAllServiceCharge, R.id.btn_view_all_reviews, R.id.btn_view_pending_transactions, R.id.btn_view_pending_invoice, R.id.unsettled_frame})
    public void onViewClicked(View view) {

        if (isNetworkConnected()) {
            switch (view.getId()) {
                case R.id.btnViewAllServiceCharge:
                    if (dashboardHomeResponseData.getPendingServiceCharge() != null) {
                        // Same tab choice as the first page's service-charge shortcut: 100 when
                        // nothing is pending, 200 otherwise, nothing when the pending data is
                        // missing.
                        if (dashboardHomeResponseData.getPendingServiceCharge().getPendingServiceCharge() == 0) {
                            Intent intent = new Intent(getActivity(), ServiceChargeActivity.class);
                            intent.putExtra("tab", 100);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ServiceChargeActivity.class);
                            intent.putExtra("tab", 200);
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.btn_view_all_reviews:
                    startActivity(new Intent(getActivity(), ReviewsAndRatingsActivity.class));
                    break;
                case R.id.btn_view_pending_transactions:
                    startActivity(new Intent(getActivity(), BillsActivity.class));
                    break;
                case R.id.btn_view_pending_invoice:
                    // Sends the stored total points, which stays "0.0" if points data has not been
                    // rendered yet.
                    startActivity(new Intent(getActivity(), WspSummaryActivity.class).putExtra("earned_wsp", earned_wsp));
                    break;
                case R.id.unsettled_frame:
                    startActivity(new Intent(getActivity(), SettlementActivity.class));
                    break;
            }
        } else {
            showNoInternetMsg();
        }
    }

    @OnClick(R.id.iv_upload_image)
    public void onViewClicked() {

        if (isNetworkConnected()) {
            // Opens the profile in the home container and highlights its tab, the same as the
            // dashboard icon below.
            launchFragment(new ProfileFragment());
            ((DashboardActivity) getActivity()).setProfileSelected();
        } else {
            showNoInternetMsg();
        }
    }


    /**
     * Replaces whatever is in the host's home container with the given fragment. If the host cast
     * or transaction fails, the same replace is tried through requireActivity(), which throws if
     * the fragment is no longer attached.
     */
    void launchFragment(Fragment fragment) {
        try {
            fragmentManager = ((DashboardActivity) getActivity()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_container, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @OnClick(R.id.iv_dashboard)
    public void onViewwClicked() {
        if (isNetworkConnected()) {
            launchFragment(new ProfileFragment());
            ((DashboardActivity) getActivity()).setProfileSelected();
        } else {
            showNoInternetMsg();
        }
    }

    @OnClick(R.id.cv_pending_service_charges_view)
    public void onViewwwClicked() {
        // Both this card and the payment button open the service-charge screen without a tab
        // extra.
        if (isNetworkConnected())
            startActivity(new Intent(getActivity(), ServiceChargeActivity.class));
        else
            showNoInternetMsg();
    }

    @OnClick(R.id.btn_make_payment)
    public void onMakePaymentClicked() {
        if (isNetworkConnected())
            startActivity(new Intent(getActivity(), ServiceChargeActivity.class));
        else
            showNoInternetMsg();
    }

    @Override
    public void onStop() {
        // Dismisses the current progress dialog so it is not left on screen while the fragment is
        // stopped; the null check covers a stop before init() has run.
        super.onStop();
        if (customProgressDialog != null) customProgressDialog.dismiss();
    }

    /**
     * The fixed version string is sent with each token registration. A null token is sent empty.
     */
    public HashMap<String, String> getNotificationParam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("os", "android");
        map.put("version", "210030707");
        // The instance ID token can still be null when no token has been issued yet.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        map.put("device_id", deviceToken == null ? "" : deviceToken);
        return map;
    }


    //PayNow EnableDialog
    private void buildDialogPayNowEnable(int themePayNow, String s, boolean is_emailid_unique) {
        // Same full-screen, non-cancelable setup as the status dialog, but the dialog and email
        // box are stored in fields for the accept flow and acceptTerms. s is not read.
        dig = new Dialog(getActivity());
        dig.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dig.setContentView(R.layout.dialog_paynow_enable);
        dig.setCanceledOnTouchOutside(false);
        dig.setCancelable(false);
        dig.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dig.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dig.getWindow().setGravity(Gravity.CENTER);
        Button buttonCancel = dig.findViewById(R.id.button_cancel);
        Button buttonAccept = dig.findViewById(R.id.button_accept);
        ImageView btnSkip = dig.findViewById(R.id.btn_skip);

        LinearLayout llEmail = dig.findViewById(R.id.ll_email);
        email = dig.findViewById(R.id.edt_email_id);
        TextView tvMessage = dig.findViewById(R.id.tv_message);


        // Skip closes the dialog, sets the flag again so a later response can reopen it, and opens
        // the profile screen.
        btnSkip.setOnClickListener(view -> {
            dig.dismiss();
            Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = true;
            launchFragment(new ProfileFragment());
            ((DashboardActivity) getActivity()).setProfileSelected();

        });
        // The email row only appears when the partner's email is not unique, and only then does
        // accept require a new address.
        if (is_emailid_unique) {
            llEmail.setVisibility(View.GONE);
        } else {
            llEmail.setVisibility(View.VISIBLE);
        }

        // As in the status dialog, a single space falls to the English text when the secure store
        // has no data.
        String language = " ";
        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(getActivity()).trim();
        }
        Log.e("LanguagePaynowPopup", language);


        if (language.equals("hi")) {
            tvMessage.setText(Html.fromHtml(" • विंड्स पार्टनर के रूप में डिजिटल युग को अपनाएं, अपने पेट्रन्स को केवल विंड्स ऐप के माध्यम से ऑनलाइन भुगतान करने की सुविधा दें। विंड्स को सर्विस चार्ज का भुगतान करना बेहद आसान है और यह सभी ऑनलाइन लेनदेन पर होता है, भुगतान सीधे एक स्वतंत्र भुगतान गेटवे एजेंसी (PGA) के पास जाएगा, जो आपके बैंक खाते में आपकी बकाया राशि का भुगतान सहमति शर्तों के अनुसार, देय विंड्स के काटने के बाद , 'सर्विस चार्ज' करेगा। <br><br>• बिना किसी अतिरिक्त PG शुल्क के सीमलेस सेटलमेंट सुविधाओं का लाभ उठाएं, इससे संबंधित सभी शुल्क विंड्स द्वारा वहन किए जाएंगे।  <br><br>• जैसा कि आप विंड्स को सेवा शुल्क के रूप में भुगतान किए गए प्रत्येक रुपये पर विंड्स सर्विस प्वाइंट\" (WSP) अर्जित करेंगे और आपके मूल्यवान पेट्रन्स को बिना किसी देरी के तुरंत उनके \"विंड्स रिवार्ड पॉइंट्स\" (WRP) मिलेंगे। <br><br>• कृपया बेझिझक हमारे कस्टमर केयर से संपर्क करें <font color=#0841cf><u><a href=\"tel:18000000000\">18000000000</a></u></font>  या हमें <font color=#0841cf><u>support@partner-app.example</font></u>पर ईमेल करें"));

            Log.e("PaynowPopupHindi", " • विंड्स पार्टनर के रूप में डिजिटल युग को अपनाएं, अपने पेट्रन्स को केवल विंड्स ऐप के माध्यम से ऑनलाइन भुगतान करने की सुविधा दें। विंड्स को सर्विस चार्ज का भुगतान करना बेहद आसान है और यह सभी ऑनलाइन लेनदेन पर होता है, भुगतान सीधे एक स्वतंत्र भुगतान गेटवे एजेंसी (PGA) के पास जाएगा, जो आपके बैंक खाते में आपकी बकाया राशि का भुगतान सहमति शर्तों के अनुसार, देय विंड्स के काटने के बाद , 'सर्विस चार्ज' करेगा। <br><br>• बिना किसी अतिरिक्त PG शुल्क के सीमलेस सेटलमेंट सुविधाओं का लाभ उठाएं, इससे संबंधित सभी शुल्क विंड्स द्वारा वहन किए जाएंगे।  <br><br>• जैसा कि आप विंड्स को सेवा शुल्क के रूप में भुगतान किए गए प्रत्येक रुपये पर विंड्स सर्विस प्वाइंट\" (WSP) अर्जित करेंगे और आपके मूल्यवान पेट्रन्स को बिना किसी देरी के तुरंत उनके \"विंड्स रिवार्ड पॉइंट्स\" (WRP) मिलेंगे। <br><br>• कृपया बेझिझक हमारे कस्टमर केयर से संपर्क करें <font color=#0841cf><u><a href=\"tel:18000000000\">18000000000</a></u></font>  या हमें <font color=#0841cf><u>support@partner-app.example</font></u>पर ईमेल करें");

        } else {
            tvMessage.setText(Html.fromHtml(" • Embrace the digital age as a WINDS Partner, give your patrons the convenience of only paying online through the WINDS app. Paying Service Charge to WINDS is hassle free and will happen instantly on all online transactions, payments will go directly to an independent Payment Gateway Agency (PGA) who will settle your dues to your bank account as per the agreed terms, after deducting the due WINDS' Service Charge. <br><br>• Enjoy the benefits of seamless settlement facilities without any additional PG charge, all charges related to this will be borne by WINDS<br><br>• As you will earn WINDS Service Point\" (WSP)  on every Rupee paid to WINDS as service charge and your valuable patrons will get their \"WINDS Reward points\" (WRP) instantly without any delay.<br><br>• Please feel free to contact our Patron Care on <font color=#0841cf><u><a href=\"tel:18000000000\">18000000000</a></u></font> or drop us an email to <font color=#0841cf><u>support@partner-app.example</font></u>"));

            Log.e("PaynowPopupEnglish", " • Embrace the digital age as a WINDS Partner, give your patrons the convenience of only paying online through the WINDS app. Paying Service Charge to WINDS is hassle free and will happen instantly on all online transactions, payments will go directly to an independent Payment Gateway Agency (PGA) who will settle your dues to your bank account as per the agreed terms, after deducting the due WINDS' Service Charge. <br><br>• Enjoy the benefits of seamless settlement facilities without any additional PG charge, all charges related to this will be borne by WINDS<br><br>• As you will earn WINDS Service Point\" (WSP)  on every Rupee paid to WINDS as service charge and your valuable patrons will get their \"WINDS Reward points\" (WRP) instantly without any delay.<br><br>• Please feel free to contact our Patron Care on <font color=#0841cf><u><a href=\"tel:18000000000\">18000000000</a></u></font> or drop us an email to <font color=#0841cf><u>support@partner-app.example</font></u>");
        }


        // LinkMovementMethod makes the anchor tags in the HTML tappable; Linkify then adds phone
        // and email spans to the plain text.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(tvMessage, Linkify.PHONE_NUMBERS);
        Linkify.addLinks(tvMessage, Linkify.EMAIL_ADDRESSES);
        Linkify.addLinks(tvMessage, Linkify.ALL);


        buttonAccept.setOnClickListener(view -> {

            // With a unique email, accept clears the flag, posts accepted=1 and closes the dialog
            // at once. Otherwise the entered email is checked for emptiness and format, and only a
            // valid one is posted along with the acceptance; the dialog then stays open until
            // acceptTerms succeeds and dismisses it.
            if (is_emailid_unique) {
                Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = false;
                Map<String, Object> map = new HashMap<>();
                map.put("accepted", 1);
                acceptTerms(map);
                dig.dismiss();
            } else {
                if (email.getText().toString().isEmpty()) {
                    email.setError(getActivity().getResources().getString(R.string.enter_email_id));
                    email.requestFocus();
                } else if (!ValidationUtils.isEmailValid(email.getText().toString())) {
                    email.setError(getActivity().getResources().getString(R.string.alert_valid_email_id));
                    email.requestFocus();
                } else {
                    Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = false;

                    Map<String, Object> map = new HashMap<>();
                    map.put("accepted", 1);
                    map.put("email", email.getText().toString());
                    acceptTerms(map);
                }
            }


        });
        // The animation style is set before show() so it applies to the opening.
        dig.getWindow().getAttributes().windowAnimations = themePayNow;
        dig.show();
        // Cleared right after showing; cancel and skip set it back to true, and acceptTerms sets
        // it true on a rejected request, so the dialog can return on a later resume.
        Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = false;

        buttonCancel.setOnClickListener(view -> {
            dig.dismiss();
            Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = true;
        });
    }


    /**
     * Posts the acceptance map and shows the progress dialog until a response or failure arrives.
     * On success it closes the pay-now dialog and opens the terms page. On an error response it
     * sets the flag again and shows the body's message field, the raw body, or a generic text when
     * none could be read. A network failure only dismisses the progress dialog.
     */
    private void acceptTerms(Map<String, Object> map) {
        customProgressDialog.show();
        try {
            RestClient.webServices().acceptTerms(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    customProgressDialog.dismiss();

                    if (response.isSuccessful()) {
                        try {
                            dig.dismiss();
                            showTermsConditions();

                        } catch (Exception ignored) {
                        }
                    } else {
                        Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = true;
                        String error = null;
                        // A body that is not JSON keeps the raw body text as the error; a read
                        // failure leaves it null, which leads to the generic message.
                        try {
                            error = response.errorBody().string();
                            JSONObject obj = new JSONObject(error);
                            if (obj.has("message"))
                                error = obj.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (error == null) {
                            showToast(getActivity().getResources().getString(R.string.something_went_wrong_msg));
                        } else {
                            showToast(error);
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    customProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            customProgressDialog.dismiss();
        }
    }


    /**
     * Picks the agreement URL by the trimmed language code from whichever store has data; codes
     * without a case, such as "fr", fall to the English URL, the same as "en".
     */
    private void showTermsConditions() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", getResources().getString(R.string.terms_and_condition));
        String language = "en";

        if (SecurePreferencesUtils.hasData()) {
            language = SecurePreferencesUtils.getLanguage(getActivity()).trim();
        } else {
            language = SharedPrefUtils.getLanguage(getActivity()).trim();
        }

        switch (language) {
            case "as":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ASSAMESE);

                break;
            case "bn":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_BENGALI);

                break;
            case "en":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);

                break;
            case "gu":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_GUJARATI);

                break;
            case "hi":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_HINDI);

                break;
            case "kn":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_KANNADA);

                break;
            case "ml":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_MALAYALAM);

                break;
            case "mr":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_MARATHI);

                break;
            case "or":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ORIYA);

                break;
            case "ta":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_TAMIL);

                break;
            case "te":
                intent.putExtra("webURL", Constants.AGREEMENT_URL_TELUGU);

                break;
            default:
                intent.putExtra("webURL", Constants.AGREEMENT_URL_ENGLISH);

                break;
        }
        intent.putExtra("fromWhere", "normal");
        startActivity(intent);


    }

}
