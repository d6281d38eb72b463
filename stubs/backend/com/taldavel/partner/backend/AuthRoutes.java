package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.ok;
import static com.taldavel.partner.backend.PartnerBackend.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** The stand-in's routes for start, sign-in and registration (auth.md): login, logout and the device token. */
final class AuthRoutes {

    /** The keys of a user that the login reply carries, as LoginResponseData reads them. */
    private static final String[] LOGIN_KEYS = {"user_id", "name", "email", "establishment_name", "category",
            "service_charge_percent", "captain_name", "captain_id", "branch_name", "branch_id", "location",
            "password_updated", "location_updated", "captain_initiated"};

    private AuthRoutes() {
    }

    static void register(PartnerBackend backend) {
        backend.route("POST /api/v1/login", request -> login(backend, request));
        backend.route("GET /api/v1/logout", backend.signedIn((request, user) -> logout(user)));
        backend.route("POST /api/v1/logout", backend.signedIn((request, user) -> {
            devices(user).remove(new JsonPrimitive(String.valueOf(request.param("device_id"))));
            return logout(user);
        }));
        backend.route("POST /api/v1/register-device", backend.signedIn((request, user) -> {
            devices(user).add(String.valueOf(request.param("device_id")));
            return ok("Device registered", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v1/deregister-device", backend.signedIn((request, user) -> {
            devices(user).remove(new JsonPrimitive(String.valueOf(request.param("device_id"))));
            return ok("Device deregistered", JsonNull.INSTANCE);
        }));
        // Devices of users not signed in yet, by their push token.
        backend.route("POST /v1/register-device", request -> {
            devices(backend.state()).add(String.valueOf(request.param("token")));
            return ok("Device registered", JsonNull.INSTANCE);
        });
        backend.route("POST /v1/deregister-device", request -> {
            devices(backend.state()).remove(new JsonPrimitive(String.valueOf(request.param("token"))));
            return ok("Device deregistered", JsonNull.INSTANCE);
        });
    }

    /** Checks mobile and password; a wrong pair is refused with 422 and the message the login screen shows. */
    private static PartnerBackend.Reply login(PartnerBackend backend, PartnerBackend.Request request) {
        JsonObject user = backend.findUser("mobile", String.valueOf(request.param("mobile")));
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(request.param("password"))) {
            return refused(422, "The mobile number or password is incorrect");
        }
        JsonObject data = backend.issueTokens(user);
        data.addProperty("user_id", user.get("id").getAsString());
        for (String key : LOGIN_KEYS) {
            if (user.has(key) && !key.equals("user_id")) {
                data.add(key, user.get(key));
            }
        }
        return ok("Logged in", data);
    }

    /** Ends the session: the tokens no longer sign in. */
    private static PartnerBackend.Reply logout(JsonObject user) {
        user.add("access_token", JsonNull.INSTANCE);
        user.add("refresh_token", JsonNull.INSTANCE);
        return ok("Logged out", JsonNull.INSTANCE);
    }

    /** The push tokens registered for the user (or, for the state, for nobody signed in). */
    static JsonArray devices(JsonObject owner) {
        if (!owner.has("devices")) {
            owner.add("devices", new JsonArray());
        }
        return owner.getAsJsonArray("devices");
    }
}
