/*
 * Loads one bill by id, shows its image(s), amounts and status, and lets the partner approve or
 * reject it while it is pending. The id comes either from the last path segment of a deep-link
 * data string or from a long "id" extra; init asks BillDetailsViewModel for the details, and
 * initObservers subscribes to three LiveData streams (details, approve result, reject result),
 * each of which first dismisses the shared progress dialog. setInitData fills the screen from the
 * loaded data and decides from the status whether the approve/reject row is shown. Approve goes
 * through a confirmation dialog and reject through a reason dialog; both send a map built by
 * getParams. On success the dialog's button either restarts the dashboard as a fresh task (when
 * opened from a notification) or returns RESULT_OK with "result"="success" and finishes.
 */
package com.taldavel.partner.ui.Transactions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.BillsDetailData;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.DashBoard.Home.PicassoImageLoadingService;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import ss.com.bannerslider.Slider;

public class BillDetailsActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_bill_amt_value)
    TextView tvBillAmtValue;
    @BindView(R.id.tv_date_and_time_value)
    TextView tvDateAndTimeValue;
    @BindView(R.id.tv_reason_for_rejection_value)
    TextView tvReasonForRejectionValue;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    /**
     * Shown just before each network request and dismissed at the top of every observer callback,
     * whatever status arrives, so each request needs a matching emission to clear it.
     */
    CustomProgressDialog customProgressDialog;
    @BindView(R.id.cl_reject_approve)
    ConstraintLayout clRejectApprove;
    @BindView(R.id.pb_bill)
    ProgressBar progressBarBill;
    BillDetailsViewModel billDetailsViewModel;
    Dialog congratulationDialog;
    /**
     * String form of the loaded bill's id, set only in setInitData; it labels every result dialog
     * and is sent as "bill_id", so it stays null until details load successfully.
     */
    String billId;

    Dialog rejectedDialog;
    @BindView(R.id.tv_approved_on_value)
    TextView tvApprovedOnValue;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.ll_rejection_reason)
    LinearLayout llRejectionReason;
    @BindView(R.id.sv_billdetails)
    ScrollView svBilldetails;
    @BindView(R.id.sl_billdetails)
    ShimmerLayout slBilldetails;
    @BindView(R.id.iv_bill)
    ImageView ivBill;
    Dialog rejectedSuccessfullyDialog;
    /**
     * Numeric bill id from the deep link or the "id" extra; zero means no request was made.
     */
    long id;
    @BindView(R.id.tv_winds_commission_value)
    TextView tv_winds_commission_value;
    @BindView(R.id.tv_total_amount_value)
    TextView tv_total_amount_value;
    @BindView(R.id.tv_amounnt_to_partner_value)
    TextView tv_amounnt_to_partner_value;
    @BindView(R.id.tv_gst_amount_value)
    TextView tv_gst_amount_value;
    @BindView(R.id.billimag_slider)
    Slider billimag_slider;
    Dialog cancelDialog;
    /**
     * Starts as "" rather than null so the equals("notification") checks in the dialogs and in
     * handleBackpress cannot throw when the extra is absent or the screen was opened by deep link.
     */
    String fromWhere = "";
    /**
     * Filled by the reject dialog's submit handler; an empty value blocks the request.
     */
    String rejectionReason = "";
    String billImageUrl = "";
    String title = "";
    Gson gson;
    int infoDialogStatus = 0;
    Dialog infoDialog;
    /**
     * Keeps the last loaded details so voidhidevisiableslider can read the single bill image; it
     * is assigned at the start of setInitData, before that method can run.
     */
    BillsDetailData billss;
    BillsModel.Bills bill;
    Intent intent;
    /**
     * Non-null only when the activity was opened through a deep link; handleBackpress uses that to
     * send back navigation to the dashboard.
     */
    String dataString;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.ll_settled)
    LinearLayout llSettled;
    @BindView(R.id.tv_settled_value)
    TextView tvSettledValue;
    /**
     * Assigned only for status 3 in setInitData; for every other status it stays 0, so the approve
     * and reject buttons take their normal paths.
     */
    int status;
    @BindView(R.id.tv_status_title)
    TextView tvStatustTitle;
    @BindView(R.id.tv_title_upload_date_and_time)
    TextView tvTitleUploadDateAndTime;
    @BindView(R.id.tv_approved_on_title)
    TextView tvApprovedOnTitle;
    @BindView(R.id.tv_reason_for_rejection_title)
    TextView tvReasonForRejectionTitle;

    /**
     * Looked up by id in init rather than bound by ButterKnife; it holds one slide per bill image.
     */
    private SliderLayout mDemoSlider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        tvToolbarTitle.setText(getResources().getString(R.string.billdetail));
        init();
        initObservers();
    }

    /**
     * On API 21 and later it makes the status and navigation bars transparent and sets the
     * gradient as the window background so it shows behind them; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * is what lets the bar colours take effect. On older versions the window is left as is.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Converts server text like "yyyy-MM-dd HH:mm:ss" into "dd MMM, yyyy hh:mm a" using the
     * default locale, so a time of 14:05:00 comes out as 02:05 PM. Any parse failure, including
     * null input, returns an empty string instead of throwing.
     */
    String formatDate(String dateInString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(dateInString);
            SimpleDateFormat sdfmt2 = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
            return sdfmt2.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A deep-link data string takes priority over the "id" extra. If neither is present, or the
     * extra is 0, no request is made and the screen keeps its layout defaults.
     */
    void init() {
        mDemoSlider = (SliderLayout) findViewById(R.id.slider);
        customProgressDialog = new CustomProgressDialog(this, false);
        gson=new Gson();
        billDetailsViewModel = ViewModelProviders.of(this).get(BillDetailsViewModel.class);
        intent = getIntent();
        if (intent != null) {
            intent.getAction();
            if (intent.getDataString() != null) {
                getDeepLinkSuffix(intent.getDataString());
            } else if (intent.getLongExtra("id", 0) != 0) {
                id = intent.getLongExtra("id", 0);
                // fromWhere is read only on the extra path, so deep-link launches keep the empty
                // default.
                if (intent.getStringExtra("fromWhere") != null) {
                    fromWhere = intent.getStringExtra("fromWhere");
                }
                billDetailsViewModel.getBillDetails(id);
                customProgressDialog.show();
            }
        }

    }

    /**
     * Takes the text after the last "/" as the id, so a data string ending in "/bill/42" gives 42;
     * with no "/" at all, lastIndexOf returns -1 and the whole string is parsed. The suffix must
     * be a whole number or Long.valueOf throws NumberFormatException.
     */
    void getDeepLinkSuffix(String dataString) {
        this.dataString = dataString;
        long id = Long.valueOf(dataString.substring(dataString.lastIndexOf("/") + 1, dataString.length()));
        // The local id shadows the field, so it is copied across for the rest of the activity.
        this.id = id;
        if (id != 0) {
            billDetailsViewModel.getBillDetails(id);
            customProgressDialog.show();
        }
        com.taldavel.partner.util.Log.e("billTag", "id of bill detail " + id);
    }

    void initObservers() {
        // Approval result: success shows the approved dialog. An ERROR reuses showCancelDialog
        // with the server message and isapprove false, whose Okay button returns RESULT_OK and
        // finishes. FAILURE and no-connection only show a snackbar and leave the screen open.
        billDetailsViewModel.getBillApprovedData().observe(this, new Observer<Resource<ArrayList<Object>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Object>> billDetailsDataResource) {
                customProgressDialog.dismiss();
                switch (billDetailsDataResource.status) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        showApprovedDialog();
                        break;
                    case ERROR:
                        slBilldetails.stopShimmerAnimation();
                        showCancelDialog(billDetailsDataResource.message, false);
                        break;
                    case FAILURE:
                        slBilldetails.stopShimmerAnimation();
                        UIFunctions.showMessage(svBilldetails, billDetailsDataResource.message, Snackbar.LENGTH_LONG);
                        break;
                    case NO_INTERNET:
                        UIFunctions.showMessage(svBilldetails, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                        break;
                    default:
                        showToast("Something went wrong");
                        break;
                }
            }
        });

        // Mirrors the approval observer for rejection, except that success opens the
        // rejected-successfully dialog.
        billDetailsViewModel.getBillRejectedData().observe(this, new Observer<Resource<ArrayList<Object>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Object>> rejectBillData) {
                customProgressDialog.dismiss();
                switch (rejectBillData.status) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        showRejectSuccessfulDialog();
                        break;
                    case ERROR:
                        slBilldetails.stopShimmerAnimation();
                        showCancelDialog(rejectBillData.message, false);
                        break;
                    case FAILURE:
                        slBilldetails.stopShimmerAnimation();
                        UIFunctions.showMessage(svBilldetails, rejectBillData.message, Snackbar.LENGTH_LONG);
                        break;
                    case NO_INTERNET:
                        UIFunctions.showMessage(svBilldetails, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
                        break;
                    default:
                        showToast("Something went wrong");
                        break;
                }
            }
        });

        // Details result: only SUCCESS fills the screen; every other status just toasts a message
        // and leaves the layout as inflated.
        billDetailsViewModel.getBillDetailsLiveData().observe(this, new Observer<Resource<BillsDetailData>>() {
            @Override
            public void onChanged(Resource<BillsDetailData> billsDetailDataResource) {
                customProgressDialog.dismiss();
                switch (billsDetailDataResource.status) {
                    case SUCCESS:
                        setInitData(billsDetailDataResource.data);
                        break;
                    case ERROR:
                        showToast(billsDetailDataResource.message);
                        break;
                    case FAILURE:
                        showToast(billsDetailDataResource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                    default:
                        showToast("Something went wrong");
                        break;

                }


            }
        });

        // Registers a Picasso-backed image loading service with the Slider class from
        // ss.com.bannerslider, which that library uses to load images into its Slider views.
        Slider.init(new PicassoImageLoadingService(this));
    }

    void showToast(String messae) {
        Toast.makeText(this, messae, Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a new dialog on each call, labelled with the tnx_number string, a space and billId.
     * Unlike the approved dialog it stays cancelable, so the back key can close it without
     * finishing the activity.
     */
    void showRejectSuccessfulDialog() {
        rejectedSuccessfullyDialog = new Dialog(this);

        rejectedSuccessfullyDialog.setContentView(R.layout.layout_bill_rejected_success_popup);
        rejectedSuccessfullyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvOkay = (TextView) rejectedSuccessfullyDialog.findViewById(R.id.tvOkay);
        TextView tv_congrats = (TextView) rejectedSuccessfullyDialog.findViewById(R.id.tv_transaction_id);
        tv_congrats.setText(getResources().getString(R.string.tnx_number).concat(" ").concat(billId));
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from a notification: CLEAR_TASK ends this activity along with the rest of
                // its task, so no explicit dismiss or finish is needed. Otherwise the caller
                // receives RESULT_OK with "result"="success".
                if (fromWhere.equals("notification")) {
                    Intent intent = new Intent(BillDetailsActivity.this, DashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "success");
                    setResult(Activity.RESULT_OK, returnIntent);
                    rejectedSuccessfullyDialog.dismiss();
                    finish();
                }


            }
        });
        rejectedSuccessfullyDialog.show();

    }

    /**
     * Reason dialog for rejection. The cursor stays hidden until the text field is tapped; tapping
     * it clears all three radio buttons so the typed text becomes the reason.
     */
    void showRejectDialog() {
        rejectedDialog = new Dialog(this);

        rejectedDialog.setContentView(R.layout.layout_alert_bill_rejection_reason);
        rejectedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText etRejectionReason = rejectedDialog.findViewById(R.id.et_rejection_reason);
        etRejectionReason.setCursorVisible(false);
        RadioButton rbDuplicate = rejectedDialog.findViewById(R.id.rb_duplicate);
        RadioButton rbMismatch = rejectedDialog.findViewById(R.id.rb_mismatch);
        RadioButton rbInvalid = rejectedDialog.findViewById(R.id.rb_invalid);
        Button btn_submit = (Button) rejectedDialog.findViewById(R.id.btn_submit);
        ImageView iv_rejection_info = rejectedDialog.findViewById(R.id.iv_rejection_info);
        iv_rejection_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoPopUp();
            }
        });

        etRejectionReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDuplicate.setChecked(false);
                rbInvalid.setChecked(false);
                rbMismatch.setChecked(false);
                etRejectionReason.setCursorVisible(true);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked radios win in the order Duplicate, Invalid, Mismatch; only when none is
                // checked is the typed text used, unchanged.
                if (rbDuplicate.isChecked()) {
                    rejectionReason = "Duplicate";
                } else if (rbInvalid.isChecked()) {
                    rejectionReason = "Invalid";
                } else if (rbMismatch.isChecked()) {
                    rejectionReason = "Mismatch";
                } else {
                    rejectionReason = etRejectionReason.getText().toString();
                }
                // Only an exactly empty reason is refused; the dialog is closed before the request
                // and the progress dialog covers the wait. Status 2 in getParams marks a
                // rejection.
                if (!rejectionReason.equals("")) {
                    customProgressDialog.show();
                    rejectedDialog.dismiss();
                    billDetailsViewModel.setBillStatusRejected(getParams(2, rejectionReason, billId));
                } else {
                    Toast.makeText(BillDetailsActivity.this, getResources().getString(R.string.please_select_or_write_a_reason_for_rejection), Toast.LENGTH_SHORT).show();
                }

            }
        });

        rejectedDialog.show();

    }

    /**
     * Not cancelable, so the Okay button is the only way out; it follows the same
     * notification-or-result rule as the reject success dialog.
     */
    void showApprovedDialog() {
        congratulationDialog = new Dialog(this);
        //set content
        congratulationDialog.setContentView(R.layout.layout_alert_bill_approved);
        congratulationDialog.setCancelable(false);
        congratulationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvOkay = (TextView) congratulationDialog.findViewById(R.id.tvOkay);
        TextView tv_congrats = (TextView) congratulationDialog.findViewById(R.id.tv_transaction_id);
        tv_congrats.setText("Txn #" + billId);
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromWhere.equals("notification")) {
                    Intent intent = new Intent(BillDetailsActivity.this, DashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "success");
                    setResult(Activity.RESULT_OK, returnIntent);
                    congratulationDialog.dismiss();
                    finish();
                }
            }
        });
        congratulationDialog.show();
    }

    /**
     * Builds one TextSliderView per image URL, fitted to the slide, with this activity handling
     * clicks to open the zoom dialog. A null or empty image list hides the slider and shows the
     * single bill image instead.
     */
    void setInitData(BillsDetailData bill) {

        billss = bill;
        com.taldavel.partner.util.Log.e("image aray ", "" + bill.getMultiplebillimages());

        if (bill.getMultiplebillimages() != null) {
            if (bill.getMultiplebillimages().size() != 0) {
                for (int index = 0; index < bill.getMultiplebillimages().size(); index++) {
                    TextSliderView textSliderView = new TextSliderView(this);
                    textSliderView
                            .image(bill.getMultiplebillimages().get(index))
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(this);
                    // The slider's own Picasso.with is gone from the Picasso in use.
                    textSliderView.setPicasso(Picasso.get());

                    mDemoSlider.addSlider(textSliderView);

                }


                mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                // Auto-advance interval for the slider, in milliseconds (4 seconds per slide).
                mDemoSlider.setDuration(4000);
                mDemoSlider.addOnPageChangeListener(this);
            } else {
                voidhidevisiableslider();
            }
        } else {
            voidhidevisiableslider();
        }
        // String concatenation turns the numeric id into text, e.g. 42 becomes "42", for dialog
        // labels and the "bill_id" parameter.
        billId = bill.getBillId() + "";
        title = getResources().getString(R.string.order) + " #" + bill.getBillId();
        tvBillAmtValue.setText("Rs." + Util.getNumberInTwoDecimal(bill.getBillAmount()));

        tvToolbarTitle.setText(title);

        // The raw updatedAt text is shown as received, without going through formatDate.
        tvDateAndTimeValue.setText(bill.getUpdatedAt());
        tvApprovedOnTitle.setVisibility(View.GONE);
        tvApprovedOnValue.setVisibility(View.GONE);

        // If any call in this block throws, the remaining lines in it are skipped and the
        // exception is only logged, but the status switch below still runs.
        try {
            tv_winds_commission_value.setText("Rs. " + Util.getNumberInTwoDecimal(bill.getCommission()));
            tv_total_amount_value.setText("Rs. " + Util.getNumberInTwoDecimal(bill.getBillAmount()));
            tv_amounnt_to_partner_value.setText("Rs. " + Util.getNumberInTwoDecimal(bill.getPartnerAmount()));
            tv_gst_amount_value.setText("Rs. " + Util.getNumberInTwoDecimal(bill.getGst_amount()));
            // The settled row appears only when a settled time is present.
            if (bill.getSettledAt() != null) {
                tvSettledValue.setText(bill.getSettledAt());
                llSettled.setVisibility(View.VISIBLE);
            } else {
                llSettled.setVisibility(View.GONE);
            }
            if (bill.getViewDetailsNote()) {
                llNote.setVisibility(View.VISIBLE);
            } else {
                llNote.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            com.taldavel.partner.util.Log.e("Exception", e.getMessage());
        }
        // Only statuses 0 and 3 show the approve/reject row; status 3 also records itself in the
        // status field so both buttons show a notice instead of acting. Statuses 1, 2 and 11 set
        // their texts but hide the "on" date row and the rejection reason, and any other value
        // leaves the inflated defaults.
        switch (bill.getStatus()) {
            case 1:
                llRejectionReason.setVisibility(View.GONE);
                clRejectApprove.setVisibility(View.GONE);
                tvStatusValue.setText(R.string.approved);
                tvStatusValue.setTextColor(getResources().getColor(R.color.green));
                tvApprovedOnValue.setVisibility(View.GONE);
                tvApprovedOnTitle.setVisibility(View.GONE);
                tvApprovedOnValue.setText(bill.getUpdatedAt());
                break;
            case 2:
                tvTitleUploadDateAndTime.setText(R.string.uploaded_on);
                clRejectApprove.setVisibility(View.GONE);
                tvStatusValue.setText(R.string.rejected);
                tvStatusValue.setTextColor(getResources().getColor(R.color.red));
                tvApprovedOnTitle.setText(R.string.rejected_on);
                tvApprovedOnValue.setText(bill.getUpdatedAt());
                tvApprovedOnValue.setVisibility(View.GONE);
                tvApprovedOnTitle.setVisibility(View.GONE);
                llRejectionReason.setVisibility(View.GONE);
                tvReasonForRejectionValue.setVisibility(View.GONE);
                tvReasonForRejectionTitle.setVisibility(View.GONE);
                tvReasonForRejectionValue.setText(bill.getRemark());
                break;
            case 0:
                llRejectionReason.setVisibility(View.GONE);
                tvStatusValue.setText(R.string.pending);
                tvStatusValue.setTextColor(getResources().getColor(R.color.pumpkin_orange));
                clRejectApprove.setVisibility(View.VISIBLE);
                break;
            case 11:
                tvTitleUploadDateAndTime.setText(R.string.uploaded_on);
                clRejectApprove.setVisibility(View.GONE);
                tvStatusValue.setText(R.string.deleted);
                tvStatusValue.setTextColor(getResources().getColor(R.color.red));
                tvApprovedOnTitle.setText(R.string.deleted_on);
                tvApprovedOnValue.setText(bill.getUpdatedAt());
                tvApprovedOnValue.setVisibility(View.GONE);
                tvApprovedOnTitle.setVisibility(View.GONE);
                llRejectionReason.setVisibility(View.GONE);
                tvReasonForRejectionValue.setVisibility(View.GONE);
                tvReasonForRejectionTitle.setVisibility(View.GONE);
                break;
            case 3:
                llRejectionReason.setVisibility(View.GONE);
                tvStatusValue.setText(R.string.pending);
                tvStatusValue.setTextColor(getResources().getColor(R.color.pumpkin_orange));
                clRejectApprove.setVisibility(View.VISIBLE);
                status = bill.getStatus();
                com.taldavel.partner.util.Log.e("Status", "" + bill.getStatus());
                break;
        }
    }

    /**
     * Fallback when there are no slider images: hides the slider and its progress bar and shows
     * the one bill image, or the bundled transaction drawable when billImage is null or empty. It
     * reads billss, so it must run after setInitData has stored the data.
     */
    private void voidhidevisiableslider() {
        mDemoSlider.setVisibility(View.GONE);
        progressBarBill.setVisibility(View.GONE);
        ivBill.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(billss.getBillImage())) {
            Picasso.get()
                    .load(R.drawable.ic_transaction_detail)
                    .placeholder(R.drawable.ic_transaction_detail)
                    .into(ivBill);
        } else {
            Picasso.get()
                    .load(billss.getBillImage())
                    .placeholder(R.drawable.ic_transaction_detail)
                    .into(ivBill);
        }
    }

    /*
      0-> Pending, 1->Approve, 2-> Reject,3-> InProcess,11-> Deleted
    */

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        // The toolbar back arrow follows the same routing as the system back key.
        handleBackpress();
    }

    @OnClick({R.id.btn_approve, R.id.btn_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_approve:
                if (status == 3) {
                    showCancelDialog("", false);

                } else {
                    showCancelDialog("", true);
                }

                break;
            case R.id.btn_reject:

                if (status == 3) {
                    showCancelDialog("", false);
                } else {
                    showRejectDialog();
                }
                break;
        }
    }

    /**
     * Reuses the approved-dialog layout for three purposes. With isapprove true it swaps the
     * single Okay button for an OK/Cancel row and asks for confirmation. With isapprove false it
     * shows the given message, or msg_user_canceled_bill when the message is empty, and its Okay
     * button returns RESULT_OK and finishes.
     */
    private void showCancelDialog(String message, boolean isapprove) {
        cancelDialog = new Dialog(this);
        //set content
        cancelDialog.setContentView(R.layout.layout_alert_bill_approved);
        cancelDialog.setCancelable(false);
        cancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvOkay = (TextView) cancelDialog.findViewById(R.id.tvOkay);
        TextView tv_congrats = (TextView) cancelDialog.findViewById(R.id.tv_congrats);
        tv_congrats.setVisibility(View.GONE);
        TextView tv_msg_congrats = (TextView) cancelDialog.findViewById(R.id.tv_success_approve);
        LinearLayout ll_btns = (LinearLayout) cancelDialog.findViewById(R.id.ll_btns);
        TextView tvOk = (TextView) cancelDialog.findViewById(R.id.tvOk);
        TextView tvCancel = (TextView) cancelDialog.findViewById(R.id.tvCancel);
        if (isapprove) {
            tv_msg_congrats.setText(getResources().getString(R.string.msg_alert_approve_bill));
            tvOkay.setVisibility(View.GONE);
            ll_btns.setVisibility(View.VISIBLE);
        } else {

            if (!message.equals("")) {
                tv_msg_congrats.setText(message);
            } else {
                tv_msg_congrats.setText(getResources().getString(R.string.msg_user_canceled_bill));
            }
        }

        TextView tv_id = (TextView) cancelDialog.findViewById(R.id.tv_transaction_id);
        tv_id.setText("Txn #" + billId);
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "success");
                setResult(Activity.RESULT_OK, returnIntent);
                cancelDialog.dismiss();
                finish();

            }
        });

        // Confirming sends status 1 with an empty remark; the approval observer then takes over.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                customProgressDialog.show();
                billDetailsViewModel.setBillStatusApproved(getParams(1, "", billId));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }


    /**
     * Request body shared by approve and reject. For example, getParams(2, "Duplicate", "42")
     * gives {status=2, remark="Duplicate", bill_id="42"}; the bill id is sent as text, not as a
     * number.
     */
    HashMap<String, Object> getParams(int status, String remark, String bill_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("remark", remark);
        params.put("bill_id", bill_id);

        return params;

    }

    /**
     * Deep-link and notification launches restart the dashboard in a cleared task instead of
     * returning to whatever launched this screen; all other launches use the normal back
     * behaviour.
     */
    void handleBackpress() {
        if (dataString != null) {
            Intent intent_main = new Intent(this, DashboardActivity.class);
            intent_main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent_main);
        } else {
            if (fromWhere.equals("notification")) {
                Intent intent = new Intent(BillDetailsActivity.this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before the activity reads any
        // resources, so strings and layouts follow the locale that helper provides.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {
        // Routed through handleBackpress, so the default back behaviour runs only in its last
        // branch.
        handleBackpress();
    }

    /**
     * The dialog is created once and reused; its dismiss listener keeps the status flag correct
     * when it is closed by back or by an outside tap.
     */
    void showInfoPopUp() {
        // infoDialogStatus is 1 while the dialog shows and 0 once it is dismissed in any way: one
        // tap shows the dialog, the next dismisses it.
        if (infoDialog == null) {
            infoDialog = new Dialog(this);
            infoDialog.setContentView(R.layout.layout_rejection_info_popup);
            infoDialog.setOnDismissListener(d -> infoDialogStatus = 0);
        }
        if (infoDialogStatus == 0) {
            if (infoDialog != null) {
                infoDialog.show();
                infoDialogStatus = 1;
            }
        } else {
            if (infoDialog != null) {
                infoDialog.dismiss();
                infoDialogStatus = 0;
            }
        }
    }

    /**
     * Full-screen, transparent, cancelable dialog with pinch-to-zoom on the image through
     * ImageMatrixTouchHandler. A null url falls back to the pending-bills drawable. The animation
     * style is set on the window attributes before show, which is when it takes effect.
     */
    private void buildDialogZoom(int animationSource, String type, String url) {
        Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.dialog_zoom_iamge);
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.getWindow().setGravity(Gravity.CENTER);
        ImageView image_close = builder.findViewById(R.id.img_dig_zoom_close);
        ImageView image = builder.findViewById(R.id.img_dig_zoom);
        if (url != null) {
            Glide.with(this)
                    .load(url)
                    .into(image);
        } else {
            Glide.with(this)
                    .load(getDrawable(R.drawable.ic_pending_bills))
                    .into(image);
        }
        image.setOnTouchListener(new ImageMatrixTouchHandler(this));
        image_close.setOnClickListener(v -> builder.dismiss());

        builder.getWindow().getAttributes().windowAnimations = animationSource;
        builder.show();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // getUrl returns the URL that setInitData passed to image() for this slide.
        buildDialogZoom(R.style.DialogTheme, "Up - Down Animation!", slider.getUrl());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
