package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.field;
import static com.taldavel.partner.backend.PartnerBackend.ok;
import static com.taldavel.partner.backend.PartnerBackend.refused;
import static com.taldavel.partner.backend.PartnerBackend.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's routes for transactions: online and cash bills, a bill's details, its
 * approval and the refund answer, the cash payment status, the report by dates, settlements and
 * the payment of the unsettled amount. Bills and settlements live in the user's state (seeded from
 * data-tx.json) and every write changes them there.
 */
final class TxRoutes {

    /** The statuses of an approved bill: approved, then its refund pending (4, 5), rejected (6) or refunded. */
    private static final List<Integer> APPROVED = Arrays.asList(1, 4, 5, 6, 7, 8, 9, 12);

    private TxRoutes() {
    }

    static void register(PartnerBackend backend) {
        backend.route("GET /api/v1/get-partner-bills", backend.signedIn((request, user) -> ok("", bills(user, request,
                request.query.get("is_online"), request.query.getOrDefault("status", "0")))));
        backend.route("GET /api/v1/get-partner-cash-bills", backend.signedIn((request, user) -> ok("", bills(user, request,
                "1".equals(request.query.get("is_pay_cash")) ? "0" : null, request.query.getOrDefault("status", "")))));
        backend.route("GET /api/v1/get-bill-details/{id}", backend.signedIn((request, user) -> {
            JsonObject bill = find(user, "id", request.pathParams.get("id"));
            // Some callers name the bill by its bill number.
            bill = bill != null ? bill : find(user, "bill_id", request.pathParams.get("id"));
            return bill == null ? refused(404, "Bill not found") : ok("", bill);
        }));
        backend.route("POST /api/v1/bill-status", backend.signedIn(TxRoutes::billStatus));
        backend.route("POST /api/v1/bill-approve-reject", backend.signedIn(TxRoutes::refund));
        backend.route("PUT /api/v1/update-cash-pay-status", backend.signedIn(TxRoutes::cashStatus));
        backend.route("GET /api/v1/get-partner-settlements", backend.signedIn(TxRoutes::settlements));
        backend.route("GET /api/v1/get-partner-settlements-details", backend.signedIn(TxRoutes::report));
        backend.route("POST /api/v1/settlements/initiate-unsettled-payment", backend.signedIn(TxRoutes::initiate));
        backend.route("POST /api/v1/settlements/{id}/fulfill-unsettled-payment", backend.signedIn(TxRoutes::fulfil));
    }

