/*
 * Loads the user's referral commission list when the screen is created and shows it with
 * EarningAdapter. onCreate shows the progress dialog before calling callApi, whose callbacks close
 * it. On success either the list or an empty text is shown; on an HTTP error or a network failure
 * an alert is shown instead.
 */
package com.taldavel.partner.ui.referearn;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.referearn.commisionList.CommisionListModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningListActivity extends BaseActivity {
    @BindView(R.id.rv_earning)
    public RecyclerView rvEarning;

    @BindView(R.id.toolbar_title)
    public TextView txtTitle;

    @BindView(R.id.txt_empty)
    public CustomTextView txtEmpty;
    /**
     * Set in onCreate before the request starts and dismissed by the callbacks in callApi.
     */
    Dialog dialog;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_list);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.earning_through_referal);
        // The dialog must exist before callApi, since the callbacks dismiss it.
        dialog = showProgressDialog(this);
        callApi();
    }

    /**
     * Within this class it runs only from onCreate, so the list is not reloaded when the screen
     * resumes.
     */
    public void callApi() {
        RestClient.webServices().getCommissionList().enqueue(new Callback<CommisionListModel>() {
            @Override
            public void onResponse(Call<CommisionListModel> call, Response<CommisionListModel> response) {
                if (response.isSuccessful()) {
                    try {
                        CommisionListModel model = response.body();
                        // A null model or a null or empty data list shows the empty text instead of the list.
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            txtEmpty.setVisibility(View.GONE);
                            rvEarning.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(EarningListActivity.this);
                            rvEarning.setLayoutManager(layoutManager);
                            // A new layout manager and adapter are built for each successful load.
                            EarningAdapter adapter = new EarningAdapter(EarningListActivity.this, model.getData());
                            rvEarning.setAdapter(adapter);
                        } else {
                            txtEmpty.setVisibility(View.VISIBLE);
                            rvEarning.setVisibility(View.GONE);
                        }
                        // Closes the dialog after the list or the empty text has been set.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Error statuses close the dialog before parsing, so the alert appears without
                    // it.
                    dialog.dismiss();
                    try {
                        String errorResponse = "";
                        if (response.errorBody() != null) {
                            errorResponse = response.errorBody().string();
                        }
                        // An empty or non-JSON body throws here, and the catch alerts with a
                        // generic message instead.
                        JSONObject jObjError = new JSONObject(errorResponse);
                        String msg = "";
                        // For example {"message":"Session expired"} alerts Session expired, while
                        // a JSON body without that key alerts the raw body.
                        if (jObjError.has("message"))
                            msg = jObjError.getString("message");
                        else
                            msg = errorResponse;
                        showAlert(msg);
                    } catch (Exception e) {
                        // A parse failure is logged with its exception text before the generic
                        // alert.
                        Log.d("zxcv", String.valueOf(e));
                        showAlert(getString(R.string.something_went_wrong_msg));
                    }
                }
            }

            @Override
            public void onFailure(Call<CommisionListModel> call, Throwable t) {
                // On a network or conversion failure the dialog closes and the error is shown;
                // neither the list nor the empty text is changed.
                dialog.dismiss();
                showAlert(getString(R.string.something_went_wrong_msg));
            }
        });
    }

    /**
     * Behaves like a system back press.
     */
    @OnClick(R.id.img_back)
    public void back() {
        onBackPressed();
    }
}
