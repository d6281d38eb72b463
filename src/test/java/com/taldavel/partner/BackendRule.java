package com.taldavel.partner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taldavel.partner.backend.PartnerBackend;
import com.taldavel.partner.network.BackendUrl;
import com.taldavel.partner.network.MockClientSc;
import com.taldavel.partner.network.MockClientWsp;
import com.taldavel.partner.network.NoLoggedInclient;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.network.RestClientBanner;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in on a free port and points the app's backend setting at it; after
 * the test it stops it and drops the app's clients, which hold the old port.
 */
public class BackendRule extends ExternalResource {

    public PartnerBackend backend;

    /** The last request for "METHOD /path" that the stand-in received, or null. */
    public PartnerBackend.Request last(String methodAndPath) {
        PartnerBackend.Request found = null;
        for (PartnerBackend.Request request : backend.requests()) {
            if ((request.method + " " + request.path).equals(methodAndPath)) {
                found = request;
            }
        }
        return found;
    }

    /** How many requests for "METHOD /path" the stand-in received. */
    public int count(String methodAndPath) {
        int n = 0;
        for (PartnerBackend.Request request : backend.requests()) {
            n += (request.method + " " + request.path).equals(methodAndPath) ? 1 : 0;
        }
        return n;
    }

    /** The stand-in's state of the seeded user with that mobile. */
    public JsonObject user(String mobile) {
        for (JsonElement user : backend.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    protected void before() throws Throwable {
        backend = PartnerBackend.start(0);
        System.setProperty(BackendUrl.SETTING, backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty(BackendUrl.SETTING);
        RestClient.destroyRestClient();
        NoLoggedInclient.destroyRestClient();
        MockClientSc.destroyRestClient();
        MockClientWsp.destroyRestClient();
        RestClientBanner.destroyRestClient();
        backend.stop();
    }
}
