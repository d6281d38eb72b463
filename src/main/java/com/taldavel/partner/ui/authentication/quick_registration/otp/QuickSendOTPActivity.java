/*
 * First step of quick registration: takes a mobile number, checks it is 10 characters, and posts
 * it with the saved language to quickSendOtp. When the reply reports success, the returned
 * verification_id is saved and QuickVerifyOtpActivity opens with the number. When it does not, the
 * server's try_after_string is shown. The "already have an OTP" action skips the request and opens
 * the verification screen directly. This screen does not finish on either path, so going back from
 * QuickVerifyOtpActivity returns here.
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
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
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

public class QuickSendOTPActivity extends AppCompatActivity {
    private TextInputEditText edt_mobile_number;
    private TextView alreadyLogin;
    private CustomProgressDialog progressDialog;
    /**
     * Last number taken from the field; btnStart and tv_already_have_an_otp overwrite it with the
     * trimmed input before use.
     */
    private String mobile;
    private ClaverTap claverTap=new ClaverTap();


    @Override
    protected void attachBaseContext(Context newBase) {
        // Same locale wrapping as the other quick-registration screens, applied before onCreate.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_otp);
        alreadyLogin = findViewById(R.id.tv_move_login);
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        progressDialog = new CustomProgressDialog(this, false);
        String strAlreadyLoginText = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        alreadyLogin.setText(Html.fromHtml(strAlreadyLoginText));
        // QuickAndCreateActivity.editBack passes the number under "mobile", so a user returning
        // from the registration form finds it prefilled.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            mobile = extras.getString("mobile");
            edt_mobile_number.setText(mobile);
        }

    }

    /**
     * Same 10-character rule as the other screens; the dialog is shown only when a request is
     * actually sent, and sendOTP's callbacks dismiss it.
     */
    public void btnStart(View view) {
        mobile = edt_mobile_number.getText().toString().trim();
        if (mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        }else if(mobile.length()!=10) {
            toast(getString(R.string.alert_valid_mobile_number));
        }else if(Constants.isConnected(this)) {
            progressDialog.show();
            sendOTP(getParam(mobile));
        }
        else {
            UIFunctions.showMessage(view,getString(R.string.no_internet_connection_msg),Toast.LENGTH_SHORT);
        }
    }


    /**
     * Opens the verification screen without requesting a new code, after the same validation and a
     * connectivity check.
     */
    public void tv_already_have_an_otp(View view) {
            mobile = edt_mobile_number.getText().toString().trim();
            if(mobile.isEmpty()){
                toast(getResources().getString(R.string.alert_mobile_number));
            }else if(mobile.length()!=10){
                toast(getResources().getString(R.string.alert_valid_mobile_number));
            }else{
                if (Constants.isConnected(this)) {
                    Intent intent = new Intent(QuickSendOTPActivity.this, QuickVerifyOtpActivity.class);
                    intent.putExtra("mobile",mobile);
                    startActivity(intent);
                }
                else {
                    UIFunctions.showMessage(view,getString(R.string.no_internet_connection_msg),Toast.LENGTH_SHORT);
                }
            }
    }



    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void alreadyLogin(View view) {
        startActivity(new Intent(QuickSendOTPActivity.this, LoginActivity.class));
    }

    /**
     * lang comes from the saved language preference; QuickVerifyOtpActivity's resend sends the
     * mobile alone.
     */
    public HashMap<String, String> getParam(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number);
        map.put("lang", SharedPrefUtils.getLanguage(this));
        return map;
    }


    public void sendOTP(HashMap<String, String> params) {

        try {
            new HashMap<>().put("Phone Number", mobile);
        }
        catch (Exception ee){}

        try {
            RestClient.webServices().quickSendOtp(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before any branching, so it closes on every response.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            if (jsonObject.getBoolean("success")) {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                // The verification_id goes to preferences rather than into the
                                // intent; the verify screen receives only the mobile.
                                SharedPrefUtils.setValidateId(QuickSendOTPActivity.this, obj.getString("verification_id"));
                                Intent intent = new Intent(QuickSendOTPActivity.this, QuickVerifyOtpActivity.class);
                                intent.putExtra("mobile",params.get("mobile"));
                                startActivity(intent);

                            } else {
                                // With success false, the body's data object is expected to carry
                                // try_after_string, which is appended to "Please Try After".
                                JSONObject obj = jsonObject.getJSONObject("data");
                                toast("Please Try After "+obj.getString("try_after_string"));
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // Error text falls back from the raw body to "message", then to the first
                        // entry of errors.mobile; for {"errors":{"mobile":["Invalid number"]}} the
                        // toast reads "Invalid number".
                        String errorString = null;
                        try {
                            errorString = response.errorBody().string();
                            JSONObject object = new JSONObject(errorString);
                            if (object.has("message"))
                                errorString = object.getString("message");
                            if (object.has("errors")) {
                                JSONObject errorObject = object.getJSONObject("errors");
                                if (errorObject.has("mobile"))
                                    errorString = errorObject.getJSONArray("mobile").getString(0);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(errorString);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure the dialog closes without any message.
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds an Identity/Phone property map, using the stored verification id as Identity and the
     * number with a "+91" prefix as Phone, so "1234567890" becomes "+911234567890", and hands it
     * to claverTap.getdata with true.
     */
    private void setClevertapProperty(String mobile){
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Identity", SharedPrefUtils.getValidateId(this));
        properties.put("Phone", "+91" + mobile);
        claverTap.getdata(this, properties,true);
    }
}
