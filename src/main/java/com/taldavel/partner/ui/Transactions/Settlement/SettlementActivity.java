/*
 * Shows a paged list of settlements with the unsettled total, and lets the user pay that total
 * through Razorpay Checkout, then reports the outcome to the server and opens a result screen. The
 * flow starts when the pay button calls initiatePayment. The getPaymentData observer stores the
 * order details and opens Checkout. onPaymentSuccess or onPaymentError then calls processPayment
 * or processPaymentFail, and their observers open PaymentResponseActivity for a result. The list's
 * data source reports back through onListEmpty and getSatelementValue, which switch to the empty
 * view and enable or disable the pay button.
 */
package com.taldavel.partner.ui.Transactions.Settlement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.databinding.ActivitySettlementBinding;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.interfaces.SatelemtnValueHandler;
import com.taldavel.partner.model.settled_model.PaymentInitiateResponseForSettlement;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.PaymentResponseActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as the empty-list callback, the Checkout result listener and the receiver of the unsettled
 * total, so the view model, data source and Checkout all report back into this one instance.
 */
public class SettlementActivity extends BaseActivity implements EmptyHandler, PaymentResultWithDataListener, SatelemtnValueHandler {

    SettelmentListAdapter adapter;

    SettlementViewModel settlementViewModel;
    ActivitySettlementBinding binding;
    Intent intent;
    /**
     * amount is the value returned by the server for the created order, while unsettledamount is
     * the total parsed in getSatelementValue and the value the pay button sends.
     */
    double amount,unsettledamount;
    /**
     * Set only in the SUCCESS branch of the payment-initiation observer and sent back with both
     * the success and the failure report.
     */
    int settlementPaymentId;
    /**
     * Kept because onPaymentError does not read an order id from its PaymentData and sends this
     * stored one instead.
     */
    String gatewayOrderId = "";
    CustomProgressDialog customProgressDialog;
    ImageView iv_toolbar_menu;
    /**
     * Matched in onActivityResult, so only the result screen opened by the two process observers
     * can close this activity.
     */
    int PAYMENT_REQUEST_CODE=900;
    /**
     * Stays "" unless the launching intent carries the extra, which keeps the equals call in
     * handleBackpress away from null.
     */
    String fromWhere="";
    @Override
    protected void attachBaseContext(Context base) {
        // Passes the base context through LocaleHelper.onAttach, so this screen's resources come
        // from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SettlementActivity.this, R.layout.activity_settlement);
        setStatusBarGradiant(this);
        initToolbar();
        intent = getIntent();
        if(intent!=null)
        {
            // Reading the extra only when it is present keeps the "" default instead of
            // overwriting it with null.
            if (intent.getStringExtra("fromWhere")!=null)
            fromWhere = intent.getStringExtra("fromWhere");
        }
        customProgressDialog = new CustomProgressDialog(SettlementActivity.this, false);

        // Must run before initObserver, because it creates settlementViewModel, which the
        // observers and the pay button use.
        intiApi();
        binding.buttonPayAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                customProgressDialog.show();
                HashMap<String, Object> params = new HashMap<>();
                // Sends the total last reported by getSatelementValue, formatted by
                // Util.getNumberInTwoDecimal, rather than any value from the server.
                params.put("amount",Util.getNumberInTwoDecimal(unsettledamount));
                settlementViewModel.initiatePayment(params);

            }

        });

        initObserver();
    }


    private void intiApi() {
        customProgressDialog.show();
        binding.rvUnsettled.setVisibility(View.VISIBLE);
        binding.unsettledFrame.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);

        // Receives this activity for both arguments.
        settlementViewModel = new SettlementViewModel(SettlementActivity.this,this);
        binding.rvUnsettled.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUnsettled.requestFocus();

        adapter = new SettelmentListAdapter(this);

        // Each new paged list hides the progress dialog and replaces the adapter's contents. An
        // empty result is handled separately through onListEmpty.
        settlementViewModel.billPagedList.observe(this, settelment -> {
            Log.e("item ",""+settelment.size());
            customProgressDialog.dismiss();
            adapter.submitList(settelment);
        });

        binding.rvUnsettled.setAdapter(adapter);
    }

    private void initObserver()
    {

        settlementViewModel.getPaymentData().observe(this, new Observer<Resource<PaymentInitiateResponseForSettlement>>() {
            @Override
            public void onChanged(@Nullable Resource<PaymentInitiateResponseForSettlement> settled) {
                customProgressDialog.dismiss();
                // Every non-SUCCESS status only shows a toast and leaves the screen as it was, so
                // the user can press pay again.
                switch (settled.status) {
                    case SUCCESS:
                        PaymentInitiateResponseForSettlement data = settled.data;
                        // Overwrites the local amount with the server's figure, which is later
                        // passed to the result screen.
                        amount = data.getAmount();
                        settlementPaymentId = data.getsettlementPaymentId();
                        gatewayOrderId = data.getGatewayOrderId();
                        // Only the gateway order id reaches Checkout. The amount argument is not
                        // put into the options.
                        startPayment(data.getGatewayOrderId(), amount);
                        break;
                    case ERROR:
                        showToast(settled.message);
                        break;
                    case NO_INTERNET:
                        showToast("Please check you Internet!");
                        break;
                    case FAILURE:
                        showToast(settled.message);
                        break;
                    default:
                        showToast(settled.message);
                        break;
                }
            }
        });

        // A SUCCESS here means the server accepted the success report. The result screen is opened
        // for a result so that onActivityResult can finish this activity.
        settlementViewModel.getProcessLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource pay) {
                customProgressDialog.dismiss();
                switch (pay.status) {
                    case SUCCESS:

                        Intent inte = new Intent(SettlementActivity.this, PaymentResponseActivity.class);
                        inte.putExtra("status", "success");
                        inte.putExtra("invoiceId", settlementPaymentId + "");
                        inte.putExtra("amount", amount);
                        inte.putExtra("fromWhere", fromWhere);

                        startActivityForResult(inte,PAYMENT_REQUEST_CODE);

                        break;
                    case ERROR:
                        showToast(pay.message);
                        break;
                    case NO_INTERNET:
                        showToast("Please check you Internet!");
                        break;
                    case FAILURE:
                        showToast(pay.message);
                        break;
                    default:
                        showToast(pay.message);
                        break;
                }
            }
        });

        // A SUCCESS status here means the failure report was stored, so the result screen opens
        // with status "failed".
        settlementViewModel.getProcessFailLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource pay) {
                customProgressDialog.dismiss();
                switch (pay.status) {
                    case SUCCESS:
                        Intent inte = new Intent(SettlementActivity.this, PaymentResponseActivity.class);
                        inte.putExtra("status", "failed");
                        inte.putExtra("invoiceId", settlementPaymentId + "");
                        inte.putExtra("amount", amount);
                        inte.putExtra("fromWhere", fromWhere);
                        startActivityForResult(inte,PAYMENT_REQUEST_CODE);

                        break;
                    case ERROR:
                        showToast(pay.message);
                        break;
                    case NO_INTERNET:
                        showToast("Please check you Internet!");
                        break;
                    case FAILURE:
                        showToast(pay.message);
                        break;
                    default:
                        showToast(pay.message);
                        break;
                }
            }
        });


    }

    public void startPayment(String front_order_id, double amount) {

        final Activity activity = SettlementActivity.this;

        final Checkout co = new Checkout();

        // The key id comes from Constants and must be set before open.
        co.setKeyID(Constants.RAZARPAYKEY_LIVE);
        try {
            JSONObject options = new JSONObject();
            options.put("order_id", front_order_id);

            JSONObject preFill = new JSONObject();
            // Email is added only when a non-empty value is stored. Contact is always added, even
            // if it is empty.
            if (!TextUtils.isEmpty(SecurePreferencesUtils.getEmailId(SettlementActivity.this)))
                preFill.put("email", SecurePreferencesUtils.getEmailId(SettlementActivity.this));
            preFill.put("contact", SecurePreferencesUtils.getMobileNumber(SettlementActivity.this));

            options.put("prefill", preFill);
            co.open(activity, options);
        } catch (Exception e) {
            // Catches a JSONException from building the options or any exception from open, and
            // reports it as a toast without starting a payment.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("ScDetail", "payment error: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * status is "0" for pending, "1" for settled and "" for no filter, as passed by the toolbar
     * menu. The views are reset before the view model reloads.
     */
    void filterData(String status)
    {


        customProgressDialog.show();
        binding.rvUnsettled.setVisibility(View.VISIBLE);
        binding.unsettledFrame.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);

        settlementViewModel.performFilters(status);

        // A fresh adapter is set, so rows from the previous filter are not shown while the new
        // list loads.
        adapter = new SettelmentListAdapter(this);

        // Reads billPagedList only after performFilters has returned, so the observer attaches to
        // whatever list the view model now holds.
        settlementViewModel.billPagedList.observe(this, settelment -> {
            customProgressDialog.dismiss();
            adapter.submitList(settelment);
        });

        binding.rvUnsettled.setAdapter(adapter);

    }

    private void initToolbar() {
        TextView tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.settlement));
        ImageView iv_toolbar_back = (ImageView) findViewById(R.id.iv_toolbar_back);
        iv_toolbar_menu =(ImageView)findViewById(R.id.iv_toolbar_menu);
        iv_toolbar_menu.setVisibility(View.VISIBLE);
        iv_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               handleBackpress();
            }
        });


        iv_toolbar_menu.setOnClickListener(view -> {

            PopupMenu popup = new PopupMenu(SettlementActivity.this, iv_toolbar_menu);
            popup.getMenuInflater()
                    .inflate(R.menu.filter_settelmet, popup.getMenu());


            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {

                    switch (item.getItemId()) {
                        case R.id.pending:
                            // The filter-applied icon stays until "none" is chosen, which restores
                            // the plain icon.
                            iv_toolbar_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_applied));
                            filterData("0");
                            break;

                        case R.id.settled:
                            iv_toolbar_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_applied));

                            filterData("1");
                            break;


                        case R.id.none:

                            iv_toolbar_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));

                            filterData("");
                            break;
                    }
                    return true;
                }
            });

            popup.show();

        });
    }

    public void setStatusBarGradiant(Activity activity) {
        // Only on API 21 and above: the bars become transparent and the gradient is set as the
        // window background, so it shows behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background =
                    activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R
                    .color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onListEmpty() {
        try {
            customProgressDialog.dismiss();
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvUnsettled.setVisibility(View.GONE);
            binding.unsettledFrame.setVisibility(View.GONE);
        } catch (final Exception e) {
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        Log.e("Paymentdatas",paymentData.toString());
        try {

            HashMap<String, Object> paymentResponse = new HashMap<>();
            // The "" + prefix turns a null field into the text "null" rather than a null value in
            // the request map.
            paymentResponse.put("razorpay_order_id", "" + paymentData.getOrderId());
            paymentResponse.put("razorpay_payment_id", "" + paymentData.getPaymentId());
            paymentResponse.put("razorpay_signature", "" + paymentData.getSignature());
            // Marks this report as a success, paired with the stored settlementPaymentId from
            // initiation.
            paymentResponse.put("payment_failed", 0);

            Log.e("PAYMENT SUCCESS PARAMS", paymentResponse.toString());
            Log.e("PAYMENT RESPONSE", paymentData.toString());
            settlementViewModel.processPayment(settlementPaymentId, paymentResponse);
            // The dialog is shown after the request is sent and hidden by the processLiveData
            // observer.
            customProgressDialog.show();
        } catch (Exception e) {
            showToast(e.toString());
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            HashMap<String, Object> paymentResponse = new HashMap<>();
            paymentResponse.put("razorpay_order_id", "" + gatewayOrderId);
            paymentResponse.put("razorpay_payment_id", "");
            paymentResponse.put("razorpay_signature", "");
            paymentResponse.put("payment_failed", 1);

            Log.e("PAYMENT FAILURE PARAMS", paymentResponse.toString());

            settlementViewModel.processPaymentFail(settlementPaymentId, paymentResponse);
            customProgressDialog.show();
        } catch (Exception e) {
            showToast(e.toString());
        }
    }



    void showToast(String message) {
        // A null message falls back to a generic text, since ERROR and FAILURE resources may carry
        // none.
        if (message != null)
            Toast.makeText(SettlementActivity.this, "" + message, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(SettlementActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes with result code 800 only when the result screen returns a "result" extra of
        // "success". Any other result leaves this screen open.
        if (requestCode == PAYMENT_REQUEST_CODE) {
            if(data!=null) {
                String accepted = data.getStringExtra("result");
                if (accepted.equals("success")) {
                    setResult(800, new Intent());
                    finish();
                }
            }
        }
    }

    void handleBackpress()
    {
        // A launch with intent data, or with fromWhere "notification", goes to the dashboard in a
        // cleared task instead of an ordinary back step.
        if(intent.getDataString()!=null || fromWhere.equals("notification"))
        {
            Intent intent2 = new Intent(SettlementActivity.this, DashboardActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
       handleBackpress();
    }
    @Override
    public void getSatelementValue(String value) {

        binding.tvTextRupee.setText(value);
        unsettledamount = Double.parseDouble(value);
        Log.e("amountintent",""+unsettledamount);
        Log.e("amounttext",""+binding.tvTextRupee.getText().toString());
        if(binding.tvTextRupee.getText().toString().equals("0.00") ||
                binding.tvTextRupee.getText().toString().equals("0.0"))
        {
            binding.buttonPayAmount.setClickable(false);
            binding.buttonPayAmount.setEnabled(false);
            binding.buttonPayAmount.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable_bg));
        }
        else
        {

            binding.buttonPayAmount.setClickable(true);
            binding.buttonPayAmount.setEnabled(true);
            binding.buttonPayAmount.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_selector));
        }

    }
}
