/*
 * Replaces the mobile number with a two-state screen: number entry, then OTP entry, switched only
 * through showOtpEntry and the isOtpSent flag. btnStart checks the number in both states; in the
 * first it sends an OTP to the new number, and in the second it sends the number and the OTP
 * together to the update endpoint, so no separate verify call is made. Every request shows the
 * progress dialog before it is enqueued, and its callbacks dismiss it before reading the reply.
 * All three requests read a failed reply through errorMessage, each with its own error key. Unlike
 * registration, no verification id is stored and no language goes with the requests.
 */
package com.taldavel.partner.ui.authentication.registration.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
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
 * Changes the mobile number of a registration in progress. An OTP is sent to the new number and,
 * once it is verified, the new number is saved in both preference stores.
 */
public class UpdateMobileNumbar extends AppCompatActivity {

    private TextInputEditText edt_mobile_number, edt_otp;
    private TextView tv_toolbar_title, txt_resend;
    private ImageView iv_toolbar_back;
    private LinearLayout ll_otp;
    private Button btn_start;
    /**
     * Shown before each request; each callback and each catch around enqueue dismisses it.
     */
    private CustomProgressDialog progressDialog;
    /**
     * False while the screen asks for the new number, true once the OTP field is shown.
     */
    private boolean isOtpSent = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources resolve against the context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile_number);
        progressDialog = new CustomProgressDialog(this, false);

        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        iv_toolbar_back = findViewById(R.id.iv_toolbar_back);
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_otp = findViewById(R.id.edt_otp);
        txt_resend = findViewById(R.id.txt_resend);
        ll_otp = findViewById(R.id.ll_otp);
        btn_start = findViewById(R.id.btn_start);

        tv_toolbar_title.setText(getString(R.string.reg_update_mobile_number));
        // The toolbar arrow takes the same path as the system back action.
        iv_toolbar_back.setOnClickListener(v -> onBackPressed());

        // Resend works in either state and uses the current field text, checked with the same
        // 10-character rule as btnStart.
        txt_resend.setOnClickListener(v -> {
            String mobileNumber = edt_mobile_number.getText().toString().trim();
            if (mobileNumber.isEmpty()) {
                toast(getString(R.string.alert_mobile_number));
            } else if (mobileNumber.length() != 10) {
                toast(getString(R.string.alert_valid_mobile_number));
            } else if (Constants.isConnected(this)) {
                progressDialog.show();
                resendOTP(mobileNumber);
            } else {
                toast(getString(R.string.no_internet_connection_msg));
            }
        });
    }

    /**
     * Sends the OTP to the typed number in the first state and submits the OTP in the second.
     */
    public void btnStart(View view) {
        // Unlike registration, the number is a local and is checked once, before branching, so
        // both states run the same number checks.
        String mobile = edt_mobile_number.getText().toString().trim();
        if (mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        } else if (mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mobile_number));
        } else if (!isOtpSent) {
            if (Constants.isConnected(this)) {
                progressDialog.show();
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                // Only the number is sent; no language entry is added.
                sendOTP(map);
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
                HashMap<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("otp", otp);
                // The OTP goes straight to updatemobile with the number; success there is what
                // saves the new number.
                updateMobile(map);
            } else {
                UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Goes back to number entry so another number can be typed.
     */
    public void onEditMobile(View view) {
        showOtpEntry(false);
    }

    /**
     * Unlike the registration screen, showing the panel does not move focus to the OTP field.
     */
    private void showOtpEntry(boolean show) {
        isOtpSent = show;
        ll_otp.setVisibility(show ? View.VISIBLE : View.GONE);
        edt_mobile_number.setEnabled(!show);
        btn_start.setText(show ? getString(R.string.reg_verify_otp) : getString(R.string.reg_send_otp));
        if (!show) {
            // Clearing the code stops a code typed for one number from being sent with another.
            edt_otp.setText("");
        }
    }

    private void sendOTP(HashMap<String, String> params) {
        try {
            // Retrofit on Android runs these callbacks on the main thread, so they can show toasts
            // and change views.
            RestClient.webServices().updatemobilesendOTP(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // success false on a 2xx reply carries data.try_after_string, the wait
                            // before another OTP can be sent.
                            if (jsonObject.getBoolean("success")) {
                                toast(getString(R.string.msg_otp_success));
                                // The OTP panel opens only on success true; a wait reply leaves
                                // the screen in number entry.
                                showOtpEntry(true);
                            } else {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                toast("Please Try After " + obj.getString("try_after_string"));
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is only logged, so the user sees no
                            // message and the state does not change.
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // Errors are read under the "mobile" key, since only the number was sent.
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

    private void resendOTP(String phone) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            // Uses its own resend endpoint; success shows a toast but does not change the screen
            // state.
            RestClient.webServices().updatemobileResendOTP(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("success")) {
                                toast(getString(R.string.msg_otp_success));
                            } else {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                toast("Please Try After " + obj.getString("try_after_string"));
                            }
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        toast(errorMessage(response, "mobile"));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Unlike sendOTP and updateMobile, a transport failure here only closes the
                    // dialog, with no message.
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Exceptions while building or enqueuing the call only close the dialog.
            progressDialog.dismiss();
        }
    }

    /**
     * On success the number that was sent, not the field, is stored in both preference stores, so
     * the drawer headers show it on return. The screen then closes.
     */
    private void updateMobile(HashMap<String, String> params) {
        try {
            RestClient.webServices().updatemobile(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Taken from params, the number that passed the checks, rather than from
                        // the field.
                        String mobile = params.get("mobile");
                        SharedPrefUtils.setMobileNumber(UpdateMobileNumbar.this, mobile);
                        SecurePreferencesUtils.setMobileNumber(UpdateMobileNumbar.this, mobile);
                        // The number is saved before the body is parsed, so a body that fails to
                        // parse is only logged and the screen still closes.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("message"))
                                toast(jsonObject.getString("message"));
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                        finish();
                    } else {
                        // Errors are read under "otp", since a wrong code is the field this
                        // request adds.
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
     * The first error for key wins, else the top-level "message", else the raw body text. Null
     * when the body can't be read.
     */
    private String errorMessage(Response<ResponseBody> response, String key) {
        // Example with key "otp": {"message":"Invalid data","errors":{"otp":["Code expired"]}}
        // returns "Code expired"; with key "mobile" the same body returns "Invalid data".
        String errorString = null;
        try {
            errorString = response.errorBody().string();
            // A body that is not JSON throws here, and the raw text read above is returned.
            JSONObject object = new JSONObject(errorString);
            if (object.has("message"))
                errorString = object.getString("message");
            if (object.has("errors")) {
                JSONObject errorObject = object.getJSONObject("errors");
                if (errorObject.has(key))
                    errorString = errorObject.getJSONArray(key).getString(0);
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        // A JSON body with neither "message" nor the key's error list is returned whole, as raw
        // text.
        return errorString;
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
