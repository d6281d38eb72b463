/*
 * Hosts the WSP summary screen: a toolbar, a header showing the earned count from the launching
 * intent, and a tab bar above a ViewPager. onCreate sets the layout, binds the views, styles the
 * system bars and fills in the count. Then init adds the single credited tab and builds the pager
 * adapter from the tab count. Listeners on the tabs and the pager keep the selection matched in
 * both directions.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.language.LocaleHelper;

public class WspSummaryActivity extends AppCompatActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tablayout_wsp_summary)
    TabLayout tablayoutWspSummary;
    @BindView(R.id.viewpager_wsp_summary)
    ViewPager viewpagerWspSummary;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wsp_summary);
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The count text is the "earned_wsp" extra followed by the wsp_count string; an extra of
        // "120.00" shows "120.00 " followed by that string. The else branch runs only when there
        // is no intent.
        Intent intent = getIntent();
        if (intent != null) {
            tvCount.setText(intent.getStringExtra("earned_wsp") + " " + getResources().getString(R.string.wsp_count));
        } else {
            tvCount.setText("0.0" + " " + getResources().getString(R.string.wsp_count));
        }
        init();
    }

    @SuppressLint("ResourceAsColor")
    public void setStatusBarGradiant(Activity activity) {
        // Below API 21 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // This flag lets the window draw behind transparent status and navigation bars, so the
            // gradient background shows through them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    private void init() {
        tvToolbarTitle.setText(R.string.wsp_summary);
        // The tab must be added before the adapter is built, because the page count is read from
        // getTabCount, which is 1 here.
        TabLayout.Tab creditedTab = tablayoutWspSummary.newTab();
        creditedTab.setText(R.string.wsp_credited);
        tablayoutWspSummary.addTab(creditedTab);
        WspSummaryPagerAdapter wspSummaryPagerAdapter = new WspSummaryPagerAdapter(getSupportFragmentManager(), tablayoutWspSummary.getTabCount());
        viewpagerWspSummary.setAdapter(wspSummaryPagerAdapter);
        // Swiping a page updates the tab, and the listener below moves the pager when a tab is
        // tapped.
        viewpagerWspSummary.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayoutWspSummary));
        tablayoutWspSummary.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerWspSummary.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
