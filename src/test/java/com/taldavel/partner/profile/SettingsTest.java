/*
 * Tests of the settings screen reached from the home tile. Most entries are only tapped, and the
 * intent they start is checked without opening it. The page helper builds on started, which taps
 * and then takes the next started activity from the Robolectric shadow. Help is then opened for
 * real to see the web view load its URL. The language choice is checked in the backend's request
 * log and user record. Password change with logout, account deletion and a pushed image each run
 * end to end against the rule's backend.
 */
package com.taldavel.partner.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.changepassword.ChangePasswordActivity;
import com.taldavel.partner.ui.profile.AppSettingActivity;
import com.taldavel.partner.ui.Common.NotiImageViewActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.util.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings pages, the viewers, change password, logout and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A new rule per test method, so the password, language, session and deletion changes made by
     * one test do not carry into the next.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Each settings entry opens its page (downloads and the app
     * demo shown as the remote config turns them on), help loads in the viewer, and a new
     * language is sent and reopens the dashboard.
     */
    @Test
    public void settingsPagesOpen() throws Exception {
        // Both flags are static, so their values outlive this test in the same process; the test
        // sets them back to false and 0 at its end so other tests see the entries hidden.
        Constants.BROUCHER_ENABLE = true;
        Constants.IS_APP_DEMO_ENABLED = 1;
        AppDriver app = new AppDriver();
        settings(app);
        // page reads only the webURL extra of the started intent, so this checks the URL the
        // settings screen passes, here the English help page, without loading it.
        assertEquals("https://partnerhub.example/help/en", page(app, R.id.btn_help));
        assertEquals(Constants.WINNERS_URL, page(app, R.id.btn_winners));
        assertEquals("https://partnerhub.example/agreement/en", page(app, R.id.tv_terms_and_condition));
        assertEquals("https://partnerhub.example/privacy-policy/en", page(app, R.id.tv_privacy_policy));
        assertEquals(Constants.DOWNLOAD_LINK, page(app, R.id.tv_downloads));
        // Everything up to the last dot is removed from the short class name, so a name such as
        // a.b.YouTubeVideoActivity compares as YouTubeVideoActivity.
        assertEquals("YouTubeVideoActivity", started(app, R.id.btn_video).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("AppDemoActivity", started(app, R.id.btn_app_demo).getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // follow will move app.current to the help viewer, so the settings screen is kept here and
        // restored before the language part.
        Activity settings = app.current;
        app.click(R.id.btn_help);
        WebViewActivity help = (WebViewActivity) app.follow();
        assertEquals("https://partnerhub.example/help/en",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());

        app.current = settings;
        app.click(R.id.tv_select_lang);
        app.follow();
        app.click(R.id.tv_hindi);
        app.click(R.id.btn_continue);
        // server.last gives the latest recorded request for that method and path, and its query
        // map holds the lang parameter the app sent.
        assertEquals("hi", server.last("GET /api/v1/language").query.get("lang"));
        assertEquals("hi", server.user("9876543210").get("lang").getAsString());
        assertEquals(DashboardActivity.class, app.follow().getClass());
        Constants.BROUCHER_ENABLE = false;
        Constants.IS_APP_DEMO_ENABLED = 0;
    }

    /** A push with an image opens the image viewer, which shows it and closes on a tap. */
    @Test
    public void pushedImageOpensTheImageViewer() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn();
        app.open(new Intent(app.context, DashboardActivity.class).putExtra("isgeneral", 1).putExtra("deeplink", "false")
                .putExtra("title", "Diwali offer").putExtra("webUrl", server.backend.url() + "/images/diwali.png"));
        // Opening the dashboard with these extras can start more than one activity; the loop takes
        // started intents off the shadow's queue until it finds the one for the image viewer.
        Intent next = shadowOf(app.current).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(NotiImageViewActivity.class.getName())) {
            next = shadowOf(app.current).getNextStartedActivity();
        }
        Activity viewer = app.open(next);
        assertEquals(NotiImageViewActivity.class, viewer.getClass());
        // A recorded request for the image shows the viewer fetched it from the backend.
        assertNotNull(server.last("GET /images/diwali.png"));
        app.click(R.id.img_url);
        assertTrue(viewer.isFinishing());
    }

    /**
     * A wrong old password is refused; the right one changes it; logout ends the
     * session, and the new password signs in again.
     */
    @Test
    public void passwordChangedThenLogoutAndSignInWithIt() throws Exception {
        AppDriver app = new AppDriver();
        Activity settings = settings(app);
        app.click(R.id.tv_change_password);
        ChangePasswordActivity change = (ChangePasswordActivity) app.follow();
        app.type(R.id.edt_password, "Wrong@123");
        app.type(R.id.edt_new_password, "Shop@2026");
        app.type(R.id.edt_retry_password, "Shop@2026");
        app.click(R.id.btn_changepw);
        // With a wrong old password the stored password is unchanged and the screen stays open for
        // another try.
        assertEquals("Partner@123", server.user("9876543210").get("password").getAsString());
        assertFalse(change.isFinishing());
        // Only the old password is retyped; the two new-password fields keep the values typed
        // before.
        app.type(R.id.edt_password, "Partner@123");
        app.click(R.id.btn_changepw);
        assertEquals(app.current.getString(R.string.password_changed_successfully_msg), AppDriver.toast());
        assertEquals("Shop@2026", server.user("9876543210").get("password").getAsString());
        assertTrue(change.isFinishing());

        app.current = settings;
        // Logout asks for confirmation first; its positive button is pressed on the latest dialog,
        // and settle runs before the backend record is read.
        app.click(R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // The backend marks the ended session by setting the user's access_token to JSON null.
        assertTrue("the session ends", server.user("9876543210").get("access_token").isJsonNull());
        Activity login = app.follow();
        assertEquals(LoginActivity.class, login.getClass());
        // Signing in with the new password and reaching the dashboard shows the server stored it.
        app.type(R.id.edt_mobile_number, "9876543210");
        app.type(R.id.et_password, "Shop@2026");
        app.click(R.id.btn_login);
        assertEquals(DashboardActivity.class, app.follow().getClass());
    }

    /** The confirmation's close icon closes it; accepting deletes the partner, who can't sign in again. */
    @Test
    public void deletedAccountCannotSignIn() throws Exception {
        AppDriver app = new AppDriver();
        settings(app);
        app.click(R.id.btn_delete_account);
        app.follow();
        // The first tap opened a separate delete page; this tap uses the same id on that page,
        // which opens the confirmation dialog.
        app.click(R.id.btn_delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Skip only closes the dialog; the account is still there when the button is tapped again.
        confirm.findViewById(R.id.btn_skip).performClick();
        assertFalse(confirm.isShowing());
        app.click(R.id.btn_delete_account);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_accept).performClick();
        app.settle();
        // After acceptance server.user returns null for the number, since the partner record is
        // gone.
        assertNull(server.user("9876543210"));
        assertEquals(app.current.getString(R.string.account_deleted_msg), AppDriver.toast());

        assertEquals(LoginActivity.class, app.follow().getClass());
        app.type(R.id.edt_mobile_number, "9876543210");
        app.type(R.id.et_password, "Partner@123");
        app.click(R.id.btn_login);
        // The login reply carries an incorrect-credentials message, and the driver stays on the
        // login screen.
        assertTrue(server.last("POST /api/v1/login").reply.contains("incorrect"));
        assertEquals(LoginActivity.class, app.current.getClass());
    }

    /** Signs in and opens settings from the home page's Settings tile. */
    private static Activity settings(AppDriver app) throws Exception {
        // Shared by three tests; it returns the settings screen so callers can come back to it
        // after follow moves the driver elsewhere.
        app.signIn();
        app.click(R.id.home_settings);
        Activity settings = app.follow();
        assertEquals(AppSettingActivity.class, settings.getClass());
        return settings;
    }

    /** Taps the entry and returns the intent it starts. */
    private static Intent started(AppDriver app, int id) throws InterruptedException {
        app.click(id);
        Intent next = shadowOf(app.current).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Taps the entry and returns the page URL it opens in the web viewer. */
    private static String page(AppDriver app, int id) throws InterruptedException {
        // Fails unless the entry starts the web viewer, then returns its webURL extra.
        Intent next = started(app, id);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("webURL");
    }
}
