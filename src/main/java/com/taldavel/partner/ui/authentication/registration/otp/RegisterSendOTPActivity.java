/*
 * Drives a two-state screen: the user first types a number and asks for an OTP, then types the OTP
 * and verifies it, and the isOtpSent flag, set only by showOtpEntry, decides which of the two
 * btnStart performs. Each action checks its input in the activity, checks connectivity, shows the
 * progress dialog and enqueues an asynchronous RestClient call; every callback dismisses that
 * dialog before reading the reply. The verification id the server returns is kept in
 * SharedPrefUtils, written after a successful send and again after a successful verify. The verify
 * callback passes it, together with the number that was verified, to RegisterAndCreateActivity and
 * then finishes this screen.
 */
package com.taldavel.partner.ui.authentication.registration.otp;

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
 * First step of self-registration. It requests an OTP for a mobile number, then verifies the OTP
 * on the same screen and opens the create screen with the verification id returned by the server.
 */
public class RegisterSendOTPActivity extends AppCompatActivity {

    private TextInputEditText edt_mobile_number, edt_otp;
    private TextView alreadyLogin, txt_resend;
    private LinearLayout ll_otp;
    private Button btn_start;
    /**
     * Shown before each request and dismissed in both callbacks and in the catch around enqueue,
     * so the dialog closes whichever way a request ends.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Holds the number last read by btnStart or tv_already_have_an_otp, or the one passed in the
     * extras; verifyOTP takes the number from its params, not from here.
     */
    private String mobile;
    /**
     * False while the screen asks for the number, true once the OTP field is shown. btnStart sends
     * the OTP in the first state and verifies it in the second.
     */
    private boolean isOtpSent = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper.onAttach before anything else, so later
        // getString calls resolve against the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_verify_otp);
        progressDialog = new CustomProgressDialog(this, false);
        alreadyLogin = findViewById(R.id.tv_move_login);
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_otp = findViewById(R.id.edt_otp);
        txt_resend = findViewById(R.id.txt_resend);
        ll_otp = findViewById(R.id.ll_otp);
        btn_start = findViewById(R.id.btn_start);
        // The prompt is built as two coloured font spans, the second holding the login label in
        // upper case.
        String strAlreadyLoginText = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        // fromHtml turns the font tags into coloured spans on the text view.
        alreadyLogin.setText(Html.fromHtml(strAlreadyLoginText));
        // Extras arrive when the create screen's edit action sends the user back, and they prefill
        // the number.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras present without a "mobile" key give null here, and the field stays empty.
            mobile = extras.getString("mobile");
            edt_mobile_number.setText(mobile);
        }

        // Resend uses whatever is in the number field now, checked with the same 10-character
        // rule.
        txt_resend.setOnClickListener(v -> {
            // Trimming comes first, so " 9876543210 " passes as ten characters.
            String mobileNumber = edt_mobile_number.getText().toString().trim();
            if (mobileNumber.isEmpty()) {
                toast(getString(R.string.alert_mobile_number));
            } else if (mobileNumber.length() != 10) {
                toast(getString(R.string.alert_valid_mobile_number));
            } else {
                // Connectivity is checked before the dialog is shown, so offline taps never leave
                // a dialog open.
                if (Constants.isConnected(this)) {
                    progressDialog.show();
                    // The resend request carries only the number, without the language that
                    // sendOTP adds.
                    resendOTP(mobileNumber);
                } else {
                    toast(getString(R.string.no_internet_connection_msg));
                }
            }
        });
    }

    /**
     * The number is reread on every press and stored in mobile, then the flag picks the branch:
     * send an OTP, or verify one.
     */
    public void btnStart(View view) {
        mobile = edt_mobile_number.getText().toString().trim();
        if (!isOtpSent) {
            if (mobile.isEmpty()) {
                toast(getString(R.string.alert_mobile_number));
            } else if (mobile.length() != 10) {
                toast(getString(R.string.alert_valid_mobile_number));
            } else if (Constants.isConnected(this)) {
                progressDialog.show();
                sendOTP(getParam(mobile));
            } else {
                // Offline here goes through UIFunctions.showMessage on the tapped view, not a
                // toast as in the resend listener.
                UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT);
            }
        } else {
            // The OTP must be exactly 6 characters, for example "123456".
            String otp = edt_otp.getText().toString().trim();
            // In the OTP state the number field is disabled, so this is the number that passed the
            // checks when the OTP field opened; the checks still run again.
            if (mobile.isEmpty()) {
                toast(getString(R.string.alert_mobile_number));
            } else if (mobile.length() != 10) {
                toast(getString(R.string.alert_valid_mobile_number));
            } else if (otp.isEmpty()) {
                toast(getString(R.string.alert_otp));
            } else if (otp.length() != 6) {
                toast(getString(R.string.alert_valid_otp));
            } else if (Constants.isConnected(this)) {
                progressDialog.show();
                // Only mobile and otp go to the server; no language and no stored verification id
                // are sent.
                verifyOTP(getParam(mobile, otp));
            } else {
                UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * This sends no request. It shows the OTP field for the typed number, for a user who already
     * received one.
     */
    public void tv_already_have_an_otp(View view) {
        mobile = edt_mobile_number.getText().toString().trim();
        if (mobile.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        } else if (mobile.length() != 10) {
            toast(getString(R.string.alert_valid_mobile_number));
        } else {
            // Because verifyOTP sends no verification id, skipping the send request here still
            // lets the verify step work.
            showOtpEntry(true);
        }
    }

    /**
     * Goes back to number entry: the number becomes editable again and the OTP field is hidden.
     */
    public void onEditMobile(View view) {
        showOtpEntry(false);
    }

    /**
     * The only writer of isOtpSent, so the flag, the OTP panel, the enabled state of the number
     * field and the button label always change together.
     */
    private void showOtpEntry(boolean show) {
        isOtpSent = show;
        ll_otp.setVisibility(show ? View.VISIBLE : View.GONE);
        edt_mobile_number.setEnabled(!show);
        btn_start.setText(show ? getString(R.string.reg_verify_otp) : getString(R.string.reg_send_otp));
        if (show) {
            edt_otp.requestFocus();
        } else {
            // Clearing the code on the way back means a code typed for the old number is not
            // submitted with a new one.
            edt_otp.setText("");
        }
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void alreadyLogin(View view) {
        startActivity(new Intent(RegisterSendOTPActivity.this, LoginActivity.class));
    }

    /**
     * Parameters for sendOTP; the two-argument overload below builds the verify parameters.
     */
    public HashMap<String, String> getParam(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number);
        // The stored language preference goes with the request.
        map.put("lang", SharedPrefUtils.getLanguage(this));
        return map;
    }

    /**
     * Unlike the one-argument overload, no "lang" entry is added.
     */
    public HashMap<String, String> getParam(String number, String otp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number);
        map.put("otp", otp);
        return map;
    }

    public void sendOTP(HashMap<String, String> params) {
        try {
            // Retrofit on Android runs these callbacks on the main thread, so they can touch views
            // and show toasts directly.
            RestClient.webServices().RegsendOtp(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // A body that is not JSON, or lacks success or data, throws into the
                            // catch below, which only logs: no toast appears and the number entry
                            // stays open.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // When success is true, the verification id is stored and the OTP
                            // field opens. A 2xx response with success false carries
                            // data.try_after_string, which is shown as a wait hint.
                            if (jsonObject.getBoolean("success")) {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                // The id saved here is replaced by the one in the verify response
                                // before the create screen opens.
                                SharedPrefUtils.setValidateId(RegisterSendOTPActivity.this, obj.getString("verification_id"));
                                showOtpEntry(true);
                            } else {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                toast("Please Try After " + obj.getString("try_after_string"));
                            }
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // The toast shows the first "mobile" error, else the top-level
                        // "message", else the raw body text.
                        String errorString = null;
                        try {
                            // If the error body is not JSON, the JSONException is caught and
                            // errorString keeps this raw text.
                            errorString = response.errorBody().string();
                            JSONObject object = new JSONObject(errorString);
                            if (object.has("message"))
                                errorString = object.getString("message");
                            // Example: {"message":"Invalid","errors":{"mobile":["Already taken"]}}
                            // sets errorString to "Invalid", then to "Already taken".
                            if (object.has("errors")) {
                                JSONObject errorObject = object.getJSONObject("errors");
                                if (errorObject.has("mobile"))
                                    errorString = errorObject.getJSONArray("mobile").getString(0);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        // errorString is null only when reading the error body threw an
                        // IOException.
                        toast(errorString);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    // Transport failures land here with a generic message; the Throwable is not
                    // shown.
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the call; the dialog closes but
            // no message is shown.
            progressDialog.dismiss();
        }
    }

    public void verifyOTP(HashMap<String, String> params) {
        try {
            RestClient.webServices().regverifyOtp(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // No success flag is read: any 2xx reply whose data holds a
                            // verification_id moves on to the create screen.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The create screen reads the keys "mob" and "verification_id".
                            SharedPrefUtils.setValidateId(RegisterSendOTPActivity.this, dataObject.getString("verification_id"));
                            // The number comes from params, the value actually verified, not from
                            // the editable field.
                            startActivity(new Intent(RegisterSendOTPActivity.this, RegisterAndCreateActivity.class)
                                    .putExtra("mob", params.get("mobile"))
                                    .putExtra("verification_id", SharedPrefUtils.getValidateId(RegisterSendOTPActivity.this))
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            );
                            // Finishing keeps back from returning to OTP entry.
                            finish();
                        } catch (Exception e) {
                            // Unlike sendOTP, a failure to read the reply here does show a
                            // message, and the screen stays open.
                            toast(getString(R.string.something_went_wrong_msg));
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // The toast shows the first "otp" error, else the top-level "message",
                        // else the raw body text.
                        String errorString = null;
                        try {
                            errorString = response.errorBody().string();
                            JSONObject object = new JSONObject(errorString);
                            if (object.has("message"))
                                errorString = object.getString("message");
                            if (object.has("errors")) {
                                JSONObject errorObject = object.getJSONObject("errors");
                                // Example: {"message":"Invalid","errors":{"otp":["Wrong code"]}}
                                // gives "Wrong code"; without an "otp" entry it gives "Invalid".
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
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds its own map with just the number and calls a separate resend endpoint; success only
     * shows a toast, stores no verification id and does not open the OTP field.
     */
    public void resendOTP(String phone) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            RestClient.webServices().resendOtp(map).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // As in sendOTP, a reply that fails to parse is only logged, with no
                            // message to the user.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A 2xx response with success false means the server wants a wait.
                            if (jsonObject.getBoolean("success")) {
                                toast(getString(R.string.msg_otp_success));
                            } else {
                                JSONObject object = jsonObject.getJSONObject("data");
                                toast("Please Try After " + object.getString("try_after_string"));
                            }
                        } catch (Exception e) {
                            Log.e("Excaption ", e.getMessage());
                        }
                    } else {
                        // The same fallback as sendOTP: the first "mobile" error, else "message",
                        // else the raw body text.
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
                    progressDialog.dismiss();
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            // Only the dialog is closed when building or enqueuing the call throws.
            progressDialog.dismiss();
        }
    }
}
