/*
 * onCreate reads the invoice id and the optional fromWhere extra, then getInvoiceDetail fetches
 * the invoice and setData fills the views from it. onDownloadClicked fetches the PDF and writes it
 * to app storage, onTotalTransClicked opens the bills list for the same id, and both back paths go
 * through handleBackPress. Every request first shows the one shared progress dialog and dismisses
 * it in each callback branch. Server errors, network failures and caught exceptions all end in a
 * toast through showErrorMessage, showFailure and showToast.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.InvoiceDetailData;
import com.taldavel.partner.network.NoConnectivityException;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.ServiceCharge.Bills.ScBillsActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail of a reversed service-charge invoice, given by the long extra "id": the invoice's
 * amounts, when it was reversed and why. A reversed invoice takes no payment, so the payment,
 * TDS and TAN views stay hidden; the invoice can still be downloaded and its bills listed.
 */
public class ReversedServiceChargeDetailsActivity extends AppCompatActivity {

    TextView tvTotalNoTransactions;
    TextView tvInvoiceIdTitle;
    TextView tvInvoiceIdValue;
    TextView tv_status_value;
    TextView tv_reason_value;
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
    TextView tvGstAtValue;
    TextView tvGstAtTitle;
    TextView tvTanAction;
    TextView tvGrossValue;

    /**
     * Log tag for exceptions caught while filling the views and while writing the download.
     */
    final static String TAG = "ReversedScDetail";

