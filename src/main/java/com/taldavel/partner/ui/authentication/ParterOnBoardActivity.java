/*
 * Shows the partner's review status and lets the partner leave this screen by signing out.
 * onCreate binds the views, builds a progress dialog and requests getPartnerStatus. On success,
 * data.status_text is written into the review text view; on an error response, the error message
 * is shown as a toast. The registration button sends a logout request and a device token
 * deregistration. When the deregistration finishes, fails or cannot be sent, logoutClearData()
 * wipes both preference stores and restarts at LoginActivity in a fresh task.
 */
package com.taldavel.partner.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParterOnBoardActivity extends AppCompatActivity {
    @BindView(R.id.label_review)
    TextView labelReview;
    @BindView(R.id.review)
    TextView review;
    @BindView(R.id.btn_registration)
    Button btnRegistration;
    /**
     * Shared by the status request and the deregistration. Every path that shows it dismisses it
     * again in its callbacks or its catch block.
     */
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parter_on_board);
        ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog(this, false);
        // The status request starts as soon as the views are bound, because its callback writes
        // into review.
        callApi();
    }

    private void callApi() {

        try {
            progressDialog.show();
            Call<ResponseBody> call = RestClient.webServices().getPartnerStatus();
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed first so the dialog closes whatever the outcome of the parsing
                    // below.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        String errorMsg = null;
                        try {
                            // A missing data object throws here and is only logged, which leaves
                            // review with its layout text.
                            JSONObject obj = new JSONObject(response.body().string());
                            JSONObject obj1 = obj.getJSONObject("data");
                            Log.e("obj", obj.toString());
                            Log.e("obj data", obj1.toString());
                            // Read in its own try so that a missing status_text key leaves
                            // errorMsg null and the text unchanged.
                            try {
                             errorMsg = obj1.getString("status_text");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (errorMsg != null)
                                review.setText(errorMsg);

                        } catch (Exception e) {

                            Log.e("Excaption ", "", e);
                        }
                    } else {
                        String errorMsg = null;
                        try {
                            // errorMsg first holds the raw error body, so if that body is not JSON
                            // or has no message, the toast shows the raw text.
                            errorMsg = response.errorBody().string();
                            JSONObject obj = new JSONObject(errorMsg);
                            if (obj.has("message")) {
                                errorMsg = obj.getString("message");
                            }
                            if (obj.has("errors")) {
                                obj.getJSONObject("errors");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    // Logs the request body rather than the Throwable, and the user sees no
                    // message on this path.
                    Log.e("", "ERROR: " + call.request().body());
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            if (ex.getMessage() != null) {
                Log.e("ERROR ", "", ex);
            }
        }
    }


    @OnClick(R.id.btn_registration)
    public void onViewClicked() {
        // Logout and deregistration are wrapped separately so that a failure to start one still
        // lets the other run.
        try {
            apiCallLogout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiCallDeregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the FCM token from secure preferences when they hold data, and from shared preferences
     * otherwise.
     */
    private void apiCallDeregister() {
        progressDialog.show();
        try {
            HashMap<String, Object> param = new HashMap<>();
            if (SecurePreferencesUtils.hasData()) {
                param.put("device_id", SecurePreferencesUtils.getFcmDeviceToken(this));
            } else {
                param.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
            }
            retrofit2.Call<ApiResponse> call = RestClient.webServices().deregisterFcmToken(param);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // Both callbacks and the catch block end in logoutClearData, so the user is
                    // signed out locally even when the server call fails.
                    logoutClearData();
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    logoutClearData();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            logoutClearData();
        }
    }

    /**
     * The result of the logout request is ignored; local sign-out depends only on the
     * deregistration.
     */
    private void apiCallLogout() {
        Call<ApiResponse> call = RestClient.webServices().logout();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    private void logoutClearData() {
        // Clears both preference stores, matching the two places the token is read from above.
        SharedPrefUtils.logOut(ParterOnBoardActivity.this);
        SecurePreferencesUtils.logOut(ParterOnBoardActivity.this);
        Intent i = new Intent(ParterOnBoardActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces this activity's task, so pressing back does
        // not return here after signing out.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
