/*
 * Shows one bill's refund request and lets the partner accept or reject it, sending the decision
 * to the server. onCreate reads the bill id and origin from the launching intent and asks
 * BillDetailsViewModel for the bill; the observer set up in initibserver then fills the views
 * through setInitData. The accept and reject buttons open a confirmation dialog whose yes button
 * calls accept_rejectcall, and a successful response leaves the screen the same way the back
 * button does. The bill id, the origin string, the confirmation dialog and the progress dialog are
 * fields shared between these steps and the asynchronous callbacks.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.BillsDetailData;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Transactions.BillDetailsViewModel;
import com.taldavel.partner.ui.Transactions.BillsActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_customer_comment)
    CustomTextView tvCustomerComment;
    @BindView(R.id.tv_refund_amount_title)
    CustomTextView tvRefundAmountTitle;
    @BindView(R.id.tv_refun_requested_date)
    CustomTextView tvRefunRequestedDate;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.tv_bill_id)
    TextView tvBillId;
    @BindView(R.id.txt_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_paid_date)
    TextView tvPaidDate;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_refund_amount)
    CustomTextView tvRefundAmount;
    @BindView(R.id.your_comment)
    CustomTextView your_comment;
    @BindView(R.id.ll_reject_approve)
    LinearLayout ll_reject_approve;
    /**
     * Spinner shown before the bill fetch and before a refund submission, and dismissed by the
     * observer or by the network callbacks.
     */
    CustomProgressDialog customProgressDialog;
    BillDetailsViewModel billDetailsViewModel;

    /**
     * Bill id from the intent; it stays 0 when the extra is missing or 0, and in that case no
     * fetch is started.
     */
    long id;

    /**
     * Starts as an empty string so the equals checks in handlebackpress and onResponse work when
     * the intent carries no origin; "notification" and "personal_tab" pick special navigation, and
     * anything else returns a result to the caller.
     */
    String fromWhere = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper.onAttach before the activity loads any
        // resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    String partner_comment;
