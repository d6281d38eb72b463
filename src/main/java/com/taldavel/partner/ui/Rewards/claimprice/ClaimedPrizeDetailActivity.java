/*
 * Shows the details of one claimed physical prize. onCreate binds the views, reads the integer
 * "id" extra and passes it to callApi, which fetches the prize detail over Retrofit while a
 * shimmer placeholder runs. A successful response that carries data goes to setData, which fills
 * in the image, title, win date, claim date and delivery address. An error response may show the
 * server's "message" as a toast.
 */
package com.taldavel.partner.ui.Rewards.claimprice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.reward_model.PhysicalReward.Data;
import com.taldavel.partner.model.reward_model.PhysicalReward.PhysicalPrizeDetail;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimedPrizeDetailActivity extends BaseActivity {
    private ImageView iv_claim;
    private TextView toolbar_title;
    private CustomTextView tv_claim_title,tv_claim_win_date,tv_claim_date,tv_claim_address;
    private ShimmerFrameLayout shimmerFrameLayout;
    int id=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimed_prize_detail);
        // Init has to run before callApi, because callApi and its callbacks use the shimmer and
        // text views that Init looks up.
        Init();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing "id" key still sends a
            // request for id 0. When there are no extras at all, nothing is requested and the
            // views stay empty.
            id = extras.getInt("id");
            callApi(id);
            Log.e("id",""+id);
        }

    }

    private void callApi(int id) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        RestClient.webServicesScratchwin().getPhysicalPrizeDetails(id).enqueue(new Callback<PhysicalPrizeDetail>() {
            @Override
            public void onResponse(Call<PhysicalPrizeDetail> call, Response<PhysicalPrizeDetail> response) {
                // Both callbacks hide the shimmer, so the placeholder ends whether the request
                // succeeds, gets an error status or fails in transport.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();

                    if (response.isSuccessful()) {
                        try {
                            PhysicalPrizeDetail prizeDetail = response.body();
                            // A null data field skips setData. A null body throws here, and the
                            // catch only prints the stack trace.
                            if(prizeDetail.getData()!=null){
                                setData(prizeDetail.getData());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            String temp = "";

                            if (response.errorBody() != null) {

                                temp = response.errorBody().string();

                            }
                            // A toast appears only for an error body that parses as a JSON object
                            // with a "message" key. Any other body makes the parse or lookup
                            // throw, and the catch absorbs it.
                            JSONObject obj = new JSONObject(temp);
                            if (obj.has("message"))
                                Toast.makeText(ClaimedPrizeDetailActivity.this, obj.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                           Log.d("zxcv", "successs");
                        }
                    }

            }

            @Override
            public void onFailure(Call<PhysicalPrizeDetail> call, Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();

            }
        });
    }

    /**
     * The views are filled in order. An exception partway through, for example from a null prize,
     * leaves the earlier views set and the later ones unchanged, and it is only logged.
     */
    private void setData(Data data) {
        try{
            Glide.with(this).load(data.getPrize().getImage2()).into(iv_claim);
            tv_claim_title.setText(data.getPrize().getDescription());

            tv_claim_win_date.setText(getString(R.string.won_on) + " "+data.getPrize().getWinningDate());
            tv_claim_date.setText(getString(R.string.claimed_on)+" "+data.getCreatedAt());
            // The five parts are joined with single spaces: house "12", street "Park Road", area
            // "East", city "Lakeside" and pincode "500001" give "12 Park Road East Lakeside
            // 500001".
            tv_claim_address.setText(data.getHouseDetails()+" "+data.getStreet()+" "+data.getArea()+" "+data.getCity()+" "+data.getPincode());
        }
        catch (Exception e) {
           Log.e("Exception_error", e.getMessage());
        }
    }

    private void Init() {
        toolbar_title = findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText(getString(R.string.claimed_prize));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view ->finish());
        tv_claim_title = findViewById(R.id.tv_claim_title);
        tv_claim_win_date = findViewById(R.id.tv_claim_win_date);
        tv_claim_date = findViewById(R.id.tv_claim_date);
        tv_claim_address = findViewById(R.id.tv_claim_address);
        iv_claim = findViewById(R.id.iv_claim);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);


    }
}
