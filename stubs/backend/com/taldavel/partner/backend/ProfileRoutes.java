/*
 * Registers the profile, settings and QR handlers on the backend, each wrapped by signedIn so that
 * it receives the caller's user object, and each edits that user's JSON in place or the shared
 * state's users and qr_stock arrays, answering with ok or with a refused reply that names the
 * failing field.
 */
package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.byId;
import static com.taldavel.partner.backend.PartnerBackend.list;
import static com.taldavel.partner.backend.PartnerBackend.ok;
import static com.taldavel.partner.backend.PartnerBackend.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The stand-in's routes for profile, settings and QR: the profile built from the
 * partner's state, the email, GST, IFSC, bank, nominee and location-request edits, the IFSC and
 * account checks, uploads, the gallery's profile picture, QR attach, language, password and
 * account deletion.
 */
final class ProfileRoutes {

    private static final String IFSC = "[A-Z]{4}0[A-Z0-9]{6}";
    private static final String GST = "[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]";

    private ProfileRoutes() {
    }

    static void register(PartnerBackend backend) {
        backend.route("GET /api/v1/profile", backend.signedIn((request, user) -> ok("", profile(user))));
        backend.route("PUT /api/v1/profile/email", backend.signedIn((request, user) -> {
            String email = String.valueOf(request.param("email"));
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
                return refused(422, "The given data was invalid.", "business_email", "The email must be a valid email address.");
            }
            vendor(user).addProperty("business_email", email);
            return ok("Email updated", JsonNull.INSTANCE);
        }));
        backend.route("PUT /api/v1/profile/kyc-detail", backend.signedIn((request, user) -> {
            String gst = String.valueOf(request.param("gst_number")).toUpperCase();
            if (!gst.matches(GST)) {
                return refused(422, "The given data was invalid.", "business_gst", "The GST number is not valid.");
            }
            vendor(user).addProperty("business_gst", gst);
            return ok("GST number updated", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v1/upload-file", backend.signedIn((request, user) -> {
            if (!request.files.containsKey("file")) {
                return refused(422, "The given data was invalid.", "file", "The file field is required.");
            }
            JsonObject file = new JsonObject();
            file.addProperty("id", list(user, "uploads").size() + 1);
            file.addProperty("type", request.param("type"));
            file.addProperty("url", backend.keep(request.files.get("file")));
            list(user, "uploads").add(file);
            return ok("File uploaded", file);
        }));
        backend.route("POST /api/v1/profile/bank-detail", backend.signedIn((request, user) -> bankDetail(backend, request, user)));
        backend.route("PUT /api/v1/profile/nominee-detail", backend.signedIn((request, user) -> {
            String name = String.valueOf(request.param("nominee_name")).trim();
            String relation = String.valueOf(request.param("nominee_relation")).trim();
            String age = String.valueOf(request.param("nominee_age"));
            if (name.length() < 2) {
                return refused(422, "The given data was invalid.", "nominee_name", "The nominee name is required.");
            }
            if (relation.length() < 2) {
                return refused(422, "The given data was invalid.", "nominee_relation", "The nominee relation is required.");
            }
            if (!age.matches("[0-9]{1,2}") || Integer.parseInt(age) < 17) {
                return refused(422, "The given data was invalid.", "nominee_age", "The nominee must be 17 to 99 years old.");
            }
            vendor(user).addProperty("nominee_name", name);
            vendor(user).addProperty("nominee_relation", relation);
            vendor(user).addProperty("nominee_age", age);
            return ok("Nominee details updated", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v1/location-request", backend.signedIn((request, user) -> {
            if (user.get("location_updated").getAsInt() != 1) {
                return refused(422, "Set your store location first.");
            }
            if (user.has("location_request")) {
                return refused(422, "A location change request is already pending.");
            }
            user.addProperty("location_request", "pending");
            return ok("Location change request sent", JsonNull.INSTANCE);
        }));
        backend.route("PUT /api/v1/gallery/{id}/set-as-profile-picture", backend.signedIn((request, user) -> {
            JsonObject image = byId(list(user, "gallery"), request.pathParams.get("id"));
            if (image == null || image.get("status").getAsInt() != 1) {
                return refused(422, "Only an approved image can be the profile picture.");
            }
            JsonArray files = new JsonArray();
            for (JsonElement file : list(user, "files")) {
                if (!file.getAsJsonObject().get("type").getAsString().equals("profile_picture")) {
                    files.add(file);
                }
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("type", "profile_picture");
            picture.add("url", image.get("url"));
            files.add(picture);
            user.add("files", files);
            return ok("Profile picture updated", JsonNull.INSTANCE);
        }));
        backend.route("POST /api/v1/attach-qrcode", backend.signedIn((request, user) -> attachQr(backend, request, user)));
        backend.route("POST /api/v1/change-password", backend.signedIn((request, user) -> {
            String password = String.valueOf(request.param("password"));
            if (!user.get("password").getAsString().equals(request.param("old_password"))) {
                return refused(422, "The old password is incorrect", "old_password", "The old password is incorrect");
            }
            if (password.length() < 8 || password.length() > 20 || !password.matches(".*[0-9].*") || !password.matches(".*[A-Za-z].*")) {
                return refused(422, "The password must have 8 to 20 characters with letters and digits.");
            }
            user.addProperty("password", password);
            return ok("Password changed", JsonNull.INSTANCE);
        }));
        backend.route("DELETE /api/v1/delete-account", backend.signedIn((request, user) -> {
            backend.state().getAsJsonArray("users").remove(user);
            return ok("Account deleted", JsonNull.INSTANCE);
        }));
    }

    /** The profile as ProfileResponseData reads it, from the partner's state. */
    private static JsonObject profile(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "name", "mobile", "email", "lang", "tan_number", "bank_details",
                "bank_update_status_text", "bank_status_reject_reason"}) {
            data.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
        }
        JsonObject vendor = vendor(user).deepCopy();
        vendor.add("location_updated", user.get("location_updated"));
        vendor.add("business_name", user.get("establishment_name"));
        vendor.add("category", user.get("category"));
        vendor.add("business_mobile", user.get("mobile"));
        data.add("vendor", vendor);
        data.add("files", list(user, "files"));
        data.add("qrcode_files_new", list(user, "qrcode_files_new"));
        data.add("qrcode_files", JsonNull.INSTANCE);
        boolean pending = "Pending".equals(data.get("bank_update_status_text").isJsonNull() ? null
                : data.get("bank_update_status_text").getAsString());
        data.addProperty("bank_pending_error_message", pending ? "Your bank details are waiting for approval." : null);
        data.add("bank_updated_error_message", JsonNull.INSTANCE);
        data.addProperty("can_update_ifsc", user.has("bank_details") && !pending);
        data.addProperty("attach_qrcode_button", list(user, "qrcode_files_new").size() == 0);
        return data;
    }

