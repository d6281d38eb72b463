/*
 * Hosts the transactions screen: three tabs, Online, Cash and Report, over a ViewPager whose
 * PagerAdapter gets the tab count. Listeners keep the tab and the pager in step in both
 * directions, and the toolbar filter icon is shown only on the Cash tab. Choosing a filter writes
 * the shared Constants.ORDER_STATUS and then sends a local broadcast so receivers can reload with
 * it. The fromWhere extra read in onCreate decides later back behaviour, and a touch outside a
 * focused text field hides the keyboard.
 */
package com.taldavel.partner.ui.Transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

public class BillsActivity extends AppCompatActivity {


    final String TAG = "BillsActTag";
    @BindView(R.id.bills_viewpager)
    ViewPager billsViewpager;
    @BindView(R.id.bills_tablayout)
    TabLayout billsTablayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    Intent intent;
    String fromWhere = "";
    private ClaverTap claverTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setStatusBarGradiant(this);
        // The cash filter starts at "none" each time the screen opens, as its icon does.
        Constants.ORDER_STATUS = "";
        try {
            intent = getIntent();
            // getStringExtra returns null when the extra is missing, replacing the empty default.
            // handleBackPress relies on that null to choose normal back navigation.
            fromWhere = intent.getStringExtra("fromWhere");
        } catch (Exception e) {

        }

        init();
    }

    /**
     * On API 21 and later, this makes both system bars transparent and sets the gradient as the
     * window background so it shows behind them.
     */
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
        tvToolbarTitle.setText(R.string.total_transaction);
        TabLayout.Tab tab1 = billsTablayout.newTab();
        tab1.setText(R.string.online);
        billsTablayout.addTab(tab1);
        TabLayout.Tab tab2 = billsTablayout.newTab();
        tab2.setText(R.string.cash);
        billsTablayout.addTab(tab2);
        TabLayout.Tab tab3 = billsTablayout.newTab();
        tab3.setText(R.string.report);
        billsTablayout.addTab(tab3);

        // The adapter gets its page count from the tabs just added, so the tabs must be added
        // before this line.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), billsTablayout.getTabCount());
        billsViewpager.setAdapter(adapter);
        // Swipes update the selected tab through this listener, and tab taps move the pager in
        // onTabSelected below.
        billsViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(billsTablayout));
        billsTablayout.setVisibility(View.VISIBLE);
        billsTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                billsViewpager.setCurrentItem(tab.getPosition());

                // Positions 0 and 2 are Online and Report, which hide the filter icon; position 1,
                // Cash, shows it.
                if (tab.getPosition() == 0 || tab.getPosition() == 2) {
                    ivToolbarMenu.setVisibility(View.GONE);

                } else {
                    ivToolbarMenu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // This runs for the tab being left, before onTabSelected runs for the new tab, so
                // the final visibility comes from the selected tab.
                if (tab.getPosition() == 0 || tab.getPosition() == 2) {
                    ivToolbarMenu.setVisibility(View.GONE);

                } else {
                    ivToolbarMenu.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0 || tab.getPosition() == 2) {
                    ivToolbarMenu.setVisibility(View.GONE);

                } else {
                    ivToolbarMenu.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only a case-insensitive match on online-transaction-list or an exact match on
        // personal_tab selects page 0; other values leave the pager where it is.
        if (fromWhere != null)
            if (fromWhere.equalsIgnoreCase("online-transaction-list") || fromWhere.equals("personal_tab"))
                billsViewpager.setCurrentItem(0);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    @OnClick(R.id.iv_toolbar_menu)
    public void onViewClickedMenu() {

        // Each choice sets ORDER_STATUS before broadcasting, so receivers read the new value. none
        // clears it to an empty string and shows the plain icon, while pending, confirmed and
        // rejected set 0, 1 and 2 and show the applied icon.
        PopupMenu popupMenu = new PopupMenu(this, ivToolbarMenu);
        popupMenu.getMenuInflater().inflate(R.menu.filter, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.none:
                        Constants.ORDER_STATUS = "";
                        sendMessage();
                        ivToolbarMenu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
                        break;
                    case R.id.pending:
                        Constants.ORDER_STATUS = "0";
                        sendMessage();
                        ivToolbarMenu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_applied));
                        break;
                    case R.id.confirmed:
                        Constants.ORDER_STATUS = "1";
                        sendMessage();
                        ivToolbarMenu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_applied));
                        break;
                    case R.id.rejected:
                        Constants.ORDER_STATUS = "2";
                        sendMessage();
                        ivToolbarMenu.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter_applied));
                        break;

                }
                return true;
            }
        });
        popupMenu.show();
    }

    private void sendMessage() {
        // The intent goes through LocalBroadcastManager, so only receivers in this app registered
        // for custom-event-filter get it; its message extra is always filter.
        Intent intent = new Intent("custom-event-filter");
        intent.putExtra("message", "filter");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The int requestCode is widened to double for this test, so 15 matches. On OK the screen
        // finishes and restarts with its own intent, keeping the same extras, such as fromWhere.
        if (requestCode == 15.0) {
            if (resultCode == RESULT_OK) {
                finish();
                startActivity(getIntent());
                Log.e(TAG, "bill action successful");
            }
        } else if (requestCode == 100) {
            // Request 100 with OK only moves to the Online page.
            if (resultCode == RESULT_OK) {
                billsViewpager.setCurrentItem(0);
                Log.e(TAG, "bill action successful");
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // This activity's resources are resolved through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * A null fromWhere means normal back. Any other value, even an empty string, starts
     * DashboardActivity in a new task and clears the current one, so this screen is not returned
     * to.
     */
    void handleBackPress() {
        if (fromWhere == null) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(BillsActivity.this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch, so only touches that began while a text field had focus
        // are checked.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Adding the view's left and subtracting its screen x puts the raw touch in the
            // parent's coordinates. For example, with the field at screen x 100 and left 20, a tap
            // at raw x 90 gives 10, which is below left 20, so it counts as outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            // Only the finger lift triggers hiding, so a drag that ends outside the field also
            // hides the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }
}
