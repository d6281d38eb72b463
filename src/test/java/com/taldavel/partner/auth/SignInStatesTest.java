/*
 * Walks four seeded partners through sign-in against the BackendRule server, checking which screen
 * each one reaches right after login and again after a relaunch, then finishing that screen's
 * task. Each check reads both the UI, through AppDriver, and the server's record, through
 * server.user and server.last. relaunch reuses the same AppDriver, so whatever sign-in left in the
 * app carries into the next launch. One test also removes the platform's version entry to check
 * that login and forgot-password still show the server's messages.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.authentication.ParterOnBoardActivity;
import com.taldavel.partner.ui.changepassword.SetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each seeded partner state opens its screen after login and again at the
 * next launch, and the job of that screen runs against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInStatesTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh rule and
     * its own seeded users.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Kept as a field so that relaunch and the test body drive the same app, and the screen that
     * follow returns becomes the one that later type and click calls act on.
     */
    private final AppDriver app = new AppDriver();

    /** Launches the app again as the user would and returns the screen the splash opens. */
    private Activity relaunch() throws Exception {
        // The splash picks the next screen from what sign-in saved, and follow returns whatever it
        // started.
        app.launch();
        return app.follow();
    }

    @Test
    public void partnerWithoutPasswordSetsOneAndLogsInWithIt() throws Exception {
        assertEquals(SetPasswordActivity.class, app.signIn("9876543211", "Partner@123").getClass());
        assertEquals("state 102 opens set-password at launch", SetPasswordActivity.class, relaunch().getClass());
        // The two entries differ on purpose, so the first submit should only set the mismatch
        // error on the retry field.
        app.type(R.id.edt_new_password, "Fresh@2027");
        app.type(R.id.edt_retry_password, "Fresh@2026");
        app.click(R.id.btn_change_password);
        assertEquals(app.context.getString(R.string.password_not_match),
                String.valueOf(((TextInputLayout) app.current.findViewById(R.id.il_retry_password)).getError()));
        app.type(R.id.edt_new_password, "Fresh@2027");
        app.type(R.id.edt_retry_password, "Fresh@2027");
        // The terms checkbox is ticked only before the matching submit, the one expected to reach
        // the server.
        app.current.findViewById(R.id.chk_condition).performClick();
        app.click(R.id.btn_change_password);
        assertEquals("Your password is set. Please log in", AppDriver.toast());
        // Reading the stored password back shows that the request carried the new value, not only
        // that a toast appeared.
        assertEquals("Fresh@2027", server.user("9876543211").get("password").getAsString());
        // After the success toast the app returns to login, and the new password is then used to
        // reach the dashboard.
        assertEquals(LoginActivity.class, app.follow().getClass());
        app.type(R.id.edt_mobile_number, "9876543211");
        app.type(R.id.et_password, "Fresh@2027");
        app.click(R.id.btn_login);
        assertEquals(DashboardActivity.class, app.follow().getClass());
    }

    @Test
    public void partnerWithoutLocationSetsItFromTheDeviceFix() throws Exception {
        assertEquals(LocateYourStoreActivity.class, app.signIn("9876543212", "Partner@123").getClass());
        // At launch in state 101 the screen opens without fromWhere and must still save the fix.
        assertEquals(LocateYourStoreActivity.class, relaunch().getClass());
        // Host feeds the screen a device fix, and the values sent are later compared with a
        // tolerance of 1e-6.
        Host.giveLocationFix(app.current, 12.9716, 77.5946);
        app.click(R.id.btn_locate);
        assertEquals(DashboardActivity.class, app.follow().getClass());
        assertEquals(12.9716, server.user("9876543212").get("latitude").getAsDouble(), 1e-6);
        assertEquals(77.5946, server.user("9876543212").get("longitude").getAsDouble(), 1e-6);
        // The server marks the location as updated (1), and this flag is what makes the next
        // launch go straight to the dashboard.
        assertEquals(1, server.user("9876543212").get("location_updated").getAsInt());
        assertEquals("state 100 opens the dashboard at launch", DashboardActivity.class, relaunch().getClass());
    }

    @Test
    public void captainInitiatedPartnerSeesTheApplicationStatusAndLogsOut() throws Exception {
        assertEquals(ParterOnBoardActivity.class, app.signIn("9876543213", "Partner@123").getClass());
        assertEquals(ParterOnBoardActivity.class, relaunch().getClass());
        assertEquals("Your application is in review with the branch", app.text(R.id.review));
        app.click(R.id.btn_registration);
        assertEquals(LoginActivity.class, app.follow().getClass());
        // Logging out has to clear the session on the server side as well, so the stored token is
        // now JSON null.
        assertTrue("the session ended at the stand-in", server.user("9876543213").get("access_token").isJsonNull());
    }

    @Test
    public void loginRefusalsAndForgotPasswordShowTheServersMessage() throws Exception {
        // The version service refuses this platform: the splash must still move on to login.
        server.backend.state().getAsJsonObject("app_versions").remove("android");
        Activity login = app.signIn("9876543210", "Wrong@123");
        // With a wrong password the login does not advance, so signIn returns null and app.current
        // stays on the login screen.
        assertEquals(null, login);
        // snackbarAfterClick taps login again and returns the snackbar text, which is the server's
        // refusal message.
        assertEquals("The mobile number or password is incorrect", Host.snackbarAfterClick(app.current, R.id.btn_login));
        // Nine digits, one short of the ten the other numbers use, so forgot-password is stopped
        // by the field's own error.
        app.type(R.id.edt_mobile_number, "987654321");
        app.click(R.id.tv_forgot_password);
        assertEquals(app.context.getString(R.string.alert_valid_mobile_number),
                String.valueOf(((TextInputLayout) app.current.findViewById(R.id.til_login)).getError()));
        app.type(R.id.edt_mobile_number, "9000000009");
        assertEquals("No partner is registered with this mobile number", Host.snackbarAfterClick(app.current, R.id.tv_forgot_password));
        // Lets the earlier snackbar and request finish before the number is changed.
        app.settle();
        app.type(R.id.edt_mobile_number, "9876543210");
        assertEquals("A link to reset your password has been sent to 9876543210",
                Host.snackbarAfterClick(app.current, R.id.tv_forgot_password));
        assertTrue(server.user("9876543210").get("password_reset_sent").getAsBoolean());
        // Only the partner who asked gets the reset flag, and the other seeded partner is left
        // untouched.
        assertFalse(server.user("9876543211").has("password_reset_sent"));
        // The reset request is sent as a GET, and server.last returns null if no such request was
        // made.
        assertNotNull(server.last("GET /api/v1/password-reset"));
    }
}
