/*
 * Shows the user's referred customers. onCreate binds the views, shows the referral count passed
 * in the "count" extra, opens a progress dialog and calls callApi(). callApi()'s Retrofit callback
 * dismisses the dialog on every path. A successful reply with at least one user fills the list
 * through ReferredAdapter, an empty or missing list shows the no-match image instead, and an error
 * reply shows its message in an alert.
 */
package com.taldavel.partner.ui.referearn;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.referearn.customerReferral.CustomerReferralModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferredActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView txtTitle;
    @BindView(R.id.txt_refer_count)
    public CustomTextView txtReferCount;
    @BindView(R.id.rv_referred)
    public RecyclerView rvReferred;
    @BindView(R.id.iv_no_match)
    public ImageView ivNoMatch;
    private String referCount;
    Dialog dialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referred);
        ButterKnife.bind(this);
        // Null when the extra is missing; setText then shows empty text.
        referCount = getIntent().getStringExtra("count");
        txtTitle.setText(R.string.my_referals);
        txtReferCount.setText(referCount);
        // The dialog must exist before callApi() because every callback path dismisses it.
        dialog = showProgressDialog(ReferredActivity.this);
        callApi();
    }

    @OnClick(R.id.img_back)
    public void back() {
        onBackPressed();
    }

    public void callApi(){
        // The request is enqueued asynchronously; Retrofit on Android delivers callbacks on the
        // main thread, so views can be changed directly.
        RestClient.webServices().getCustomerReferral().enqueue(new Callback<CustomerReferralModel>() {
            @Override
            public void onResponse(Call<CustomerReferralModel> call, Response<CustomerReferralModel> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        CustomerReferralModel model = response.body();
                        // Missing data, a missing user list and a list of size 0 all count as
                        // empty.
                        if (model.getData() == null || model.getData().getUserData() == null || model.getData().getUserData().size() <= 0) {
                            ivNoMatch.setVisibility(View.VISIBLE);
                            rvReferred.setVisibility(View.GONE);
                        } else {
                            ivNoMatch.setVisibility(View.GONE);
                            rvReferred.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are created on each successful
                            // reply.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ReferredActivity.this);
                            rvReferred.setLayoutManager(layoutManager);
                            ReferredAdapter adapter = new ReferredAdapter(ReferredActivity.this, model.getData().getUserData());
                            rvReferred.setAdapter(adapter);
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog.dismiss();
                    try {
                        // An error body that is not JSON makes the parse throw; a general message
                        // is then shown instead.
                        String msg = response.errorBody() != null ? response.errorBody().string() : "";
                        JSONObject object = new JSONObject(msg);
                        String strMsg = "";
                        // A JSON body with a "message" key shows that text; any other JSON shows
                        // the raw body, so {"code":5} appears verbatim.
                        if (object.has("message")) {
                            strMsg = object.getString("message");
                        } else {
                            strMsg = msg;
                        }
                        showAlert(strMsg);
                    } catch (Exception e) {
                        Log.d("zxcv", "error body not parsed");
                        e.printStackTrace();
                        showAlert(getString(R.string.something_went_wrong_msg));
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerReferralModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
