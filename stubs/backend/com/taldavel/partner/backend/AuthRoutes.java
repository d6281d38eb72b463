package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.ok;
import static com.taldavel.partner.backend.PartnerBackend.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The stand-in's routes for start, sign-in and registration: login, logout and the
 * device token, passwords, language, PAN, store location, onboarding status, branch contacts,
 * self-registration (OTP, account, status, form with its checks and uploads), quick onboarding and
 * quick registration. Written from the app's callers.
 */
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
            register(devices(user), String.valueOf(request.param("device_id")));
            return ok("Device registered", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v1/deregister-device", backend.signedIn((request, user) -> {
            devices(user).remove(new JsonPrimitive(String.valueOf(request.param("device_id"))));
            return ok("Device deregistered", JsonNull.INSTANCE);
        }));
        // Devices of users not signed in yet, by their push token.
        backend.route("POST /v1/register-device", request -> {
            register(devices(backend.state()), String.valueOf(request.param("token")));
            return ok("Device registered", JsonNull.INSTANCE);
        });
        backend.route("POST /v1/deregister-device", request -> {
            devices(backend.state()).remove(new JsonPrimitive(String.valueOf(request.param("token"))));
            return ok("Device deregistered", JsonNull.INSTANCE);
        });
        registerAccount(backend);
        registerSelf(backend);
        registerQuick(backend);
    }

    /** Passwords, language, PAN, location, onboarding status and branch contacts of a partner. */
    private static void registerAccount(PartnerBackend backend) {
        backend.route("GET /api/v1/password-reset", request -> {
            JsonObject user = backend.findUser("mobile", String.valueOf(request.param("mobile")));
            if (user == null || !user.has("password")) {
                return refused(422, "No partner is registered with this mobile number");
            }
            user.addProperty("password_reset_sent", true);
            return ok("A link to reset your password has been sent to " + user.get("mobile").getAsString(), JsonNull.INSTANCE);
        });
        backend.route("POST /api/v1/set-password", backend.signedIn((request, user) -> {
            String password = String.valueOf(request.param("password"));
            if (password.length() < 8) {
                return refused(422, "The password must be at least 8 characters", "password", "The password must be at least 8 characters");
            }
            user.addProperty("password", password);
            user.addProperty("password_updated", true);
            return ok("Your password is set. Please log in", JsonNull.INSTANCE);
        }));
        backend.route("GET /api/v1/language", backend.signedIn((request, user) -> {
            user.addProperty("lang", request.param("lang"));
            return ok("Language changed", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v1/pan-verification", backend.signedIn((request, user) -> {
            String pan = String.valueOf(request.param("pan_number")).toUpperCase();
            if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                return refused(422, "The PAN number is not valid", "pan_number", "The PAN number is not valid");
            }
            JsonObject applied = new JsonObject();
            applied.addProperty("pan_name", request.param("pan_name"));
            applied.addProperty("pan_number", pan);
            applied.addProperty("pan_date", request.param("pan_date"));
            applied.addProperty("status", "pending");
            user.add("pan_verification", applied);
            return ok("PAN verification applied", JsonNull.INSTANCE);
        }));
        backend.route("PUT /api/v1/location", backend.signedIn((request, user) -> {
            if (request.param("latitude") == null || request.param("longitude") == null) {
                return refused(422, "The location is required", "latitude", "The location is required");
            }
            user.addProperty("latitude", Double.parseDouble(request.param("latitude")));
            user.addProperty("longitude", Double.parseDouble(request.param("longitude")));
            user.addProperty("location_updated", 1);
            return ok("Store location saved", JsonNull.INSTANCE);
        }));
        backend.route("GET /api/v1/activated-application-status", backend.signedIn((request, user) ->
                ok("", PartnerBackend.field("status_text", user.get("application_status_text")))));
        backend.route("GET /api/v1/branch-karyakarta", backend.signedIn((request, user) ->
                ok("", user.has("branch_karyakarta") ? user.get("branch_karyakarta") : JsonNull.INSTANCE)));
    }

    // ---- self-registration (/api/v2/sr) ----

    private static void registerSelf(PartnerBackend backend) {
        backend.route("POST /api/v2/sr/auth/otp", request -> sendOtp(backend, request, true));
        backend.route("POST /api/v2/sr/auth/otp/resend", request -> sendOtp(backend, request, false));
        backend.route("POST /api/v2/sr/auth/otp/verify", request -> {
            String mobile = String.valueOf(request.param("mobile"));
            if (!backend.otpMatches(mobile, request.param("otp"))) {
                return refused(422, "The OTP is incorrect", "otp", "The OTP is incorrect");
            }
            verifications(backend).addProperty(mobile, UUID.randomUUID().toString());
            return ok("OTP verified", PartnerBackend.field("verification_id", verifications(backend).get(mobile)));
        });
        backend.route("POST /api/v2/sr/auth/register", request -> {
            String mobile = String.valueOf(request.param("mobile"));
            JsonElement verified = verifications(backend).get(mobile);
            if (verified == null || !verified.getAsString().equals(request.param("verification_id"))) {
                return refused(422, "Please verify your mobile number first", "mobile", "Please verify your mobile number first");
            }
            String password = String.valueOf(request.param("password"));
            if (password.length() < 8 || !password.equals(request.param("password_confirmation"))) {
                return refused(422, "The passwords do not match", "password", "The passwords do not match");
            }
            JsonObject user = newPartner(backend, mobile);
            user.addProperty("name", request.param("name"));
            user.addProperty("password", password);
            user.add("sr", new JsonObject());
            verifications(backend).remove(mobile);
            return ok("Registered", tokens(backend, user));
        });
        backend.route("GET /api/v2/sr/status", backend.signedIn((request, user) -> ok("", srStatus(user))));
        backend.route("GET /api/v2/sr/business-categories", request -> ok("", backend.state().get("business_categories")));
        backend.route("GET /api/v2/sr/states", request -> {
            JsonArray states = new JsonArray();
            for (JsonElement state : backend.state().getAsJsonArray("states")) {
                JsonObject item = new JsonObject();
                item.add("id", state.getAsJsonObject().get("id"));
                item.add("name", state.getAsJsonObject().get("name"));
                states.add(item);
            }
            return ok("", states);
        });
        backend.route("GET /api/v2/sr/states/{id}/cities", request -> {
            for (JsonElement state : backend.state().getAsJsonArray("states")) {
                if (state.getAsJsonObject().get("id").getAsString().equals(request.pathParams.get("id"))) {
                    return ok("", state.getAsJsonObject().get("cities"));
                }
            }
            return refused(404, "No such state");
        });
        backend.route("GET /api/v2/sr/step-1", backend.signedIn((request, user) -> ok("", withFiles(user, "sr"))));
        backend.route("POST /api/v2/sr/step-1", backend.signedIn((request, user) -> saveStep1(request, user)));
        backend.route("POST /api/v1/verify-gst", backend.signedIn((request, user) -> check(user, "gst_number",
                request.param("gst_number"), "[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]Z[0-9A-Z]", "is_gst_validated", "The GST number is not valid")));
        backend.route("POST /api/v1/verify-pan", backend.signedIn((request, user) -> check(user, "pan_number",
                request.param("pan_number"), "[A-Z]{5}[0-9]{4}[A-Z]", "is_pan_validated", "The PAN number is not valid")));
        backend.route("POST /api/v1/verify-aadhar", backend.signedIn((request, user) -> check(user, "aadhar_no",
                request.param("aadhar_no"), "[2-9][0-9]{11}", "is_aadhar_validated", "The Aadhaar number is not valid")));
        backend.route("POST /api/v1/verify-ifsc", backend.signedIn((request, user) -> {
            JsonObject bank = backend.ifsc(request.param("ifsc_code"));
            if (bank == null) {
                return refused(422, "The IFSC code is not valid.", "ifsc_code", "The IFSC code is not valid.");
            }
            form(user, "sr").addProperty("is_ifsc_validated", true);
            return ok("IFSC code verified", bank);
        }));
        backend.route("POST /api/v1/verify-bank-account", backend.signedIn((request, user) -> {
            if (backend.ifsc(request.param("ifsc_code")) == null
                    || !String.valueOf(request.param("account_number")).matches("[0-9]{9,18}")) {
                return refused(422, "The bank account could not be verified", "account_number", "The bank account could not be verified");
            }
            form(user, "sr").addProperty("is_bank_account_validated", true);
            return ok("Bank account verified", JsonNull.INSTANCE);
        }));
        backend.route("GET /api/v2/sr/captain/{code}", backend.signedIn((request, user) -> {
            for (JsonElement captain : backend.state().getAsJsonArray("captains")) {
                if (captain.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(request.pathParams.get("code"))) {
                    return ok("", captain);
                }
            }
            return refused(422, "No captain has this code", "captain_code", "No captain has this code");
        }));
        for (int step = 2; step <= 5; step++) {
            final int number = step;
            backend.route("GET /api/v1/sr/step-" + step, backend.signedIn((request, user) -> ok("", withFiles(user, "sr_step_" + number))));
            backend.route("POST /api/v1/sr/step-" + step, backend.signedIn((request, user) -> saveStep(request, user, number)));
        }
        backend.route("POST /api/v2/sr/update-mobile/otp", backend.signedIn((request, user) -> sendOtp(backend, request, false)));
        backend.route("POST /api/v2/sr/update-mobile/otp/resend", backend.signedIn((request, user) -> sendOtp(backend, request, false)));
        backend.route("POST /api/v2/sr/update-mobile", backend.signedIn((request, user) -> {
            String mobile = String.valueOf(request.param("mobile"));
            if (!backend.otpMatches(mobile, request.param("otp"))) {
                return refused(422, "The OTP is incorrect", "otp", "The OTP is incorrect");
            }
            user.addProperty("mobile", mobile);
            return ok("Mobile number updated", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v2/sr/file-upload", backend.signedIn((request, user) -> upload(backend, request, user)));
        backend.route("POST /api/v2/sr/file-upload/delete", backend.signedIn((request, user) -> deleteUpload(request, user)));
    }

    /** Makes an OTP for a mobile that no partner has yet; a registered mobile is refused. */
    private static PartnerBackend.Reply sendOtp(PartnerBackend backend, PartnerBackend.Request request, boolean withId) {
        String mobile = String.valueOf(request.param("mobile"));
        if (!mobile.matches("[0-9]{10}")) {
            return refused(422, "The mobile number is not valid", "mobile", "The mobile number is not valid");
        }
        JsonObject user = backend.findUser("mobile", mobile);
        if (user != null && user.has("password")) {
            return refused(422, "This mobile number is already registered", "mobile", "This mobile number is already registered");
        }
        backend.makeOtp(mobile);
        return ok("OTP sent", withId ? PartnerBackend.field("verification_id", new JsonPrimitive(UUID.randomUUID().toString())) : JsonNull.INSTANCE);
    }

    static JsonObject verifications(PartnerBackend backend) {
        if (!backend.state().has("verifications")) {
            backend.state().add("verifications", new JsonObject());
        }
        return backend.state().getAsJsonObject("verifications");
    }

    /** A new partner with that mobile (or the one a quick onboarding already made), with the next id. */
    private static JsonObject newPartner(PartnerBackend backend, String mobile) {
        JsonObject user = backend.findUser("mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", backend.state().getAsJsonArray("users").size() + 1);
            user.addProperty("mobile", mobile);
            backend.state().getAsJsonArray("users").add(user);
        }
        return user;
    }

    /** New tokens for the user, as the registration calls give them: data.Authorization and data.refresh_token. */
    private static JsonObject tokens(PartnerBackend backend, JsonObject user) {
        JsonObject authorization = backend.issueTokens(user).getAsJsonObject("authorization");
        JsonObject data = new JsonObject();
        data.add("Authorization", authorization.get("access_token"));
        data.add("refresh_token", authorization.get("refresh_token"));
        return data;
    }

    /** The user's saved form under key (sr, quick or quick_onboard), made empty when missing. */
    static JsonObject form(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonObject());
        }
        return user.getAsJsonObject(key);
    }

    /** A number checked against its pattern; a match is marked validated on the user's form. */
    private static PartnerBackend.Reply check(JsonObject user, String field, String value, String pattern, String flag, String refusal) {
        if (value == null || !value.toUpperCase().matches(pattern)) {
            return refused(422, refusal, field, refusal);
        }
        form(user, "sr").addProperty(flag, true);
        return ok("Verified", JsonNull.INSTANCE);
    }

    /** The fields the submit needs, each refused under its own key when missing. */
    private static final String[] STEP1_REQUIRED = {"business_name", "business_type", "business_category_id", "business_pan",
            "business_pan_proof_file_id", "promoter1_name", "promoter1_aadhar", "registered_office_address",
            "registered_office_state_id", "registered_office_city_id", "registered_office_pincode", "latitude", "longitude",
            "bank_account_holder_name", "bank_ifsc_code", "bank_name", "bank_branch_address", "bank_account_number",
            "cancelled_cheque_file_id", "nominee_1_name", "nominee_1_relation", "nominee_1_age"};

    /** Saves the form: a draft keeps what is sent; a submit needs every field and the checks passed, then goes for review. */
    private static PartnerBackend.Reply saveStep1(PartnerBackend.Request request, JsonObject user) {
        JsonObject form = form(user, "sr");
        if (locked(user)) {
            return refused(422, "The form is locked", "form_error", "The form has been submitted and is locked");
        }
        boolean draft = "1".equals(request.param("save_as_draft"));
        if (!draft) {
            for (String key : STEP1_REQUIRED) {
                if (request.param(key) == null || request.param(key).isEmpty()) {
                    return refused(422, "The form is incomplete", key, "This field is required");
                }
            }
            for (String flag : new String[]{"is_pan_validated", "is_aadhar_validated", "is_ifsc_validated", "is_bank_account_validated"}) {
                if (!form.has(flag) || !form.get(flag).getAsBoolean()) {
                    return refused(422, "Please validate " + flag.substring(3, flag.length() - 10).replace('_', ' '),
                            "form_error", "Please validate " + flag.substring(3, flag.length() - 10).replace('_', ' '));
                }
            }
            if (!"1".equals(request.param("accepted_terms"))) {
                return refused(422, "Please accept the terms", "accepted_terms", "Please accept the terms");
            }
        }
        for (String key : request.form.keySet()) {
            if (!key.equals("save_as_draft")) {
                form.addProperty(key, request.param(key));
            }
        }
        for (String number : new String[]{"business_category_id", "registered_office_state_id", "registered_office_city_id",
                "business_pan_proof_file_id", "cancelled_cheque_file_id"}) {
            if (form.has(number) && !form.get(number).getAsString().isEmpty()) {
                form.addProperty(number, form.get(number).getAsInt());
            }
        }
        for (String yes : new String[]{"agreed_to_service_charge", "accepted_terms"}) {
            if (form.has(yes)) {
                form.addProperty(yes, "1".equals(form.get(yes).getAsString()));
            }
        }
        user.addProperty("sr_draft_saved_at", java.time.LocalDateTime.now().toString());
        if (!draft) {
            user.addProperty("sr_submitted_at", java.time.LocalDateTime.now().toString());
            user.remove("resent_for_corrections");
            user.addProperty("establishment_name", request.param("business_name"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_step", draft ? 1 : 2);
        return ok(draft ? "Draft saved" : "Form submitted", data);
    }

    /** The fields each of steps 2 to 5 needs on a full save. */
    private static final String[][] STEP_REQUIRED = {
            {"bank_account_holder_name", "bank_name", "bank_branch_address", "bank_account_number", "bank_registered_mobile"},
            {},
            {"owner_name", "owner_permanent_address", "owner_pincode", "owner_dob", "owner_mobile", "owner_email"},
            {"nominee_1_name", "nominee_1_relation", "nominee_1_age"}};

    /** Saves a step of the five-step form; a full save moves the form on to the next step, and the fifth submits it. */
    private static PartnerBackend.Reply saveStep(PartnerBackend.Request request, JsonObject user, int step) {
        if (locked(user)) {
            return refused(422, "The form is locked", "form_error", "The form has been submitted and is locked");
        }
        boolean draft = "1".equals(request.param("save_as_draft"));
        for (String key : draft ? new String[0] : STEP_REQUIRED[step - 2]) {
            if (request.param(key) == null || request.param(key).isEmpty()) {
                return refused(422, "This field is required", key, "This field is required");
            }
        }
        Iterable<String> keys = request.form.isEmpty() ? request.json().keySet() : request.form.keySet();
        for (String key : keys) {
            if (!key.equals("save_as_draft")) {
                form(user, "sr_step_" + step).addProperty(key, request.param(key));
            }
        }
        int next = draft ? step : step + 1;
        if (!draft) {
            user.addProperty("sr_step", Math.min(next, 5));
            if (step == 5) {
                user.addProperty("sr_submitted_at", java.time.LocalDateTime.now().toString());
                user.remove("resent_for_corrections");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_step", next);
        return ok(draft ? "Draft saved" : "Saved", data);
    }

    /** Whether the user's form is submitted and not sent back to it for corrections. */
    private static boolean locked(JsonObject user) {
        return user.has("sr_submitted_at") && !(user.has("resent_for_corrections") && user.get("resent_for_corrections").getAsBoolean());
    }

    /** The self-registration status as the status screens read it, from the user's form and review. */
    private static JsonObject srStatus(JsonObject user) {
        boolean submitted = user.has("sr_submitted_at");
        boolean onboarded = user.has("partner_onboarded") && user.get("partner_onboarded").getAsBoolean();
        boolean locked = locked(user);
        String status = onboarded ? "Qualified" : submitted && !locked ? "Needs Resubmission" : submitted ? "In Review" : "Draft";
        JsonObject data = new JsonObject();
        data.addProperty("view_only", locked);
        data.addProperty("current_step", user.has("sr_step") ? user.get("sr_step").getAsInt() : submitted ? 2 : 1);
        data.addProperty("form_locked", locked ? "1" : "0");
        data.addProperty("resent_for_corrections", submitted && !locked);
        for (int step = 1; step <= 5; step++) {
            data.addProperty("step_" + step + "_canbe_save_as_draft", !locked);
            data.addProperty("step_" + step + "_complete", submitted ? "1" : "0");
            data.addProperty("step_" + step + "_locked", locked);
        }
        data.addProperty("draft_saved_at", user.has("sr_draft_saved_at") ? user.get("sr_draft_saved_at").getAsString() : "");
        data.addProperty("admin_note", user.has("admin_note") ? user.get("admin_note").getAsString() : "");
        data.addProperty("form_submitted_at", submitted ? user.get("sr_submitted_at").getAsString() : "");
        data.addProperty("partner_onboarded", onboarded);
        data.addProperty("can_update_mobile", !onboarded);
        data.addProperty("status", status.toLowerCase().replace(' ', '_'));
        data.addProperty("status_text", status);
        for (String key : new String[]{"email", "mobile", "name", "establishment_name", "category"}) {
            data.addProperty(key, user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "");
        }
        return data;
    }

    /** The saved form with, for each *_file_id, the URL of that upload as *_file. */
    private static JsonObject withFiles(JsonObject user, String key) {
        JsonObject data = form(user, key).deepCopy();
        for (String field : form(user, key).keySet()) {
            if (field.endsWith("_file_id") && user.has("files")) {
                for (JsonElement file : user.getAsJsonArray("files")) {
                    if (file.getAsJsonObject().get("id").getAsString().equals(data.get(field).getAsString())) {
                        data.add(field.substring(0, field.length() - 3), file.getAsJsonObject().get("url"));
                    }
                }
            }
        }
        return data;
    }

    // ---- quick onboarding (/api/v1/register, /api/v1/quick-login) and quick registration (/api/v2/quick-registration) ----

    private static void registerQuick(PartnerBackend backend) {
        backend.route("POST /api/v1/register/send-otp", request -> sendOtp(backend, request, false));
        backend.route("POST /api/v1/register/verify-otp", request -> {
            String mobile = String.valueOf(request.param("mobile"));
            if (!backend.otpMatches(mobile, request.param("otp"))) {
                return refused(422, "The OTP is incorrect", "otp", "The OTP is incorrect");
            }
            return ok("OTP verified", tokens(backend, newPartner(backend, mobile)));
        });
        backend.route("POST /api/v1/quick-login/file-upload", backend.signedIn((request, user) -> upload(backend, request, user)));
        backend.route("POST /api/v1/quick-login/file-delete", backend.signedIn((request, user) -> deleteUpload(request, user)));
        backend.route("POST /api/v1/quick-login/save", backend.signedIn((request, user) -> {
            for (String key : new String[]{"mobile", "name", "business_name", "user_photograph_file_id", "latitude", "longitude"}) {
                if (request.param(key) == null || request.param(key).isEmpty()) {
                    return refused(422, "This field is required", key, "This field is required");
                }
            }
            JsonObject onboard = form(user, "quick_onboard");
            for (String key : request.form.keySet()) {
                onboard.addProperty(key, request.param(key));
            }
            user.addProperty("name", request.param("name"));
            user.addProperty("establishment_name", request.param("business_name"));
            return ok("Saved", JsonNull.INSTANCE);
        }));
        backend.route("GET /api/v1/quick-login/status", backend.signedIn((request, user) -> {
            if (!user.has("quick_onboard")) {
                return refused(422, "Quick onboarding is not saved yet");
            }
            JsonObject data = withFiles(user, "quick_onboard");
            data.addProperty("status_text", user.has("partner_onboarded") && user.get("partner_onboarded").getAsBoolean()
                    ? "Your store is onboarded" : "Your store is in review");
            data.addProperty("user_photograph_file", data.has("user_photograph_file") ? data.get("user_photograph_file").getAsString() : "");
            data.addProperty("latitude", Double.parseDouble(data.get("latitude").getAsString()));
            data.addProperty("longitude", Double.parseDouble(data.get("longitude").getAsString()));
            return ok("", data);
        }));

        backend.route("GET /api/v2/quick-registration/status", backend.signedIn((request, user) -> {
            JsonObject data = srStatus(user);
            boolean done = form(user, "quick").has("user_photograph_file_id");
            data.addProperty("form_locked", done);
            data.addProperty("view_only", done);
            data.addProperty("current_step", form(user, "quick").has("business_name") ? 2 : 1);
            data.addProperty("location_provided", user.has("location_updated") ? user.get("location_updated").getAsInt() : 0);
            data.addProperty("id", user.get("id").getAsInt());
            if (done && !data.get("partner_onboarded").getAsBoolean()) {
                data.addProperty("status_text", "In Review");
            }
            return ok("", data);
        }));
        backend.route("GET /api/v2/quick-registration/step-1", backend.signedIn((request, user) -> ok("", withFiles(user, "quick"))));
        backend.route("GET /api/v2/quick-registration/step-2", backend.signedIn((request, user) -> ok("", withFiles(user, "quick"))));
        backend.route("POST /api/v2/quick-registration/step-1", backend.signedIn((request, user) -> saveQuick(request, user, 2,
                "business_name", "business_pan", "registered_office_address", "registered_office_pincode",
                "registered_office_city_id", "registered_office_state_id", "business_category_id")));
        backend.route("POST /api/v2/quick-registration/step-2", backend.signedIn((request, user) -> saveQuick(request, user, 3,
                "business_pan_proof_document_file_id", "user_photograph_file_id", "owner_id_proof_file_id", "store_image_file_id",
                "cancelled_cheque_file_id", "latitude", "longitude")));
        backend.route("POST /api/v2/quick-registration/file-upload", backend.signedIn((request, user) -> upload(backend, request, user)));
        backend.route("POST /api/v2/quick-registration/file-upload/delete", backend.signedIn((request, user) -> deleteUpload(request, user)));
        backend.route("POST /api/v2/quick-registration/switch-to-complete-registration", backend.signedIn((request, user) -> {
            user.addProperty("registration", "self");
            return ok("Switched to complete registration", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v2/sr/switch-to-quick-registration", backend.signedIn((request, user) -> {
            user.addProperty("registration", "quick");
            return ok("Switched to quick registration", JsonNull.INSTANCE);
        }));
    }

    /** Saves one quick-registration step when every key is sent; data.current_step is the next step. */
    private static PartnerBackend.Reply saveQuick(PartnerBackend.Request request, JsonObject user, int next, String... keys) {
        for (String key : keys) {
            if (request.param(key) == null || request.param(key).isEmpty()) {
                return refused(422, "This field is required", key, "This field is required");
            }
        }
        for (String key : request.form.keySet()) {
            form(user, "quick").addProperty(key, request.param(key));
        }
        for (String number : new String[]{"business_category_id", "registered_office_state_id", "registered_office_city_id"}) {
            if (form(user, "quick").has(number)) {
                form(user, "quick").addProperty(number, form(user, "quick").get(number).getAsInt());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_step", next);
        return ok("Saved", data);
    }

    /** Keeps the multipart part "file" as an upload of the query's type: data.id and data.url. */
    private static PartnerBackend.Reply upload(PartnerBackend backend, PartnerBackend.Request request, JsonObject user) {
        byte[] file = request.files.get("file");
        if (file == null || file.length == 0 || request.param("type") == null) {
            return refused(422, "Please choose a file", "file", "Please choose a file");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("id", backend.state().has("next_file_id") ? backend.state().get("next_file_id").getAsInt() : 1);
        backend.state().addProperty("next_file_id", kept.get("id").getAsInt() + 1);
        kept.addProperty("type", request.param("type"));
        kept.addProperty("url", backend.keep(file));
        if (!user.has("files")) {
            user.add("files", new JsonArray());
        }
        user.getAsJsonArray("files").add(kept);
        return ok("File uploaded", kept);
    }

    private static PartnerBackend.Reply deleteUpload(PartnerBackend.Request request, JsonObject user) {
        JsonArray files = user.has("files") ? user.getAsJsonArray("files") : new JsonArray();
        for (JsonElement file : files) {
            if (file.getAsJsonObject().get("id").getAsString().equals(request.param("id"))
                    && file.getAsJsonObject().get("type").getAsString().equals(request.param("type"))) {
                files.remove(file);
                return ok("File deleted", JsonNull.INSTANCE);
            }
        }
        return refused(422, "No such file", "id", "No such file");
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

    /** Adds the push token to the devices once. */
    private static void register(JsonArray devices, String token) {
        if (!devices.contains(new JsonPrimitive(token))) {
            devices.add(token);
        }
    }

    /** The push tokens registered for the user (or, for the state, for nobody signed in). */
    static JsonArray devices(JsonObject owner) {
        if (!owner.has("devices")) {
            owner.add("devices", new JsonArray());
        }
        return owner.getAsJsonArray("devices");
    }
}
