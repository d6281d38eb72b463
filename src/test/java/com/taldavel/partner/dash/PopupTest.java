/*
 * Checks the two popups that the home load can show to seeded partners: the account-status notice,
 * shown once and only after the walkthrough, and the pay-now agreement, which keeps the tabs
 * locked until it is accepted. The tests validate the agreement's email on the device first, then
 * through the server, and expect the agreement page to open with its URL afterwards. A partner
 * with neither flag gets a plain home with unlocked tabs and its own figures. The static dialog
 * flags in Constants are armed again before each test.
 */
package com.taldavel.partner.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Walkthrough.WalkthroughActivity;
import com.taldavel.partner.util.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account-status popup and the pay-now agreement, for the partners seeded with them. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    /**
     * A new rule per test method, so the pay-now acceptance and the email change stay within their
     * own test.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /** Each test is a new start of the app, whose popups are armed once per process. */
    @Before
    public void newProcess() {
        // Both flags are static, so a popup shown in one test would otherwise stop the next test's
        // popup from appearing.
        Constants.CATEGORY_ENABLE_DIALOG_ISOPEN = true;
        Constants.PAYNOW_ENABLE_DIALOG_ISOPEN = true;
    }

    @Test
    public void accountUnderVerificationIsToldOnceAfterTheWalkthrough() throws Exception {
        AppDriver app = new AppDriver();
        // The dashboard comes back from signIn, but a walkthrough is started on top of it.
        Activity dashboard = app.signIn("9876543216", "Partner@123");
        assertNull("no popup before the walkthrough is seen", DashDriver.showingDialog());
        assertEquals(WalkthroughActivity.class, app.follow().getClass());
        app.click(R.id.tv_skip);
        // follow moved app.current to the walkthrough, so it is pointed back at the dashboard for
        // the tab clicks.
        app.current = dashboard;
        // The popup appears on a home load after the walkthrough, so the tab is tapped to load
        // home again.
        app.click(R.id.tab1);
        Dialog popup = DashDriver.showingDialog();
        String message = ((TextView) popup.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(message, message.contains("under verification!"));
        popup.findViewById(R.id.button_app_update).performClick();
        app.settle();
        assertFalse(popup.isShowing());
        // A second load shows nothing because the shown popup turned its flag off.
        app.click(R.id.tab1);
        assertNull("shown once", DashDriver.showingDialog());
    }

    /** A partner whose seed says nothing of its standing gets a plain home, with its own figures. */
    @Test
    public void partnerInGoodStandingGetsNoPopupAndItsOwnFigures() throws Exception {
        AppDriver app = new AppDriver();
        DashboardActivity dashboard = (DashboardActivity) app.signIn("9876543214", "Partner@123");
        assertEquals(WalkthroughActivity.class, app.follow().getClass());
        app.click(R.id.tv_skip);
        app.current = dashboard;
        app.click(R.id.tab1);
        assertNull(DashDriver.showingDialog());
        // With no popup pending, tab2 takes clicks.
        assertTrue("tabs unlocked", dashboard.tab2.isClickable());
        assertEquals("₹ 0.00", app.text(R.id.tvTotalPendingSCvalue));
        // Drains earlier launches so started returns the screen opened by the service-charge tile.
        DashDriver.clearStarted(dashboard);
        app.click(R.id.home_service_charge);
        assertEquals("ServiceChargeActivity", DashDriver.started(dashboard));
    }

    @Test
    public void payNowIsAcceptedWithANewEmailAndTheAgreementOpens() throws Exception {
        AppDriver app = new AppDriver();
        DashboardActivity dashboard = (DashboardActivity) app.signIn("9876543215", "Partner@123");
        Dialog popup = DashDriver.showingDialog();
        // While pay now is pending, tab2 does not take clicks.
        assertFalse("tabs wait for pay now", dashboard.tab2.isClickable());
        EditText email = popup.findViewById(R.id.edt_email_id);

        // An empty email gives the enter-email error on the field itself.
        popup.findViewById(R.id.button_accept).performClick();
        app.settle();
        assertEquals(app.context.getString(R.string.enter_email_id), email.getError().toString());
        // A malformed address gives the valid-email error instead.
        email.setText("store@");
        popup.findViewById(R.id.button_accept).performClick();
        app.settle();
        assertEquals(dashboard.getString(R.string.alert_valid_email_id), email.getError().toString());
        // Neither invalid entry reached the server.
        assertEquals(0, server.count("POST /api/v1/accept-paynow"));

        // The server refuses an address that is already taken, its message is shown as a toast,
        // and the popup stays open.
        email.setText("store@partner.example");
        popup.findViewById(R.id.button_accept).performClick();
        app.settle();
        assertEquals("This email id is already in use", AppDriver.toast());
        assertTrue(popup.isShowing());

        // Drained just before the accepted submit so the next started intent is the agreement
        // page.
        DashDriver.clearStarted(dashboard);
        email.setText("rohit@gupta.example");
        popup.findViewById(R.id.button_accept).performClick();
        app.settle();
        assertFalse(popup.isShowing());
        JsonObject user = server.user("9876543215");
        assertTrue(user.get("is_paynow_accepted").getAsBoolean());
        assertEquals("rohit@gupta.example", user.get("email").getAsString());
        Intent agreement = DashDriver.startedIntent(dashboard);
        // The agreement opens on the English URL, passed in the webURL extra.
        assertEquals(Constants.AGREEMENT_URL_ENGLISH, agreement.getStringExtra("webURL"));

        // After acceptance the next home load shows no popup and the tabs unlock.
        app.click(R.id.tab1);
        assertNull("the popup is gone on the next load", DashDriver.showingDialog());
        assertTrue(dashboard.tab2.isClickable());
    }
}
