/*
 * Checks the home screen shortcuts and the referral and support controls of a signed-in dashboard
 * under Robolectric. The first test taps every shortcut listed in a table, reads the activity each
 * one starts, and checks the extras a few of them carry. The second test copies and shares the
 * referral code, then walks the support menu to the dial and chat actions. It also checks that
 * values set in Constants before the app started were replaced at start.
 */
package com.taldavel.partner.dash;

import static com.taldavel.partner.dash.DashDriver.shown;
import static com.taldavel.partner.dash.DashDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.Profile.ProfileFragment;
import com.taldavel.partner.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Every home shortcut opens its area; the referral code copied and shared; support call and chat; remote config. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    /**
     * Each test gets its own backend. The signed-in partner's data, such as referral code ANIL4821
     * and the name Anil Kumar, comes from it.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void everyHomeShortcutOpensItsArea() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn();
        DashDriver.clearStarted(dashboard);
        // Each row pairs a view id with the simple name of the activity its click must start.
        // Several ids share a target; for example, four different views all lead to
        // ServiceChargeActivity.
        Object[][] shortcuts = {
                {R.id.home_transactions, "BillsActivity"}, {R.id.home_service_charge, "ServiceChargeActivity"},
                {R.id.home_wsp_points, "WspActivity"}, {R.id.home_rewards, "ScratchWinMainActivity"},
                {R.id.home_gallery, "GalleryActivity"}, {R.id.home_branch_and_k, "BranchKaryakartaInfoActivity"},
                {R.id.home_ratings, "ReviewsAndRatingsActivity"}, {R.id.home_settings, "AppSettingActivity"},
                {R.id.home_my_outlets, "MyOutletsActivity"}, {R.id.home_offers, "MyOffersActivity"},
                {R.id.home_my_keywords, "MyKeywordsActivity"},
                {R.id.btnViewAllServiceCharge, "ServiceChargeActivity"}, {R.id.btn_view_all_reviews, "ReviewsAndRatingsActivity"},
                {R.id.btn_view_pending_transactions, "BillsActivity"}, {R.id.btn_view_pending_invoice, "WspSummaryActivity"},
                {R.id.unsettled_frame, "SettlementActivity"}, {R.id.cv_service_charge_payment, "ServiceChargeActivity"},
                {R.id.btn_make_payment, "ServiceChargeActivity"}, {R.id.txt_know_more, "ReferAndEarnActivity"}};
        for (Object[] shortcut : shortcuts) {
            int id = (Integer) shortcut[0];
            // The outlets shortcut is on the home ViewPager's page at index 2. The pager is moved
            // there and settled before the visibility check; every other id is checked on whatever
            // page is showing.
            if (id == R.id.home_my_outlets) {
                ((ViewPager) dashboard.findViewById(R.id.view_pager_home)).setCurrentItem(2);
                app.settle();
            }
            // Visibility is asserted before the click, so a hidden shortcut fails here rather than
            // as a wrong or missing start.
            assertEquals(View.VISIBLE, dashboard.findViewById(id).getVisibility());
            app.click(id);
            Intent intent = DashDriver.startedIntent(dashboard);
            // The id's resource entry name is the failure message, so a wrong target names the
            // shortcut that failed.
            assertEquals(dashboard.getResources().getResourceEntryName(id), shortcut[1],
                    intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Extras are checked for three shortcuts only: the tab value 200 for service charge,
            // the earned WSP string 148.5 for the pending invoice, and the screen name for the
            // referral link.
            if (id == R.id.home_service_charge) {
                assertEquals("a pending charge opens the pending tab", 200, intent.getIntExtra("tab", 0));
            } else if (id == R.id.btn_view_pending_invoice) {
                assertEquals("148.5", intent.getStringExtra("earned_wsp"));
            } else if (id == R.id.txt_know_more) {
                assertEquals("Home Page", intent.getStringExtra("screen"));
            }
        }
        // The upload-image card switches the dashboard to the profile fragment instead of starting
        // an activity, so it is checked after the loop.
        app.click(R.id.cv_upload_image);
        assertTrue(shown(dashboard) instanceof ProfileFragment);
    }

    @Test
    public void referralCodeIsCopiedAndSharedAndSupportIsReached() throws Exception {
        // Remote config: a value this process held before the start; the start applies remote config
        // (its defaults, as Firebase can't be reached) over it.
        Constants.TOLL_FREE_NUMBER = "1800-old";
        // The Hindi help URL is seeded the same way, and its replaced value is asserted after the
        // call check.
        Constants.HELP_URL_HINDI = "https://partnerhub.example/old-help";
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn();
        DashDriver.clearStarted(dashboard);
        // Copying puts the code in the first clip item and shows the copied toast.
        app.click(R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ANIL4821", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(dashboard.getString(R.string.code_copied_to_clipboard), AppDriver.toast());

        app.click(R.id.iv_share_code);
        // Sharing wraps a send intent in a chooser. The wrapped intent's text must hold the code,
        // the referral link built from it, and the partner's name.
        Intent chooser = DashDriver.startedAction(dashboard, Intent.ACTION_CHOOSER);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("ANIL4821") && text.contains("https://partnerhub.example/r/ANIL4821")
                && text.contains("Anil Kumar"));

        // The call option is checked as visible only after the support icon is tapped. The call
        // waits for the positive button of its confirmation dialog, and settle runs before the
        // dial intent is read.
        app.click(R.id.iv_support);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.iv_call_support).getVisibility());
        app.click(R.id.iv_call_support);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // The dialled number differs from the 1800-old set before start, as does the help URL
        // asserted next.
        assertEquals("tel:18000000000", DashDriver.startedAction(dashboard, Intent.ACTION_DIAL).getDataString());
        assertEquals("https://partnerhub.example/help/hi", Constants.HELP_URL_HINDI);

        // Chat support only shows a toast, and started must read null afterwards.
        app.click(R.id.iv_chat_support);
        assertEquals("Chat support is not available", AppDriver.toast());
        assertEquals(null, started(dashboard));
    }
}
