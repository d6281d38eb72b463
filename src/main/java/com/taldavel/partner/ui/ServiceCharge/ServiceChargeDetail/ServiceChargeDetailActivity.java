/*
 * Loads one service-charge invoice by id, lays out its amounts and state, and drives its payment.
 * getInvoiceDetail fetches the invoice, and setData fills the views and keeps the invoice in
 * invoiceDetailData, which later steps read for the TAN and the invoice id. Online payment runs in
 * this order: initiatePayment returns the gateway order and amount, startPayment opens Razorpay
 * Checkout on that order, the Checkout callbacks report the outcome to the server, and
 * openPaymentResponse shows it. A success result then triggers a reload. The TDS box, the TAN
 * dialog and the captain request each call the server and then reload or update the payable
 * amount. Every request shows the one progress dialog, and both its callbacks dismiss it first.
 */
package com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.InvoiceDetailData;
import com.taldavel.partner.model.PaymentInitiateResponseData;
import com.taldavel.partner.model.RequestCaptainResponseData;
import com.taldavel.partner.model.TdsDeductData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.ServiceCharge.Bills.ScBillsActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail of one service-charge invoice, given by the long extra "id": its amounts, its status
 * and how it was paid. A payable invoice can be paid online through Razorpay Checkout (with or
 * without TDS deducted) or handed to a captain for collection; the TAN needed for TDS can be
 * added here, the invoice downloaded, and its bills listed.
 */
