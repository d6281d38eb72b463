/*
 * Shows one cash bill. On create it reads a bill id from either a deep-link URI or an "id" extra,
 * asks BillDetailsViewModel to load that bill, and fills the screen when the observed LiveData
 * reports success. A pending bill (status 0) shows accept and reject buttons, and each opens a
 * confirmation dialog whose OK button posts the new status through RestClient and, on success,
 * leaves the screen. Fields carry state between these steps: billss and amount come from the
 * loaded bill and feed the dialog, while dataString and fromWhere decide where back navigation
 * goes.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.BillsDetailData;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.DashBoard.Home.PicassoImageLoadingService;
import com.taldavel.partner.ui.Transactions.BillDetailsViewModel;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;

public class CashBillDetailsActivity extends BaseActivity implements ViewPagerEx.OnPageChangeListener {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.tv_title_upload_date_and_time)
    TextView tvTitleUploadDateAndTime;
    @BindView(R.id.tv_date_and_time_value)
    TextView tvDateAndTimeValue;
    @BindView(R.id.tv_status_title)
    TextView tvStatustTitle;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.ll_confirm_reject_status)
    LinearLayout llConfirmRejectStatus;
    @BindView(R.id.sl_billdetails)
    ShimmerLayout slBilldetails;
    @BindView(R.id.sv_billdetails)
    ScrollView svBilldetails;
    @BindView(R.id.tv_approved_on_title)
    TextView tvApprovedOnTitle;
    @BindView(R.id.tv_approved_on_value)
    TextView tvApprovedOnValue;
    @BindView(R.id.tv_winds_commission_value)
    TextView tv_winds_commission_value;
    @BindView(R.id.tv_amounnt_to_partner_value)
    TextView tv_amounnt_to_partner_value;
    @BindView(R.id.tv_total_amount_value)
    TextView tv_total_amount_value;
    @BindView(R.id.tv_gst_amount_value)
    TextView tv_gst_amount_value;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.tv_bill_amt_value)
    TextView tvBillAmtValue;
    /**
     * Created in init. initObservers reads its LiveData, so init must run first.
     */
    BillDetailsViewModel billDetailsViewModel;
    Intent intent;
    /**
     * Bill id to load. It stays 0 when there is neither a deep link nor a non-zero "id" extra, and
     * then no request is made.
     */
    long id;
    /**
     * Starts empty rather than null and is replaced only by a non-null extra, so handleBackpress
     * can call equals on it directly.
     */
    String fromWhere = "";
    CustomProgressDialog customProgressDialog;
    Gson gson;
    /**
     * Non-null only when the screen was opened from a deep link. handleBackpress then restarts the
     * dashboard instead of going back.
     */
    String dataString;
    /**
     * Set only by setInitData. The accept and reject click handlers read the bill id from it.
     */
    BillsDetailData billss;
    String billId;
    /**
     * Two-decimal bill amount text, passed as the format argument of the confirmation dialog's
     * message.
     */
    String amount;
    int status;
    BillsModel.Bills bill;
    private ClaverTap claverTap = new ClaverTap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_bill_details);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout, and every later view access depends on it.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        tvToolbarTitle.setText(getResources().getString(R.string.billdetail));

        // init starts the load and initObservers then registers for its result. LiveData delivers
        // the latest value once the activity is started, so a result that arrives before
        // registration is not lost.
        init();
        initObservers();

    }

    /**
     * On Lollipop and later, makes the status and navigation bars transparent and paints the
     * window with the gradient drawable so it shows behind them. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * is needed for the bar colours to take effect, and older versions keep the default bars.
     */
    public  void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
    /**
     * The page-change callbacks are required by ViewPagerEx.OnPageChangeListener and do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reparses a timestamp string into a day, short month name, year and 12-hour time form. Any
     * parse failure, including null input, returns an empty string.
     */
    String formatDate(String currentDateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");
        try {
            Date date = sdf.parse(currentDateStr);
            sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    private SliderLayout mDemoSlider;

    /**
     * A data URI takes precedence over the "id" extra, and a zero or missing id extra means
     * nothing is loaded. Each path that starts a request also shows the progress dialog, which the
     * LiveData observer dismisses when the result comes in.
     */
    void init() {
        mDemoSlider = (SliderLayout) findViewById(R.id.slider);
        customProgressDialog = new CustomProgressDialog(this, false);
        gson = new Gson();
        billDetailsViewModel = ViewModelProviders.of(this).get(BillDetailsViewModel.class);
        intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (intent.getDataString() != null) {
                getDeepLinkSuffix(intent.getDataString());
            } else if (intent.getLongExtra("id", 0) != 0) {
                id = intent.getLongExtra("id", 0);

                if (intent.getStringExtra("fromWhere") != null) {
                    fromWhere = intent.getStringExtra("fromWhere");
                }

                billDetailsViewModel.getBillDetails(id);
                customProgressDialog.show();
            }
        }

    }

    /**
     * Takes everything after the last "/" as the bill id, so "a/b/42" loads bill 42. A string with
     * no "/" is parsed whole, and a non-numeric suffix makes Long.valueOf throw
     * NumberFormatException, which nothing here catches.
     */
    void getDeepLinkSuffix(String data) {
        // Keeping the raw data string marks this launch as a deep link for handleBackpress.
        dataString = data;
        // the bill id is the last path segment of the deep link
        long bill_id = Long.valueOf(data.substring(data.lastIndexOf("/") + 1, data.length())).longValue();
        id = bill_id;
        // A suffix of 0 is treated as no bill, and the request is skipped.
        if (id != 0) {
            billDetailsViewModel.getBillDetails(id);
            customProgressDialog.show();
        }
        Log.e("billTag", "id of bill detail " + id);
    }

    /**
     * Every result dismisses the progress dialog first, then either fills the screen on SUCCESS or
     * shows a toast. ERROR and FAILURE show the message carried by the Resource, and any other
     * status shows a fixed text.
     */
    void initObservers() {
        billDetailsViewModel.getBillDetailsLiveData().observe(this, new Observer<Resource<BillsDetailData>>() {
            @Override
            public void onChanged(Resource<BillsDetailData> billsDetailDataResource) {
                CashBillDetailsActivity.this.customProgressDialog.dismiss();
                switch (billsDetailDataResource.status) {
                    case ERROR:
                        CashBillDetailsActivity.this.showToast(billsDetailDataResource.message);
                        break;
                    case FAILURE:
                        CashBillDetailsActivity.this.showToast(billsDetailDataResource.message);
                        break;
                    case NO_INTERNET:
                        CashBillDetailsActivity.this.showToast(CashBillDetailsActivity.this.getString(R.string.no_internet_connection_msg));
                        break;
                    case SUCCESS:
                        CashBillDetailsActivity.this.setInitData(billsDetailDataResource.data);
                        break;
                    default:
                        CashBillDetailsActivity.this.showToast("Something went wrong");
                        break;
                }
            }
        });
        Slider.init(new PicassoImageLoadingService(this));
    }

    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    String billImageUrl = "";
    String title = "";

    /**
     * Renders a loaded bill and stores the values that the accept and reject dialog needs later.
     * For bill id 42 the toolbar shows the order string followed by " #42".
     */
    void setInitData(BillsDetailData billsData) {
        billss = billsData;
        billId = billsData.getBillId() + "";
        title = getResources().getString(R.string.order) + " #" + billsData.getBillId().intValue();
        tvBillAmtValue.setText("Rs." + Util.getNumberInTwoDecimal(billsData.getBillAmount()));

        amount = Util.getNumberInTwoDecimal(billsData.getBillAmount()) + "";
        tvToolbarTitle.setText(title);
        tvApprovedOnTitle.setVisibility(View.GONE);
        tvApprovedOnValue.setVisibility(View.GONE);
        // The amount fields are wrapped so that a formatting failure is only logged and the status
        // section below still runs. Fields after the failing one keep their layout text.
        try {
            tv_winds_commission_value.setText("Rs. " + Util.getNumberInTwoDecimal(billsData.getCommission()));
            tv_total_amount_value.setText("Rs. " + Util.getNumberInTwoDecimal(billsData.getBillAmount()));
            tv_amounnt_to_partner_value.setText("Rs. " + Util.getNumberInTwoDecimal(billsData.getPartnerAmount()));
            tv_gst_amount_value.setText("Rs. " + Util.getNumberInTwoDecimal(billsData.getGst_amount()));
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());

        }

        // Status 0 (pending) is the only case that shows the confirm and reject row, and it puts
        // the creation time in the date field. Status 1 (confirmed) shows the approval time and
        // status 2 (rejected) shows the update time there. The approved-on row stays hidden in
        // every case, and any other status leaves the status views as laid out.
        switch (billsData.getStatus()) {
            case 0:
                llConfirmRejectStatus.setVisibility(View.VISIBLE);
                tvStatusValue.setText(R.string.pending);
                tvStatusValue.setTextColor(getResources().getColor(R.color.pumpkin_orange));
                tvDateAndTimeValue.setText(billsData.getCreatedAt());
                break;
            case 1:
                llConfirmRejectStatus.setVisibility(View.GONE);
                tvStatusValue.setText(R.string.confirmed);
                tvStatusValue.setTextColor(getResources().getColor(R.color.green));
                tvApprovedOnValue.setVisibility(View.GONE);
                tvApprovedOnTitle.setVisibility(View.GONE);
                tvApprovedOnValue.setText(billsData.getApproved_at());
                tvDateAndTimeValue.setText(billsData.getApproved_at());
                break;
            case 2:
                // Only the rejected case relabels the date title as the uploaded-on string.
                tvTitleUploadDateAndTime.setText(R.string.uploaded_on);
                tvStatusValue.setText(R.string.rejected);
                tvStatusValue.setTextColor(getResources().getColor(R.color.red));
                tvApprovedOnTitle.setText(R.string.rejected_on);
                tvApprovedOnValue.setText(billsData.getUpdatedAt());
                tvApprovedOnValue.setVisibility(View.GONE);
                tvApprovedOnTitle.setVisibility(View.GONE);
                llConfirmRejectStatus.setVisibility(View.GONE);
                tvDateAndTimeValue.setText(billsData.getUpdatedAt());
                break;
        }
    }


    /**
     * The no-argument overload handles the toolbar back button, which follows the same route as
     * the system back key.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackpress();
    }


    /**
     * Both buttons open the same dialog. Status 1 is for accept and 2 for reject, and both send
     * the bill number of the loaded bill, as the list does.
     */
    @OnClick({R.id.accept, R.id.reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case (R.id.accept):
                buildDialogDeleteConfirmation(R.style.DialogTheme, "Up - Down Animation!", 1, billss.getBillId());
                break;
            case (R.id.reject):
                buildDialogDeleteConfirmation(R.style.DialogTheme, "Up - Down Animation!", 2, billss.getBillId());
                break;


        }
    }

    /**
     * Builds a confirmation dialog for status 1 or 2. The message embeds the amount text, and the
     * OK button's label and background match the action, while any other status keeps the layout's
     * default message and button. The style is applied as the window animation just before the
     * dialog is shown.
     */
    private void buildDialogDeleteConfirmation(int style, String title, int status, long bill_id) {
        Log.e("bill id ", bill_id + "");


        final Dialog dialog = new Dialog(CashBillDetailsActivity.this);

        //setting custom layout to dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_reject_cash_transaction_popup);


        dialog.setCanceledOnTouchOutside(true);
        // With cancelable set to false, the back key does not close the dialog, and the Cancel
        // text dismisses it without sending a request.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);  //dialog position

        Button ok = dialog.findViewById(R.id.ok);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvMessageSub = dialog.findViewById(R.id.tv_message_sub);
        if (status == 1) {
            tvMessageSub.setText(getResources().getString(R.string.are_you_sure_you_want_to_accept_the_payment_confirmation, amount));
            ok.setText(getResources().getString(R.string.confirm));
            ok.setBackground(getResources().getDrawable(R.drawable.ic_confirm_button_bg));
        } else if (status == 2) {
            tvMessageSub.setText(getResources().getString(R.string.are_you_sure_you_want_to_reject_the_payment_confirmation, amount));
            ok.setText(getResources().getString(R.string.reject));
            ok.setBackground(getResources().getDrawable(R.drawable.ic_reject_button_bg));
        }

        // The request is only enqueued here, so the dialog can be dismissed right after. The
        // result is handled in confirmapicall's callback.
        ok.setOnClickListener(view -> {
            confirmapicall(status, bill_id);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.getWindow().getAttributes().windowAnimations = style;
        dialog.show();
    }

    /**
     * Posts the chosen status for the bill and shows the progress dialog until Retrofit calls
     * back. Success leaves the screen through handleBackpress, and an error response shows the
     * "message" field of its JSON body if there is one. A failed call shows the no-internet text
     * whatever the cause.
     */
    private void confirmapicall(int status, long bill_id) {
        try {
            customProgressDialog.show();
            RestClient.webServices().updatecashstatus(status, bill_id).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    customProgressDialog.dismiss();

                    if (response.isSuccessful()) {


                        try {
                            handleBackpress();

                        } catch (Exception ex) {

                        }
                    } else {
                        // A body that is not JSON or cannot be read is only printed, so the user
                        // sees no message in that case.
                        try {
                            String json = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(json);
                            if (jObjError.has("message"))
                                showToast(jObjError.getString("message"));


                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    customProgressDialog.dismiss();
                    showToast(getString(R.string.no_internet_connection_msg));
                }
            });
        } catch (Exception e) {
            // If building or enqueueing the call throws, the progress dialog shown above is closed
            // again.
            customProgressDialog.dismiss();
        }

    }

    /**
     * Launches from a deep link or a notification go to the dashboard as the root of a fresh task
     * instead of to the previous screen. CLEAR_TASK with NEW_TASK removes this screen along with
     * the rest of the task.
     */
    void handleBackpress() {
        if (dataString != null) {
            Intent intent = new Intent(CashBillDetailsActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (fromWhere.equals("notification")) {

            Intent intent = new Intent(CashBillDetailsActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else
            super.onBackPressed();
    }

    /**
     * Routes the system back key through handleBackpress. Its fallback calls super.onBackPressed
     * directly, because calling this override would loop.
     */
    @Override
    public void onBackPressed() {
        handleBackpress();
    }

    /**
     * Resources for this activity, including every getString above, come from the context
     * LocaleHelper returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
