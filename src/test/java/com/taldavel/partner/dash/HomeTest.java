/*
 * Signs in the default partner and checks each home figure against the seeded server data. It then
 * checks that tapping the home tab reloads the dashboard with exactly one extra info call, and
 * that with no network the cached figures are shown without a request. A second test taps each
 * bottom tab in turn and checks the fragment it shows or the screen it starts, including the
 * extras sent to the referral earnings screen. It ends with the press-back-twice exit.
 */
package com.taldavel.partner.dash;

import static com.taldavel.partner.dash.DashDriver.shown;
import static com.taldavel.partner.dash.DashDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.DashBoard.Home.HomeFragment;
import com.taldavel.partner.ui.DashBoard.Notification.BaseFragment;
import com.taldavel.partner.ui.DashBoard.Profile.ProfileFragment;
import com.taldavel.partner.ui.DashBoard.QRCode.QRCodeFragment;
import com.taldavel.partner.ui.referearn.EarningFromReferalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home figures from the stand-in, then from the cache offline; the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A new rule per test method, so the bill edit in the first test cannot leak into the second.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void homeShowsTheServerFiguresAndTheCacheWhenOffline() throws Exception {
        AppDriver app = new AppDriver();
        assertEquals(DashboardActivity.class, app.signIn().getClass());
        assertNull("nothing covers home", DashDriver.showingDialog());
        assertFalse("the host has Play services", ShadowToast.showedToast("Please install Google Play services."));
        assertEquals("Anil Kumar", app.text(R.id.tv_user_name));
        // Amounts are shown with the rupee sign and two decimals, for example 10355 becomes "₹
        // 10355.00".
        assertEquals("approved bills, the refunded one aside", "₹ 10355.00", app.text(R.id.tvTotalSalesValue));
        assertEquals("the pending invoices' charge", "₹ 1455.00", app.text(R.id.tvTotalPendingSCvalue));
        assertEquals("12", app.text(R.id.tvInvoiceCountValue));
        assertEquals("26", app.text(R.id.tvTotalOnlineTransactionValue));
        assertEquals("the settlements' unsettled total", "1134.00", app.text(R.id.tv_text_rupee));
        assertEquals("the reviews' average", "3.8", app.text(R.id.tv_avg_rating));
        assertEquals("ANIL4821", app.text(R.id.txt_referal_code));
        assertEquals("48.5", app.text(R.id.tv_total_wsp));
        // Counted right after the first load, so a second observer or a repeated fetch would show
        // up as 2.
        assertEquals("one WSP call per dashboard load", 1, server.count("GET /v1/info"));

        app.click(R.id.tab1);
        // Tapping the home tab reloads the dashboard, so the count goes from 1 to 2.
        assertEquals(2, server.count("GET /api/v1/partners/dashboard"));
        assertEquals("observers are not added again on the next load", 2, server.count("GET /v1/info"));

        // The first bill is changed on the server, so any new fetch would change the total. An
        // unchanged figure therefore proves the cache was used.
        server.user("9876543210").getAsJsonArray("bills").get(0).getAsJsonObject().addProperty("bill_amount", 1.0);
        ConnectivityManager network = (ConnectivityManager) app.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees itself as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        app.click(R.id.tab1);
        // The count stays at 2, so the offline reload made no dashboard request.
        assertEquals(2, server.count("GET /api/v1/partners/dashboard"));
        assertEquals("₹ 10355.00", app.text(R.id.tvTotalSalesValue));
        assertEquals("48.5", app.text(R.id.tv_total_wsp));
    }

    @Test
    public void bottomTabsOpenTheirScreens() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn();
        // Drains the screens started during sign-in, so startedIntent below sees only what tab2
        // starts.
        DashDriver.clearStarted(dashboard);
        app.click(R.id.tab3);
        assertTrue(shown(dashboard) instanceof QRCodeFragment);
        app.click(R.id.tab4);
        assertTrue(shown(dashboard) instanceof BaseFragment);
        app.click(R.id.tab5);
        assertTrue(shown(dashboard) instanceof ProfileFragment);
        app.click(R.id.tab1);
        assertTrue(shown(dashboard) instanceof HomeFragment);
        // Unlike the other tabs, tab2 starts an activity rather than swapping the fragment in
        // home_container.
        app.click(R.id.tab2);
        Intent earnings = DashDriver.startedIntent(dashboard);
        assertEquals(EarningFromReferalActivity.class.getName(), earnings.getComponent().getClassName());
        // Both figures are passed as string extras, so they are compared as text.
        assertEquals("165.50", earnings.getStringExtra("earnings"));
        assertEquals("the referred customers", "3", earnings.getStringExtra("totalCount"));
        // startedIntent already took the earnings launch, so null here means tab2 started no other
        // screen.
        assertNull(started(dashboard));

        dashboard.onBackPressed();
        // The first back press only shows the toast, so the activity is not finishing yet.
        assertEquals(dashboard.getString(R.string.press_back_once_again_to_exit), AppDriver.toast());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue("the second press leaves", dashboard.isFinishing());
    }
}
