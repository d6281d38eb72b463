/*
 * Shows one cash payment record, loaded by the id passed in the launching intent, and lets the
 * partner accept or reject it while it is still pending. onCreate binds the layout, styles the
 * window and calls init, which reads the extras and starts getPaymentDetail. That response fills
 * the screen and stores bill_id and amount, which the accept and reject buttons later rely on.
 * Each button opens a confirmation dialog whose OK calls confirmapicall with 1 or 2. A successful
 * update leaves the screen through handleBackpress, which also decides where the back button goes.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.databinding.ActivityPaymentConfirmationBinding;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.cashpaydetail.CashPayConfirmModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentConfirmationActivity extends AppCompatActivity {
    /**
     * Read from the "id" extra and sent to getPaymentDetail; it stays 0 when the extra is missing,
     * and the detail request is still made with 0.
     */
    private long id;
    ImageView ivToolbarMenu, ivToolbarBack;
    TextView tvToolbarTitle;
    CustomProgressDialog customProgressDialog;
    Intent intent;
    /**
     * Starts as an empty string rather than null, so the equals check in handleBackpress cannot
     * throw when no "fromWhere" extra was given.
     */
    String fromWhere = "";
    private ActivityPaymentConfirmationBinding binding;
    /**
     * Filled only by a successful detail response and sent with the status update; it stays 0
     * until then.
     */
    private int bill_id;
    /**
     * Formatted bill amount used as the format argument in the dialog message; it is null until
     * the detail response arrives.
     */
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_confirmation);
        setStatusBarGradiant(this);
        init();
    }

    /**
     * Adds the flag that lets the window draw behind the system bars, then makes both bars
     * transparent so the gradient set as the window background shows through them.
     */
    public void setStatusBarGradiant(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    private void init() {
        intent = getIntent();
        if (intent != null) {
            // The "fromWhere" extra is read only inside this check, so a launch without a nonzero
            // id always keeps fromWhere empty and uses the normal back path.
            if (intent.getLongExtra("id", 0) != 0) {
                id = intent.getLongExtra("id", 0);
                if (intent.getStringExtra("fromWhere") != null) {
                    fromWhere = intent.getStringExtra("fromWhere");
                }
            }
        }
        // The progress dialog is shown here and shown again in getPaymentDetail; only the network
        // callbacks dismiss it.
        customProgressDialog = new CustomProgressDialog(this, true);
        customProgressDialog.show();
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        ivToolbarBack = (ImageView) findViewById(R.id.iv_toolbar_back);
        tvToolbarTitle.setText(getResources().getString(R.string.payment_confirmation_request));
        ivToolbarBack.setOnClickListener(v -> {
            handleBackpress();
        });
        getPaymentDetail();

        binding.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 selects the accept wording in the dialog and is also the status value
                // that confirmapicall sends.
                buildDialogDeleteConfirmation(R.style.DialogTheme, "Up - Down Animation!", 1);
            }
        });

        binding.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildDialogDeleteConfirmation(R.style.DialogTheme, "Up - Down Animation!", 2);
            }
        });

    }

    /**
     * The same i chooses the dialog text and button style and is passed unchanged to
     * confirmapicall. A value other than 1 or 2 would keep the layout's default text but still
     * send that value.
     */
    private void buildDialogDeleteConfirmation(int style, String animationtype, int i) {
        final Dialog dialog = new Dialog(PaymentConfirmationActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_reject_cash_transaction_popup);
        dialog.setCanceledOnTouchOutside(true);
        // Runs after the outside-touch setting, so the back key cannot close the dialog; only the
        // two buttons close it.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        final Button ok = dialog.findViewById(R.id.ok);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_message_sub = dialog.findViewById(R.id.tv_message_sub);
        if (i == 1) {
            // Inserts amount into the string resource; if the detail has not loaded yet, the
            // argument is null.
            tv_message_sub.setText(getResources().getString(R.string.are_you_sure_you_want_to_accept_the_payment_confirmation, amount));
            ok.setText(getResources().getString(R.string.confirm));
            ok.setBackground(getResources().getDrawable(R.drawable.ic_confirm_button_bg));
        } else if (i == 2) {
            tv_message_sub.setText(getResources().getString(R.string.are_you_sure_you_want_to_reject_the_payment_confirmation, amount));
            ok.setText(getResources().getString(R.string.reject));
            ok.setBackground(getResources().getDrawable(R.drawable.ic_reject_button_bg));
        }


        // The request is only enqueued here, so the dialog closes right away while the activity's
        // progress dialog stays up until the callback.
        ok.setOnClickListener(view -> {
            confirmapicall(i);
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // The style resource is applied as the window animation before show so the open animation
        // uses it.
        dialog.getWindow().getAttributes().windowAnimations = style;

        dialog.show();
    }

    /**
     * Sends status i with bill_id. On success there is no refresh; the screen is simply left
     * through handleBackpress. On an error response the body is parsed as JSON for a "message"
     * field. For example, {"message":"Already confirmed"} shows "Already confirmed", while a
     * plain-text body "Bad Gateway" fails to parse, so the raw text stays in errorMessage and is
     * shown as is.
     */
    private void confirmapicall(int i) {
        customProgressDialog.show();
        try {
            RestClient.webServices().updatecashstatus(i, bill_id).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    customProgressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            handleBackpress();
                        } catch (Exception e) {
                            Log.e("exception", e.getMessage());
                        }
                    } else {
                        String errorMessage = null;
                        try {
                            // If reading the body throws IOException, errorMessage stays null and
                            // the generic string resource is shown instead.
                            errorMessage = response.errorBody().string();
                            JSONObject obj = new JSONObject(errorMessage);

                            if (obj.has("message")) {
                                errorMessage = obj.getString("message");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("EXXXCEEEEPTTTJSONFAILURE", e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (errorMessage == null) {
                            showToast(getResources().getString(R.string.something_went_wrong_msg));
                        } else {
                            showToast(errorMessage);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    customProgressDialog.dismiss();
                    showToast(getResources().getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            customProgressDialog.dismiss();
            Log.e("EXXXCEEEEPTTT", e.getMessage());
        }
    }


    /**
     * Fills the screen from the detail response and chooses which controls are visible from the
     * returned status.
     */
    private void getPaymentDetail() {
        customProgressDialog.show();
        try {
            RestClient.webServices().getPaymentDetail(id).enqueue(new Callback<CashPayConfirmModel>() {
                @Override
                public void onResponse(Call<CashPayConfirmModel> call, Response<CashPayConfirmModel> response) {
                    customProgressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            CashPayConfirmModel model = response.body();

                            // The customer name is wrapped in bold tags and the combined text is
                            // rendered with Html.fromHtml, so the name appears bold between the
                            // two localized phrases.
                            String text = getString(R.string.our_patron) + " <b>" + model.getData().getCustomerName() + "</b> " + getString(R.string.has_made_cash_transaction);
                            binding.tvText.setText(Html.fromHtml(text));
                            binding.tvTextRupee.setText("" + Util.getNumberInTwoDecimal(model.getData().getBillAmount()));
                            // Formatted the same way as the amount shown on screen, so the dialog
                            // message matches the displayed figure.
                            amount = "" + Util.getNumberInTwoDecimal(model.getData().getBillAmount());
                            bill_id = model.getData().getBillId();

                            // 0 = pending, 1 = confirmed, 2 = rejected, 3 = cancelled
                            if (model.getData().getStatus() == 0) {
                                // Only the pending case shows the accept/reject controls, so a
                                // record that is already settled cannot be acted on again from
                                // this screen.
                                binding.tvTextQue.setVisibility(View.VISIBLE);
                                binding.tvTextAcceptMsg.setVisibility(View.VISIBLE);
                                binding.llConfirmRejectVoucher.setVisibility(View.VISIBLE);
                                binding.llConfirmRejectStatus.setVisibility(View.GONE);
                            } else {
                                binding.tvTextQue.setVisibility(View.GONE);
                                binding.llConfirmRejectVoucher.setVisibility(View.GONE);
                                if (model.getData().getStatus() == 1) {
                                    binding.ivStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_success_done));
                                    binding.tvTextConfirmRejectMsg.setText(getResources().getString(R.string.confirmed_transaction));
                                    binding.llConfirmRejectStatus.setVisibility(View.VISIBLE);
                                    binding.tvTextAcceptMsg.setVisibility(View.GONE);
                                } else if (model.getData().getStatus() == 2) {
                                    binding.ivStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_rejected_done));
                                    binding.tvTextConfirmRejectMsg.setText(getResources().getString(R.string.rejected_transaction));
                                    binding.llConfirmRejectStatus.setVisibility(View.VISIBLE);
                                    binding.tvTextAcceptMsg.setVisibility(View.GONE);
                                } else if (model.getData().getStatus() == 3) {
                                    // A cancelled record hides the description, status image and
                                    // amount row, and reuses the accept message view to show the
                                    // cancellation text.
                                    binding.tvText.setVisibility(View.GONE);
                                    binding.ivStatusImage.setVisibility(View.GONE);
                                    binding.tvTextAcceptMsg.setVisibility(View.VISIBLE);
                                    binding.tvTextAcceptMsg.setText(getResources().getString(R.string.cancel_transaction));
                                    binding.llRupee.setVisibility(View.GONE);
                                    // A status value outside 0 to 3 only hides the question and
                                    // the buttons; every other view keeps its layout default.
                                    binding.llConfirmRejectStatus.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("DetailException", e.getMessage());
                        }
                    } else {
                        // Sets the shared Constants flag to true on every error response, before
                        // the message is parsed.
                        Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = true;
                        String errorMessage = null;
                        try {
                            errorMessage = response.errorBody().string();
                            JSONObject obj = new JSONObject(errorMessage);
                            if (obj.has("message")) {
                                errorMessage = obj.getString("message");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (errorMessage == null) {
                            showToast(getResources().getString(R.string.something_went_wrong_msg));
                        } else {
                            showToast(errorMessage);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CashPayConfirmModel> call, Throwable t) {
                    // Unlike confirmapicall, a transport failure here only dismisses the progress
                    // dialog and shows no message.
                    customProgressDialog.dismiss();
                }


            });
        } catch (Exception e) {
            customProgressDialog.dismiss();
        }
    }

    /**
     * A null message is replaced by a fixed English text. If creating or showing the toast throws,
     * the same text is tried once more and a second failure is ignored.
     */
    void showToast(String message) {
        try {
            if (message != null) {
                Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Toast toast = Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
            if (message != null) {
                try {
                    Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                    toast.show();
                } catch (Exception e1) {
                }
            } else {
                try {
                    Toast toast = Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT);
                    toast.show();
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * Also runs after a successful status update, so both accept and reject exit the screen this
     * way.
     */
    void handleBackpress() {
        if (fromWhere.equals("notification")) {
            // When opened from a notification, starts the dashboard in a new task and clears the
            // old one, so this screen is removed with it instead of revealing whatever the
            // notification launched over.
            Intent notificationIntent = new Intent(this, DashboardActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(notificationIntent);
        } else {
            // Calls the superclass method directly, because the overridden onBackPressed here
            // would loop back into handleBackpress.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackpress();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