    Intent intent;
    long id;
    /**
     * Empty rather than null when no fromWhere extra is sent, so handleBackPress can call equals
     * on it directly.
     */
    String fromWhere = "";
    CustomProgressDialog customProgressDialog;
    /**
     * Includes the trailing space, so an amount reads as the symbol, a space, then the number.
     */
    String rupeeSymbol = "₹ ";

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it, so the
        // strings read later through getString come from the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reversed_service_charge_details);
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        intent = getIntent();
        // A missing extra gives 0, which is then sent unchanged to the detail, download and bills
        // requests.
        id = intent.getLongExtra("id", 0);
        if (intent.getStringExtra("fromWhere") != null)
            fromWhere = intent.getStringExtra("fromWhere");
        tvToolbarTitle.setText(R.string.sc_invoice_details);
        // Created before getInvoiceDetail, which shows it at once.
        customProgressDialog = new CustomProgressDialog(this, false);
        getInvoiceDetail();
    }

    public void setStatusBarGradiant(Activity activity) {
        // setStatusBarColor and setNavigationBarColor exist from Lollipop on, so older devices
        // keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // Both bars are made transparent and the window background becomes the gradient, so
            // the gradient shows behind them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    void getInvoiceDetail() {
        customProgressDialog.show();
        RestClient.webServices().getInvoiceDetail(id).enqueue(new Callback<ApiResponse<InvoiceDetailData>>() {
            @Override
            public void onResponse(Call<ApiResponse<InvoiceDetailData>> call, Response<ApiResponse<InvoiceDetailData>> response) {
                // Dismissed before branching, so the dialog closes on success and on an error
                // status alike.
                customProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // Any exception while filling the views, such as from a null body or null
                        // data, is logged and leaves the screen as it was instead of crashing the
                        // callback.
                        setData(response.body().getData());
                    } catch (Exception e) {
                        Log.e(TAG, "invoice detail: " + e.toString());
                    }
                } else {
                    // A non-2xx status: the server's JSON error body supplies the toast text.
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

    String getCurrencyFormatted(double number) {
        // Puts the symbol before Util.getNumberInTwoDecimal's text; setData uses this for every
        // amount except the WSP earning, which is shown bare.
        return rupeeSymbol + Util.getNumberInTwoDecimal(number);
    }

    void setData(InvoiceDetailData data) {
        // The detail block is made visible here, so it appears only once data has arrived.
        llScDetail.setVisibility(View.VISIBLE);

        tvInvoiceIdValue.setText(data.getInvoiceId());
        tvTotalNoTransactions.setText(getString(R.string.sc_total_transactions, String.valueOf(data.getTotalTransactions())));
        tvTransactionAmtValue.setText(getCurrencyFormatted(data.getTransactionAmount()));
        // The rate goes into the sc_service_charge_at title as a format argument, already
        // formatted by Util.getNumberInTwoDecimal; the GST title below works the same way.
        tvServiceChargeAmtTitle.setText(getString(R.string.sc_service_charge_at, Util.getNumberInTwoDecimal(data.getService_charge_rate())));
        // A null net service charge is shown as zero instead of being unboxed, which would throw a
        // NullPointerException.
        tvServiceChargeAmtValue.setText(getCurrencyFormatted(data.getNetServiceChargeAmount() != null ? data.getNetServiceChargeAmount() : 0));
        tvGstAtTitle.setText(getString(R.string.sc_gst_at, Util.getNumberInTwoDecimal(data.getGst_rate())));
        tvGstAtValue.setText(getCurrencyFormatted(data.getGst_amount()));
        tvGrossValue.setText(getCurrencyFormatted(data.getGross_amount()));
        tvWspValue.setText(Util.getNumberInTwoDecimal(data.getWspEarning()));
        tvTotalAmtPayableValue.setText(getCurrencyFormatted(data.getTotal_payable_amount()));
        // The reversed amount is shown as a deduction by putting "- " before the formatted value.
        tvReverseValue.setText("- " + getCurrencyFormatted(data.getReverse_amount()));

        // When and why the invoice was reversed.
        ivStatusIcon.setImageResource(R.drawable.ic_rejected);
        // The reversal time is passed into sc_reversed_on as a format argument.
        tv_status_value.setText(getString(R.string.sc_reversed_on, data.getReversed_at()));
        tv_reason_value.setText(data.getReversal_reason());
    }

    public void onTotalTransClicked() {
        // The bills screen gets the same invoice id under the same "id" key this screen was
        // started with.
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
                    // Named from the invoice id, so id 42 gives invoice_42.pdf; FileOutputStream
                    // truncates an existing file, so downloading the same invoice again replaces
                    // it.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice_" + id + ".pdf");
                    // Try-with-resources closes both streams whether the copy finishes or throws.
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        // read returns -1 at end of stream; each pass writes only the bytes
                        // actually read, since the last chunk is usually shorter than 8192.
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        showToast(getString(R.string.sc_invoice_downloaded, file.getAbsolutePath()));
                    } catch (Exception e) {
                        Log.e(TAG, "download: " + e.toString());
                        // Any read or write error gets the generic message.
                        showToast(null);
                    }
                } else {
                    // A non-2xx download status is reported like a failed detail request.
                    showErrorMessage(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The dialog also closes when no response arrives at all.
                customProgressDialog.dismiss();
                showFailure(t);
            }
        });
    }

    /**
     * The TDS box is hidden on a reversed invoice: nothing is paid, so nothing is deducted.
     */
    public void onCheckBoxClicked() {
    }

    /**
     * The pay button is hidden on a reversed invoice.
     */
    public void onViewClicked() {
    }

    /**
     * The captain request button is hidden on a reversed invoice.
     */
    public void onReqCapClicked() {
    }

    /**
     * The TAN action is hidden on a reversed invoice.
     */
    public void onTanClicked() {
    }

    /**
     * Routes to the same back logic as the system back button.
     */
    public void onViewwClicked() {
        handleBackPress();
    }

    void showErrorMessage(ResponseBody errorBody) {
        try {
            // Takes the "message" field of the JSON error body; a null body, non-JSON text or a
            // missing key throws and falls back to the generic toast.
            showToast(new JSONObject(errorBody.string()).getString("message"));
        } catch (Exception e) {
            showToast(null);
        }
    }

    void showFailure(Throwable t) {
        // Only NoConnectivityException gets its own message; any other failure gets the generic
        // one.
        if (t instanceof NoConnectivityException)
            showToast(getString(R.string.no_internet_connection_msg));
        else
            showToast(null);
    }

    void showToast(String message) {
        // Null stands for no specific message and shows the fixed fallback text instead.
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
        // A non-null data string means the activity was started from a URI.
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent dashboard = new Intent(this, DashboardActivity.class);
            // CLEAR_TASK with NEW_TASK drops whatever was in the task and makes the dashboard its
            // only screen.
            dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboard);
        } else {
            // Calls the superclass because onBackPressed here delegates to this method; calling
            // the overridden one would loop forever.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back and the toolbar back end here, so they always behave alike.
        handleBackPress();
    }
}
