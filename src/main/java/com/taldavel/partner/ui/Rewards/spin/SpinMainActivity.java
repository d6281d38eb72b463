/*
 * Shows a prize wheel built from the Datum passed in the starting intent, spins it to a slot
 * chosen from that data, and then asks the server to process the card. The wheel's cursor and the
 * play button share one click rule based on the button's text. While the button shows the spin
 * label, a click starts the spin; after a win it shows the share label and a click sends a share
 * intent. When the wheel stops, the selected-item listener records the slot and starts the network
 * call. The response fills mCardProcessResponse and then calls dialog to show the result. Closing
 * returns that response to the caller with RESULT_OK, or RESULT_CANCELED if none arrived.
 */
package com.taldavel.partner.ui.Rewards.spin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.CardProcessResponse;
import com.taldavel.partner.model.reward_model.Datum;
import com.taldavel.partner.model.reward_model.SpinWheelOption;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.Rewards.spin.model.LuckyItem;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinMainActivity extends AppCompatActivity {
    private static final int SPIN_WHEEL_REQUEST_CODE = 2;
    /**
     * One wheel slot per spin option, in the same order as wheelData's option list, so an index
     * from getTargetIndex or the wheel points at the matching entry here.
     */
    List<LuckyItem> data = new ArrayList<>();
    RelativeLayout activity_main;
    Datum wheelData;
    LuckyWheelView luckyWheelView;
    private TextView tv_spin_winprice_text, tv_won_date;
    private Button play;
    /**
     * Stays null until a successful response arrives; the close handler uses null to choose
     * RESULT_CANCELED.
     */
    private CardProcessResponse mCardProcessResponse;
    /**
     * Slot index the wheel reported when it stopped; the response callback reads this slot's label
     * from data to decide what dialog shows.
     */
    private int mWinningIndex = 0;

    @Override
    public void onBackPressed() {
        // Sends Back through the close button's listener, so Back also sets the activity result
        // before finishing.
        findViewById(R.id.img_spin_close).performClick();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resource lookups in this activity go through the context that LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Lets the layout extend under the system bars while keeping the insets stable.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // On API 26 exactly the orientation is left unspecified; every other version locks to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_spin_main);
        // The caller must put a Datum under "wheel_data"; the lines below read it without a null
        // check.
        wheelData = (Datum) getIntent().getSerializableExtra("wheel_data");
        tv_spin_winprice_text = findViewById(R.id.tv_spin_winprice_text);
        tv_won_date = findViewById(R.id.tv_won_date);
        activity_main = findViewById(R.id.activity_main);
        // Intro text made of the source, the description and a fixed prompt, separated by blank
        // lines; dialog later replaces it with the outcome.
        String spinTitle = wheelData.getSource() + "\n\n"
                + wheelData.getDescription() + "\n\n"
                + getString(R.string.spin_the_wheel_and_stand_a_chance_to_win_exciting_rewards);

        tv_spin_winprice_text.setText(spinTitle);
        luckyWheelView = findViewById(R.id.luckyWheel);
        play = findViewById(R.id.play);

       // The cursor image acts as a second play button, with the same spin-or-share choice as the
       // play listener below, until dialog removes this handler.
       luckyWheelView.ivCursorView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // The button text acts as the state flag: it holds the spin label until dialog
               // switches it to the share label after a win.
               if(play.getText().toString().contains(getString(R.string.spin_the_wheel))){

                   // Hides the prompt and the play button while the wheel turns.
                   tv_spin_winprice_text.setVisibility(View.INVISIBLE);
                   play.setVisibility(View.INVISIBLE);
                   luckyWheelView.startLuckyWheelWithTargetIndex(  getTargetIndex());

               }else{
                   sendInvitation( "abc");

               }
           }
       });

        // Builds one slot per option in order; both branches set the same fields, so reward and
        // non-reward options look alike on the wheel.
        for (int i = 0; i < wheelData.getSpinWheelOptions().size(); i++) {
            LuckyItem luckyItem = new LuckyItem();
            if (wheelData.getSpinWheelOptions().get(i).getRewardItem()) {
                luckyItem.topText = "";
                luckyItem.secondaryText = wheelData.getSpinWheelOptions().get(i).getName();
                luckyItem.color = wheelData.getSpinWheelOptions().get(i).getColor();
            } else {
                luckyItem.topText = "";
                luckyItem.secondaryText = wheelData.getSpinWheelOptions().get(i).getName();
                luckyItem.color = wheelData.getSpinWheelOptions().get(i).getColor();
            }
            data.add(luckyItem);
        }

        luckyWheelView.setData(data);
        luckyWheelView.setRound(10);
        // Touch on the wheel is turned off, which leaves the cursor and the play button to start
        // spins.
        luckyWheelView.setTouchEnabled(false);
        luckyWheelView.setLuckyWheelTextColor(Color.parseColor("#FFFFFF"));

        play.setOnClickListener(view -> {
            if(play.getText().toString().contains(getString(R.string.spin_the_wheel))){

                tv_spin_winprice_text.setVisibility(View.INVISIBLE);
                play.setVisibility(View.INVISIBLE);
                luckyWheelView.startLuckyWheelWithTargetIndex(  getTargetIndex());

            }else{
                sendInvitation( "abc");

            }

        });

        // The result intent is attached only for RESULT_OK; on cancel the caller gets no data.
        findViewById(R.id.img_spin_close).setOnClickListener(view -> {
            Intent data1 = new Intent();
            data1.putExtra("CARD_PROCESS_RESPONSE", mCardProcessResponse);
            if (mCardProcessResponse != null) {
                setResult(RESULT_OK, data1);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        });

        // Runs when the wheel stops. processScratchCard only enqueues the request, so the index is
        // stored before the response callback, delivered later on the main thread, reads it.
        luckyWheelView.setLuckyRoundItemSelectedListener(mWinningIndex -> {
            processScratchCard();
            this.mWinningIndex = mWinningIndex;
        });
    }

    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size() - 1);
    }

    /**
     * Picks the slot the wheel must stop on: the position of the option whose id equals the
     * winning id. For example, options with ids 7, 9 and 12 and a winning id of 9 give index 1.
     */
    private int getTargetIndex() {
        int targetIndex = 0;
        for (SpinWheelOption option : wheelData.getSpinWheelOptions()) {
            if (wheelData.getSpinWheelWinningId() == option.getId().intValue()) {
                return targetIndex;
            }
            targetIndex = targetIndex + 1;
        }

        // No option matches the winning id: stop on a "better luck" slot instead
        targetIndex = 0;
        for (SpinWheelOption option : wheelData.getSpinWheelOptions()) {
            // Compares case-insensitively against the app's localized strings, so an option name
            // must match one of these labels in the current locale to be picked.
            if (option.getName().equalsIgnoreCase(getResources().getString(R.string.better_luck))) {
                return targetIndex;
            } else if (option.getName().equalsIgnoreCase(getResources().getString(R.string.oops_nice_try))) {
                return targetIndex;
            }else
            {
                targetIndex = targetIndex + 1;
            }
        }

        // If neither label is found, this equals the option count, one past the last slot.
        return targetIndex;
    }

    /**
     * Shows the outcome for the stopped slot's label. A losing label shows only that message and
     * leaves the button hidden. Any other label counts as a win and is described from the first
     * entry in wheelData's rewards.
     */
    public void dialog(String wind_price_name) {

        Log.e("wind_price_name ", wind_price_name);

        if (wind_price_name.equalsIgnoreCase(getResources().getString(R.string.better_luck))) {
            tv_spin_winprice_text.setText(getResources().getString(R.string.better_luck));
            tv_spin_winprice_text.setTextSize(18.0f);
        } else if (wind_price_name.equalsIgnoreCase(getResources().getString(R.string.oops_nice_try))) {
            tv_spin_winprice_text.setText(getResources().getString(R.string.oops_nice_try));
            tv_spin_winprice_text.setTextSize(18.0f);

        } else {
            // The text depends on the reward type. Voucher and cash show the display name, then a
            // rupee amount on the next line. The two point types put the value and the unit on one
            // line. Any other type shows the display name and the name.
            if (wheelData.getRewards().get(0).getType().equalsIgnoreCase("voucher")) {
                tv_spin_winprice_text.setText(getResources().getString(R.string.congo) +
                        "\n\n"
                        + wheelData.getRewards().get(0).getDisplayName()
                        + "\n"
                        + getResources().getString(R.string.rupee_symbol)
                        + " "
                        + wheelData.getRewards().get(0).getValue() + "");
            } else if (wheelData.getRewards().get(0).getType().equalsIgnoreCase(getResources().getString(R.string.wsp))) {
                tv_spin_winprice_text.setText(getResources().getString(R.string.congo) + "\n\n" + wheelData.getRewards().get(0).getDisplayName() + " " + wheelData.getRewards().get(0).getValue() + " " + getResources().getString(R.string.wsp));
            } else if (wheelData.getRewards().get(0).getType().equalsIgnoreCase(getResources().getString(R.string.wrp))) {
                tv_spin_winprice_text.setText(getResources().getString(R.string.congo) + "\n\n" + wheelData.getRewards().get(0).getDisplayName() + " " + wheelData.getRewards().get(0).getValue() + " " + getResources().getString(R.string.wrp));
            } else if (wheelData.getRewards().get(0).getType().equalsIgnoreCase("cash")) {
                tv_spin_winprice_text.setText(getResources().getString(R.string.congo) +
                        "\n\n"
                        + wheelData.getRewards().get(0).getDisplayName()
                        + "\n"
                        + getResources().getString(R.string.rupee_symbol)
                        + " "
                        + wheelData.getRewards().get(0).getValue() + "");
            } else {
                tv_spin_winprice_text.setText(getResources().getString(R.string.congo) +
                        "\n\n"
                        + wheelData.getRewards().get(0).getDisplayName()
                        + "\n"
                        + wheelData.getRewards().get(0).getName());
            }
            tv_spin_winprice_text.setTextSize(18.0f);
            // Needs mCardProcessResponse with at least one data entry; onResponse sets it just
            // before calling dialog.
            tv_won_date.setText(getString(R.string.won_on) + " " + mCardProcessResponse.getData().get(0).getWinningDate());
            // From here on, the play button shares instead of spinning.
            play.setText(getString(R.string.share_with_friends));
            play.setVisibility(View.VISIBLE);
        }
        tv_spin_winprice_text.setVisibility(View.VISIBLE);
        // Clears the cursor's handler, so tapping the cursor does nothing once a result is shown.
        luckyWheelView.ivCursorView.setOnClickListener(null);
    }

    /**
     * Sends a fixed plain-text message through ACTION_SEND. Any exception from startActivity, such
     * as when no app can handle the intent, is caught and ignored.
     */
    private void sendInvitation(String invitationLink) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey I just got lucky by winning this amazing reward on Acme App. Try your luck on Acme! https://acme.example/app");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);


        } catch (Exception e) {

        }
    }

    private void processScratchCard() {
        // Asks the server to process the card for this wheel's id; the result arrives through the
        // callback below.
        Call<CardProcessResponse> mCall = RestClient.webServicesScratchwin().processScratchCard(wheelData.getId());
        mCall.enqueue(new Callback<CardProcessResponse>() {
            @Override
            public void onResponse(Call<CardProcessResponse> call, Response<CardProcessResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        mCardProcessResponse = response.body();
                        // Adds the wheel's position to the response that is handed back to the
                        // caller on close.
                        mCardProcessResponse.setPosition(wheelData.getPosition());
                        // An exception here, for example from an empty body, is printed, and the
                        // result text is not shown.
                        dialog(data.get(mWinningIndex).secondaryText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // Error bodies are read as JSON with a message field; a missing or
                        // unparsable body ends in the catch and no toast appears.
                        String str = "";
                        if (response.errorBody() != null) {
                            str = response.errorBody().string();
                        }

                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.has("message")) {
                            Toast.makeText(SpinMainActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }


                }

            }

            // On network failure the spin button is shown again and closing reports RESULT_CANCELED.
            @Override
            public void onFailure(Call<CardProcessResponse> call, Throwable t) {
                tv_spin_winprice_text.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
            }
        });

    }
}
