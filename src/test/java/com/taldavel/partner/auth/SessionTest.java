/*
 * Runs five independent scenarios around launch and session handling. They cover push extras that
 * open login or store location exactly once, and an invite link whose referral code is saved. They
 * also cover a maintenance flag in activated Remote Config, and a lapsed access token that is
 * refreshed once before a lapsed refresh token ends at login. The last is a settings logout that
 * fails because the backend is stopped. launchWith prepares the launch intent, and
 * activateRemoteConfig writes the Remote Config cache the app reads at start.
 */
package com.taldavel.partner.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.taldavel.partner.AppDriver;
import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.authentication.LocateYourStoreActivity;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.ui.branchkaryakartainfo.BranchKaryakartaInfoActivity;
import com.taldavel.partner.ui.profile.AppSettingActivity;
import com.taldavel.partner.MaintenanceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push and link extras at launch, the settings logout without a server, and the session's refresh. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public final BackendRule server = new BackendRule();

    private final AppDriver app = new AppDriver();

    /** Starts the launcher activity with the extras a push message carries; returns the splash. */
    private Activity launchWith(String... extras) throws Exception {
        // Empties Robolectric's queue of started intents, so checks on the splash's next started
        // activity see only what this launch starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens started earlier are not this launch's.
        }
        Intent intent = app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName());
        // Extras come as key/value pairs, and stepping by two while i + 1 is in range drops a
        // trailing key that has no value. For example, (url, link) adds one extra, while (a, b, c)
        // adds only a.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return app.open(intent);
    }

    @Test
    public void pushAndLinkExtrasOpenTheirScreenOnce() throws Exception {
        // Not signed in: a link push opens login once, carrying the link for after login.
        Activity splash = launchWith("url", "https://partnerhub.example/offers");
        Intent first = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        // The link moves to the webUrl extra of the login intent.
        assertEquals("https://partnerhub.example/offers", first.getStringExtra("webUrl"));
        assertNull("nothing else starts", shadowOf(splash).getNextStartedActivity());

        // Signed in: a location_set push opens store location once, which saves the device fix.
        app.signIn();
        splash = launchWith("segment", "location_set");
        Activity locate = app.follow();
        assertEquals(LocateYourStoreActivity.class, locate.getClass());
        assertNull("nothing else starts", shadowOf(splash).getNextStartedActivity());
        assertTrue("no splash is left beneath for back to reach", splash.isFinishing());
        Host.giveLocationFix(locate, 13.0827, 80.2707);
        app.click(R.id.btn_locate);
        assertEquals(DashboardActivity.class, app.follow().getClass());
        // The stored fix is compared as a double with a tolerance of 1e-6.
        assertEquals(13.0827, server.user("9876543210").get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void inviteLinkKeepsTheReferralCode() throws Exception {
        // Play services opens the app on an invite link and hands it the resolved link.
        String link = "https://partnerhub.example/invite?invited_by=PARTNER41";
        // The view intent targets SplashActivity directly, and the resolved link is serialized
        // into the extra key Firebase Dynamic Links reads.
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))
                .setClassName(app.context, com.taldavel.partner.ui.authentication.SplashActivity.class.getName());
        com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(
                new com.google.firebase.dynamiclinks.internal.DynamicLinkData(link, link, 0, System.currentTimeMillis(), new android.os.Bundle(), null),
                open, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        app.open(open);
        // The invited_by query value becomes the stored referral code.
        assertEquals("PARTNER41", com.taldavel.partner.util.SecurePreferencesUtils.getReferCode());
    }

    /** The host's Firebase hands the app this activated remote config (and the test the one it had). */
    private void activateRemoteConfig(java.util.Map<String, String> values) throws Exception {
        // Opens the cache client over the activate file named from the app's google_app_id, which
        // holds the activated values, and then replaces its contents.
        com.google.firebase.remoteconfig.internal.ConfigCacheClient activated = com.google.firebase.remoteconfig.internal.ConfigCacheClient
                .getInstance(java.util.concurrent.Executors.newSingleThreadExecutor(), com.google.firebase.remoteconfig.internal.ConfigStorageClient
                        .getInstance(app.context, "frc_" + app.context.getString(R.string.google_app_id) + "_firebase_activate.json"));
        com.google.android.gms.tasks.Task<?> written = activated.put(
                com.google.firebase.remoteconfig.internal.ConfigContainer.newBuilder().replaceConfigsWith(values).build());
        // put completes on the executor, so the main looper is settled until the write task
        // reports completion; a launch before that could read the old values.
        while (!written.isComplete()) {
            app.settle();
        }
    }

    @Test
    public void maintenanceSetInRemoteConfigOpensTheMaintenanceScreen() throws Exception {
        activateRemoteConfig(java.util.Collections.singletonMap("is_Maintaince_Android", "true"));
        try {
            Activity screen = app.launch();
            // Follows each screen in turn until the maintenance screen appears. A null means the
            // chain ended without it, and assertNotNull reports that.
            while (screen != null && !(screen instanceof MaintenanceActivity)) {
                screen = app.follow();
            }
            assertNotNull("the maintenance screen opens after the app demo", screen);
            assertNull("and nothing after it", app.follow());
        } finally {
            // Runs even when the test fails: it clears the activated config and resets the static
            // maintenance flag, which would otherwise carry into later tests in the same process.
            activateRemoteConfig(java.util.Collections.emptyMap());
            com.taldavel.partner.util.Constants.APP_MAINTENANCE = false;
        }
    }

    @Test
    public void lapsedSessionIsRefreshedOnceThenEndsAtLogin() throws Exception {
        Activity dashboard = app.signIn();
        JsonObject partner = server.user("9876543210");
        // Replacing the backend's stored token leaves the app's copy stale, so the next partner
        // call has to pass through the refresh endpoint. The branch request then carries the newly
        // issued token.
        partner.addProperty("access_token", "lapsed");
        app.current = dashboard;
        app.click(R.id.home_branch_and_k);
        assertEquals(BranchKaryakartaInfoActivity.class, app.follow().getClass());
        assertEquals("Central Branch", app.text(R.id.tv_branch_name));
        assertNotNull(server.last("POST /api/v1/refresh-token"));
        assertEquals("Bearer " + partner.get("access_token").getAsString(),
                server.last("GET /api/v1/branch-karyakarta").header("Authorization"));

        // With both tokens stale the refresh also fails, so the app shows the session-expired
        // toast and returns to login.
        partner.addProperty("access_token", "lapsed");
        partner.addProperty("refresh_token", "lapsed");
        app.current = dashboard;
        app.click(R.id.home_branch_and_k);
        app.follow();
        // showedToast matches any toast shown with that text, not only the latest one.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(app.context.getString(R.string.session_expired_msg)));
        assertEquals(LoginActivity.class, app.follow().getClass());
    }

    @Test
    public void settingsLogoutWithoutAServerKeepsTheScreenUsable() throws Exception {
        app.current = app.signIn();
        app.click(R.id.home_settings);
        Activity settings = app.follow();
        assertEquals(AppSettingActivity.class, settings.getClass());
        // Stopping the backend makes the logout request fail after the dialog is confirmed. The
        // screen must then stay open, with its button enabled.
        server.backend.stop();
        app.click(R.id.btn_logout);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("Something went wrong", AppDriver.toast());
        assertTrue(settings.findViewById(R.id.btn_logout).isEnabled());
        assertFalse(settings.isFinishing());
    }
}