    /** The IFSC quick update (form ifsc alone) or the whole bank details with the cheque. */
    private static PartnerBackend.Reply bankDetail(PartnerBackend backend, PartnerBackend.Request request, JsonObject user) {
        JsonObject branch = backend.ifsc(request.param("ifsc"));
        if (branch == null) {
            return refused(422, "The given data was invalid.", "ifsc", "The IFSC code is not valid.");
        }
        if (request.param("account_number") == null) {
            if (!profile(user).get("can_update_ifsc").getAsBoolean()) {
                return refused(422, "The IFSC code can't be changed now.");
            }
            JsonObject details = user.getAsJsonObject("bank_details");
            details.addProperty("ifsc_code", request.param("ifsc").toUpperCase());
            details.add("bank_name", branch.get("bank"));
            details.add("bank_branch", branch.get("branch"));
            return ok("IFSC updated", JsonNull.INSTANCE);
        }
        if (String.valueOf(request.param("account_holder")).trim().length() < 3) {
            return refused(422, "The given data was invalid.", "account_holder", "The account holder name is required.");
        }
        if (!String.valueOf(request.param("account_number")).matches("[0-9]{9,18}")) {
            return refused(422, "The given data was invalid.", "account_number", "The account number is not valid.");
        }
        boolean cheque = false;
        for (JsonElement file : list(user, "uploads")) {
            cheque |= file.getAsJsonObject().get("id").getAsString().equals(request.param("cancelled_cheque_file_id"));
        }
        if (!cheque) {
            return refused(422, "The given data was invalid.", "cancelled_cheque_file_id", "Upload a cancelled cheque.");
        }
        JsonObject details = new JsonObject();
        for (String key : new String[]{"account_holder", "bank_name", "bank_branch", "account_number", "account_type",
                "cancelled_cheque_file_id"}) {
            details.addProperty(key, request.param(key));
        }
        details.addProperty("ifsc_code", request.param("ifsc").toUpperCase());
        user.add("bank_details", details);
        user.addProperty("bank_update_status_text", "Pending");
        return ok("Bank details sent for approval", JsonNull.INSTANCE);
    }

    /** Attaches a code of the QR stock that no partner holds yet; a partner holds one code. */
    private static PartnerBackend.Reply attachQr(PartnerBackend backend, PartnerBackend.Request request, JsonObject user) {
        String code = String.valueOf(request.param("qr_id"));
        JsonArray stock = backend.state().getAsJsonArray("qr_stock");
        if (list(user, "qrcode_files_new").size() > 0) {
            return refused(422, "A QR code is already attached to your store.");
        }
        if (!stock.contains(new com.google.gson.JsonPrimitive(code))) {
            return refused(422, "This QR code is not valid or already in use.");
        }
        stock.remove(new com.google.gson.JsonPrimitive(code));
        vendor(user).addProperty("qr_code", code);
        JsonObject qr = new JsonObject();
        qr.addProperty("type", "qrcode");
        qr.addProperty("url", "{server}/images/qr-" + code + ".png");
        list(user, "qrcode_files_new").add(qr);
        return ok("QR code attached", JsonNull.INSTANCE);
    }

    private static JsonObject vendor(JsonObject user) {
        if (!user.has("vendor")) {
            user.add("vendor", new JsonObject());
        }
        return user.getAsJsonObject("vendor");
    }
}
