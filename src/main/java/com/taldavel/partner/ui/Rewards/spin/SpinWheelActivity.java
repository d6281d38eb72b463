/*
 * Sets up a demo prize wheel with six fixed colored items that share one drawable, and implements
 * the navigator callbacks that swap the play button for a winning message. The play button rotates
 * the wheel. When the wheel reports that it reached its target, a toast appears and
 * hideSpinWheelButton switches the screen to the message.
 */
package com.taldavel.partner.ui.Rewards.spin;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.SpinWheelOption;
import com.taldavel.partner.util.spinwheel.LuckyWheel;
import com.taldavel.partner.util.spinwheel.WheelItem;

import java.util.ArrayList;

public class SpinWheelActivity extends AppCompatActivity implements SpinWheelNavigator{

    Button play;
    ImageView imgSpinClose;
    LuckyWheel mLuckyWheel;
    ArrayList<SpinWheelOption> getspinList = new ArrayList<>();
    ArrayList<WheelItem> wheelItems = new ArrayList<>();
    TextView tvWiningMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_wheel_activity);

        imgSpinClose = findViewById(R.id.img_spin_close);
        tvWiningMessage = findViewById(R.id.tv_wining_message);
        play = (Button) findViewById(R.id.play);

        wheelItems.add(new WheelItem(Color.LTGRAY, BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_address_delete), "text 1 text 1 text 1 text 1 text 1"));
        wheelItems.add(new WheelItem(Color.BLUE, BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_address_delete), "text 2"));
        wheelItems.add(new WheelItem(Color.BLACK, BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_address_delete), "text 3"));
        wheelItems.add(new WheelItem(Color.GRAY, BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_address_delete), "text 4"));
        wheelItems.add(new WheelItem(Color.RED, BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_address_delete), "text 5"));
        wheelItems.add(new WheelItem(Color.BLACK, BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_address_delete), "text 6"));

        mLuckyWheel = (LuckyWheel) findViewById(R.id.luckyWheel);
        // The items are added in list order, so "text 1" is the first item given to the wheel.
        mLuckyWheel.addWheelItems(wheelItems);

        // Registers 3 as the target; the reach-the-target callback below is what ends the round on
        // screen.
        mLuckyWheel.setTarget(3);
        // Runs when the wheel reports reaching the target: shows a toast, then hides play and
        // reveals the winning message.
        mLuckyWheel.setLuckyWheelReachTheTarget(() -> {
            Toast.makeText(this, "You Won!!", Toast.LENGTH_LONG).show();
            hideSpinWheelButton();
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap asks the wheel to rotate to 1; the button stays enabled while the wheel
                // turns.
                mLuckyWheel.rotateWheelTo(1);
            }
        });

        // Closing only finishes the activity; no result is set for a caller.
        imgSpinClose.setOnClickListener(view -> finish());
    }

    /**
     * Hides play and shows the winning message; showSpinWheelButton does the reverse.
     */
    @Override
    public void hideSpinWheelButton() {
        play.setVisibility(View.GONE);
        tvWiningMessage.setVisibility(View.VISIBLE);

    }

    @Override
    public void showSpinWheelButton() {
        play.setVisibility(View.VISIBLE);
        tvWiningMessage.setVisibility(View.GONE);
    }
}
