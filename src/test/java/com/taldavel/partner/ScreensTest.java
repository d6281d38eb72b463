/*
 * Opens each activity declared in the app's own package, one after another, and reports every
 * screen that throws in a single assertion. A static block fills EXTRAS with the extras each
 * screen reads, keyed by the full class name the package manager reports; screens with no entry
 * get a bare intent. The test first puts tokens, language and login state into SharedPrefUtils so
 * screens start as for a signed-in partner. It then opens each screen through a fresh AppDriver
 * and keeps a trimmed stack trace per failure, so one crash never hides the rest.
 */
package com.taldavel.partner;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.taldavel.partner.model.BnkDetail;
import com.taldavel.partner.model.reward_model.Datum;
import com.taldavel.partner.util.SharedPrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens every activity of the app that the manifest declares, signed in, with the extras its
 * callers pass, and fails on any crash, missing resource or missing view.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit builds a new test instance for each test method, so each run gets its own BackendRule.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** The extras the callers of each screen pass, where they pass any. */
    private static final Map<String, Bundle> EXTRAS = new HashMap<>();

    /**
     * Takes alternating key and value arguments, so pairs must have an even length and every key
     * must be a String. The key is prefixed with the app package so it matches ActivityInfo.name:
     * "ui.referearn.ReferredActivity" is stored as
     * com.taldavel.partner.ui.referearn.ReferredActivity.
     */
    private static void extras(String screen, Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            // Values are stored by their runtime type, and the type matters. A Bundle that holds
            // an Integer under a key returns the default from getLong on that key. So ids written
            // as 101L go in with putLong and ids written as 1 go in with putInt, and they reach
            // different getters.
            if (value instanceof Long) {
                bundle.putLong((String) pairs[i], (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt((String) pairs[i], (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean((String) pairs[i], (Boolean) value);
            } else {
                // Any value that is not a Long, Integer or Boolean is cast to String here, and
                // null also ends up here.
                bundle.putString((String) pairs[i], (String) value);
            }
        }
        // A second call for the same screen replaces its earlier bundle rather than merging into
        // it.
        EXTRAS.put("com.taldavel.partner." + screen, bundle);
    }


    static {
        extras("ui.profile.AppDemoActivity", "comeingFrom", "settings");
        extras("ui.Transactions.BillDetailsActivity", "id", 101L);
        extras("ui.Transactions.CashTransaction.CashBillDetailsActivity", "id", 102L);
        extras("ui.Transactions.OnlineBills.RefundDetailActivity", "id", 101L, "fromWhere", "personal_tab");
        extras("ui.Transactions.CashTransaction.PaymentConfirmationActivity", "id", 102L);
        extras("ui.ChangeLanguage.ChangeLanguageActivity", "fromWhere", "settings");
        extras("ui.Rewards.claimprice.ClaimedPrizeDetailActivity", "id", 1);
        extras("ui.referearn.EarningDetailsActivity", "date", "2026-12-01");
        // The amounts and the count go in as strings and only can_withdraw as a boolean, matching
        // the put methods the helper chooses between.
        extras("ui.referearn.EarningFromReferalActivity", "earnings", "165.5", "earnings_mtd", "165.5",
                "earnings_provisional", "0.0", "earnings_today", "0.0", "earnings_ytd", "165.5",
                "totalCount", "2", "withdraw_text", "", "can_withdraw", true);
        extras("ui.referearn.ReferredActivity", "count", "2");
        extras("ui.profile.EditNomineeActivity", "name", "Asha Rao", "age", "42", "relation", "Spouse");
        extras("ui.Gallery.GalleryDetailActivity", "id", 1L);
        extras("ui.notification.ImageVideoWebviewActivity", "type", "image", "title", "Offer",
                "url", "https://partnerhub.example/offer.png");
        extras("ui.Common.NotiImageViewActivity", "title", "Offer", "url", "https://partnerhub.example/offer.png");
        extras("ui.authentication.LocateYourStoreActivity", "fromWhere", "profile");
        extras("ui.MyOutlets.MyOutletDetailActivity", "id", 11L);
        extras("ui.Rewards.offer.OfferDetailActivity", "id", 1L);
        extras("ui.Rewards.offer.OfferMainActivity", "fromWhere", "normal");
        extras("ui.Rewards.RewardVoucherDetailActivity", "id", 301L);
        extras("ui.authentication.ParterOnBoardActivity", "fromWhere", "login");
        extras("ui.authentication.SetPasswordActivity", "fromWhere", "login");
        extras("ui.ServiceCharge.ServiceChargeDetail.PaymentResponseActivity", "status", "success",
                "invoiceId", "501", "fromWhere", "settlement");
        extras("ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity", "id", 501L);
        extras("ui.ServiceCharge.Bills.ScBillsActivity", "id", 501L);
        extras("ui.authentication.partner_quick_onboard.QuickOnBoardAndCreateActivity", "mob", "9876543210");
        extras("ui.authentication.partner_quick_onboard.QuickOnBoardSendOtpActivity", "mobile", "9876543210");
        extras("ui.authentication.quick_registration.otp.QuickSendOTPActivity", "mobile", "9876543210");
        extras("ui.authentication.quick_registration.otp.QuickVerifyOtpActivity", "mobile", "9876543210");
        extras("ui.authentication.registration.otp.RegisterSendOTPActivity", "mobile", "9876543210");
        extras("ui.VerifyPan.VerifyPanActivity", "panNumber", "ABCDE1234F", "vendorName", "Sample Store");
        extras("ui.profile.WebViewActivity", "title", "Help", "webURL", "https://partnerhub.example/help",
                "fromWhere", "normal");
        extras("ui.WindsServicePoints.WspSummary.WspSummaryActivity", "earned_wsp", "20.5");
        extras("ui.authentication.YouTubeVideoActivity", "isVideoFull", true);
        // Object extras bypass the helper, which handles only strings, ints, longs and booleans.
        // The wheel's Datum is built from JSON with Gson and stored as a Serializable.
        Bundle spin = new Bundle();
        spin.putSerializable("wheel_data", new Gson().fromJson("{\"id\":302,\"card_type\":\"spin\","
                + "\"spin_wheel_options\":[{\"id\":1,\"name\":\"Rs 10\",\"color\":-16743537,\"reward_item\":true},"
                + "{\"id\":2,\"name\":\"Rs 20\",\"color\":-1086464,\"reward_item\":true}],\"spin_wheel_winning_id\":2}", Datum.class));
        EXTRAS.put("com.taldavel.partner.ui.Rewards.spin.SpinMainActivity", spin);
        // The bank detail is likewise parsed from JSON with Gson, then stored as a Parcelable
        // under getData.
        Bundle bank = new Bundle();
        bank.putParcelable("getData", new Gson().fromJson("{\"bank_name\":\"State Bank\","
                + "\"ifsc_code\":\"SBIN0000001\",\"account_number\":\"123456789\"}", BnkDetail.class));
        EXTRAS.put("com.taldavel.partner.ui.profile.EditBankDetailActivity", bank);
    }

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        // Credentials and state go into shared preferences before any screen starts, so screens
        // that check for a session find one.
        Context context = VendorApplication.getAppContext();
        SharedPrefUtils.setAuthToken(context, "seed-access-token");
        SharedPrefUtils.setRefreshToken(context, "seed-refresh-token");
        SharedPrefUtils.setLanguage(context, "en");
        SharedPrefUtils.setLoginState(context, 100);

        List<String> failures = new ArrayList<>();
        // Without GET_ACTIVITIES the returned PackageInfo carries no activity list.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo activity : activities) {
            // The merged manifest also declares activities from libraries; only those whose name
            // starts with the app's package are opened.
            if (!activity.name.startsWith(context.getPackageName())) {
                continue;
            }
            Intent intent = new Intent().setClassName(context, activity.name);
            if (EXTRAS.containsKey(activity.name)) {
                intent.putExtras(EXTRAS.get(activity.name));
            }
            // Catches Throwable rather than Exception, so errors such as assertion failures from
            // the driver are also recorded and the loop goes on to the next screen.
            try {
                new AppDriver().open(intent);
            } catch (Throwable failure) {
                StringWriter trace = new StringWriter();
                failure.printStackTrace(new PrintWriter(trace));
                // Each entry keeps the screen name and the first 12 lines of its stack trace. The
                // reduce joins those lines with newlines, and orElse covers an empty trace.
                failures.add(activity.name + ": " + trace.toString().lines().limit(12)
                        .reduce((a, b) -> a + "\n" + b).orElse(""));
            }
        }
        // A single assertion at the end; its message counts the failures and lists each one,
        // separated by a blank line.
        assertTrue(failures.size() + " screens failed:\n" + String.join("\n\n", failures), failures.isEmpty());
    }
}
