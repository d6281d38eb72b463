/*
 * Shows the partner's service-point balance, monthly and mega draw coupon status, and coupon
 * history, both loaded through WspViewModel. onCreate binds views, shows a progress dialog, starts
 * the info and history requests in init, then registers observers in initObserver. Each observer
 * marks its request answered, and the dialog closes once both have. Info results fill the balance
 * and draw views in setInfoData, while history results either show an empty state or go to
 * WspAdapter. Buttons open the summary with the earned total, the pending invoices, or a
 * language-specific info page, and every back step goes through handleBackPress.
 */
package com.taldavel.partner.ui.WindsServicePoints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.CouponHistoryResponse;
import com.taldavel.partner.model.WspInfoResponse;
import com.taldavel.partner.network.MockClientWsp;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspSummaryActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.ArrayList;

/**
 * Class WspActivity.java
 * This WspActivity.java activity is used  for display Winds Service point page
 * show user total mount of Winds Point and history also Shopping Coupons from wsp points
 *
 */

public class WspActivity extends AppCompatActivity {

    @BindView(R.id.btn_view_summary)
    Button btnViewSummary;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_overall_wsp)
    TextView tvOverallWsp;
    @BindView(R.id.rv_wsp_history)
    RecyclerView rvWspHistory;
    @BindView(R.id.btn_view_pending_invoice)
    Button btnViewPendingInvoice;
    @BindView(R.id.ll_wsp_info)
    LinearLayout llWspInfo;
    @BindView(R.id.ll_empty_wsp)
    LinearLayout ll_empty_wsp;
    @BindView(R.id.ll_wsp_history_title)
    LinearLayout ll_wsp_history_title;

    @BindView(R.id.ll_title_menu_coupons)
    LinearLayout llTitleMenuCoupons;

    @BindView(R.id.ll_empty_state)
    LinearLayout llEmptyState;
    @BindView(R.id.tv_points_make_one_coupon)
    TextView tvPointsMakeOneCoupon;
    @BindView(R.id.tv_coupons_for_next_draw)
    TextView tvCouponsForNextDraw;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_wsp_points)
    TextView tvWspPoints;
    @BindView(R.id.active_coupon_for_draw)
    CustomTextView active_coupon_for_draw;
    @BindView(R.id.txt_mega_draw)
    CustomTextView txt_mega_draw;
    @BindView(R.id.txt_mega_draw_coupon_count)
    CustomTextView txt_mega_draw_coupon_count;
    @BindView(R.id.txt_monthly_draw)
    CustomTextView txt_monthly_draw;
    @BindView(R.id.tv_wsp_waiting)
    TextView tvWspWaiting;
    @BindView(R.id.progressbar_coupon)
    ProgressBar progressbarCoupon;
    /**
     * Obtained from ViewModelProviders scoped to this activity, so the same instance is returned
     * for this activity's lifetime.
     */
    WspViewModel wspViewModel;
    /**
     * The launching intent, read by handleBackPress to choose between a normal back step and
     * restarting the dashboard.
     */
    Intent intent;
    CustomProgressDialog customProgressDialog;
    /**
     * Set by the two observers; the progress dialog is dismissed only when both are true, so
     * whichever response arrives second closes it.
     */
    boolean infoAnswered = false;
    boolean historyAnswered = false;
    /**
     * Total points handed to WspSummaryActivity; it stays "0.0" if the summary button is pressed
     * before a successful info response.
     */
    String earned_wsp = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wsp);
        // Views must be bound before init, which sets the layout manager and title on bound views.
        ButterKnife.bind(this);
        MockClientWsp.baseUrl = "";
        setStatusBarGradiant(this);
        customProgressDialog = new CustomProgressDialog(this, false);
        wspViewModel = ViewModelProviders.of(this).get(WspViewModel.class);
        // The dialog is shown before any request starts and stays up until both observers have
        // received a result.
        customProgressDialog.show();
        intent = getIntent();
        init();
        // Requests start in init before observers attach; LiveData still delivers a value already
        // posted once the observer is registered and the activity is active.
        initObserver();
    }

    //method to set status bar color
    public void setStatusBarGradiant(Activity activity) {
        // Below API 21 nothing changes and the window keeps its theme colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // This flag is needed for the bar colors to apply; with both bars transparent, the
            // gradient set as the window background shows behind them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    //initialization of layout component
    void init() {
        wspViewModel.getWspCouponInfo();
        wspViewModel.getWspCouponHistory();
        rvWspHistory.setLayoutManager(new LinearLayoutManager(this));
        tvToolbarTitle.setText(R.string.winds_service_points);
    }

    //initialization of viewmodel Observer
    //it observes the response coming from api and following specific task eg show data,or show toast message
    void initObserver() {
        wspViewModel.getLiveDataWsp().observe(this, new Observer<Resource<WspInfoResponse>>() {
            @Override
            public void onChanged(Resource<WspInfoResponse> wspResponseDataResource) {
                // The flag is set for every status, errors included, so a failed call still lets
                // the dialog close.
                infoAnswered = true;
                if (infoAnswered && historyAnswered)
                    customProgressDialog.dismiss();

                switch (wspResponseDataResource.status) {
                    case ERROR:
                        showToast(wspResponseDataResource.message);
                        break;
                    case SUCCESS:
                        try {
                            setInfoData(wspResponseDataResource.data);
                        }catch (Exception e){
                            Log.e("EXCEPTIONNNN",e.getMessage());
                        }
                        break;
                    case FAILURE:
                        showToast("Something went wrong");
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                    default:
                        showToast(wspResponseDataResource.message);
                        break;
                }

            }
        });

        wspViewModel.getLiveDataCouponHistory().observe(this, new Observer<Resource<ArrayList<CouponHistoryResponse>>>() {
            @Override
            public void onChanged(Resource<ArrayList<CouponHistoryResponse>> arrayListResource) {
                // Like the info observer, any status counts as answered, so the dialog never waits
                // on a history failure.
                historyAnswered = true;
                if (infoAnswered && historyAnswered)
                    customProgressDialog.dismiss();

                switch (arrayListResource.status) {
                    case ERROR:
                        showToast(arrayListResource.message);
                        break;

                    case SUCCESS:
                        // An empty successful list hides the history list and both title rows and
                        // shows the empty-state layout; a non-empty list goes to setWspHistory.
                        if (arrayListResource.data.size() == 0) {
                            ll_empty_wsp.setVisibility(View.VISIBLE);
                            rvWspHistory.setVisibility(View.GONE);
                            llTitleMenuCoupons.setVisibility(View.GONE);
                            ll_wsp_history_title.setVisibility(View.GONE);
                        } else
                            setWspHistory(arrayListResource.data);


                        break;
                    case FAILURE:
                        showToast("Something went wrong");
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                    default:
                        showToast(arrayListResource.message);
                        break;
                }

            }
        });
    }

    //method to show toast in case of error
    void showToast(String message) {
        // A null message, such as an ERROR resource without text, falls back to a generic text.
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();

    }

    //method to show wallet balance info like earned winds point total
    // sdominated winds point and total
    void setInfoData(WspInfoResponse wspResponseDatas) {

        try {
            // With points, the real balance, pending points and total are shown; without, zeros
            // are shown and the pending line is hidden.
            if (wspResponseDatas.isHas_points()) {
                // The percentage is truncated toward zero when cast, so 72.9 sets the bar to 72.
                progressbarCoupon.setProgress((int) Double.valueOf(wspResponseDatas.getCouponProgressionPercent()).doubleValue());
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                int yPixel = metrics.heightPixels;
                // Inches come from pixels over dpi per axis; for example 1080x1920 px at 480 dpi
                // gives 2.25 by 4.0 inches and a diagonal near 4.59.
                double xIniches = (double) screenWidth / (double) metrics.xdpi;
                double yIniches = (double) yPixel / (double) metrics.ydpi;
                double diagonalInches = Math.sqrt((xIniches * xIniches) + (yIniches * yIniches));
                // Screens under 5.6 inches diagonal get smaller text on the points value, the
                // invoice button and the total line, so the 4.59-inch example shrinks.
                if (diagonalInches < 5.6) {
                    tvWspPoints.setTextSize(8.0f);
                    btnViewPendingInvoice.setTextSize(10.0f);
                    tvOverallWsp.setTextSize(10.0f);
                }
                // earned_wsp is set in both branches, so the summary screen receives the server
                // total whether or not points exist.
                earned_wsp = String.valueOf(wspResponseDatas.getTotalPoints());
                tvWspPoints.setText("" + Util.getNumberInTwoDecimal(wspResponseDatas.getRemaining_points()));
                tvWspWaiting.setText(String.valueOf(Util.getNumberInTwoDecimal(wspResponseDatas.getPendingPoints())).concat(" ").concat(getResources().getString(R.string.wsp_waiting_for_your_confirmation)));
                tvPointsMakeOneCoupon.setText(wspResponseDatas.getTotalPointsPerCoupon() + " " + getResources().getString(R.string.points_make_one_coupon));
                tvOverallWsp.setText(getResources().getString(R.string.your_total_wsp_is).concat(" ").concat("" + Util.getNumberInTwoDecimal(wspResponseDatas.getTotalPoints())));
            } else {
                earned_wsp = String.valueOf(wspResponseDatas.getTotalPoints());
                // This zero is replaced below, since the monthly draw block sets tvCouponValue in
                // both of its branches.
                tvCouponValue.setText("0");

                tvWspPoints.setText("0");
                tvWspWaiting.setVisibility(View.GONE);
                tvPointsMakeOneCoupon.setText(wspResponseDatas.getTotalPointsPerCoupon() + " " + getResources().getString(R.string.points_make_one_coupon));
                tvOverallWsp.setText(getResources().getString(R.string.your_total_wsp_is).concat(" ").concat(String.valueOf("0")));
            }

            // Both branches hide active_coupon_for_draw and show the monthly eligible coupon
            // count; they differ only in the monthly draw text.
            if (wspResponseDatas.isMonthlyDrawEligible()) {
                active_coupon_for_draw.setVisibility(View.GONE);
                txt_monthly_draw.setText(getString(R.string.you_are_eligible));
                tvCouponValue.setText("" + (Integer.valueOf(wspResponseDatas.getMonthlyDrawEligibleCoupon())));
            } else {
                active_coupon_for_draw.setVisibility(View.GONE);
                if (String.valueOf(wspResponseDatas.getMonthlyDrawPendingWSP()) != null)
                    txt_monthly_draw.setText(wspResponseDatas.getMonthlyDrawPendingWSP() + " " + getString(R.string.more_wrp_required));
                tvCouponValue.setText("" + (Integer.valueOf(wspResponseDatas.getMonthlyDrawEligibleCoupon())));
            }
            if (String.valueOf(wspResponseDatas.getActiveCoupons()) != null) {
                // Only counts above one use the plural string, so 3 shows the plural text with
                // "3", while 1 or 0 use the singular one.
                if (wspResponseDatas.getActiveCoupons() > 1) {
                    txt_mega_draw.setText(getString(R.string.coupons_moved));
                } else {
                    txt_mega_draw.setText(getString(R.string.coupon_moved));
                }

                txt_mega_draw_coupon_count.setText("" + (Integer.valueOf(wspResponseDatas.getActiveCoupons())));
            }
        }catch (Exception ignored){}
    }


    //method to show wsp history like shopping point and  payment points with date and paid as
    void setWspHistory(ArrayList<CouponHistoryResponse> history) {
        // A new adapter is built on each successful non-empty response, replacing any earlier
        // list.
        WspAdapter adapter = new WspAdapter(this, history);
        rvWspHistory.setAdapter(adapter);
    }

    //method called when user clicks the toolbar back button
    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        // The toolbar arrow and the system back button share handleBackPress, so both behave
        // alike.
        handleBackPress();
    }


    @OnClick(R.id.btn_view_pending_invoice)
    public void onViewPendingInvoiceClicked() {
        // The invoice screen opens on top, leaving this activity in the back stack.
        Intent intent = new Intent(this, ServiceChargeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach, and this activity resolves its
        // resources from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    // method called on back press
    void handleBackPress() {
        // If the screen was opened from a link or a notification, the dashboard starts in a fresh
        // task, because there may be nothing behind it. With any other fromWhere value, or none,
        // the normal back step runs.
        try {
            // Any exception here is swallowed, which leaves the screen in place and makes the back
            // press do nothing.
            if (intent.getDataString() != null) {
                // This local intent shadows the field; NEW_TASK with CLEAR_TASK removes this
                // activity and everything under it, so the dashboard becomes the only screen.
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                if (intent.getStringExtra("fromWhere") != null) {
                    if (intent.getStringExtra("fromWhere").equals("notification")) {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onBackPressed() {
        // System back routes through the same logic as the toolbar arrow instead of finishing
        // directly.
        handleBackPress();

    }


    @OnClick({R.id.btn_view_summary, R.id.ll_wsp_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_summary:
                Intent intent = new Intent(this, WspSummaryActivity.class);
                // Passes the last total set by setInfoData, or "0.0" if no successful info
                // response has arrived yet.
                intent.putExtra("earned_wsp", earned_wsp);
                startActivity(intent);
                break;
            case R.id.ll_wsp_info:
                String url = "";
                // The language code comes from secure preferences when they hold data, and
                // otherwise from shared preferences.
                if (SecurePreferencesUtils.hasData()) {
                    url = SecurePreferencesUtils.getLanguage(this).trim();
                } else {
                    url = SharedPrefUtils.getLanguage(this).trim(); //get language from shared pref
                }
                Log.e("urllll", Constants.WSP_DURL + url);
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("title", getResources().getString(R.string.wsp_info));
                // The trimmed language code is appended directly to Constants.WSP_PURL, and
                // fromWhere is set to normal for the web view.
                intent1.putExtra("webURL", Constants.WSP_PURL + url);
                intent1.putExtra("fromWhere", "normal");
                startActivity(intent1);
                break;
        }
    }
}
