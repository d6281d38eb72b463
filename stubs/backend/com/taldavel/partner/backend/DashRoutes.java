package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.field;
import static com.taldavel.partner.backend.PartnerBackend.ok;
import static com.taldavel.partner.backend.PartnerBackend.refused;
import static com.taldavel.partner.backend.PartnerBackend.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's routes for dashboard, home and notifications: the dashboard figures
 * (with the user's banners), the WSP info, the pay-now acceptance, and the personal notifications
 * with mark-read. Written from the app's callers (HomeViewModel, WspViewModel, HomeFragment,
 * PersonalViewModel).
 */
final class DashRoutes {

    /** The user's keys that the dashboard reply carries as they are (DashboardHomeResponseData). */
    private static final String[] DASHBOARD_KEYS = {"partner_state", "partner_city", "is_kyc_verified", "profile_picture",
            "service_charge_alert", "total_tds", "clubs", "customer_referral_details"};

    /** The flags of a partner in good standing, for a user whose state says nothing of them. */
    private static final String[][] STANDING = {{"account_status", "1"}, {"is_paynow_accepted", "true"},
            {"is_pay_now_enabled", "true"}, {"is_email_id_unique", "true"}, {"ifsc_verified", "true"}};

    private DashRoutes() {
    }

    static void register(PartnerBackend backend) {
        backend.route("GET /api/v1/partners/dashboard", backend.signedIn((request, user) -> ok("", dashboard(user))));
        backend.route("GET /v1/info", backend.signedIn((request, user) -> user.has("wsp_info")
                ? ok("", user.get("wsp_info")) : refused(404, "No WSP yet")));
        backend.route("POST /api/v1/accept-paynow", backend.signedIn((request, user) -> acceptPayNow(backend, request, user)));
        backend.route("GET /api/v1/notifications", backend.signedIn((request, user) ->
                ok("", field("data", request.query.containsKey("page") ? slice(newestFirst(user), request) : newestFirst(user)))));
        backend.route("POST /api/v1/notification/mark-read", backend.signedIn(DashRoutes::markRead));
    }

    /**
     * The figures of home: the user's own keys and flags, the banners, the counts of its bills
     * (pending, approved, rejected; online, offline), and the sums that the screens behind the
     * figures show (sales, pending service charge, reviews, commissions, unsettled amount).
     */
    private static JsonObject dashboard(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("id", user.get("id"));
        data.add("partner_name", user.get("name"));
        data.add("partner_email", user.get("email"));
        data.add("partner_mobile", user.get("mobile"));
        for (String key : DASHBOARD_KEYS) {
            if (user.has(key)) {
                data.add(key, user.get(key));
            }
        }
        for (String[] flag : STANDING) {
            data.add(flag[0], user.has(flag[0]) ? user.get(flag[0]) : JsonParser.parseString(flag[1]));
        }
        data.add("total_sales", TxRoutes.sales(user));
        data.addProperty("total_unsettled_amount", TxRoutes.unsettled(user));
        data.add("pending_service_charge", ScRoutes.pendingCharge(user));
        JsonObject reviews = new JsonObject();
        reviews.addProperty("avg_rating", ScRoutes.averageRating(user));
        reviews.addProperty("rating_count", PartnerBackend.list(user, "reviews").size());
        data.add("reviews_and_ratings", reviews);
        data.add("customer_order_commission", WalletRoutes.commissionSummary(user));
        data.add("banner", user.has("banners") ? user.get("banners") : new JsonArray());
        int[] byStatus = new int[3];
        int online = 0;
        JsonArray bills = user.has("bills") ? user.getAsJsonArray("bills") : new JsonArray();
        for (JsonElement bill : bills) {
            int status = bill.getAsJsonObject().get("status").getAsInt();
            if (status < byStatus.length) {
                byStatus[status]++;
            }
            online += bill.getAsJsonObject().get("is_online").getAsInt();
        }
        JsonObject transactions = new JsonObject();
        transactions.addProperty("pending", byStatus[0]);
        transactions.addProperty("approved", byStatus[1]);
        transactions.addProperty("rejected", byStatus[2]);
        transactions.addProperty("online", online);
        transactions.addProperty("offline", bills.size() - online);
        data.add("total_transactions", transactions);
        return data;
    }

    /**
     * Records the acceptance. A partner whose email is not unique gives another, which must be
     * well formed and belong to nobody else.
     */
    private static PartnerBackend.Reply acceptPayNow(PartnerBackend backend, PartnerBackend.Request request, JsonObject user) {
        if (!"1".equals(request.param("accepted"))) {
            return refused(422, "Please accept the agreement", "accepted", "Please accept the agreement");
        }
        String email = request.param("email");
        boolean unique = user.has("is_email_id_unique") && user.get("is_email_id_unique").getAsBoolean();
        if (!unique || email != null) {
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return refused(422, "Please enter a valid email id", "email", "Please enter a valid email id");
            }
            JsonObject owner = backend.findUser("email", email);
            if (owner != null && owner != user) {
                return refused(422, "This email id is already in use", "email", "This email id is already in use");
            }
            user.addProperty("email", email);
            user.addProperty("is_email_id_unique", true);
        }
        user.addProperty("is_paynow_accepted", true);
        user.addProperty("is_pay_now_enabled", true);
        return ok("Pay now accepted", JsonNull.INSTANCE);
    }

    private static JsonArray newestFirst(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement notification : notifications(user)) {
            list.add(notification.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject n) -> n.get("sent_date").getAsString()).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /** Marks one notification (form id) or, with read_all=1, every one as read. */
    private static PartnerBackend.Reply markRead(PartnerBackend.Request request, JsonObject user) {
        if ("1".equals(request.param("read_all"))) {
            for (JsonElement notification : notifications(user)) {
                notification.getAsJsonObject().addProperty("read", 1);
            }
            return ok("All notifications marked as read", JsonNull.INSTANCE);
        }
        String id = request.param("id");
        if (id == null) {
            return refused(422, "The id field is required", "id", "The id field is required");
        }
        for (JsonElement notification : notifications(user)) {
            if (notification.getAsJsonObject().get("id").getAsString().equals(id)) {
                notification.getAsJsonObject().addProperty("read", 1);
                return ok("Notification marked as read", JsonNull.INSTANCE);
            }
        }
        return refused(404, "Notification not found");
    }

    private static JsonArray notifications(JsonObject user) {
        return user.has("notifications") ? user.getAsJsonArray("notifications") : new JsonArray();
    }
}
