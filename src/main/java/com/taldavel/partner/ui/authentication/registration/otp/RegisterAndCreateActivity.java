/*
 * Finishes a self-registration after OTP verification by collecting the mobile number, name and
 * password, checking them locally and posting them with the verification id to the register
 * endpoint. onCreate reads the "verification_id" and "mob" extras before anything else, so the
 * mobile field is prefilled and the id is ready when btnStart runs Validate, getParam and register
 * in that order. On a 2xx response the number, name and any returned tokens are written to both
 * SharedPrefUtils and SecurePreferencesUtils, and the task is replaced by the welcome screen. On
 * an error response the server's message is shown as a toast, and TextWatchers clear each field's
 * error as the user types.
 */
package com.taldavel.partner.ui.authentication.registration.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.registration.WelComeViewForm;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RegisterAndCreateActivity extends AppCompatActivity {


    /**
     * Set to this activity in onCreate and used as the Context for the dialog, preferences and
     * toasts, including inside the Retrofit callback.
     */
    private RegisterAndCreateActivity mContext;

    /**
     * Errors pair up by position: til_login shows mobile errors, edit_name shows name errors,
     * edi_pass shows password errors and edo_pass shows confirmation errors. Validate sets them
     * and the watchers clear them.
     */
    private CustomEditText edt_mobile_number, edt_names, edt_password, edt_cnf_pass;
    private TextInputLayout edit_name, edi_pass, edo_pass, til_login;

    private TextView alreadyLogin;

    private CustomProgressDialog progressDialog;

    /**
     * Filled from intent extras in initParse and left empty when there are no extras;
     * Bundle.getString returns null for an absent key.
     */
    private String mobile = "";
    private String id = "";
    /**
     * Validate uses find, not matches, so one matching character anywhere in the password is
     * enough. One digit and one letter satisfy the two patterns.
     */
    Pattern digitCasePatten = Pattern.compile("[0-9]");
    Pattern charCasePatten = Pattern.compile("[a-zA-Z]");

    private ClaverTap claverTap = new ClaverTap();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands the framework the context returned by LocaleHelper.onAttach, so this activity's
        // resources are looked up through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        mContext = RegisterAndCreateActivity.this;
        progressDialog = new CustomProgressDialog(mContext, false);

        alreadyLogin = findViewById(R.id.tv_move_login);

        // Html.fromHtml parses the font tags, so the prompt text and the upper-cased login word
        // render in two different colours.
        String s = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        alreadyLogin.setText(Html.fromHtml(s));


        // The order matters: initParse must fill mobile before init copies it into the field, and
        // init must find the views before setErrorNull attaches watchers to them.
        initParse();
        init();
        setErrorNull();
    }


    private void initParse() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("verification_id");
            mobile = bundle.getString("mob");
        }
    }

    /**
     * Sends the number back under the key "mobile", while it arrived under "mob". CLEAR_TASK with
     * NEW_TASK empties the back stack, so Back cannot return to this screen.
     */
    public void editBack(View view) {
        Intent intent = new Intent(this, RegisterSendOTPActivity.class);
        intent.putExtra("mobile",mobile);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }


    private void init() {

        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_names = findViewById(R.id.edt_names);
        edt_password = findViewById(R.id.edt_password);
        edt_cnf_pass = findViewById(R.id.edt_cnf_pass);


        til_login = findViewById(R.id.til_login);
        edit_name = findViewById(R.id.edit_name);
        edi_pass = findViewById(R.id.edi_pass);
        edo_pass = findViewById(R.id.edo_pass);


        edt_mobile_number.setText(mobile);

    }

    /**
     * A request is sent only when Validate passes and a connection exists. The progress dialog
     * shown here is dismissed in both Retrofit callbacks.
     */
    public void btnStart(View view) {

        String mobileNo = edt_mobile_number.getText().toString().trim();
        String names = edt_names.getText().toString().trim();
        String password = edt_password.getText().toString().trim();
        String conf_password = edt_cnf_pass.getText().toString().trim();

        if (Validate()) {
            if (Constants.isConnected(mContext)) {
                progressDialog.show();
                // id is the verification id taken from the intent, not a value the user typed.
                register(getParam(mobileNo, names, id, password, conf_password));
            } else {
                UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg), Snackbar.LENGTH_LONG);
            }

        }
    }


    /**
     * The device token is read synchronously, and null is replaced by "" so device_id is never
     * null. The token is saved to both preference stores before the request is sent, whatever the
     * result turns out to be.
     */
    public HashMap<String, String> getParam(String mobile, String name, String id, String password, String conf_pass) {

        HashMap<String, String> hashMap = new HashMap<>();
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        if (deviceToken == null) {
            deviceToken = "";
        }
        SharedPrefUtils.setFcmDeviceToken(mContext, deviceToken);
        SecurePreferencesUtils.setFcmDeviceToken(mContext, deviceToken);
        hashMap.put("mobile", mobile);
        hashMap.put("name", name);
        hashMap.put("password", password);
        hashMap.put("verification_id", id);
        hashMap.put("password_confirmation", conf_pass);
        // For example, on a device reporting release "10" this gives "Android (10)".
        hashMap.put("os", "Android (" + Build.VERSION.RELEASE + ")");
        hashMap.put("device_id", deviceToken);
        hashMap.put("version", "3.7.7");
        return hashMap;
    }

    /**
     * enqueue returns at once, and Retrofit delivers the callbacks on the Android main thread, so
     * UI calls inside them are allowed. The map is final so the callback can read mobile and name
     * back from it. The outer catch only sees exceptions thrown while building or enqueuing the
     * call.
     */
    public void register(final HashMap<String, String> hashMap) {
        try {
            Call<ResponseBody> bodyCall = RestClient.webServices().register(hashMap);
            bodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Dismissed first so the dialog closes on both the success and the error
                    // branch.
                    progressDialog.dismiss();

                    // isSuccessful only means an HTTP 2xx status; the body's own "success" flag is
                    // checked separately below.
                    if (response.isSuccessful()) {

                        String mobile = hashMap.get("mobile");
                        String name = hashMap.get("name");

                        // The number and name are stored before the body is parsed, so they are
                        // kept even when the body has no tokens.
                        SharedPrefUtils.setMobileNumber(mContext, mobile);
                        SharedPrefUtils.setUserName(mContext, name);

                        SecurePreferencesUtils.setMobileNumber(mContext, mobile);
                        SecurePreferencesUtils.setUserName(mContext, name);

                        String body = null;
                        try {
                            body = response.body().string();
                            JSONObject bodyObj = new JSONObject(body);
                            // Tokens are stored only when "success" is true. A missing
                            // "Authorization" or "refresh_token" key makes getString throw, which
                            // stops the remaining writes and falls into the catch below.
                            if (bodyObj.getBoolean("success")) {
                                JSONObject dataObj = bodyObj.getJSONObject("data");
                                SharedPrefUtils.setAuthToken(mContext, dataObj.getString("Authorization"));
                                SharedPrefUtils.setRefreshToken(mContext, dataObj.getString("refresh_token"));
                                SharedPrefUtils.setSelfReg(RegisterAndCreateActivity.this, true);

                                SecurePreferencesUtils.setAuthToken(mContext, dataObj.getString("Authorization"));
                                SecurePreferencesUtils.setRefreshToken(mContext, dataObj.getString("refresh_token"));
                                SecurePreferencesUtils.setSelfReg(RegisterAndCreateActivity.this, true);
                            }
                        } catch (Exception ignored) {
                        }


                        // Reached for any 2xx response, whether or not the body parsed. The task
                        // flags clear the back stack so Back cannot return to registration.
                        Intent welcomeIntent = new Intent(RegisterAndCreateActivity.this, WelComeViewForm.class);
                        welcomeIntent.putExtra("check_activity", false);
                        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(welcomeIntent);
                        finish();

                    } else {

                        // The message is chosen in this order: errors.mobile[0], then
                        // errors.password[0], then message, then the raw body. For example,
                        // {"message":"m","errors":{"mobile":["taken"]}} shows "taken".
                        String message = null;

                        try {
                            String errorBody = response.errorBody().string();
                            // Fall back to the raw error body when no readable message is found
                            message = errorBody;
                            JSONObject errorObj = new JSONObject(errorBody);
                            if (errorObj.has("message")) message = errorObj.getString("message");
                            if (errorObj.has("errors")) {
                                JSONObject erObj = errorObj.getJSONObject("errors");
                                if (erObj.has("mobile")) {
                                    JSONArray jsonArray = erObj.getJSONArray("mobile");
                                    message = jsonArray.getString(0);
                                } else if (erObj.has("password")) {
                                    JSONArray jsonArray = erObj.getJSONArray("password");
                                    message = jsonArray.getString(0);
                                }
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        toast(message);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // This runs when no HTTP response arrived at all, such as a network error, so
                    // a generic message is shown instead of a server one.
                    progressDialog.dismiss();
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            if (e.getMessage() != null)
                Timber.e("ERROR: " + e.getMessage());
        }
    }


    /**
     * Login opens on top of this screen without finishing it, so Back returns here.
     */
    public void alreadyLogin(View view) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);

    }


    private void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Hides the keyboard when a touch is released outside the EditText that had focus. Focus is
     * read before super so it reflects the state when the touch arrived, then read again
     * afterwards. The raw screen point is shifted into the parent's coordinates: with left 20,
     * on-screen x 40 and rawX 30, x = 30 + 20 − 40 = 10, which is less than 20, so the touch is
     * outside and the keyboard closes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);

            }
        }
        return ret;
    }


    /**
     * Clears the errors on all four layouts whenever any bound field changes; the binding class's
     * watchers call it.
     */
    public void changedTextOnEdit(Editable s) {

        til_login.setError("");
        edit_name.setError("");
        edi_pass.setError("");
        edo_pass.setError("");

    }


    /**
     * Each watcher clears only its own layout. setErrorEnabled(false) also removes the error
     * display, and this is done both during and after every edit.
     */
    private void setErrorNull() {

        edt_mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                til_login.setError("");
                til_login.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

                til_login.setError("");
                til_login.setErrorEnabled(false);
            }
        });


        edt_names.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edit_name.setError("");
                edit_name.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_name.setError("");
                edit_name.setErrorEnabled(false);

            }
        });


        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edi_pass.setError("");
                edi_pass.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edi_pass.setError("");
                edi_pass.setErrorEnabled(false);

            }
        });


        edt_cnf_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edo_pass.setError("");
                edo_pass.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edo_pass.setError("");
                edo_pass.setErrorEnabled(false);

            }
        });

    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. The fields are trimmed first, so outer spaces are not counted. For example, "abc1234"
     * passes the password checks, "abcdefgh" fails the digit check and a 17-character value fails
     * the length check.
     */
    public boolean Validate() {

        boolean valid = false;

        String mobileNo = edt_mobile_number.getText().toString().trim();
        String names = edt_names.getText().toString().trim();
        String password = edt_password.getText().toString().trim();
        String cnf_password = edt_cnf_pass.getText().toString().trim();

        if (mobileNo.isEmpty()) {
            til_login.setError(getString(R.string.alert_mobile_number));
        } else if (mobileNo.length() != 10) {
            til_login.setError(getString(R.string.alert_valid_mobile_number));
        } else if (names.isEmpty()) {
            edit_name.setError(getString(R.string.alert_name));
        } else if (names.length() < 3) {
            edit_name.setError(getString(R.string.alert_valid_name));
        } else if (password.isEmpty()) {
            edi_pass.setError(getString(R.string.alert_pasword));
        } else if (password.length() < 7 || password.length() > 16) {
            edi_pass.setError(getString(R.string.password_validation_message));
        } else if (!digitCasePatten.matcher(password).find()) {
            edi_pass.setError(getString(R.string.password_validation_message));
        } else if (!charCasePatten.matcher(password).find()) {
            edi_pass.setError(getString(R.string.password_validation_message));
        } else if (cnf_password.isEmpty()) {
            edo_pass.setError(getString(R.string.alert_confirm_pasword));
        } else if (cnf_password.length() < 7 || cnf_password.length() > 16) {
            edo_pass.setError(getString(R.string.confrom_passwprd_validation_message));
        } else if (!cnf_password.equals(password)) {
            edo_pass.setError(getString(R.string.alert_confirm_pasword_not_same));
        } else {
            valid = true;
        }

        return valid;
    }
}
