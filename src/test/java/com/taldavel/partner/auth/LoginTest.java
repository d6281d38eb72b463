/*
 * Signs in through the app driver, then replays each request the in-test backend recorded. It
 * checks that partner API calls and device registration carry the seeded partner's bearer token,
 * and that the push token was registered as a device.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.TestVendorApplication;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-up partner logs in from the launcher and the dashboard opens with that session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void loginOpensTheDashboardWithTheStoredSession() throws Exception {
        AppDriver app = new AppDriver();
        assertEquals(DashboardActivity.class, app.signIn().getClass());
        // The expected token comes from the backend's stored record for the seeded number, not
        // from the app, so a mismatch means the app sent some other session.
        String token = server.user("9876543210").get("access_token").getAsString();
        boolean devices = false;
        for (PartnerBackend.Request request : server.backend.requests()) {
            // Requests on any other path pass without a header check.
            if (request.path.startsWith("/api/v1/partners") || request.path.equals("/api/v1/register-device")) {
                assertEquals("Bearer " + token, request.header("Authorization"));
            }
            // The OR-assignment keeps devices true once any register-device request carries
            // PUSH_TOKEN as its device_id; later requests cannot clear it.
            devices |= request.path.equals("/api/v1/register-device")
                    && TestVendorApplication.PUSH_TOKEN.equals(request.form.get("device_id"));
        }
        assertTrue("the push token is registered for the signed-in partner", devices);
    }
}
