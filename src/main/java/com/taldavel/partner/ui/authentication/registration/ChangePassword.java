/*
 * Lets the user change their password. When the update button handler runs, three input fields are
 * checked in a fixed order, and only when every check passes are the old password, new password
 * and push token sent to the server. initView binds the fields and attaches watchers that clear
 * each field's error as soon as its text changes, so an error set by btnUpdatePassword lasts only
 * until the user edits that field. changePassword shows the progress dialog before the call, and
 * every callback path dismisses it. A successful response closes the activity, while failures are
 * reported with a toast.
 */
package com.taldavel.partner.ui.authentication.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity {

    private TextView tv_toolbar_title;
    private ImageView iv_toolbar_back;
    /**
     * Current, new and confirmation password inputs; each pairs with the TextInputLayout declared
     * on the next line, which displays that field's validation error.
     */
    private EditText edi_current_pass,edt_new_password,edt_cnf_pass;
    private TextInputLayout edi_current_passi,edt_new_passwordi,edt_cnf_passi;
    /**
     * Created once in onCreate and shown only while the request in changePassword is in flight.
     */
    private CustomProgressDialog progressDialog;
    // The new password must contain at least one digit and one letter
    Pattern digitCasePatten = Pattern.compile("[0-9]");
    /**
     * Both patterns are used with find(), so one match anywhere in the string is enough; a new
     * password of letters only, such as abcdefgh, fails the digit check.
     */
    Pattern charCasePatten = Pattern.compile("[a-zA-Z]");

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper before the activity is built, so strings
        // read later come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_change_password);
        progressDialog = new CustomProgressDialog(this,false);
        // initView looks up views in the layout, so it must run after setContentView.
        initView();
    }

    private void initView() {
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        iv_toolbar_back = findViewById(R.id.iv_toolbar_back);
        tv_toolbar_title.setText(getResources().getString(R.string.change_password));
        edi_current_pass = findViewById(R.id.edi_current_pass);
        edt_new_password = findViewById(R.id.edt_new_password);
        edt_cnf_pass = findViewById(R.id.edt_cnf_pass);

        edi_current_passi = findViewById(R.id.edi_current_passs);
        edt_new_passwordi = findViewById(R.id.edi_pass);
        edt_cnf_passi = findViewById(R.id.edo_pass);

        // The toolbar back arrow behaves the same as the system back button.
        iv_toolbar_back.setOnClickListener(v -> onBackPressed());

        // Any edit to the current password removes an error left by a failed validation, both
        // during and after the change; the two watchers below do the same for the new and
        // confirmation fields.
        edi_current_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edi_current_passi.setError("");
                edi_current_passi.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edi_current_passi.setError("");
                edi_current_passi.setErrorEnabled(false);
            }
        });

        edt_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_new_passwordi.setError("");
                edt_new_passwordi.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_new_passwordi.setError("");
                edt_new_passwordi.setErrorEnabled(false);
            }
        });

        edt_cnf_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_cnf_passi.setError("");
                edt_cnf_passi.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_cnf_passi.setError("");
                edt_cnf_passi.setErrorEnabled(false);
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first one that fails, setting an error on that
     * field alone; the request is built only when none fail. A length of 7 or less is rejected, so
     * every password needs at least 8 characters: abc12345 passes as a new password, while abc1234
     * fails on length.
     */
    public void btnUpdatePassword(View v){
        String str_old_pass = edi_current_pass.getText().toString();
        String str_new_pass = edt_new_password.getText().toString();
        String str_cnf_pass = edt_cnf_pass.getText().toString();
        if(str_old_pass.isEmpty()){
            edi_current_passi.setError(getResources().getString(R.string.change_password_old));
        }else if(str_old_pass.length() <=7){
            edi_current_passi.setError(getResources().getString(R.string.change_password_old_validate));
        }else if(str_new_pass.isEmpty()){
            edt_new_passwordi.setError(getResources().getString(R.string.change_password_new));
        }else if(str_new_pass.length() <=7){
            edt_new_passwordi.setError(getString(R.string.password_validation_message));
        }else if (!digitCasePatten.matcher(str_new_pass).find()) {
            edt_new_passwordi.setError(getString(R.string.password_validation_message));
        }else if (!charCasePatten.matcher(str_new_pass).find()) {
            edt_new_passwordi.setError(getString(R.string.password_validation_message));
        } else if(str_cnf_pass.isEmpty()){
            edt_cnf_passi.setError(getResources().getString(R.string.change_cnf_password));
        }else if(str_cnf_pass.length() <=7){
            edt_cnf_passi.setError(getString(R.string.password_validation_message));
        }else if (!str_new_pass.equals(str_cnf_pass)) {
            edt_cnf_passi.setError(getResources().getString(R.string.change_password_same));
        }else {
            // The push token can be null when none has been issued yet; it is then sent as an
            // empty string so the device_id key is still present.
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            HashMap<String, String> params = new HashMap<>();
            params.put("old_password", str_old_pass);
            params.put("password", str_new_pass);
            params.put("device_id", deviceToken == null ? "" : deviceToken);
            // With no connection, no request is made and the typed values stay in place; a long
            // snackbar on the tapped view tells the user.
            if (Constants.isConnected(ChangePassword.this)) {
                changePassword(params);
            } else {
                UIFunctions.showMessage(v, getString(R.string.no_internet_connection_msg),  Snackbar.LENGTH_LONG);
            }
        }
    }

    /**
     * Expects the map built by btnUpdatePassword and does no validation of its own.
     */
    public void changePassword(HashMap<String, String> params){
        progressDialog.show();
        RestClient.webServices().changePassword(params).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
               progressDialog.dismiss();
               // Any 2xx status counts as success, and the response body is not read.
               if(response.isSuccessful()){
                   toast(getString(R.string.password_changed_successfully_msg));
                   // Finishing returns the user to the screen that opened this one.
                   ChangePassword.this.finish();
               }else {
                   try {
                       // An error body is expected to be JSON with a "message" field. If reading
                       // or parsing fails, the exception is logged and the HTTP status message is shown.
                       String json = response.errorBody().string();
                       JSONObject obj = new JSONObject(json);
                       String message = obj.getString("message");
                       switch (response.code()) {
                           case 400:
                               toast(message);
                               break;
                           case 401:
                               toast(message);
                               break;
                           case 500:
                               toast(message);
                               break;
                           default:
                               toast(message);
                               break;
                       }
                   } catch (Exception e) {
                       Log.e("ChangePassword", "Could not read change password error", e);
                       toast(response.message());
                   }
               }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
               // A transport failure closes the dialog, is logged and tells the user the request did not go through.
               progressDialog.dismiss();
               Log.e("ChangePassword", "Change password request failed", t);
               toast(getString(R.string.no_internet_connection_msg));
            }
        });
    }

    /**
     * Short toast on this activity, used for every outcome reported by changePassword.
     */
    private void toast(String mmsg){
        Toast.makeText(ChangePassword.this, mmsg, Toast.LENGTH_SHORT).show();
    }

}
