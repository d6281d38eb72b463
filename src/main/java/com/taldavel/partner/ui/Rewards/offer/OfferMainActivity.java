/*
 * Loads the list of reward offers and shows them in a ViewPager, with neighbouring pages peeking
 * in at the sides. When the list is empty, an empty-state layout is shown instead. The locale
 * wrapper is applied to the base context before onCreate, so the toolbar title and other strings
 * use the chosen language. onCreate binds the views, records the launch intent and fromWhere, then
 * starts the request. A non-empty response fills rewardData and builds the pager adapter.
 * backpress uses the recorded intent's data URI and fromWhere to choose between finishing and
 * restarting the dashboard.
 */
package com.taldavel.partner.ui.Rewards.offer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.rewardOffers.RewardDatum;
import com.taldavel.partner.model.reward_model.rewardOffers.RewardOffers;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferMainActivity extends AppCompatActivity {

    private TextView toolbar_title;
    private ViewPager viewPager;
    private LinearLayout ll_empty;
    Intent intent;
    ArrayList<RewardDatum> rewardData = new ArrayList<>();
    String fromWhere="";
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_main);
        toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText(getString(R.string.offers_title));
        viewPager  = (ViewPager) findViewById(R.id.viewPager);
        ll_empty  = (LinearLayout) findViewById(R.id.ll_empty);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(v->{
            backpress();
        });
        // Kept in a field because backpress reads its data string later.
        intent  = getIntent();
        if (intent!=null) {
            if(intent.getStringExtra("fromWhere")!=null) {
                fromWhere = intent.getStringExtra("fromWhere");
            }
        }
        callApi();

    }

    private void callApi() {
        RestClient.webServicesScratchwin().getRewardOffers().enqueue(new Callback<RewardOffers>() {
            @Override
            public void onResponse(Call<RewardOffers> call, Response<RewardOffers> response) {
                if (response.isSuccessful()) {
                    try {
                        RewardOffers rewardOffers =response.body();
                        // A null body or null data list throws here and is caught below, so
                        // neither the pager nor the empty view has its visibility changed.
                        if(rewardOffers.getData().size()==0){
                            ll_empty.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                        }else {
                            ll_empty.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                            // addAll appends; the list starts empty because callApi runs once per
                            // onCreate.
                            rewardData.addAll(rewardOffers.getData());
                            Log.e("REWARD_RESPONSE:","size"+rewardData.size());
                            initView(rewardData);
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

                        // An empty or non-JSON error body makes this constructor throw, so no
                        // toast appears; only a JSON body with "message" is shown.
                        JSONObject jsonObjectError = new JSONObject(jsonerrorBody);
                        if (jsonObjectError.has("message")) {
                            Toast.makeText(OfferMainActivity.this, jsonObjectError.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.d("zxcv","successs");
                    }

                }
            }

            @Override
            public void onFailure(Call<RewardOffers> call, Throwable t) {

            }
        });
    }

    private void initView(ArrayList<RewardDatum> rewardData){
        // The adapter is built once, after the data arrives, so its page count matches this list;
        // dpToPixels(2, this) on a density of 3.0 gives 6.0, cast to 6.
        OfferFragmentPagerAdapter offerFragmentPagerAdapter=new OfferFragmentPagerAdapter(getSupportFragmentManager(),(int) dpToPixels(2,this),rewardData);
        // With clipping off and 140 pixel side padding, the pages next to the current one are
        // drawn inside the padding and show at the edges; the padding is in raw pixels, not dp.
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(offerFragmentPagerAdapter);

        // Keeps up to three pages on each side of the current one attached, rather than the
        // default one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPadding(140, 0, 140, 0);
    }

    /**
     * Multiplies by the display density; for example, 2 dp at density 2.75 is 5.5 pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backpress();
    }
    void backpress() {
        // A non-null data string means the screen was opened with a data URI; that case always
        // restarts the dashboard as a new task, whatever fromWhere holds.
        if (intent.getDataString() == null) {
            // Without a data URI, only "notification" restarts the dashboard; any other value,
            // including the "" default, just finishes this screen.
            if (fromWhere.equals("notification")) {
                Intent intent = new Intent(this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