public class ServiceChargeDetailActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    TextView tvTotalNoTransactions;
    TextView tvInvoiceIdTitle;
    TextView tvInvoiceIdValue;
    TextView tvTransactionAmtTitle;
    TextView tvTransactionAmtValue;
    TextView tvServiceChargeAmtTitle;
    TextView tvServiceChargeAmtValue;
    TextView tvWspTitle;
    TextView tvWspValue;
    ImageView ivStatusIcon;
    TextView tvCollectedByTitle;
    TextView tvCollectedByValue;
    TextView tvCollectedByCaptainValue;
    TextView tvModeOfPaymentTitle;
    TextView tvModeOfPaymentValue;
    RelativeLayout rlCaptainPaymentDetail;
    LinearLayout llOnlinePayment;
    Button btnDownloadInvoice;
    CheckBox cbTds;
    TextView tvTdsTitle;
    TextView tvReverseTitle;
    TextView tvReverseValue;
    LinearLayout llPaymentOptions;
    Button btnPayOnline;
    Button btnRequestCaptain;
    TextView tvToolbarTitle;
    ImageView ivToolbarBack;
    LinearLayout llScDetail;
    TextView tvTotalTdsAmtTitle;
    TextView tvTotalTdsAmtValue;
    TextView tvTotalAmtTitle;
    TextView tvTotalAmtPayableValue;
    TextView tvOnlinePaymentDate;
    TextView tvOnlinePaymentTime;
    TextView tvRequestedForCaptain;
    LinearLayout ll_cancel_status;
    TextView tv_reason_value;
    TextView tvGstAtValue;
    TextView tvGstAtTitle;
    TextView tvTanAction;
    TextView tvGrossValue;

    final static String TAG = "ScDetail";
    /**
     * Matches the result from PaymentResponseActivity in onActivityResult.
     */
    final int PAYMENT_REQUEST_CODE = 900;

    /**
     * The launching intent, kept so handleBackPress can check it for a link.
     */
    Intent intent;
    /**
     * Invoice id for every request here. initiatePayment, processPayment and requestCaptain
     * receive it cast to int, which keeps only its low 32 bits.
     */
    long id;
    /**
     * Where the screen was opened from. The value "notification" changes what back does.
     */
    String fromWhere = "";
    /**
     * One dialog shared by every request. It is created in onCreate before the first request shows
     * it.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * The TAN dialog most recently opened, kept so onDestroy can dismiss it.
     */
    Dialog dialog;
    /**
     * Null until the first load succeeds, which is why onCheckBoxClicked, alertDialogTan and
     * openPaymentResponse check for null.
     */
    InvoiceDetailData invoiceDetailData;
    /**
     * Kept from the payment initiation for the Razorpay callbacks, which arrive later.
     */
    double amount;
    /**
     * Order id from the last initiation. onPaymentError reports this instead of reading its own
     * PaymentData.
     */
    String gatewayOrderId = "";
    /**
     * Prefix added to every rupee amount by getCurrencyFormatted.
     */
    String rupeeSymbol = "₹ ";

    @Override
    protected void attachBaseContext(Context base) {
        // Resources are then read through the context returned by LocaleHelper.onAttach, which is
        // why this runs before onCreate inflates anything.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_charge_detail);
        // Must come before the first use of a view field below, such as the toolbar title.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        intent = getIntent();
        // Defaults to 0 when no id was passed, and every request below then uses 0.
        id = intent.getLongExtra("id", 0);
        if (intent.getStringExtra("fromWhere") != null)
            fromWhere = intent.getStringExtra("fromWhere");
        tvToolbarTitle.setText(R.string.sc_invoice_details);
        customProgressDialog = new CustomProgressDialog(this, false);
        // The detail layout stays hidden until this load succeeds and setData makes it visible.
        getInvoiceDetail();
    }

    public void setStatusBarGradiant(Activity activity) {
        // Status and navigation bar colours can be set only from Lollipop on. Older versions keep
        // their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // Without this flag the window does not draw the bar backgrounds, so the transparent
            // colours below would have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            // With both bars transparent, this gradient background shows through them.
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Loads the invoice and fills the screen; also run again after a payment, a captain request
     * or a TAN update, so the screen shows the invoice's new state.
     */
    void getInvoiceDetail() {
        customProgressDialog.show();
        RestClient.webServices().getInvoiceDetail(id).enqueue(new Callback<ApiResponse<InvoiceDetailData>>() {
            @Override
            public void onResponse(Call<ApiResponse<InvoiceDetailData>> call, Response<ApiResponse<InvoiceDetailData>> response) {
                customProgressDialog.dismiss();
                // Retrofit treats only 2xx codes as successful. Other codes carry the server's
                // message in the error body, and transport errors go to onFailure instead.
                if (response.isSuccessful()) {
                    try {
                        // An exception while filling the views, such as a null body or data, is
                        // only logged. Views set before it keep their new values.
                        setData(response.body().getData());
                    } catch (Exception e) {
                        Log.e(TAG, "invoice detail: " + e.toString());
                    }
                } else {
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<InvoiceDetailData>> call, Throwable t) {
                customProgressDialog.dismiss();
                showFailure(t);
            }
        });
    }

    /**
     * Every rupee amount on the screen goes through here, so the prefix is applied in one place.
     */
    String getCurrencyFormatted(double number) {
        return rupeeSymbol + Util.getNumberInTwoDecimal(number);
    }

    void setData(InvoiceDetailData data) {
        // Stored before any view is touched, so later handlers see this invoice even if a view
        // update below throws.
        invoiceDetailData = data;
        llScDetail.setVisibility(View.VISIBLE);

        tvInvoiceIdValue.setText(data.getInvoiceId());
        tvTotalNoTransactions.setText(getString(R.string.sc_total_transactions, String.valueOf(data.getTotalTransactions())));
        tvTransactionAmtValue.setText(getCurrencyFormatted(data.getTransactionAmount()));
        tvServiceChargeAmtTitle.setText(getString(R.string.sc_service_charge_at, Util.getNumberInTwoDecimal(data.getService_charge_rate())));
        // A null net charge shows as the prefix plus zero, since the ternary unboxes the value
        // only when it is not null. The TDS amount below works the same way.
        tvServiceChargeAmtValue.setText(getCurrencyFormatted(data.getNetServiceChargeAmount() != null ? data.getNetServiceChargeAmount() : 0));
        tvGstAtTitle.setText(getString(R.string.sc_gst_at, Util.getNumberInTwoDecimal(data.getGst_rate())));
        tvGstAtValue.setText(getCurrencyFormatted(data.getGst_amount()));
        tvGrossValue.setText(getCurrencyFormatted(data.getGross_amount()));
        // Unlike the other amounts, the WSP earning is shown without the rupee prefix.
        tvWspValue.setText(Util.getNumberInTwoDecimal(data.getWspEarning()));
        tvTotalAmtPayableValue.setText(getCurrencyFormatted(data.getTotal_payable_amount()));
        tvTotalTdsAmtValue.setText(getCurrencyFormatted(data.getTdsAmount() != null ? data.getTdsAmount() : 0));

        // The reversed amount line shows only when part of the charge was reversed.
        if (data.getReverse_amount() > 0) {
            // Example: a reverse amount of 20 shows "- " before the formatted 20. At 0 or less
            // both views are hidden.
            tvReverseTitle.setVisibility(View.VISIBLE);
            tvReverseValue.setVisibility(View.VISIBLE);
            tvReverseValue.setText("- " + getCurrencyFormatted(data.getReverse_amount()));
        } else {
            tvReverseTitle.setVisibility(View.GONE);
            tvReverseValue.setVisibility(View.GONE);
        }

        // The TAN decides whether TDS can be deducted; the action adds it or changes it.
        if (data.isTan_available()) {
            tvTdsTitle.setText(getString(R.string.sc_deduct_tds_with_tan, data.getTan()));
            tvTanAction.setText(R.string.sc_edit_tan);
        } else {
            tvTdsTitle.setText(R.string.sc_deduct_tds);
            tvTanAction.setText(R.string.sc_add_tan);
        }

        // Payment and TDS choice only while the invoice can still be paid. A paid invoice shows
        // its TDS lines when TDS was deducted.
        boolean canPay = data.isCan_make_payment();
        // Unticked on every load, including the reloads after a payment or TAN change, so TDS is
        // never deducted unless the box is ticked again.
        cbTds.setChecked(false);
        cbTds.setVisibility(canPay ? View.VISIBLE : View.GONE);
        tvTdsTitle.setVisibility(canPay ? View.VISIBLE : View.GONE);
        tvTanAction.setVisibility(canPay ? View.VISIBLE : View.GONE);
        llPaymentOptions.setVisibility(canPay ? View.VISIBLE : View.GONE);
        // Example: a paid invoice (canPay false) with a TDS amount of 50 shows the TDS lines.
        // While the invoice can still be paid, they stay hidden until deductTds confirms a ticked
        // box.
        showTds(!canPay && data.getTdsAmount() != null && data.getTdsAmount() > 0);

        // A requested captain collection replaces the request button with the request date.
        if (data.getServiceChargeCollectionRequestDate() != null) {
            tvRequestedForCaptain.setVisibility(View.VISIBLE);
            tvRequestedForCaptain.setText(getString(R.string.sc_requested_for_captain_on, data.getServiceChargeCollectionRequestDate()));
            btnRequestCaptain.setVisibility(View.GONE);
        } else {
            tvRequestedForCaptain.setVisibility(View.GONE);
            btnRequestCaptain.setVisibility(View.VISIBLE);
        }

        // All three status panels are hidden first, so a reload never leaves a panel from the
        // previous state on screen.
        ll_cancel_status.setVisibility(View.GONE);
        llOnlinePayment.setVisibility(View.GONE);
        rlCaptainPaymentDetail.setVisibility(View.GONE);
        // Reversal is checked before payment, so an invoice that has both a reversal date and a
        // paid date shows as reversed.
        if (data.getReversed_at() != null) {
            // A reversed invoice shows why it was reversed.
            ivStatusIcon.setImageResource(R.drawable.ic_rejected);
            ll_cancel_status.setVisibility(View.VISIBLE);
            tv_reason_value.setText(data.getReversal_reason());
        } else if (data.getServiceChargePaidDate() != null) {
            ivStatusIcon.setImageResource(R.drawable.ic_settled_status);
            // Paid online: date and time of the payment. Otherwise collected: who collected it
            // and how it was paid.
            if ("online".equalsIgnoreCase(data.getPaymentMethod())) {
                llOnlinePayment.setVisibility(View.VISIBLE);
                tvOnlinePaymentDate.setText(data.getOnlinePaymentDate());
                tvOnlinePaymentTime.setText(data.getOnlinePaymentTime());
            } else {
                // Reached for any method other than "online", including null, because the
                // comparison is called on the literal.
                rlCaptainPaymentDetail.setVisibility(View.VISIBLE);
                tvCollectedByValue.setText(String.valueOf(data.getCollectedBy()));
                tvCollectedByCaptainValue.setText(getString(R.string.sc_captain_id, String.valueOf(data.getCaptainId())));
                tvModeOfPaymentValue.setText(data.getPaymentMethod());
            }
        } else {
            // Neither reversed nor paid, so the invoice shows as pending.
            ivStatusIcon.setImageResource(R.drawable.ic_pending_status);
        }
    }

    void showTds(boolean show) {
        // Title and value are always shown or hidden together.
        tvTotalTdsAmtTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        tvTotalTdsAmtValue.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 1 means deduct and 0 means no deduction. deductTds, initiatePayment and requestCaptain all
     * send this flag, read from the box at the moment of the call.
     */
    int getTdsDeduction() {
        return cbTds.isChecked() ? 1 : 0;
    }

    public void onTotalTransClicked() {
        // Opens the bills list for the same invoice id.
        Intent bills = new Intent(this, ScBillsActivity.class);
        bills.putExtra("id", id);
        startActivity(bills);
    }

    /**
     * Saves the invoice PDF in the app's downloads folder and tells where.
     */
    public void onDownloadClicked() {
        customProgressDialog.show();
        RestClient.webServices().downloadInvoice(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                customProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Saved in the app's own external files folder, which needs no storage
                    // permission. The name depends only on the id, so a second download replaces
                    // the file: id 42 gives invoice_42.pdf.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice_" + id + ".pdf");
                    // try-with-resources closes both streams even when the copy fails.
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream,
                        // writing only the bytes actually read each time.
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        showToast(getString(R.string.sc_invoice_downloaded, file.getAbsolutePath()));
                    } catch (Exception e) {
                        Log.e(TAG, "download: " + e.toString());
                        // A null message makes showToast use its generic text.
                        showToast(null);
                    }
                } else {
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                customProgressDialog.dismiss();
                showFailure(t);
            }
        });
    }

    /**
     * Deducting TDS needs a TAN: without one the box stays unticked and the TAN dialog opens.
     * Otherwise the payable amount is fetched again with or without TDS.
     */
    public void onCheckBoxClicked() {
        // This also handles a click made before the invoice has loaded.
        if (invoiceDetailData == null || !invoiceDetailData.isTan_available()) {
            // The click has already ticked the box, so it is forced back to unticked.
            cbTds.setChecked(false);
            showToast(getString(R.string.sc_add_tan_for_tds));
            alertDialogTan();
            return;
        }
        // With a TAN on record, the box's new state is sent as it is.
        deductTds();
    }

    void deductTds() {
        customProgressDialog.show();
        // Asks the server for the payable amount under the box's current state.
        RestClient.webServices().deductTds(id, getTdsDeduction()).enqueue(new Callback<ApiResponse<TdsDeductData>>() {
            @Override
            public void onResponse(Call<ApiResponse<TdsDeductData>> call, Response<ApiResponse<TdsDeductData>> response) {
                customProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only the payable amount changes here. The TDS lines then follow the box.
                    tvTotalAmtPayableValue.setText(getCurrencyFormatted(response.body().getData().getAmount()));
                    showTds(cbTds.isChecked());
                } else {
                    // The amount shown still belongs to the previous choice, so the box goes back.
                    cbTds.setChecked(!cbTds.isChecked());
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<TdsDeductData>> call, Throwable t) {
                customProgressDialog.dismiss();
                // Same undo as for an error response, since the displayed amount still belongs to
                // the previous choice.
                cbTds.setChecked(!cbTds.isChecked());
                showFailure(t);
            }
        });
    }

    /**
     * Pay online: the server creates the gateway order for the payable amount (with TDS deducted
     * when ticked), then Checkout opens on it.
     */
    public void onViewClicked() {
        customProgressDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        // The client sends no amount. The server works out the payable amount from the invoice and
        // this flag.
        params.put("tds_deduction", getTdsDeduction());
        RestClient.webServices().initiatePayment((int) id, params).enqueue(new Callback<ApiResponse<PaymentInitiateResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<PaymentInitiateResponseData>> call, Response<ApiResponse<PaymentInitiateResponseData>> response) {
                customProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    PaymentInitiateResponseData data = response.body().getData();
                    // Kept for the response screen. A null amount is stored as 0.
                    amount = data.getAmount() != null ? data.getAmount() : 0;
                    // Stored before Checkout opens, because onPaymentError reads it later.
                    gatewayOrderId = data.getGatewayOrderId();
                    startPayment(gatewayOrderId);
                } else {
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PaymentInitiateResponseData>> call, Throwable t) {
                customProgressDialog.dismiss();
                showFailure(t);
            }
        });
    }

    public void startPayment(String orderId) {
        final Activity activity = this;
        // A new Checkout for each payment. Its outcome comes back through this activity's
        // onPaymentSuccess or onPaymentError, since the activity implements
        // PaymentResultWithDataListener.
        final Checkout co = new Checkout();
        co.setKeyID(Constants.RAZARPAYKEY_LIVE);
        try {
            JSONObject options = new JSONObject();
            // order_id ties the Checkout session to the order made by initiatePayment.
            options.put("order_id", orderId);

            JSONObject preFill = new JSONObject();
            // The email is prefilled only when one is stored. The contact number is added whatever
            // its value.
            if (!TextUtils.isEmpty(SecurePreferencesUtils.getEmailId(this)))
                preFill.put("email", SecurePreferencesUtils.getEmailId(this));
            preFill.put("contact", SecurePreferencesUtils.getMobileNumber(this));

            options.put("prefill", preFill);
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e(TAG, "payment error: " + e.toString());
        }
    }

    /**
     * Reports the gateway's success to the server, which marks the invoice paid.
     */
    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        try {
            HashMap<String, Object> paymentResponse = new HashMap<>();
            // Concatenating with "" turns a null order id, payment id or signature into the text
            // "null" instead of throwing.
            paymentResponse.put("razorpay_order_id", "" + paymentData.getOrderId());
            paymentResponse.put("razorpay_payment_id", "" + paymentData.getPaymentId());
            paymentResponse.put("razorpay_signature", "" + paymentData.getSignature());
            // 0 marks this report as a success. onPaymentError sends 1.
            paymentResponse.put("payment_failed", 0);
            customProgressDialog.show();
            // The success screen opens only after the server accepts this report. An error
            // response only shows a toast and opens no screen.
            RestClient.webServices().processPayment((int) id, paymentResponse).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    customProgressDialog.dismiss();
                    if (response.isSuccessful()) {
                        openPaymentResponse("success");
                    } else {
                        showErrorMessage(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    customProgressDialog.dismiss();
                    showFailure(t);
                }
            });
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    /**
     * Reports a failed or cancelled payment with the order id kept at initiation.
     */
    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        try {
            HashMap<String, Object> paymentResponse = new HashMap<>();
            // The order id from initiation identifies the failed attempt. The payment id and
            // signature are sent empty.
            paymentResponse.put("razorpay_order_id", "" + gatewayOrderId);
            paymentResponse.put("razorpay_payment_id", "");
            paymentResponse.put("razorpay_signature", "");
            paymentResponse.put("payment_failed", 1);
            customProgressDialog.show();
            // Takes the long id, while processPayment takes it cast to int.
            RestClient.webServices().paymentFailed(id, paymentResponse).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    customProgressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // The failure screen opens only once the server has accepted the report.
                        openPaymentResponse("failed");
                    } else {
                        showErrorMessage(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    customProgressDialog.dismiss();
                    showFailure(t);
                }
            });
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    void openPaymentResponse(String status) {
        Intent response = new Intent(this, PaymentResponseActivity.class);
        response.putExtra("status", status);
        // Falls back to the numeric id as text when the invoice never loaded: id 42 gives "42".
        response.putExtra("invoiceId", invoiceDetailData != null ? invoiceDetailData.getInvoiceId() : id + "");
        // The amount from the last initiation, so the screen shows what was charged or attempted.
        response.putExtra("amount", amount);
        response.putExtra("fromWhere", fromWhere);
        startActivityForResult(response, PAYMENT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful payment the invoice is loaded again and shows as paid.
        if (requestCode == PAYMENT_REQUEST_CODE && data != null) {
            if ("success".equals(data.getStringExtra("result"))) {
                getInvoiceDetail();
            }
        }
    }

    /**
     * Asks for the service charge to be collected by a captain instead of paid online.
     */
    public void onReqCapClicked() {
        customProgressDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        // As with online payment, the current TDS choice is sent with the request.
        params.put("tds_deduction", getTdsDeduction());
        RestClient.webServices().requestCaptain((int) id, params).enqueue(new Callback<ApiResponse<RequestCaptainResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<RequestCaptainResponseData>> call, Response<ApiResponse<RequestCaptainResponseData>> response) {
                customProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    showToast(response.body().getMessage());
                    // The reload shows the request date in place of the request button.
                    getInvoiceDetail();
                } else {
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<RequestCaptainResponseData>> call, Throwable t) {
                customProgressDialog.dismiss();
                showFailure(t);
            }
        });
    }

    public void onViewwClicked() {
        // Uses the same path as the system back button.
        handleBackPress();
    }

    public void onTanClicked() {
        alertDialogTan();
    }

    /**
     * Dialog to enter or change the TAN; saving sends it and reloads the invoice.
     */
    void alertDialogTan() {
        // A new dialog each time it opens. The field keeps only the newest one for onDestroy.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_alert_tan_number);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etTan = dialog.findViewById(R.id.et_tan);
        TextView tvSave = dialog.findViewById(R.id.tv_save);
        // Prefilled with the current TAN when one is being edited.
        if (invoiceDetailData != null && invoiceDetailData.getTan() != null)
            etTan.setText(invoiceDetailData.getTan());
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text made only of spaces counts as empty, and the trimmed text is what gets
                // sent.
                if (!TextUtils.isEmpty(etTan.getText().toString().trim())) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tan_number", etTan.getText().toString().trim());
                    // Closed as soon as a value is accepted. A failed update shows a toast but
                    // does not reopen the dialog.
                    dialog.dismiss();
                    updateTanNumber(params);
                } else {
                    showToast(getString(R.string.sc_enter_tan));
                }
            }
        });
        dialog.show();
    }

    void updateTanNumber(HashMap<String, Object> params) {
        customProgressDialog.show();
        RestClient.webServices().updateTanNumber(params).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                customProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    showToast(response.body().getMessage());
                    // The reload updates the TDS title with the new TAN, and the box can then be
                    // ticked.
                    getInvoiceDetail();
                } else {
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                customProgressDialog.dismiss();
                showFailure(t);
            }
        });
    }

    /**
     * Shows the "message" of the server's error body, or the generic text when there is none.
     */
    void showErrorMessage(ResponseBody errorBody) {
        try {
            // Reads the whole error body once. A null body, non-JSON text or a missing "message"
            // key all end in the catch.
            showToast(new JSONObject(errorBody.string()).getString("message"));
        } catch (Exception e) {
            showToast(null);
        }
    }

    void showFailure(Throwable t) {
        // Only a lost connection gets its own message. Timeouts and all other failures share the
        // generic text.
        if (t instanceof NoConnectivityException)
            showToast(getString(R.string.no_internet_connection_msg));
        else
            showToast(null);
    }

    /**
     * null stands for the generic message used by the error paths.
     */
    void showToast(String message) {
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opened from a link or a notification there may be nothing behind this screen, so back
     * starts the dashboard as a fresh task.
     */
    void handleBackPress() {
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent dashboard = new Intent(this, DashboardActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
            // included, so back does not return here.
            dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboard);
        } else {
            // In every other case the usual back behaviour closes this screen.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the TAN dialog here keeps it from outliving its destroyed window.
        if (dialog != null)
            dialog.dismiss();
    }
}
