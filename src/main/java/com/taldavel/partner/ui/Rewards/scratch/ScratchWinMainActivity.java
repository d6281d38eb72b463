/*
 * Hosts the reward-card flow in one container view and swaps fragments in it as the user acts on
 * cards. onCreate sets the layout, paints the window background, reads an optional fromWhere
 * extra, then shows ScractchwinFragment with this activity as its listener. A claim click pushes a
 * ScratchClaimFragment for the chosen card, and both address-related callbacks push a new
 * SaveAddressFragment. When the activity is destroyed it writes null under the ADDRESS_BILLING
 * preference key.
 */
package com.taldavel.partner.ui.Rewards.scratch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.model.reward_model.Datum;
import com.taldavel.partner.ui.Rewards.address.SaveAddressFragment;
import com.taldavel.partner.ui.Rewards.claimprice.ScratchClaimFragment;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

public class ScratchWinMainActivity extends BaseActivity implements ScratchClickLisner {
    SharedPrefUtils mPrefUtils;

    String fromWhere = "";
    Intent intent;
    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context through LocaleHelper so resources load in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    /**
     * On Lollipop and later, makes the status and navigation bars transparent and sets
     * drawer_background as the window background so it shows behind them; the system-bar flag is
     * what lets the bar colours take effect. Earlier versions keep the default bars.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.drawer_background);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_win);
        setStatusBarGradiant(this);
        mPrefUtils = new SharedPrefUtils(this);

        intent = getIntent();
        // fromWhere stays empty when there is no intent or no such extra.
        if (intent != null && intent.getStringExtra("fromWhere") != null) {
            fromWhere =  intent.getStringExtra("fromWhere");
        }
        ScractchwinFragment scractchwinFragment = new ScractchwinFragment();
        scractchwinFragment.setListItemListener(this);
        addFragment(scractchwinFragment,R.id.container,false,false);

    }

    @Override
    public void onclamimpriceClick(int position, Datum data) {
        ScratchClaimFragment scratchClaimFragment =  new ScratchClaimFragment(position,data);
        scratchClaimFragment.setListItemListener(this);
        addFragment(scratchClaimFragment, R.id.container,true,true);
    }

    @Override
    public void onClaimChangeClick() {
        // Both claim handlers currently behave the same.
        SaveAddressFragment fragment = new SaveAddressFragment();
        addFragment(fragment, R.id.container,true,true);
    }

    @Override
    public void onClaimAddressClick() {
        SaveAddressFragment fragment = new SaveAddressFragment();
        addFragment(fragment, R.id.container,true,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPrefUtils.setObject("ADDRESS_BILLING",null);
    }
}
