/*
 * Loads one voucher and shows it. onCreate sets the layout and runs Init to find the views, then
 * reads the extras and starts the request. The shimmer runs while the request is out, and the
 * callback either fills the views through setData or toasts the server's error message. Init has
 * to run before callApi, because the request code shows and hides the shimmer view found there.
 * fromWhere is read after the request starts, but it is used only when the user leaves.
 */
package com.taldavel.partner.ui.Rewards;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.reward_model.rewardvoucherdetail.ScratchVoucherDetail;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one won voucher loaded by the long extra "id": its name, worth, code, pin, expiry and
 * terms. Back returns to the caller, or starts the dashboard in a cleared task when the screen was
 * opened from a notification.
 */
public class RewardVoucherDetailActivity extends BaseActivity {

    /**
     * Stays 0 when the intent has no extras, and then no request is made.
     */
    long id = 0;
    /**
     * Starts as an empty string, not null, so the equals call in backpress cannot fail.
     */
    String fromWhere = "";
    private TextView toolbar_title, tv_voucher_title, tv_voucher_value, tv_voucher_code, tv_voucher_pin, tv_voucher_expiry;
    private ImageView iv_voucher;
    private LinearLayout ll_voucher_pin, ll_voucher_expiry;
    private ShimmerFrameLayout shimmerFrameLayout;
    private WebView webview_voucher_terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_voucher_detail);
        Init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getLong returns 0 for a missing key, so a missing id is still requested as id
            // 0.
            id = extras.getLong("id");
            callApi(id);
            Log.e("id", "" + id);

            // Overwritten only when the extra exists, so fromWhere keeps its non-null default
            // otherwise.
            if (extras.getString("fromWhere") != null) {
                fromWhere = extras.getString("fromWhere");
            }
        }
    }

    private void Init() {
        toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText(getString(R.string.voucher_details_title));
        // The toolbar back arrow takes the same route as the system back key's second step.
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> backpress());

        iv_voucher = findViewById(R.id.iv_voucher);
        tv_voucher_title = findViewById(R.id.tv_voucher_title);
        tv_voucher_value = findViewById(R.id.tv_voucher_value);
        tv_voucher_code = findViewById(R.id.tv_voucher_code);
        tv_voucher_pin = findViewById(R.id.tv_voucher_pin);
        tv_voucher_expiry = findViewById(R.id.tv_voucher_expiry);
        ll_voucher_pin = findViewById(R.id.ll_voucher_pin);
        ll_voucher_expiry = findViewById(R.id.ll_voucher_expiry);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        webview_voucher_terms = findViewById(R.id.webview_voucher_terms);
    }

    private void callApi(long id) {
        // Every callback path hides the shimmer again, whether the response succeeds, returns an
        // error code or fails.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        RestClient.webServicesScratchwin().getRewardVoucherDetails(id).enqueue(new Callback<ScratchVoucherDetail>() {
            @Override
            public void onResponse(Call<ScratchVoucherDetail> call, Response<ScratchVoucherDetail> response) {
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                if (response.isSuccessful()) {
                    try {
                        // A missing body makes getData throw, and the catch below swallows it, so
                        // the screen keeps its placeholders.
                        ScratchVoucherDetail voucherDetail = response.body();
                        if (voucherDetail.getData() != null) {
                            setData(voucherDetail.getData());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        // With no error body the string stays empty, the JSONObject constructor
                        // throws, and no toast appears.
                        String jsonerrorBody = "";
                        if (response.errorBody() != null) {
                            jsonerrorBody = response.errorBody().string();
                        }

                        JSONObject jsonObjectError = new JSONObject(jsonerrorBody);
                        // A toast is shown only when the error JSON has a "message" key; any other
                        // shape stays silent.
                        if (jsonObjectError.has("message")) {
                            Toast.makeText(RewardVoucherDetailActivity.this, jsonObjectError.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.d("zxcv", "successs");
                    }

                }
            }

            @Override
            public void onFailure(Call<ScratchVoucherDetail> call, Throwable t) {
                // A network failure only stops the shimmer and shows the user nothing.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }
        });
    }

    private void setData(ScratchVoucherDetail.Data data) {
        // Any exception stops the filling at that point, so views later in the sequence keep their
        // layout defaults.
        try {
            tv_voucher_title.setText(data.getDisplayName());
            // The amount is shown as the rupee symbol string, a space, then the value.
            tv_voucher_value.setText(getResources().getString(R.string.rupee_symbol) + " " + data.getValue());
            tv_voucher_code.setText(data.getVoucherCode());
            // Rows without a value are hidden rather than left showing only their label.
            if (data.getVoucherPin() != null) {
                tv_voucher_pin.setText(data.getVoucherPin());
            } else {
                ll_voucher_pin.setVisibility(View.GONE);
            }
            if (data.getExpiryDate() != null) {
                tv_voucher_expiry.setText(getResources().getString(R.string.expire_on) + " " + data.getExpiryDate());
            } else {
                ll_voucher_expiry.setVisibility(View.GONE);
            }
            // The HTML goes to loadData as base64, so characters such as '#' or '%' in the markup
            // are not read as URL syntax.
            if (data.getTerms() != null) {
                // getBytes uses the platform default charset, which is UTF-8 on Android, and that
                // matches the encoding passed to loadData.
                String encodedTerms = Base64.encodeToString(data.getTerms().getBytes(), Base64.NO_PADDING);
                webview_voucher_terms.loadData(encodedTerms, "text/html", "base64");
            }
            Glide.with(this).load(data.getImageUrl()).into(iv_voucher);
        } catch (Exception e) {
            Log.e("Exception_error_voucher", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first. backpress then launches the dashboard
        // when the screen came from a notification.
        super.onBackPressed();
        backpress();
    }

    void backpress() {
        // Only the exact string "notification" opens the dashboard; any other value just finishes.
        if (fromWhere.equals("notification")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // CLEAR_TASK with NEW_TASK empties the current task, so the dashboard becomes its root
            // and back from it cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
