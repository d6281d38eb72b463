/*
 * Displays the detail of one outlet, fetched by MyOutletDetailViewModel. onCreate binds the views
 * and tints the system bars. Then init reads the intent extras and starts the request while a
 * progress dialog shows, and initObserver subscribes to the view model's LiveData. Each Resource
 * that arrives dismisses the dialog and then either fills the views through setData or shows a
 * toast. Back, from the toolbar arrow or the system key, goes through handleBackPress, which
 * checks the intent and the fromWhere value that init saved.
 */
package com.taldavel.partner.ui.MyOutlets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.MyOutletDetailResponseData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Shows one outlet, picked by the long "id" extra: its image, name, status (with the rejection
 * when rejected), contact and service-charge figures. Opened from a notification ("fromWhere" =
 * "notification"), back goes to the dashboard as a new task.
 */
public class MyOutletDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_outlet_image)
    ImageView ivOutletImage;
    @BindView(R.id.tv_outlet_name)
    TextView tvOutletName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_created_at)
    TextView tvCreatedAt;
    @BindView(R.id.ll_rejection)
    LinearLayout llRejection;
    @BindView(R.id.tv_rejected_at)
    TextView tvRejectedAt;
    @BindView(R.id.tv_rejection_reason)
    TextView tvRejectionReason;
    @BindView(R.id.tv_contact_person_name)
    TextView tvContactPersonName;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_pending_sc_count)
    TextView tvPendingScCount;
    @BindView(R.id.tv_pending_sc)
    TextView tvPendingSc;
    @BindView(R.id.tv_monthly_earning)
    TextView tvMonthlyEarning;

    /**
     * Built directly in onCreate, so each activity instance, including one recreated after a
     * configuration change, gets its own view model and sends its own request.
     */
    MyOutletDetailViewModel myOutletDetailViewModel;
    /**
     * Shown by init before the request. It is dismissed on the first Resource the observer
     * receives, whatever its status.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Kept so handleBackPress can check the launch data string later.
     */
    Intent intent;
    long id;
    /**
     * Stays empty unless the "fromWhere" extra is present. It is never null, so handleBackPress
     * can call equals on it.
     */
    String fromWhere = "";
    /**
     * Prefix for money values. getCurrencyFormatted draws it in its own font color.
     */
    String rupeeSymbol = "₹ ";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so resources
        // resolve in the locale that LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_outlet_detail);
        // Binding must happen before init, which reads the bound views.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        myOutletDetailViewModel = new MyOutletDetailViewModel();
        customProgressDialog = new CustomProgressDialog(this, false);
        // init starts the request before initObserver subscribes. This works because the response
        // arrives in a later callback, and LiveData delivers its latest value to an observer that
        // joins after it was set.
        init();
        initObserver();
    }

    public void setStatusBarGradiant(Activity activity) {
        // System bar colors can only be set from API 21 on. Older devices keep the theme's colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // setStatusBarColor and setNavigationBarColor only take effect with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. With both bars transparent, the gradient set
            // as the window background shows behind them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    void init() {
        tvToolbarTitle.setText(R.string.outlet_details_title);
        intent = getIntent();
        if (intent.getStringExtra("fromWhere") != null) {
            fromWhere = intent.getStringExtra("fromWhere");
        }
        // An id of 0 counts as absent: nothing is requested and the screen stays empty.
        if (intent.getLongExtra("id", 0) != 0) {
            id = intent.getLongExtra("id", 0);
            customProgressDialog.show();
            myOutletDetailViewModel.getOutletDetails(id);
        }
    }

    void initObserver() {
        myOutletDetailViewModel.getOutletDetailLiveData().observe(this, new Observer<Resource<MyOutletDetailResponseData>>() {
            @Override
            public void onChanged(Resource<MyOutletDetailResponseData> outletDetailResource) {
                // Dismissed before the switch, so every status closes the dialog, including one
                // the switch does not handle.
                customProgressDialog.dismiss();
                switch (outletDetailResource.status) {
                    case SUCCESS:
                        setData(outletDetailResource.data);
                        break;
                    case ERROR:
                        // ERROR carries either the server's message or the view model's fallback
                        // text.
                        showToast(outletDetailResource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getResources().getString(R.string.no_internet_connection_msg));
                        break;
                    case FAILURE:
                        showToast(getResources().getString(R.string.something_went_wrong_msg));
                        break;
                }
            }
        });
    }

    Spanned getCurrencyFormatted(double number) {
        // For 1250.5, the result is the rupee prefix in the fixed font color, followed by whatever
        // Util.getNumberInTwoDecimal returns for 1250.5.
        return Html.fromHtml("<font color=\"#797979\">" + rupeeSymbol + "</font>" + Util.getNumberInTwoDecimal(number));
    }

    void setData(MyOutletDetailResponseData data) {
        // Only SUCCESS reaches this method. A success body with null data leaves the screen
        // unchanged.
        if (data == null)
            return;
        tvOutletName.setText(data.getOutletName());
        // Without an image URL, the image view keeps whatever the layout gives it.
        if (data.getStore_image_url() != null) {
            Picasso.get().load(data.getStore_image_url()).into(ivOutletImage);
        }
        tvCreatedAt.setText(data.getCreated_at());
        tvContactPersonName.setText(data.getContactPersonName());
        tvContactNumber.setText(data.getContactNumber());
        // A null pending count is shown as 0.
        tvPendingScCount.setText(String.valueOf(data.getPendingServiceChargeCount() != null ? data.getPendingServiceChargeCount() : 0));
        tvPendingSc.setText(getCurrencyFormatted(data.getPendingServiceCharge()));
        tvMonthlyEarning.setText(getCurrencyFormatted(data.getMonthlyEarning()));

        // Same status mapping as the outlet rows; the rejection block shows only for rejections.
        llRejection.setVisibility(View.GONE);
        // llRejection was hidden just above, so a later call with a non-rejected status hides it
        // again. A status other than 0, 1, 2 or 4 leaves tvStatus as the layout set it.
        switch (data.getStatus()) {
            case 1:
                tvStatus.setText(getResources().getString(R.string.approved));
                tvStatus.setTextColor(getResources().getColor(R.color.green));
                break;
            case 2:
                tvStatus.setText(getResources().getString(R.string.rejected));
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                showRejection(data);
                break;
            case 4:
                tvStatus.setText(getResources().getString(R.string.rejected_permanently));
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                showRejection(data);
                break;
            case 0:
                tvStatus.setText(getResources().getString(R.string.pending));
                tvStatus.setTextColor(getResources().getColor(R.color.pumpkin_orange));
                break;
        }
    }

    void showRejection(MyOutletDetailResponseData data) {
        llRejection.setVisibility(View.VISIBLE);
        tvRejectedAt.setText(data.getRejected_at());
        tvRejectionReason.setText(data.getRejected_reason());
    }

    /**
     * Falls back to a fixed English text when the message is null.
     */
    void showToast(String msg) {
        if (msg != null)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the toolbar arrow.
        handleBackPress();
    }

    /**
     * Opened from a link or a notification, there may be no screen beneath, so back restarts the
     * dashboard as a fresh task; otherwise it is a normal back.
     */
    void handleBackPress() {
        // A non-null data string means the activity was started with a data URI.
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its task
            // before the dashboard starts, so back from the dashboard will not return here.
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboardIntent);
        } else {
            // Calls the superclass directly, because calling this class's onBackPressed would loop
            // back into handleBackPress.
            super.onBackPressed();
        }
    }
}
