/*
 * Runs a signed-in partner's account tasks as one sequence on a single AppDriver, checking both
 * the screens reached and the partner's record on the server after each task. Order matters: the
 * language change reopens the dashboard, and logout comes last because it ends the session the
 * earlier tasks use. The open helper makes a given screen current before tapping, since several
 * tasks start from the dashboard or settings rather than from the screen last reached.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.ChangeLanguage.ChangeLanguageActivity;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.VerifyPan.VerifyPanActivity;
import com.taldavel.partner.ui.Walkthrough.WalkthroughActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.YouTubeVideoActivity;
import com.taldavel.partner.ui.branchkaryakartainfo.BranchKaryakartaInfoActivity;
import com.taldavel.partner.ui.changepassword.ChangePasswordActivity;
import com.taldavel.partner.ui.profile.AppSettingActivity;
import com.taldavel.partner.util.SharedPrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * After one sign-in, the partner's walkthrough, branch contacts, PAN,
 * password, intro video, language and logout, each against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Shared by the helper and the test; its current field is the screen that click, type and text
     * act on.
     */
    private final AppDriver app = new AppDriver();

    /** Opens the screen the tap on the dashboard (or the given screen) starts. */
    private Activity open(Activity from, int id) throws Exception {
        // Reset first, because follow moves current to each newly started screen, and the tap must
        // land on the screen given.
        app.current = from;
        app.click(id);
        return app.follow();
    }

    @Test
    public void signedInPartnerRunsTheAccountJobs() throws Exception {
        Activity dashboard = app.signIn();
        assertEquals(DashboardActivity.class, dashboard.getClass());

        // The first dashboard shows the walkthrough once; skipping it marks it seen.
        assertEquals(WalkthroughActivity.class, app.follow().getClass());
        // Skipping finishes the walkthrough screen and stores 1 as its viewed flag.
        app.click(R.id.tv_skip);
        assertTrue(app.current.isFinishing());
        assertEquals(1, SharedPrefUtils.isWalkThroughViewed(app.context));

        // Branch and karyakarta contacts.
        assertEquals(BranchKaryakartaInfoActivity.class, open(dashboard, R.id.home_branch_and_k).getClass());
        assertEquals("Central Branch", app.text(R.id.tv_branch_name));
        assertEquals("Ravi Shankar", app.text(R.id.tv_karyakarta));

        // PAN verification with what the partner types.
        app.current = dashboard;
        // The fifth tab is selected first so that the verify-PAN entry is on screen before it is
        // tapped.
        app.click(R.id.tab5);
        assertEquals(VerifyPanActivity.class, open(dashboard, R.id.tv_verify_pan).getClass());
        app.type(R.id.et_user_name, "Anil Kumar");
        app.type(R.id.et_pan_number, "ABCDE1234F");
        app.click(R.id.et_date);
        DatePicker picker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // DatePicker months count from zero, so month 4 is the fifth month. The server record
        // checked below expects that month written as 5, with no leading zero.
        picker.updateDate(1990, 4, 17);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date listener fill the field before the verify tap reads it.
        app.settle();
        app.click(R.id.btn_verify_my_acc);
        // The typed number, the typed name and the chosen date all reach the partner's
        // pan_verification record.
        assertEquals("ABCDE1234F", server.user("9876543210").getAsJsonObject("pan_verification").get("pan_number").getAsString());
        assertEquals("Anil Kumar", server.user("9876543210").getAsJsonObject("pan_verification").get("pan_name").getAsString());
        assertEquals("1990-5-17", server.user("9876543210").getAsJsonObject("pan_verification").get("pan_date").getAsString());
        assertTrue(app.current.isFinishing());

        // Change password, a wrong old one first.
        app.current = dashboard;
        app.click(R.id.tab1);
        Activity settings = open(dashboard, R.id.home_settings);
        assertEquals(AppSettingActivity.class, settings.getClass());
        assertEquals(ChangePasswordActivity.class, open(settings, R.id.tv_change_password).getClass());
        app.type(R.id.edt_password, "Wrong@123");
        app.type(R.id.edt_new_password, "Newer@2027");
        app.type(R.id.edt_retry_password, "Newer@2027");
        // The server's error text comes back in a snackbar. snackbarAfterClick polls the main
        // looper for up to 100 rounds of 50 ms before it gives up.
        assertEquals("The old password is incorrect", Host.snackbarAfterClick(app.current, R.id.btn_changepw));
        app.settle();
        // Only the old password is retyped; the new and repeated ones are still in their fields.
        app.type(R.id.edt_password, "Partner@123");
        app.click(R.id.btn_changepw);
        assertEquals(app.context.getString(R.string.password_changed_successfully_msg), AppDriver.toast());
        assertEquals("Newer@2027", server.user("9876543210").get("password").getAsString());
        // The change request also carries, as device_id, the push token that TestVendorApplication
        // seeds.
        assertEquals(com.taldavel.partner.TestVendorApplication.PUSH_TOKEN, server.last("POST /api/v1/change-password").form.get("device_id"));

        // The intro video from settings; skip closes it.
        assertEquals(YouTubeVideoActivity.class, open(settings, R.id.btn_video).getClass());
        app.click(R.id.btn_skip);
        // The skip button leaves result code 100 on the video screen for its caller.
        assertEquals(100, shadowOf(app.current).getResultCode());

        // Another language from settings is told to the server, and the dashboard reopens.
        assertEquals(ChangeLanguageActivity.class, open(settings, R.id.tv_select_lang).getClass());
        app.click(R.id.tv_hindi);
        app.click(R.id.btn_continue);
        // Choosing Hindi and continuing stores hi as the partner's language on the server, and
        // then a new dashboard is started.
        assertEquals("hi", server.user("9876543210").get("lang").getAsString());
        assertEquals(DashboardActivity.class, app.follow().getClass());

        // Logout from settings ends the session and opens login.
        open(app.current, R.id.home_settings);
        // The logout confirmation is an androidx dialog, unlike the platform date picker dialog
        // above, so its positive button is reached through that class.
        app.click(R.id.btn_logout);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // After the confirmation, the server has cleared the partner's access token to JSON null.
        assertTrue(server.user("9876543210").get("access_token").isJsonNull());
        assertEquals(LoginActivity.class, app.follow().getClass());
    }
}
