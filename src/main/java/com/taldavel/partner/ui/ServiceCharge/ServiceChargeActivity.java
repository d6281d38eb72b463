package com.taldavel.partner.ui.ServiceCharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * The service-charge invoices screen: three tabs over one ViewPager, pending (position 0), paid
 * (1) and reversed (2). The extra "tab" picks the first tab shown (100 paid, 200 pending), and
 * "paid" = 1 opens the paid tab with the invoice "id" on top.
 */
public class ServiceChargeActivity extends AppCompatActivity {

    static final int TAB_PENDING = 0;
    static final int TAB_PAID = 1;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.sc_tablayout)
    TabLayout scTablayout;
    @BindView(R.id.sc_viewpager)
    ViewPager scViewpager;

    Intent intent;
    boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_charge);
        ButterKnife.bind(this);
        // Keeps the keyboard closed when the screen opens, though the lists have search boxes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setStatusBarGradiant(this);
        intent = getIntent();
        restored = savedInstanceState != null;
        init();
    }

    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    private void init() {
        tvToolbarTitle.setText(R.string.sc_invoices);
        TabLayout.Tab pendingTab = scTablayout.newTab();
        pendingTab.setText(R.string.pending);
        scTablayout.addTab(pendingTab);
        TabLayout.Tab paidTab = scTablayout.newTab();
        paidTab.setText(R.string.sc_paid);
        scTablayout.addTab(paidTab);
        TabLayout.Tab reversedTab = scTablayout.newTab();
        reversedTab.setText(R.string.sc_reversed);
        scTablayout.addTab(reversedTab);

        // The page count comes from the tab count, so all three tabs are added first.
        ServiceChargePagerAdapter adapter = new ServiceChargePagerAdapter(getSupportFragmentManager(), scTablayout.getTabCount());
        scViewpager.setAdapter(adapter);
        // Swipes move the tab strip, and the tab listener below moves the pager.
        scViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(scTablayout));
        scTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Without extras the pending tab stays selected.
        int tab = intent.getIntExtra("tab", 0);
        if (tab == 100) {
            scViewpager.setCurrentItem(TAB_PAID);
        } else if (tab == 200) {
            scViewpager.setCurrentItem(TAB_PENDING);
        }

        // A "service charge paid" notification opens the paid tab and, over it, the paid invoice.
        if (!restored && intent.getIntExtra("paid", 0) == 1) {
            scViewpager.setCurrentItem(TAB_PAID);
            long id = intent.getLongExtra("id", 0);
            if (id != 0) {
                Intent detail = new Intent(this, ServiceChargeDetailActivity.class);
                detail.putExtra("id", id);
                startActivity(detail);
            }
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Opened from a link or a notification there may be nothing behind this screen, so back
     * starts the dashboard as a fresh task. Otherwise it is a normal back.
     */
    void handleBackPress() {
        if (intent.getDataString() != null || "notification".equals(intent.getStringExtra("fromWhere"))) {
            Intent dashboard = new Intent(this, DashboardActivity.class);
            dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboard);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
