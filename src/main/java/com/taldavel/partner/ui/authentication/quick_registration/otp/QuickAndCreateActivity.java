/*
 * Last step of quick registration: collects the name, password and confirmation for a mobile
 * number whose OTP was already verified, checks them locally, and posts them with the verification
 * id to the quickRegister endpoint. The mobile and verification id arrive as the "mob" and
 * "verification_id" extras set by QuickVerifyOtpActivity. They are read in initParse before init
 * copies the mobile into its field. On a 2xx response the mobile and name are stored, the auth and
 * refresh tokens are stored when the body reports success, and the task is replaced with
 * QuickWelComeViewForm. Error bodies are reduced to one message and shown as a toast.
 */
package com.taldavel.partner.ui.authentication.quick_registration.otp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LoginActivity;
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

import timber.log.Timber;

public class QuickAndCreateActivity extends AppCompatActivity {

    private TextInputEditText
            edt_names,
            edt_password,
            edt_cnf_pass,
            edt_mobile_number;
    private TextView alreadyLogin;
    private CustomProgressDialog progressDialog;
    /**
     * Holds this activity so the anonymous Retrofit callback in register can pass it to
     * SharedPrefUtils.
     */
    private QuickAndCreateActivity mContext;

    /**
     * Both stay empty when the intent carries no extras; id is later sent unchanged as the
     * verification_id parameter.
     */
    private String mobile = "", id = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity is created, so
        // every getString call here resolves against the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        mContext=QuickAndCreateActivity.this;
        progressDialog = new CustomProgressDialog(this, false);
        alreadyLogin = findViewById(R.id.tv_move_login);
        // Builds a two-colour label, with the login text uppercased; Html.fromHtml turns the font
        // tags into styled text.
        String strAlreadyLoginText = "<font color=#203646>" + getString(R.string.already) + "</font> <font color=#0841cf>" + getString(R.string.login).toUpperCase() + "</font>";
        alreadyLogin.setText(Html.fromHtml(strAlreadyLoginText));
        // initParse must run before init, because init copies the mobile read from the extras into
        // the mobile field.
        initParse();
        init();

    }

    private void initParse(){
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            id = extras.getString("verification_id");
            mobile = extras.getString("mob");
        }
    }

    public void editBack(View view){
        // Returns to the OTP request screen with the current mobile under the "mobile" key, which
        // QuickSendOTPActivity reads to prefill its field.
        Intent i=new Intent(QuickAndCreateActivity.this, QuickSendOTPActivity.class);
        i.putExtra("mobile",mobile);
        // CLEAR_TASK together with NEW_TASK empties the task, so back from the OTP screen cannot
        // land on this form again.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

    private void init() {
        edt_mobile_number = findViewById(R.id.edt_mobile_number);
        edt_names = findViewById(R.id.edt_names);
        edt_password = findViewById(R.id.edt_password);
        edt_cnf_pass = findViewById(R.id.edt_cnf_pass);
        edt_mobile_number.setText(mobile);
    }

    //method to validate the user's input and start registration
    public void btnStart(View view) {

        // Inputs are trimmed before checking, so a padded value such as " 1234567890 " passes the
        // length test as ten characters.
        String mobileNumber = edt_mobile_number.getText().toString().trim();
        final String  name = edt_names.getText().toString().trim();
        final String pasword = edt_password.getText().toString().trim();
        String cnf_pasword = edt_cnf_pass.getText().toString().trim();


        // Checks run in order and only the first failure is shown: mobile exactly 10 characters,
        // name at least 3, both passwords 7 to 16 characters inclusive, then equal. A 6-character
        // password stops at its length check before the confirmation is looked at.
        if(mobileNumber.isEmpty()) {
            toast(getString(R.string.alert_mobile_number));
        }else if(mobileNumber.length()!=10){
            toast(getString(R.string.alert_valid_mobile_number));
        }else if(name.isEmpty()){
            toast(getString(R.string.alert_name));
        }else if(name.length()<3){
            toast(getString(R.string.alert_valid_name));
        }
        else if(pasword.isEmpty()) {
            toast(getString(R.string.alert_pasword));
        }else if(pasword.length()<7 || pasword.length() > 16){
            toast(getString(R.string.alert_valid_pasword));
        }else if(cnf_pasword.isEmpty()) {
            toast(getString(R.string.alert_confirm_pasword));
        } else if (cnf_pasword.length() < 7 || cnf_pasword.length() > 16) {
            toast(getString(R.string.alert_valid_confirm_pasword));
        } else if (!cnf_pasword.equals(pasword)) {
            toast(getString(R.string.alert_confirm_pasword_not_same));
        }else {
            // The dialog shown here is dismissed in both register callbacks; without a connection
            // no request is made and a message is shown on the view instead.
            if (Constants.isConnected(this)) {
                progressDialog.show();
                register(getParam(mobileNumber, name,id, pasword,cnf_pasword));
            }else {
                UIFunctions.showMessage(view,getString(R.string.no_internet_connection_msg),Toast.LENGTH_SHORT);
            }

        }
    }

    //method to build the registration request parameters
    public HashMap<String,String> getParam(String number, String name,String id, String pasword, String cnf_pasword) {
        // Gathers the form values plus device details into the map that register sends as the
        // request parameters.
        HashMap<String,String> map =new HashMap<>();
        String FCMToken =FirebaseInstanceId.getInstance().getToken();
        // A null FCM token becomes an empty string, so device_id is present in the map and the
        // stored preference is set to a non-null value.
        if (FCMToken == null)
            FCMToken = "";
        // The token is saved as the device token whether or not it was empty.
        SharedPrefUtils.setFcmDeviceToken(this, FCMToken);

        map.put("mobile",number);
        map.put("name",name);
        map.put("password",pasword);
        map.put("verification_id",id);
        map.put("password_confirmation",cnf_pasword);
        // Produces values such as "Android (13)" from the platform release string.
        map.put("os","Android (" + Build.VERSION.RELEASE+")");
        map.put("device_id", FCMToken);
        // The version sent is this fixed literal.
        map.put("version", "3.7.7");


        return map;
    }

    //method to display toast message
    private void toast(String s) {
        Toast.makeText(QuickAndCreateActivity.this,s,Toast.LENGTH_SHORT).show();
    }



    //method to register with valid mobile number
    public void register(HashMap<String, String> params) {
        // The outer try only covers building and enqueuing the call; exceptions thrown there are
        // logged through Timber when they carry a message.
        try {
          Call<ResponseBody> response  = RestClient.webServices().quickRegister(params);
          response.enqueue(new Callback<ResponseBody>() {
              @Override
              public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                  // Dismissed first so the dialog closes on both the success and error branches.
                  progressDialog.dismiss();
                  if(response.isSuccessful()){
                       // Mobile and name are stored before the body is parsed, so they are saved
                       // even if parsing fails.
                       SharedPrefUtils.setMobileNumber(mContext, params.get("mobile"));
                        SharedPrefUtils.setUserName(mContext, params.get("name"));
                      try {
                          JSONObject jsonObject = new JSONObject(response.body().string());
                          // Tokens are stored and the quick-registration flag set only when
                          // success is true; a 2xx body with success false or unparseable JSON
                          // still leads to the welcome screen below without them.
                          if (jsonObject.getBoolean("success")) {
                              JSONObject obj = jsonObject.getJSONObject("data");
                              SharedPrefUtils.setAuthToken(mContext, obj.getString("Authorization"));
                              SharedPrefUtils.setRefreshToken(mContext, obj.getString("refresh_token"));
                              SharedPrefUtils.setIsquickReg(QuickAndCreateActivity.this, true);
                          }
                      }catch (Exception e){

                      }
                      Intent i=new Intent(QuickAndCreateActivity.this,QuickWelComeViewForm.class);
                      // CLEAR_TASK with NEW_TASK drops the registration screens from the back
                      // stack.
                      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      startActivity(i);
                      finish();
                  }else {
                      // errorString starts as the raw error body, is replaced by "message" if
                      // present, then by the first entry of errors.mobile, or else of
                      // errors.password. For {"message":"Invalid","errors":{"password":["Too
                      // short"]}} the toast reads "Too short"; a body that is not JSON is shown as
                      // raw text.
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
                              else if (errorObject.has("password"))
                                  errorString = errorObject.getJSONArray("password").getString(0);
                          }
                      } catch (JSONException | IOException e) {
                          e.printStackTrace();
                      }
                      toast(errorString);
                  }

              }

              @Override
              public void onFailure(Call<ResponseBody> call, Throwable t) {
                  // Transport failures, where no response arrived, get the generic message.
                  progressDialog.dismiss();
                  toast(getString(R.string.something_went_wrong_msg));
              }
          });

        } catch (Exception e) {
            if(e.getMessage()!=null) {
                Timber.e("ERROR: " + e.getMessage());
            }
        }

    }


    /**
     * Opens the login screen on top without finishing this one.
     */
    public void alreadyLogin(View view) {
        startActivity(new Intent(QuickAndCreateActivity.this, LoginActivity.class));
    }


}
