/*
 * Drives the refer-and-earn screens through AppDriver while BackendRule answers the app's calls.
 * Where it can, each test reads its expected values from the dashboard reply that the server
 * recorded at sign-in, instead of hard-coding them. Control moves screen by screen: a tap on
 * app.current, then app.follow to take up the activity that tap started. The checks cover texts,
 * outgoing intents and query parameters. Some values stay fixed (2 days, ₹120.0, 4 and then 1
 * commission, 3 referred customers), so they depend on the seeded commissions.
 */
package com.taldavel.partner.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.ui.referearn.BottomSheetFragment;
import com.taldavel.partner.ui.referearn.EarningDetailsActivity;
import com.taldavel.partner.ui.referearn.EarningFromReferalActivity;
import com.taldavel.partner.ui.referearn.EarningListActivity;
import com.taldavel.partner.ui.referearn.ReferAndEarnActivity;
import com.taldavel.partner.ui.referearn.ReferredActivity;
import com.taldavel.partner.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Refer and earn from the dashboard of the seeded partner 9876543210: the referral code
 * and the earnings summary are the ones the dashboard reply carried.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferEarnTest {

    /**
     * JUnit builds a new test object for each test method, so every test gets its own rule and its
     * own recorded requests.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /** The data of the dashboard reply the home screen read. */
    private JsonObject dashboard() {
        // The recorded dashboard request carries its reply as raw JSON text. This only has a value
        // after signIn has loaded the home screen.
        PartnerBackend.Request request = server.last("GET /api/v1/partners/dashboard");
        return JsonParser.parseString(request.reply).getAsJsonObject().getAsJsonObject("data");
    }

    private static View row(Activity screen, int list, int position) {
        // Looks the row up by adapter position, so the holder must be bound; for a position not
        // laid out, findViewHolderForAdapterPosition gives null and this line throws.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity screen, int list) {
        // Counts adapter items, which includes rows not laid out on screen, unlike counting the
        // list's child views.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void referralCodeIsCopiedSharedAndItsTermsOpen() throws Exception {
        app.signIn();
        // The code comes from the reply, so the refer screen is checked against whatever the seed
        // holds.
        JsonObject referral = dashboard().getAsJsonObject("customer_referral_details");
        String code = referral.get("referral_code").getAsString();
        app.click(R.id.txt_know_more);
        Activity refer = app.follow();
        assertEquals(ReferAndEarnActivity.class, refer.getClass());
        assertEquals(code, app.text(R.id.txt_refer_code));

        app.click(R.id.ll_copy_code);
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip on the activity's clipboard must hold exactly the code.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(refer.getString(R.string.code_copied_to_clipboard), AppDriver.toast());

        app.click(R.id.txt_refer);
        // getNextStartedActivity takes the next intent the refer screen started. The share text
        // sits in the intent carried under EXTRA_INTENT, not on this intent itself.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text must hold the code after a space and the referral link; passing text as the
        // message shows it when the check fails.
        assertTrue(text, text.contains(" " + code) && text.contains(referral.get("customer_referral_link").getAsString()));

        app.click(R.id.txt_terms_conditions);
        // The second intent taken from the same queue must start WebViewActivity with the English
        // agreement URL in the webURL extra.
        Intent terms = shadowOf(refer).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(Constants.AGREEMENT_URL_ENGLISH, terms.getStringExtra("webURL"));
    }

    @Test
    public void earningsByDateTheirDetailsFilteredAndTheReferredList() throws Exception {
        app.signIn();
        JsonObject summary = dashboard().getAsJsonObject("customer_order_commission");
        app.click(R.id.tab2);
        Activity earnings = app.follow();
        assertEquals(EarningFromReferalActivity.class, earnings.getClass());
        // Each amount is the rupee sign followed by the reply's raw string, with no number
        // formatting, so "1520.5" must show as ₹1520.5.
        assertEquals("₹" + summary.get("customer_referral_earnings").getAsString(), app.text(R.id.txt_earnings));
        assertEquals("₹" + summary.get("customer_referral_earnings_mtd").getAsString(), app.text(R.id.txt_mtd));
        assertEquals("₹" + summary.get("customer_referral_earnings_provisional").getAsString(), app.text(R.id.txt_provisional));

        // One row a day, newest first, summed from that day's commissions.
        app.click(R.id.txt_view_details);
        Activity days = app.follow();
        assertEquals(EarningListActivity.class, days.getClass());
        assertEquals(2, count(days, R.id.rv_earning));
        // Position 1 is the second of the two day rows, expected to hold ₹120.0 over 4
        // transactions.
        View day = row(days, R.id.rv_earning, 1);
        assertEquals("₹120.0", ((TextView) day.findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("No. Of Txn - 4", ((TextView) day.findViewById(R.id.txt_count)).getText().toString());

        // That day's commissions, then only the provisional ones of partner purchases.
        day.findViewById(R.id.rl_root).performClick();
        // The row is clicked directly rather than through app.click, so settle runs by hand before
        // follow picks up the details screen.
        app.settle();
        Activity details = app.follow();
        assertEquals(EarningDetailsActivity.class, details.getClass());
        assertEquals(4, count(details, R.id.rv_earning));
        app.click(R.id.rl_filter);
        // The filter sheet is found among the activity's fragments by type; get() throws if no
        // BottomSheetFragment is shown.
        View sheet = ((FragmentActivity) details).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BottomSheetFragment).findFirst().get().getView();
        sheet.findViewById(R.id.ll_provisional).performClick();
        sheet.findViewById(R.id.ll_partner).performClick();
        sheet.findViewById(R.id.txt_apply).performClick();
        app.settle();
        PartnerBackend.Request filtered = server.last("GET /api/v1/customer-commission-details");
        // Provisional and partner reach the query as is_confirmed 0 and service 2, with the tapped
        // day as commission_date.
        assertEquals("2026-12-01", filtered.query.get("commission_date"));
        assertEquals("2", filtered.query.get("service"));
        assertEquals("0", filtered.query.get("is_confirmed"));
        assertEquals(1, count(details, R.id.rv_earning));
        assertEquals("Farah Khan", ((TextView) row(details, R.id.rv_earning, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_dot).getVisibility());

        // The referred customers, from the summary.
        app.current = earnings;
        // follow has moved app.current on to the details screen; it is set back so this click
        // reaches the earnings screen.
        app.click(R.id.rl_referal);
        Activity referred = app.follow();
        assertEquals(ReferredActivity.class, referred.getClass());
        // The count text must equal referred_user_count read as a string, while the list holds the
        // 3 seeded rows.
        assertEquals(summary.get("referred_user_count").getAsString(), app.text(R.id.txt_refer_count));
        assertEquals(3, count(referred, R.id.rv_referred));
    }
}
