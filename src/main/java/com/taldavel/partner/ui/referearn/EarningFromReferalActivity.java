/*
 * Shows a referral earnings summary built entirely from strings and a flag in the launching
 * intent, with no network call. onCreate copies the extras into fields, shows the withdrawal
 * notice when withdrawal is not allowed, fills the amount views with a rupee prefix and loads the
 * referral image. The click handlers open the earnings list, the referred list or the
 * refer-and-earn screen.
 */
package com.taldavel.partner.ui.referearn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class EarningFromReferalActivity extends BaseActivity {
    @BindView(R.id.txt_view_details)
    public CustomTextView txtViewDetails;

    @BindView(R.id.toolbar_title)
    public TextView txtTitle;

    @BindView(R.id.txt_earnings)
    public CustomTextView txtEarnings;

    @BindView(R.id.txt_total_count)
    public CustomTextView txtTotalCount;

    @BindView(R.id.txt_today)
    public CustomTextView txtToday;

    @BindView(R.id.txt_mtd)
    public CustomTextView txtMtd;

    @BindView(R.id.txt_ytd)
    public CustomTextView txtYtd;

    @BindView(R.id.txt_provisional)
    public CustomTextView txtProvisional;

    @BindView(R.id.txt_confirmed)
    public CustomTextView txtConfirmed;

    @BindView(R.id.iv_referal_gif)
    public ImageView ivReferalGif;

    @BindView(R.id.txt_freeze)
    public CustomTextView txt_freeze;

    @BindView(R.id.iv_next)
    public ImageView ivNext;


    /**
     * Earnings and counts arrive as ready-made strings and are displayed as given, without
     * parsing.
     */
    String earnings;
    String totalCount;

    String earningsToday;
    String earningsMtd;
    String earningsYtd;
    String earningsProvisional;
    String withdraw_text;
    boolean canWithdraw;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_from_referal);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.earning_through_referal);

        earnings = getIntent().getStringExtra("earnings");
        earningsToday = getIntent().getStringExtra("earnings_today");
        earningsMtd = getIntent().getStringExtra("earnings_mtd");
        earningsYtd = getIntent().getStringExtra("earnings_ytd");
        earningsProvisional = getIntent().getStringExtra("earnings_provisional");
        withdraw_text = getIntent().getStringExtra("withdraw_text");
        totalCount = getIntent().getStringExtra("totalCount");
        // Defaults to false, so an intent without the flag shows the freeze notice.
        canWithdraw = getIntent().getBooleanExtra("can_withdraw", false);

        if (canWithdraw == false) {
            txt_freeze.setVisibility(View.VISIBLE);
            // The notice text also comes from the intent.
            txt_freeze.setText(withdraw_text);
        } else {
            txt_freeze.setVisibility(View.GONE);
        }

        txtEarnings.setText("₹" + earnings);
        txtToday.setText("₹" + earningsToday);
        txtMtd.setText("₹" + earningsMtd);
        txtYtd.setText("₹" + earningsYtd);
        txtProvisional.setText("₹" + earningsProvisional);
        // The confirmed view shows the same earnings extra as the total view.
        txtConfirmed.setText("₹" + earnings);
        // totalCount is also forwarded to ReferredActivity in referal().
        txtTotalCount.setText(totalCount);
        Glide.with(EarningFromReferalActivity.this).load(R.drawable.earning_through_referral)
                .into(ivReferalGif);
    }

    @OnClick(R.id.txt_view_details)
    public void viewDetails() {
        // This handler and next() start the same list activity with no extras; EarningListActivity
        // loads its data itself.
        Intent intent = new Intent(this, EarningListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_referal)
    public void referal() {
        Intent intent = new Intent(this, ReferredActivity.class);
        intent.putExtra("count", totalCount);
        startActivity(intent);
    }

    @OnClick(R.id.iv_next)
    public void next() {
        Intent intent = new Intent(this, EarningListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.txt_know_more)
    public void knowMore() {
        Intent intent = new Intent(this, ReferAndEarnActivity.class);
        // The screen extra labels the place ReferAndEarnActivity was opened from.
        intent.putExtra("screen", "Earning From Referrals Page");
        startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void back() {
        onBackPressed();
    }
}
