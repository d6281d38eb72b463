/*
 * Middle step of quick registration: shows the number passed as "mobile", takes a 6-character OTP,
 * and posts both to quickRegverifyOtp. A 2xx reply must carry data.verification_id, which is saved
 * to preferences and forwarded with the number to QuickAndCreateActivity under the "mob" and
 * "verification_id" keys its initParse reads. This screen then finishes. The resend link posts
 * only the mobile to quickResendOtp and reports success or the server's wait time. Each request
 * shows the progress dialog before it starts, and both of its callbacks dismiss it first.
 */
package com.taldavel.partner.ui.authentication.quick_registration.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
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

public class QuickVerifyOtpActivity extends AppCompatActivity {

    private TextInputEditText edt_otp,
            edt_mobile_number;
    private TextView alreadyLogin,txt_resend;
    private CustomProgressDialog progressDialog;

    /**
     * Number from the intent, used only to fill the field; requests read the field, so edits made
     * there are what gets sent.
     */
    String mobile;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        progressDialog=new CustomProgressDialog(this,false);
        mobile = getIntent().getStringExtra("mobile");
        alreadyLogin = findViewById(R.id.tv_move_login);
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_otp = findViewById(R.id.edt_otp);
        txt_resend = findViewById(R.id.txt_resend);
        edt_mobile_number.setText(mobile);
        String strAlreadyLoginText = "<font color=#203646>"+getString(R.string.already)+"</font> <font color=#0841cf>"+getString(R.string.login).toUpperCase()+"</font>";
        alreadyLogin.setText(Html.fromHtml(strAlreadyLoginText));

        // Resend checks the field's current value with the same 10-character rule, and reports no
        // connection as a toast rather than the view message btnStart uses.
        txt_resend.setOnClickListener(v -> {
            String mobileNumber = edt_mobile_number.getText().toString().trim();
            if(mobileNumber.isEmpty()) {
                toast(getString(R.string.alert_mobile_number));
            }else if(mobileNumber.length()!=10){
                toast(getString(R.string.alert_valid_mobile_number));
            }else {

                if (Constants.isConnected(this)) {
                    progressDialog.show();
                    resendOTP(mobileNumber);
                }   else {
                    toast(getString(R.string.no_internet_connection_msg));
                }

            }
        });

    }




    //method to validate the entered OTP and verify it
    public void btnStart(View view) {
        // This local shadows the field, so the request uses whatever is currently in the mobile
        // field.
        String mobile = edt_mobile_number.getText().toString().trim();
        String otp =edt_otp.getText().toString().trim();

        // Checks stop at the first failure: mobile exactly 10 characters, then OTP non-empty and
        // exactly 6 characters, so "12345" is rejected before any request.
        if(mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        }else if(mobile.length()!=10){
            toast(getString(R.string.alert_valid_mobile_number));
        }else if(otp.isEmpty()) {
            toast(getString(R.string.alert_otp));
        }else if(otp.length()!=6) {
            toast(getString(R.string.alert_valid_otp));
        }else {

            if (Constants.isConnected(this)) {
                progressDialog.show();
                verifyOTP(getParam(mobile, otp));
            }   else {
                UIFunctions.showMessage(view,getString(R.string.no_internet_connection_msg),Toast.LENGTH_SHORT);
            }

        }

    }

    //method to build the OTP verification request parameters
    public HashMap<String, String> getParam(String number, String otp) {
        // Only mobile and otp are sent; the verification id comes back in the response.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number);
        map.put("otp", otp);
        return map;
    }

    //method to display toast message
    private void toast(String s) {
        Toast.makeText(QuickVerifyOtpActivity.this, s, Toast.LENGTH_SHORT).show();
    }


    public void alreadyLogin(View view) {
        startActivity(new Intent(QuickVerifyOtpActivity.this,LoginActivity.class));
    }


    public void verifyOTP(HashMap<String, String> params) {
        try {
            RestClient.webServices().quickRegverifyOtp(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before branching, so the dialog closes on both success and error
                    // replies.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // Unlike the send and resend replies, the success flag is not read
                            // here; a body without data or verification_id throws, its message is
                            // shown as a toast, and the screen stays open.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The id is written to preferences and the extra below takes whatever
                            // getValidateId returns after this write.
                            SharedPrefUtils.setValidateId(QuickVerifyOtpActivity.this, dataObject.getString("verification_id"));
                            startActivity(new Intent(QuickVerifyOtpActivity.this, QuickAndCreateActivity.class)
                                    .putExtra("mob", params.get("mobile"))
                                    .putExtra("verification_id", SharedPrefUtils.getValidateId(QuickVerifyOtpActivity.this))
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            );
                            // Finishing removes this screen, so it is not left behind the
                            // registration form.
                            finish();
                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text "null"
                            // instead of passing null to the toast.
                            toast(String.valueOf(e.getMessage()));
                        }
                    } else {
                        // Error text falls back from the raw body to "message", then to the first
                        // entry of errors.otp; for {"message":"Failed","errors":{"otp":["Invalid
                        // OTP"]}} the toast reads "Invalid OTP".
                        String errorString = null;
                        try {
                            errorString = response.errorBody().string();
                            JSONObject object = new JSONObject(errorString);
                            if (object.has("message"))
                                errorString = object.getString("message");
                            if (object.has("errors")) {
                                JSONObject errorObject = object.getJSONObject("errors");
                                if (errorObject.has("otp"))
                                    errorString = errorObject.getJSONArray("otp").getString(0);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(errorString);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    // Every transport failure is reported with the no-connection message, whatever
                    // its cause.
                    toast(getString(R.string.no_internet_connection_msg));
                }
            });
        } catch (Exception e) {

        }

    }

    public void resendOTP(String phone) {
        try {
            // Unlike QuickSendOTPActivity's request, the resend map carries only the mobile, with
            // no lang.
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile",phone);
            RestClient.webServices().quickResendOtp(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // With success true the fixed success string is shown; with false,
                            // data.try_after_string is expected and appended to "Please Try After
                            // ".
                            if (jsonObject.getBoolean("success")) {
                                toast(getString(R.string.msg_otp_success));
                            }else {
                                JSONObject object = jsonObject.getJSONObject("data");

                                toast("Please Try After "+object.getString("try_after_string"));
                            }

                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        String errorString = null;
                        try {
                            errorString = response.errorBody().string();
                            JSONObject object = new JSONObject(errorString);
                            if (object.has("message"))
                                errorString = object.getString("message");
                            if (object.has("errors")) {
                                JSONObject errorObject = object.getJSONObject("errors");
                                // The resend error path also looks for errors.otp, not
                                // errors.mobile.
                                if (errorObject.has("otp"))
                                    errorString = errorObject.getJSONArray("otp").getString(0);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(errorString);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    toast(getString(R.string.no_internet_connection_msg));
                }
            });
        } catch (Exception e) {

        }

    }

    public void onEditMobile(View view) {
        // Goes back to the activity below; when opened from QuickSendOTPActivity, which stays in
        // the stack, that is the number entry screen.
        onBackPressed();
    }

}