BillsModel.Bills bill;
    /**
     * Kept as a field so the network callbacks in accept_rejectcall can dismiss the confirmation
     * dialog after the request ends.
     */
    Dialog dialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        customProgressDialog = new CustomProgressDialog(this, false);
        billDetailsViewModel = ViewModelProviders.of(RefundDetailActivity.this).get(BillDetailsViewModel.class);
        Intent intent = getIntent();
        // Zero doubles as the default for a missing extra, so a bill id of 0 cannot be shown; the
        // screen then stays unfilled with no spinner.
        if (intent.getLongExtra("id", 0) != 0) {
            id = intent.getLongExtra("id", 0);

            if (intent.getStringExtra("fromWhere") != null) {
                fromWhere = intent.getStringExtra("fromWhere");
            }

            billDetailsViewModel.getBillDetails(id);
            customProgressDialog.show();


        }


        // The observer is registered even when no fetch was started, so it only fires if the view
        // model already holds data.
        initibserver();

        partner_comment = etDescription.getText().toString().trim();

    }

    private void initibserver() {
        billDetailsViewModel.getBillDetailsLiveData().observe(this, new Observer<Resource<BillsDetailData>>() {
            @Override
            public void onChanged(Resource<BillsDetailData> billsDetailDataResource) {
                // The spinner is dismissed for every status before branching, so no outcome leaves
                // it on screen.
                customProgressDialog.dismiss();
                switch (billsDetailDataResource.status) {
                    case SUCCESS:
                        setInitData(billsDetailDataResource.data);
                        break;
                    case ERROR:
                        toast(billsDetailDataResource.message);
                        break;
                    case FAILURE:
                        toast(billsDetailDataResource.message);
                        break;
                    case NO_INTERNET:
                        toast(getString(R.string.no_internet_connection_msg));
                        break;
                    default:
                        toast("Something went wrong");

                }
            }
        });
    }



    private void setInitData(BillsDetailData bill) {
        tvToolbarTitle.setText(getResources().getString(R.string.order) + " #" + bill.getBillId());
        // Appending an empty string makes the argument text; a bare int passed to setText would be
        // read as a string resource id.
        tvBillId.setText(bill.getBillId() + "");
        tvAmount.setText(bill.getBillAmount() + "");
        tvPaidDate.setText(bill.getCreatedAt());
        tvCustomerName.setText(" :  " + bill.getCustomerName());
        tvRefundAmount.setText(getResources().getString(R.string.rupee_symbol) + " " + bill.getRefund_amount());
        // With no request date the line is hidden instead of showing "null".
        if(bill.getRefund_requested_at()!=null) {
            tvRefunRequestedDate.setText(getResources().getString(R.string.refund_requested_on) +" "+ bill.getRefund_requested_at());
        }else
        {
            tvRefunRequestedDate.setVisibility(View.GONE);
        }
        if(bill.getRefund_customer_comment()!=null)
        {
            tvCustomerComment.setText(bill.getRefund_customer_comment());
        }
        else
        {
            tvCustomerComment.setText("No Comments By Customer");
        }
        // Refund already handled: show the partner's comment read-only and hide the action buttons
        if (bill.getStatus() == 8 ||bill.getStatus() == 9||bill.getStatus() == 6 ||bill.getStatus() == 7) {
            // With a stored partner comment it is shown and locked; with none, the input and its
            // label are both hidden.
            if(bill.getRefund_partner_comment()!=null)
            {
                etDescription.setText(bill.getRefund_partner_comment());
                etDescription.setEnabled(false);
            }
            else
            {
                etDescription.setVisibility(View.GONE);
                your_comment.setVisibility(View.GONE);
            }
            ll_reject_approve.setVisibility(View.GONE);
        } else if(bill.getStatus()==12){
            if(bill.getRefund_partner_comment()!=null)
            {
                etDescription.setText(bill.getRefund_partner_comment());
                etDescription.setEnabled(false);
            }
            else
            {
                etDescription.setVisibility(View.GONE);
                your_comment.setVisibility(View.GONE);
            }
            ll_reject_approve.setVisibility(View.GONE);
            tvRefunRequestedDate.setText(getResources().getString(R.string.refunded_on)+" "+bill.getRefunded_at());
        }
    }


    public void setStatusBarGradiant(Activity activity) {
        // setStatusBarColor and setNavigationBarColor need API 21, so older devices keep the
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the bar colours to apply; the
            // transparent bars let the gradient window background show behind them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @OnClick({R.id.btn_reject, R.id.btn_accept,R.id.iv_toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reject:
                // Only rejection needs a comment; accept goes straight to the confirmation with
                // whatever text, possibly empty, is in the field.
                if (etDescription.getText().toString().trim().isEmpty()) {
                    toast("Please Enter Your Comment");
                }
                else {

                    // The string argument is not read by buildDialogConfirmation; only the theme
                    // and the accept flag matter.
                    buildDialogConfirmation(R.style.DialogTheme, "Up - Down Animation!", false);
                }

                break;
            case R.id.btn_accept:
                buildDialogConfirmation(R.style.DialogTheme, "Up - Down Animation!", true);
                break;

            case R.id.iv_toolbar_back:
                handlebackpress();
                break;
        }
    }

    private void handlebackpress() {
        // From a notification, the dashboard is started in a cleared task, which removes this
        // activity along with the rest of the old task without calling finish.
        if(fromWhere.equals("notification"))
        {
            Intent intent=new Intent(RefundDetailActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        else if (fromWhere.equals("personal_tab"))
        {
            Intent intent=new Intent(this, BillsActivity.class);
            intent.putExtra("fromWhere", "personal_tab");
            startActivity(intent);
            finish();
        }
        else
        {
            // The default path reports RESULT_OK with "result" set to "success" even on a plain
            // back press, so the caller gets the same result whether or not a decision was made.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "success");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through the same three-way navigation as the toolbar arrow.
        handlebackpress();
    }

    private void buildDialogConfirmation(int dialogTheme, String s, boolean isAccept) {

        dialogs = new Dialog(RefundDetailActivity.this);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.confirmation_popup);
        dialogs.setCanceledOnTouchOutside(true);
        dialogs.setCancelable(false);
        // The size and background are set after setContentView so the dialog spans the screen
        // width and its rounded or transparent layout edges are not covered by the default frame.
        dialogs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogs.getWindow().setGravity(Gravity.CENTER);
        CustomTextView yes = dialogs.findViewById(R.id.btn_dialog_yes);
        CustomTextView no = dialogs.findViewById(R.id.btn_dialog_no);


        // Yes does not dismiss the dialog; it stays open under the spinner until onResponse or
        // onFailure dismisses it. The comment is read at tap time, so edits made after the button
        // press count.
        yes.setOnClickListener(view -> {
            if (isAccept) {
                customProgressDialog.show();
                accept_rejectcall(id, true, etDescription.getText().toString().trim());
            } else {
                customProgressDialog.show();
                accept_rejectcall(id, false, etDescription.getText().toString().trim());

            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs.dismiss();
            }
        });

        // The theme's window animations are applied before show so the dialog animates in on its
        // first appearance.
        dialogs.getWindow().getAttributes().windowAnimations = dialogTheme;

        dialogs.show();
    }

    /**
     * The outer try only covers building and enqueuing the request; the Retrofit callbacks run
     * later and handle their own outcomes.
     */
    private void accept_rejectcall(long bill_id, boolean isAccept, String comment) {
        try {

            Map<String, Object> uploadData = new HashMap<>();
            // Sent as an id, a boolean accept flag (false means reject) and a comment; "" +
            // comment turns the trimmed text into a plain string, so an empty field sends "".
            uploadData.put("bill_id", bill_id);
            uploadData.put("refund_accept", isAccept);
            uploadData.put("comment",""+comment);


            Log.e("PARAMS", uploadData.toString());

            RestClient.webServices().setRefundStatusApproveReject(uploadData).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialogs.dismiss();
                    customProgressDialog.dismiss();
                    if(response.isSuccessful())
                    {
                        // After a successful decision, navigation is the same as handlebackpress,
                        // so the caller or the bills list reloads the updated status.
                        if(fromWhere.equals("notification"))
                        {
                            Intent intent=new Intent(RefundDetailActivity.this, DashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        else if (fromWhere.equals("personal_tab"))
                        {
                            Intent intent=new Intent(RefundDetailActivity.this, BillsActivity.class);
                            intent.putExtra("fromWhere", "personal_tab");
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("result", "success");
                             setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                    else
                    {
                        // Prefer the first field error, falling back to the top-level message or raw body
                        String errorMessage = null;
                        try {
                            // The raw error body is kept first, so if it is not JSON the
                            // JSONException leaves errorMessage as the raw text.
                            errorMessage = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorMessage);
                            if (jsonObject.has("message"))
                                errorMessage = jsonObject.getString("message");
                            // The field checks are separate ifs, so a later match overwrites an
                            // earlier one; with errors {"refund_accept":["a"],"comment":["b"]} the
                            // toast shows "b".
                            if (jsonObject.has("errors")) {
                                jsonObject = jsonObject.getJSONObject("errors");
                                if (jsonObject.has("refund_accept")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("refund_accept");
                                    // Only the first message in each field's array is used.
                                    String msg = jsonArray.getString(0);
                                    errorMessage = msg;
                                }  if (jsonObject.has("refund_reject")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("refund_reject");
                                    String msg = jsonArray.getString(0);
                                    errorMessage = msg;
                                }  if (jsonObject.has("comment")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("comment");
                                    String msg = jsonArray.getString(0);
                                    errorMessage = msg;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If reading the body throws IOException, errorMessage may still be null
                        // when it reaches the toast.
                        toast(errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialogs.dismiss();
                    customProgressDialog.dismiss();
                    // Logs the request body object for debugging; the user sees only a generic
                    // message.
                    Log.e("", "ERROR: " + call.request().body());
                    toast("Something went wrong");
                }
            });
        } catch (Exception e) {
            // Exceptions without a message are swallowed without logging, and the progress dialog
            // shown by the yes button is not dismissed on this path.
            if (e.getMessage() != null) {
                Log.e("", "ERROR: " + e.getMessage());
            }
        }

    }

    private void toast(String message) {
        // Every message on this screen uses the short duration and is attached to this activity's
        // context.
        Toast.makeText(RefundDetailActivity.this, message, Toast.LENGTH_SHORT).show();
    }

}
