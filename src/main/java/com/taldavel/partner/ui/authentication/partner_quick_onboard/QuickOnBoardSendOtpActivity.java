/*
 * Moves between two modes kept in isOtpSent and switched only by showOtpEntry. In number mode
 * btnStart sends an OTP, and in OTP mode it verifies the typed code. A successful send or the
 * "already have an OTP" link enters OTP mode, and editing the number returns to number mode and
 * clears the code. The send request carries the number and app language, while the verify request
 * carries the number and code. Failed replies are turned into a toast by errorMessage, which
 * prefers the field error for the request's own field.
 */
package com.taldavel.partner.ui.authentication.partner_quick_onboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of quick onboarding. It sends an OTP to a mobile number and verifies it on the same
 * screen. A verified number signs the partner in and opens the onboarding form; the flags saved
 * here let the splash reopen that form.
 */
public class QuickOnBoardSendOtpActivity extends AppCompatActivity {

    private TextInputEditText edt_mobile_number, edt_otp;
    private TextView alreadyLogin, txt_resend;
    private LinearLayout ll_otp;
    private Button btn_start;
    private CustomProgressDialog progressDialog;
    /**
     * The last number read by btnStart or the OTP link; verify sends this value, not a fresh read
     * of the field.
     */
    private String mobile;
    /**
     * False while the screen asks for the number, true once the OTP field is shown.
     */
    private boolean isOtpSent = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_verify_otp);
        // The same dialog serves send, resend and verify, each shown before the call and dismissed
        // in its callbacks.
        progressDialog = new CustomProgressDialog(this, false);
        alreadyLogin = findViewById(R.id.tv_move_login);
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_otp = findViewById(R.id.edt_otp);
        txt_resend = findViewById(R.id.txt_resend);
        ll_otp = findViewById(R.id.ll_otp);
        btn_start = findViewById(R.id.btn_start);
        String strAlreadyLoginText = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        alreadyLogin.setText(Html.fromHtml(strAlreadyLoginText));
        // The create screen's edit action sends the number back under "mobile".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobile = extras.getString("mobile");
            edt_mobile_number.setText(mobile);
        }

        // There is no separate resend call for quick onboarding, so resend sends the OTP again.
        txt_resend.setOnClickListener(v -> {
            // Resend validates the field the same way as btnStart but leaves mobile and the mode
            // unchanged.
            String mobileNumber = edt_mobile_number.getText().toString().trim();
            if (mobileNumber.isEmpty()) {
                toast(getString(R.string.alert_mobile_number));
            } else if (mobileNumber.length() != 10) {
                toast(getString(R.string.alert_valid_mobile_number));
            } else if (Constants.isConnected(this)) {
                progressDialog.show();
                sendOTP(getParam(mobileNumber));
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        });
    }

    public void btnStart(View view) {
        // Copied before validation, so even a failing tap replaces the stored number.
        mobile = edt_mobile_number.getText().toString().trim();
        if (mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        } else if (mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mobile_number));
        } else if (!isOtpSent) {
            if (Constants.isConnected(this)) {
                progressDialog.show();
                sendOTP(getParam(mobile));
            } else {
                UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT);
            }
        } else {
            String otp = edt_otp.getText().toString().trim();
            if (otp.isEmpty()) {
                toast(getString(R.string.alert_otp));
            } else if (otp.length() != 6) {
                toast(getString(R.string.alert_valid_otp));
            } else if (Constants.isConnected(this)) {
                progressDialog.show();
                // The number field is disabled in OTP mode, so mobile still matches the number the
                // code was sent to.
                verifyOTP(getParam(mobile, otp));
            } else {
                UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * This sends no request. It shows the OTP field for a user who already received one.
     */
    public void tv_already_have_an_otp(View view) {
        mobile = edt_mobile_number.getText().toString().trim();
        if (mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        } else if (mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mobile_number));
        } else {
            // Checks the number exactly as btnStart does before switching modes.
            showOtpEntry(true);
        }
    }

    public void onEditMobile(View view) {
        showOtpEntry(false);
    }

    private void showOtpEntry(boolean show) {
        // The flag and the visible layout change together here, so they cannot disagree.
        isOtpSent = show;
        ll_otp.setVisibility(show ? View.VISIBLE : View.GONE);
        // Locking the field keeps the number from changing between send and verify.
        edt_mobile_number.setEnabled(!show);
        btn_start.setText(show ? getString(R.string.reg_verify_otp) : getString(R.string.reg_send_otp));
        if (show) {
            edt_otp.requestFocus();
        } else {
            // Clearing the code on the way back stops an old code from being submitted for a new
            // number.
            edt_otp.setText("");
        }
    }

    public void alreadyLogin(View view) {
        startActivity(new Intent(QuickOnBoardSendOtpActivity.this, LoginActivity.class));
    }

    public HashMap<String, String> getParam(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number);
        // Only the send request carries the stored language.
        map.put("lang", SharedPrefUtils.getLanguage(this));
        return map;
    }

    public HashMap<String, String> getParam(String number, String otp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number);
        // The verify request has just these two fields.
        map.put("otp", otp);
        return map;
    }

    public void sendOTP(HashMap<String, String> params) {
        try {
            RestClient.webServices().quickonBoadSendOtp(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A 2xx reply with success false carries data.try_after_string, the
                            // wait before another OTP can be sent.
                            if (jsonObject.getBoolean("success")) {
                                toast(getString(R.string.msg_otp_success));
                                // Entering OTP mode only on success keeps the screen in number
                                // mode after a refused send.
                                showOtpEntry(true);
                            } else {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                toast("Please Try After " + obj.getString("try_after_string"));
                            }
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // Send failures prefer the "mobile" field error.
                        toast(errorMessage(response, "mobile"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * A verified number returns the partner's tokens. They are saved with the quick-onboarding
     * flag and number, which SplashActivity reads to reopen the form, and the form opens in a
     * fresh task.
     */
    public void verifyOTP(HashMap<String, String> params) {
        try {
            RestClient.webServices().quickOnBoardRegverifyOtp(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("success")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The number is taken from the sent params, so it is the one the
                                // code was checked against.
                                String mobileNo = params.get("mobile");
                                SharedPrefUtils.setAuthToken(QuickOnBoardSendOtpActivity.this, data.getString("Authorization"));
                                SharedPrefUtils.setRefreshToken(QuickOnBoardSendOtpActivity.this, data.getString("refresh_token"));
                                SharedPrefUtils.setMobileNumber(QuickOnBoardSendOtpActivity.this, mobileNo);
                                SharedPrefUtils.setQuickOnboardMobileNo(QuickOnBoardSendOtpActivity.this, mobileNo);
                                // Set last, after the tokens and number it refers to are stored.
                                SharedPrefUtils.setIsquickOnBoad(QuickOnBoardSendOtpActivity.this, true);

                                Intent intent = new Intent(QuickOnBoardSendOtpActivity.this, QuickOnBoardAndCreateActivity.class);
                                intent.putExtra("mob", mobileNo);
                                // Clearing the task keeps back from returning to the OTP screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                toast(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // Verify failures prefer the "otp" field error.
                        toast(errorMessage(response, "otp"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * The first error for key wins, else the top-level "message", else the raw body text.
     */
    private String errorMessage(Response<ResponseBody> response, String key) {
        // Example: body {"message":"Invalid","errors":{"otp":["Wrong code"]}} gives "Wrong code"
        // for key "otp" and "Invalid" for key "mobile". A non-JSON body stays as its raw text, and
        // a failed read leaves null.
        String errorString = null;
        try {
            errorString = response.errorBody().string();
            JSONObject object = new JSONObject(errorString);
            if (object.has("message"))
                errorString = object.getString("message");
            if (object.has("errors")) {
                JSONObject errorObject = object.getJSONObject("errors");
                // Only the first message in that key's array is used.
                if (errorObject.has(key))
                    errorString = errorObject.getJSONArray(key).getString(0);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return errorString;
    }

    private void toast(String msg) {
        // Every message on this screen uses a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
