package com.taldavel.partner.ui.authentication.partner_quick_onboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.quick_onboard_model.QuickOnBoardlwrapper;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown once quick onboarding is saved: the store details and the review status from the
 * quick-login status call. Refresh asks again; logout deregisters the FCM token, clears stored
 * data and returns to the login screen.
 */
public class QuickOnBoardWelcomeActivity extends AppCompatActivity {

    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_store_name)
    CustomTextView tvStoreName;
    @BindView(R.id.tv_mobile_number)
    CustomTextView tvMobileNumber;
    @BindView(R.id.tv_view_location)
    CustomTextView tvViewLocation;
    @BindView(R.id.tv_msg)
    CustomTextView tvMsg;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    private CustomProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_onboard_welcome);
        // Must follow setContentView, since binding looks views up in the decor view.
        ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog(this, false);
        // The binding wires only logout, so refresh is wired here.
        btnRefresh.setOnClickListener(v -> callApi());
        callApi();
    }

    private void callApi() {
        try {
            progressDialog.show();
            RestClient.webServices().getQuickOnBoardStatus().enqueue(new Callback<QuickOnBoardlwrapper>() {
                @Override
                public void onResponse(Call<QuickOnBoardlwrapper> call, Response<QuickOnBoardlwrapper> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A reply without data leaves the screen as it was.
                        if (response.body() != null && response.body().getData() != null) {
                            bindView(response.body().getData());
                        }
                    } else {
                        String errorMsg = null;
                        try {
                            // The raw error body stays as the toast text when it is not JSON or
                            // has no "message".
                            errorMsg = response.errorBody().string();
                            JSONObject obj = new JSONObject(errorMsg);
                            if (obj.has("message")) {
                                errorMsg = obj.getString("message");
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(getApplication(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<QuickOnBoardlwrapper> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.e("", "ERROR: ", t);
                    Toast.makeText(getApplication(), R.string.something_went_wrong_msg, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            if (ex.getMessage() != null) {
                Log.e("ERROR ", "", ex);
            }
        }
    }

    /**
     * Only fields the server sent are written; the rest keep the layout's text. The number falls
     * back to the one saved when the OTP was verified.
     */
    private void bindView(QuickOnBoardlwrapper.Data data) {
        if (data.getBusinessName() != null) {
            tvStoreName.setText(data.getBusinessName());
        }
        String mobile = data.getMobile() != null ? data.getMobile() : SharedPrefUtils.getQuickOnboardMobileNo(this);
        tvMobileNumber.setText("+91 " + mobile);
        if (data.getStatusText() != null) {
            tvMsg.setText(data.getStatusText());
        }
        if (data.getUserPhotographFile() != null) {
            Glide.with(this).load(data.getUserPhotographFile()).into(ivUserPic);
        }
        // The location opens in a maps app; without a saved location the link does nothing.
        if (data.getLatitude() != null && data.getLongitude() != null) {
            String geo = data.getLatitude() + "," + data.getLongitude();
            tvViewLocation.setOnClickListener(v ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + geo + "?q=" + geo))));
        }
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        try {
            // Logout and deregistration are queued independently, so a failure queueing one does
            // not stop the other.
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

    private void apiCallDeregister() {
        progressDialog.show();
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("device_id", SharedPrefUtils.getFcmDeviceToken(this));
            RestClient.webServices().deregisterFcmToken(param).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // Local data is cleared on any reply, and also when the request fails.
                    logoutClearData();
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    logoutClearData();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            logoutClearData();
        }
    }

    /**
     * Fire and forget: the logout result is never read.
     */
    private void apiCallLogout() {
        RestClient.webServices().logout().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Clearing the plain preferences also clears the quick-onboarding flags, so the splash opens
     * login next time.
     */
    private void logoutClearData() {
        SharedPrefUtils.logOut(QuickOnBoardWelcomeActivity.this);
        SecurePreferencesUtils.logOut(QuickOnBoardWelcomeActivity.this);
        Intent i = new Intent(QuickOnBoardWelcomeActivity.this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
