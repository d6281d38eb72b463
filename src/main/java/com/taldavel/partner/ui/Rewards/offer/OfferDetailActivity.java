/*
 * Shows the full details of one reward offer, fetched from the server by the id passed in the
 * launching intent. onCreate binds the views, reads the extras and starts the request. A shimmer
 * placeholder runs until the request finishes. A successful response fills the title, description,
 * two HTML web views, the expiry row and the image through setData. The fromWhere extra, kept from
 * launch, decides whether back navigation finishes the screen or restarts the dashboard as a fresh
 * task.
 */
package com.taldavel.partner.ui.Rewards.offer;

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
import com.taldavel.partner.model.reward_model.rewardOffers.Data;
import com.taldavel.partner.model.reward_model.rewardOffers.RewardOfferDetail;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Log;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailActivity extends BaseActivity {

    long id = 0;
    String fromWhere="";
    private TextView toolbar_title,tv_offer_title,tv_offer_pay,tv_offer_expiry;
    private ImageView iv_offer;
    private LinearLayout ll_expiry;
    private ShimmerFrameLayout shimmerFrameLayout;
    private WebView webview_offer_details,webview_offer_terms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail);
        Init();
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            // getLong yields 0 when the key is absent; without any extras bundle at all, no
            // request is made and the shimmer is never started.
            id = extras.getLong("id");
            callApi(id);
            Log.e("id", "" + id);

            // fromWhere keeps its "" default when the extra is missing, so backpress can call
            // equals on it without a null check.
            if(extras.getString("fromWhere")!=null) {
                fromWhere = extras.getString("fromWhere");
            }
        }
    }

    private void Init() {
        toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText(getString(R.string.offers_details_title));
        // The toolbar arrow and the system back key both end in backpress, so the notification
        // rule applies to either.
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v->backpress());

        iv_offer = findViewById(R.id.iv_offer);
        tv_offer_title = findViewById(R.id.tv_offer_title);
        tv_offer_pay = findViewById(R.id.tv_offer_pay);
        tv_offer_expiry = findViewById(R.id.tv_offer_expiry);
        ll_expiry = findViewById(R.id.ll_expiry);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        webview_offer_details = findViewById(R.id.webview_offer_details);
        webview_offer_terms = findViewById(R.id.webview_offer_terms);
    }

    private void callApi(long id) {
        // The shimmer stays visible until one of the two callbacks hides it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        RestClient.webServicesScratchwin().getRewardOfferDetails(id).enqueue(new Callback<RewardOfferDetail>() {
            @Override
            public void onResponse(Call<RewardOfferDetail> call, Response<RewardOfferDetail> response) {
                // Hidden before the response is inspected, so the placeholder also goes away on
                // error responses and empty bodies.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                if (response.isSuccessful()) {
                    try {
                        RewardOfferDetail rewardOfferDetail =response.body();
                        // A null body throws here and is caught below, leaving the views at their
                        // layout defaults.
                        if(rewardOfferDetail.getData()!=null){
                            setData(rewardOfferDetail.getData());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        String jsonerrorBody = "";
                        if (response.errorBody() != null) {
                            jsonerrorBody = response.errorBody().string();
                        }

                        // An empty or non-JSON error body makes the JSONObject constructor throw,
                        // which is caught below, so no toast appears in that case.
                        JSONObject jsonObjectError = new JSONObject(jsonerrorBody);
                        if (jsonObjectError.has("message")) {
                            Toast.makeText(OfferDetailActivity.this, jsonObjectError.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.d("zxcv","successs");
                    }

                }
            }

            @Override
            public void onFailure(Call<RewardOfferDetail> call, Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }
        });
    }

    private void setData(Data data) {

        try {
            tv_offer_title.setText(data.getTitle());
            tv_offer_pay.setText(data.getDescription());
            // The HTML is passed as base64 with the "base64" encoding argument so that characters
            // such as '#' or '%' in the markup are not read as URL syntax by loadData; NO_PADDING
            // only drops the trailing '=' characters.
            String encodedString = Base64.encodeToString(data.getDetails().getBytes(), Base64.NO_PADDING);
            webview_offer_details.loadData(encodedString,"text/html","base64");
            String encodedStringterm = Base64.encodeToString(data.getTerms().getBytes(), Base64.NO_PADDING);
            webview_offer_terms.loadData(encodedStringterm,"text/html","base64");
            // When the offer has no expiration, the whole expiry row is hidden rather than left
            // with an empty label.
            if(data.getExpiration()!=null){
                tv_offer_expiry.setText(getResources().getString(R.string.expire_on) +" "+ data.getExpiration());
            }else {
                ll_expiry.setVisibility(View.GONE);
            }
            // Steps run in order inside one try, so an exception earlier, such as null details or
            // terms, skips the remaining steps, including this image load.
            Glide.with(this).load(data.getImageUrl()).into(iv_offer);
        } catch (Exception e) {
            Log.e("Exception_error_offers",e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
       backpress();
    }

    void backpress() {
        // For "notification", the dashboard is started with NEW_TASK and CLEAR_TASK, so it
        // replaces every activity in the task and becomes its only screen.
        if (fromWhere.equals("notification")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