    /**
     * A page of the user's bills: online (is_online 1) or cash (0) or both (null), of the status
     * ("" all; 1 takes in the refund states), searched by bill number, customer or mobile and
     * sorted by amount ("desc", any other value ascending).
     */
    private static JsonObject bills(JsonObject user, PartnerBackend.Request request, String online, String status) {
        String search = request.query.getOrDefault("search", "").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : user.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            int billStatus = bill.get("status").getAsInt();
            boolean ofStatus = status.isEmpty() || billStatus == Integer.parseInt(status)
                    || (status.equals("1") && APPROVED.contains(billStatus));
            boolean ofKind = online == null || bill.get("is_online").getAsString().equals(online);
            String text = (bill.get("bill_id").getAsString() + " " + bill.get("customer_name").getAsString() + " "
                    + bill.get("customer_mobile").getAsString()).toLowerCase();
            if (ofStatus && ofKind && (search.isEmpty() || text.contains(search))) {
                JsonObject row = bill.deepCopy();
                row.addProperty("pending_button_display", billStatus == 0 && bill.get("is_online").getAsInt() == 0);
                found.add(row);
            }
        }
        String sort = request.query.getOrDefault("sort", "");
        if (!sort.isEmpty()) {
            Comparator<JsonObject> byAmount = Comparator.comparingDouble(bill -> bill.get("bill_amount").getAsDouble());
            found.sort(sort.equals("desc") ? byAmount.reversed() : byAmount);
        }
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return field("bills", slice(all, request));
    }

    /** Approves (1) or rejects (2, with a remark) a bill waiting for approval, named by its bill number. */
    private static PartnerBackend.Reply billStatus(PartnerBackend.Request request, JsonObject user) {
        JsonObject bill = find(user, "bill_id", request.param("bill_id"));
        String status = String.valueOf(request.param("status"));
        String remark = request.param("remark") == null ? "" : request.param("remark").trim();
        if (bill == null) {
            return refused(404, "Bill not found");
        }
        if (bill.get("status").getAsInt() != 0) {
            return refused(422, "This bill has already been answered");
        }
        if (!status.equals("1") && !status.equals("2")) {
            return refused(422, "The status must be 1 or 2", "status", "The status must be 1 or 2");
        }
        if (status.equals("2") && remark.isEmpty()) {
            return refused(422, "Please give the reason for the rejection", "remark", "Please give the reason for the rejection");
        }
        bill.addProperty("status", Integer.parseInt(status));
        bill.addProperty("remark", remark);
        bill.addProperty("updated_at", now());
        if (status.equals("1")) {
            bill.addProperty("approved_at", now());
        }
        return ok(status.equals("1") ? "Bill approved" : "Bill rejected", new JsonArray());
    }

    /** Accepts or rejects (with a comment) the refund asked for on a bill, named by its record id. */
    private static PartnerBackend.Reply refund(PartnerBackend.Request request, JsonObject user) {
        JsonObject bill = find(user, "id", request.param("bill_id"));
        boolean accept = "true".equals(request.param("refund_accept"));
        String comment = request.param("comment") == null ? "" : request.param("comment").trim();
        if (bill == null) {
            return refused(404, "Bill not found");
        }
        if (!bill.get("refund_requested").getAsBoolean() || !Arrays.asList(1, 4, 5).contains(bill.get("status").getAsInt())) {
            return refused(422, "No refund request is open on this bill", "refund_accept", "No refund request is open on this bill");
        }
        if (!accept && comment.isEmpty()) {
            return refused(422, "The given data was invalid.", "comment", "The comment field is required when rejecting a refund.");
        }
        bill.addProperty("status", accept ? 7 : 6);
        bill.addProperty(accept ? "refunded_at" : "refund_rejected_at", now());
        bill.add("refund_partner_comment", comment.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(comment));
        return ok(accept ? "Refund accepted" : "Refund rejected", JsonNull.INSTANCE);
    }

    /** Confirms (1) or rejects (2) a pending cash payment, named by its bill number. */
    private static PartnerBackend.Reply cashStatus(PartnerBackend.Request request, JsonObject user) {
        JsonObject bill = find(user, "bill_id", request.query.get("bill_id"));
        String status = String.valueOf(request.query.get("status"));
        if (bill == null || bill.get("is_online").getAsInt() != 0) {
            return refused(404, "Cash bill not found");
        }
        if (bill.get("status").getAsInt() != 0) {
            return refused(422, "This cash payment has already been answered");
        }
        if (!status.equals("1") && !status.equals("2")) {
            return refused(422, "The status must be 1 or 2", "status", "The status must be 1 or 2");
        }
        bill.addProperty("status", Integer.parseInt(status));
        bill.addProperty(status.equals("1") ? "approved_at" : "updated_at", now());
        return ok(status.equals("1") ? "Cash payment confirmed" : "Cash payment rejected", JsonNull.INSTANCE);
    }

    /** A page of settlements, of settled_status "0" or "1" ("" all), with the total still unsettled. */
    private static PartnerBackend.Reply settlements(PartnerBackend.Request request, JsonObject user) {
        String status = request.query.getOrDefault("settled_status", "");
        JsonArray all = new JsonArray();
        for (JsonElement settlement : user.getAsJsonArray("settlements")) {
            if (status.isEmpty() || settlement.getAsJsonObject().get("status").getAsString().equals(status)) {
                all.add(settlement);
            }
        }
        JsonObject data = field("settlements", slice(all, request));
        data.addProperty("total_unsettled_amount", unsettled(user));
        return ok("", data);
    }

    /** The approved bills made between from_date and to_date (either may be ""), limit a page. */
    private static PartnerBackend.Reply report(PartnerBackend.Request request, JsonObject user) {
        String from = request.query.getOrDefault("from_date", "");
        String to = request.query.getOrDefault("to_date", "");
        int limit = Integer.parseInt(request.query.getOrDefault("limit", "10"));
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : user.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            String day = bill.get("created_at").getAsString().substring(0, 10);
            if (bill.get("status").getAsInt() != 1 || (!from.isEmpty() && day.compareTo(from) < 0)
                    || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            boolean cash = bill.get("is_online").getAsInt() == 0;
            JsonObject row = new JsonObject();
            row.add("id", bill.get("id"));
            row.add("bill_id", bill.get("bill_id"));
            row.addProperty("order_type_text", cash ? "Cash" : "Online");
            row.add("bill_amount", bill.get("bill_amount"));
            row.add("amount_to_partner", bill.get("partner_amount"));
            row.add("winds_commission_amount", bill.get("commission_amount"));
            // On a cash bill the partner holds the money and owes the commission and its tax.
            row.addProperty("winds_due_amount", cash ? bill.get("commission_amount").getAsDouble() + bill.get("gst_amount").getAsDouble() : 0);
            row.add("created_at", bill.get("created_at"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("created_at").getAsString()).reversed());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            items.add(rows.get(i));
        }
        return ok("", field("settlements", items));
    }

    /** Opens a payment of the whole unsettled amount, which the request's amount must match. */
    private static PartnerBackend.Reply initiate(PartnerBackend.Request request, JsonObject user) {
        double total = unsettled(user);
        if (total <= 0) {
            return refused(422, "There is no unsettled amount to pay");
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("amount")).replace(",", ""));
        } catch (NumberFormatException notNumber) {
            amount = -1;
        }
        if (Math.abs(amount - total) > 0.005) {
            return refused(422, "The amount does not match the unsettled amount", "amount", "The amount does not match the unsettled amount");
        }
        JsonArray payments = user.getAsJsonArray("settlement_payments");
        JsonObject payment = new JsonObject();
        payment.addProperty("settlement_payment_id", 900 + payments.size() + 1);
        payment.addProperty("gateway_order_id", "order_tx" + (900 + payments.size() + 1));
        payment.addProperty("amount", total);
        payment.addProperty("status", "created");
        payments.add(payment);
        return ok("Payment initiated", payment);
    }

    /** Records the checkout's answer: payment_failed 0 settles every unsettled settlement, 1 marks the payment failed. */
    private static PartnerBackend.Reply fulfil(PartnerBackend.Request request, JsonObject user) {
        JsonObject payment = null;
        for (JsonElement element : user.getAsJsonArray("settlement_payments")) {
            if (element.getAsJsonObject().get("settlement_payment_id").getAsString().equals(request.pathParams.get("id"))) {
                payment = element.getAsJsonObject();
            }
        }
        if (payment == null) {
            return refused(404, "Payment not found");
        }
        if (!payment.get("status").getAsString().equals("created")) {
            return refused(422, "This payment has already been completed");
        }
        if (!payment.get("gateway_order_id").getAsString().equals(request.param("razorpay_order_id"))) {
            return refused(422, "The order does not belong to this payment", "razorpay_order_id", "The order does not belong to this payment");
        }
        boolean failed = !"0".equals(request.param("payment_failed"));
        payment.addProperty("status", failed ? "failed" : "paid");
        payment.addProperty("razorpay_payment_id", request.param("razorpay_payment_id"));
        if (!failed) {
            for (JsonElement element : user.getAsJsonArray("settlements")) {
                JsonObject settlement = element.getAsJsonObject();
                if (settlement.get("status").getAsString().equals("0")) {
                    settlement.addProperty("settled_amount", settlement.get("transaction_amount").getAsDouble());
                    settlement.addProperty("pending_amount", 0.0);
                    settlement.addProperty("status", "1");
                    settlement.addProperty("settled_at", now());
                }
            }
        }
        return ok(failed ? "Payment failed" : "Payment successful", payment);
    }

    /**
     * The sales of home: the amounts of the approved bills, refunded ones aside, by the day they
     * were approved (else made): today, this week (from Monday), this month and in all.
     */
    static JsonObject sales(JsonObject user) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String[] keys = {"today", "current_week", "current_month", "total"};
        String[] since = {today.toString(), today.with(DayOfWeek.MONDAY).toString(), today.withDayOfMonth(1).toString(), ""};
        double[] sums = new double[keys.length];
        for (JsonElement element : PartnerBackend.list(user, "bills")) {
            JsonObject bill = element.getAsJsonObject();
            int status = bill.get("status").getAsInt();
            String day = (bill.get("approved_at").isJsonNull() ? bill.get("created_at") : bill.get("approved_at")).getAsString();
            for (int i = 0; i < keys.length; i++) {
                sums[i] += APPROVED.contains(status) && status != 7 && day.compareTo(since[i]) >= 0 ? bill.get("bill_amount").getAsDouble() : 0;
            }
        }
        JsonObject sales = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            sales.addProperty(keys[i], Math.round(sums[i] * 100) / 100.0);
        }
        return sales;
    }

    /** The sum of the pending amounts of the unsettled settlements, to the paisa. */
    static double unsettled(JsonObject user) {
        double total = 0;
        for (JsonElement settlement : PartnerBackend.list(user, "settlements")) {
            if (settlement.getAsJsonObject().get("status").getAsString().equals("0")) {
                total += settlement.getAsJsonObject().get("pending_amount").getAsDouble();
            }
        }
        return Math.round(total * 100) / 100.0;
    }

    /** The user's bill whose key has that value, or null. */
    private static JsonObject find(JsonObject user, String key, String value) {
        for (JsonElement bill : user.getAsJsonArray("bills")) {
            if (bill.getAsJsonObject().get(key).getAsString().equals(value)) {
                return bill.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
