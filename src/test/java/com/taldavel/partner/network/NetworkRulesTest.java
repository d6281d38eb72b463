/*
 * Checks the OkHttp interceptors and token handling of the app's clients against the test backend.
 * The first two tests build plain OkHttp clients from ConnectivityInterceptor and HeaderAdder and
 * read what the backend recorded. The last two go through RestClient with an expired access token,
 * once with a refresh token the backend accepts and once with one it refuses.
 */
package com.taldavel.partner.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.taldavel.partner.BackendRule;
import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.ui.authentication.LoginActivity;
import com.taldavel.partner.util.SharedPrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The rules every client of the app puts on a request before it reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void offlineRequestFailsWithNoConnectivity() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) VendorApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to ConnectivityManager.
        shadowOf(manager).setActiveNetworkInfo(null);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor())
                .build();
        try {
            client.newCall(new Request.Builder().url(server.backend.url() + "/api/v1/refresh-token").build()).execute();
            fail("an offline request went out");
        } catch (NoConnectivityException expected) {
            assertEquals(0, server.backend.requests().size());
        }
    }

    @Test
    public void headerAdderSendsLanguageAndStoredToken() throws Exception {
        Context context = VendorApplication.getAppContext();
        SharedPrefUtils.setLanguage(context, "hi");
        SharedPrefUtils.setAuthToken(context, "token-1");
        // ConnectivityInterceptor runs first, then HeaderAdder, which fills headers from the
        // stored language and token. The try-with-resources closes the response.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new HeaderAdder())
                .build();
        try (Response ignored = client.newCall(new Request.Builder()
                .url(server.backend.url() + "/api/v1/refresh-token").build()).execute()) {
            PartnerBackend.Request seen = server.backend.requests().get(0);
            // The stored language hi is sent both as lang and as Accept-Language, and the token
            // gets a Bearer prefix.
            assertEquals("vendor", seen.header("userType"));
            assertEquals("hi", seen.header("lang"));
            assertEquals("hi", seen.header("Accept-Language"));
            assertEquals("Bearer token-1", seen.header("Authorization"));
        }
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        Context context = VendorApplication.getAppContext();
        SharedPrefUtils.setAuthToken(context, "expired-token");
        SharedPrefUtils.setRefreshToken(context, "seed-refresh-token");

        // The expired token is refused, the client refreshes and retries, and the backend records
        // three requests: index 0 is the original, index 1 the refresh, and index 2 the retry
        // carrying the newly stored token.
        retrofit2.Response<?> reply = RestClient.webServices().getOutlets(1).execute();

        assertEquals(200, reply.code());
        String newToken = SharedPrefUtils.getAuthToken(context);
        List<PartnerBackend.Request> seen = server.backend.requests();
        assertEquals("/api/v1/refresh-token", seen.get(1).path);
        assertEquals("Bearer " + newToken, seen.get(2).header("Authorization"));
        // The refresh also replaces the stored refresh token.
        assertNotEquals("seed-refresh-token", SharedPrefUtils.getRefreshToken(context));
    }

    @Test
    public void refusedRefreshLogsOut() throws Exception {
        Context context = VendorApplication.getAppContext();
        SharedPrefUtils.setAuthToken(context, "expired-token");
        SharedPrefUtils.setRefreshToken(context, "revoked-refresh-token");

        // When the refresh is refused, the 401 reaches the caller, the stored token becomes empty,
        // and LoginActivity is started on the application context.
        assertEquals(401, RestClient.webServices().getOutlets(1).execute().code());

        assertEquals("", SharedPrefUtils.getAuthToken(context));
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
