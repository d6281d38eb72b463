/*
 * Shows the referral commission entries for the date passed in the launching intent, with an
 * optional filter on a confirmation value and a service list. onCreate binds the views, clears
 * both filter keys in secure preferences and wires the filter button to a bottom sheet. onResume
 * reads the two keys back, replaces the progress dialog and calls callApi. callApi picks one of
 * three endpoints by which filters are non-empty. Each of its callbacks dismisses the shared
 * dialog, then fills the list, shows the empty image, or alerts the server's error message or a
 * generic one.
 */
package com.taldavel.partner.ui.referearn;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.referearn.commissionDetails.CommissionDetailsModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.language.LocaleHelper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_earning)
    public RecyclerView rvEarning;

    @BindView(R.id.toolbar_title)
    public TextView txtTitle;

    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;

    @BindView(R.id.rl_filter)
    public RelativeLayout rlFilter;

    @BindView(R.id.iv_dot)
    public ImageView ivDot;

    /**
     * Replaced with a fresh instance on every onResume before the filter keys are read.
     */
    SecurePreferencesUtils mPrefUtils;
    String isConfirmed = "";
    /**
     * Progress dialog shared by onResume and the callbacks in callApi; it must be set before
     * callApi runs, since each callback calls dismiss on it.
     */
    Dialog dialog;
    /**
     * Read once in onCreate and passed unchanged to all three endpoints; it is null if the intent
     * carries no "date" extra.
     */
    String date;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper before anything is inflated, so resources in
        // this activity resolve in the locale it supplies.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_details);
        ButterKnife.bind(this);
        mPrefUtils = new SecurePreferencesUtils(EarningDetailsActivity.this);
        // Both filter keys are reset on each creation, so the first onResume after launch finds
        // them empty and requests the unfiltered list.
        mPrefUtils.setString(Constants.IS_CONFIRMED, "");
        mPrefUtils.setString(Constants.SERVICE_LIST, "");
        date = getIntent().getStringExtra("date");
        txtTitle.setText(R.string.earning_through_referal);
        // The filter control is made visible here; tapping it shows the bottom sheet over this
        // activity, and the filter values are read from preferences only in onResume.
        rlFilter.setVisibility(View.VISIBLE);
        rlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetFragment orderBottomSheet = new BottomSheetFragment();
                orderBottomSheet.show(getSupportFragmentManager(), orderBottomSheet.getTag());
            }
        });
    }

    /**
     * Both arguments must be non-null, because each branch calls equalsIgnoreCase on them;
     * onResume turns null preference values into empty strings for this reason. The three success
     * handlers differ only in the request they answer.
     */
    public void callApi(String isConfirmed, String service) {

        // Neither filter is set, so only the date is sent.
        if (isConfirmed.equalsIgnoreCase("") && service.equalsIgnoreCase("")) {
            RestClient.webServices().getCommissionDetailsEmpty(date).enqueue(new Callback<CommissionDetailsModel>() {
                @Override
                public void onResponse(Call<CommissionDetailsModel> call, Response<CommissionDetailsModel> response) {
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        try {
                            CommissionDetailsModel model = response.body();
                            // A non-empty data list builds a new LinearLayoutManager and
                            // DetailListAdapter each time; a null or empty list hides the
                            // RecyclerView and shows the empty image instead.
                            if (model.getData() != null && model.getData().size() != 0) {
                                ivEmpty.setVisibility(View.GONE);
                                rvEarning.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(EarningDetailsActivity.this);
                                rvEarning.setLayoutManager(layoutManager);
                                // The adapter receives the confirmation filter that selected this
                                // request, which is always empty in this branch.
                                DetailListAdapter adapter = new DetailListAdapter(EarningDetailsActivity.this, model.getData(), isConfirmed);
                                rvEarning.setAdapter(adapter);
                            } else {
                                ivEmpty.setVisibility(View.VISIBLE);
                                rvEarning.setVisibility(View.GONE);
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx response closes the dialog first, then tries to read the raw
                        // error body as text.
                        dialog.dismiss();
                        try {
                            String errorResponse = "";
                            if (response.errorBody() != null) {
                                errorResponse = response.errorBody().string();
                            }
                            // An empty or non-JSON body throws here, and the catch shows a
                            // general message.
                            JSONObject jObjError = new JSONObject(errorResponse);
                            String msg = "";
                            // A body such as {"message":"Invalid date"} shows Invalid date; valid
                            // JSON without that key shows the whole raw body text.
                            if (jObjError.has("message"))
                                msg = jObjError.getString("message");
                            else
                                msg = errorResponse;
                            showAlert(msg);

                        } catch (Exception e) {
                            Log.d("zxcv", "successs");
                            showAlert(getString(R.string.something_went_wrong_msg));
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommissionDetailsModel> call, Throwable t) {
                    // A network or conversion failure only closes the dialog; the list, the empty
                    // image and the filter dot keep their previous state.
                    dialog.dismiss();
                }
            });
        } else if (isConfirmed.equalsIgnoreCase("") && !service.equalsIgnoreCase("")) {
            RestClient.webServices().getCommissionDetailsService(service, date).enqueue(new Callback<CommissionDetailsModel>() {
                @Override
                public void onResponse(Call<CommissionDetailsModel> call, Response<CommissionDetailsModel> response) {
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        try {
                            CommissionDetailsModel model = response.body();
                            if (model.getData() != null && model.getData().size() != 0) {
                                ivEmpty.setVisibility(View.GONE);
                                rvEarning.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(EarningDetailsActivity.this);
                                rvEarning.setLayoutManager(layoutManager);
                                // isConfirmed is empty in this branch, so the adapter gets an
                                // empty filter.
                                DetailListAdapter adapter = new DetailListAdapter(EarningDetailsActivity.this, model.getData(), isConfirmed);
                                rvEarning.setAdapter(adapter);
                            } else {
                                ivEmpty.setVisibility(View.VISIBLE);
                                rvEarning.setVisibility(View.GONE);
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialog.dismiss();
                        try {
                            String errorResponse = "";
                            if (response.errorBody() != null) {
                                errorResponse = response.errorBody().string();
                            }
                            JSONObject jObjError = new JSONObject(errorResponse);
                            String msg = "";
                            if (jObjError.has("message"))
                                msg = jObjError.getString("message");
                            else
                                msg = errorResponse;
                            showAlert(msg);
                        } catch (Exception e) {
                            Log.d("zxcv", "successs");
                            showAlert(getString(R.string.something_went_wrong_msg));
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommissionDetailsModel> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } else if ((!isConfirmed.equalsIgnoreCase("") && service.equalsIgnoreCase("")) || (!isConfirmed.equalsIgnoreCase("") && !service.equalsIgnoreCase(""))) {
            // service is passed as given, which may be an empty string.
            RestClient.webServices().getCommissionDetails(service, isConfirmed, date).enqueue(new Callback<CommissionDetailsModel>() {
                @Override
                public void onResponse(Call<CommissionDetailsModel> call, Response<CommissionDetailsModel> response) {
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        try {
                            CommissionDetailsModel model = response.body();
                            if (model.getData() != null && model.getData().size() != 0) {
                                ivEmpty.setVisibility(View.GONE);
                                rvEarning.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(EarningDetailsActivity.this);
                                rvEarning.setLayoutManager(layoutManager);
                                // Here the adapter receives the non-empty confirmation filter.
                                DetailListAdapter adapter = new DetailListAdapter(EarningDetailsActivity.this, model.getData(), isConfirmed);
                                rvEarning.setAdapter(adapter);
                            } else {
                                ivEmpty.setVisibility(View.VISIBLE);
                                rvEarning.setVisibility(View.GONE);
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialog.dismiss();
                        try {
                            String errorResponse = "";
                            if (response.errorBody() != null) {
                                errorResponse = response.errorBody().string();
                            }
                            JSONObject jObjError = new JSONObject(errorResponse);
                            String msg = "";
                            if (jObjError.has("message"))
                                msg = jObjError.getString("message");
                            else
                                msg = errorResponse;
                            showAlert(msg);
                        } catch (Exception e) {
                            Log.d("zxcv", "successs");
                            showAlert(getString(R.string.something_went_wrong_msg));
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommissionDetailsModel> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns as a system back press would.
     */
    @OnClick(R.id.img_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPrefUtils = new SecurePreferencesUtils(EarningDetailsActivity.this);
        // These locals shadow the isConfirmed field; only their values decide which request is
        // made.
        String isConfirmed = mPrefUtils.getString(Constants.IS_CONFIRMED);
        String serviceList = mPrefUtils.getString(Constants.SERVICE_LIST);
        // Any dialog from an earlier resume is closed before the reference is replaced, so the
        // earlier one is not left open without a reference.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = showProgressDialog(this);
        // Either key being non-empty counts as an active filter; for example an empty confirmation
        // value with a stored service list takes this path and calls callApi("", serviceList).
        if ((isConfirmed != null && !isConfirmed.equalsIgnoreCase("")) || (serviceList != null && !serviceList.equalsIgnoreCase(""))) {

            // The code allows for a null key value here; turning it into an empty string keeps
            // callApi's equalsIgnoreCase calls from failing.
            if (isConfirmed == null) {
                isConfirmed = "";
            }
            if (serviceList == null) {
                serviceList = "";
            }
            // The dot on the filter button marks that a filter is applied.
            ivDot.setVisibility(View.VISIBLE);
            callApi(isConfirmed, serviceList);
        } else {
            // No filter is stored, so the unfiltered list is requested and the dot is hidden.
            callApi("", "");
            ivDot.setVisibility(View.GONE);
        }
    }
}
