package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.bare;
import static com.taldavel.partner.backend.PartnerBackend.field;
import static com.taldavel.partner.backend.PartnerBackend.ok;
import static com.taldavel.partner.backend.PartnerBackend.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in's routes for refer and earn and the wallet: commissions by date
 * (summed from the user's commission details), the details filtered by date, service and
 * confirmation, the referred customers; the wallet, its transactions by type, bank accounts, the
 * IFSC check against the known codes, the withdrawal OTP and the withdrawal itself.
 */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(PartnerBackend backend) {
        backend.route("GET /api/v1/customer-commission", backend.signedIn((request, user) -> bare(field("data", byDate(user)))));
        backend.route("GET /api/v1/customer-commission-details", backend.signedIn((request, user) -> bare(field("data", details(user, request)))));
        backend.route("GET /api/v1/customer-referrals", backend.signedIn((request, user) ->
                bare(field("data", field("user_data", user.getAsJsonArray("referrals"))))));
        backend.route("GET /v1/wallet", backend.signedIn((request, user) -> {
            JsonObject wallet = user.getAsJsonObject("wallet").deepCopy();
            // The balance also written as the profile shows it (1,520.75) and short (1.5K).
            double balance = wallet.get("balance").getAsDouble();
            wallet.addProperty("balance_indian_format", String.format(java.util.Locale.ENGLISH, "%,.2f", balance));
            wallet.addProperty("balance_short_text_format", balance < 1000 ? String.format(java.util.Locale.ENGLISH, "%.0f", balance)
                    : String.format(java.util.Locale.ENGLISH, "%.1fK", balance / 1000));
            return bare(field("data", wallet));
        }));
        backend.route("GET /v1/transactions", backend.signedIn((request, user) -> bare(field("data", transactions(user, request)))));
        backend.route("GET /v1/bank-accounts", backend.signedIn((request, user) -> bare(field("data", user.getAsJsonArray("bank_accounts")))));
        backend.route("DELETE /v1/bank-accounts/{id}", backend.signedIn((request, user) -> {
            JsonObject account = account(user, request.pathParams.get("id"));
            if (account == null) {
                return refused(404, "Bank account not found");
            }
            user.getAsJsonArray("bank_accounts").remove(account);
            return ok("Bank account deleted", JsonNull.INSTANCE);
        }));
        backend.route("POST /v1/validate-ifsc", backend.signedIn((request, user) -> {
            String ifsc = String.valueOf(request.param("ifsc")).trim().toUpperCase();
            JsonObject bank = backend.ifsc(ifsc);
            return bank == null ? refused(422, "The given data was invalid.", "ifsc", "The IFSC code is invalid")
                    : bare(field("data", bank));
        }));
        backend.route("POST /v2/withdraw/send-otp", backend.signedIn((request, user) -> {
            backend.makeOtp(user.get("mobile").getAsString());
            return ok("OTP sent to your registered mobile number", JsonNull.INSTANCE);
        }));
        backend.route("POST /v2/withdraw", backend.signedIn((request, user) -> withdraw(backend, request, user)));
    }

    /** Commission and transaction count per day, newest day first. */
    private static JsonArray byDate(JsonObject user) {
        Map<String, JsonObject> days = new TreeMap<>();
        for (JsonElement element : user.getAsJsonArray("commission_details")) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject day = days.computeIfAbsent(detail.get("commission_date").getAsString(), date -> {
                JsonObject row = new JsonObject();
                row.addProperty("commission_date", date);
                row.addProperty("commission", 0.0);
                row.addProperty("transaction_count", 0);
                return row;
            });
            day.addProperty("commission", day.get("commission").getAsDouble() + detail.get("commission_amount").getAsDouble());
            day.addProperty("transaction_count", day.get("transaction_count").getAsInt() + 1);
        }
        List<JsonObject> rows = new ArrayList<>(days.values());
        Collections.reverse(rows);
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return all;
    }

    /**
     * The commission summary of home and refer and earn: the user's seeded terms (withdrawal) with
     * the earnings summed from its commission details (all, unconfirmed, today, this month, this
     * year) and its referred customers counted.
     */
    static JsonObject commissionSummary(JsonObject user) {
        JsonObject summary = user.has("customer_order_commission") ? user.getAsJsonObject("customer_order_commission").deepCopy() : new JsonObject();
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
        String[] keys = {"customer_referral_earnings", "customer_referral_earnings_provisional", "customer_referral_earnings_today",
                "customer_referral_earnings_mtd", "customer_referral_earnings_ytd"};
        BigDecimal[] sums = new BigDecimal[keys.length];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (JsonElement element : PartnerBackend.list(user, "commission_details")) {
            JsonObject detail = element.getAsJsonObject();
            String date = detail.get("commission_date").getAsString();
            boolean[] counted = {true, detail.get("is_confirmed").getAsInt() == 0, date.equals(today),
                    date.startsWith(today.substring(0, 7)), date.startsWith(today.substring(0, 4))};
            for (int i = 0; i < keys.length; i++) {
                sums[i] = counted[i] ? sums[i].add(detail.get("commission_amount").getAsBigDecimal()) : sums[i];
            }
        }
        for (int i = 0; i < keys.length; i++) {
            summary.addProperty(keys[i], sums[i].setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        summary.addProperty("referred_user_count", PartnerBackend.list(user, "referrals").size());
        return summary;
    }

    /** The commissions of one day, of the services listed ("0,2"; all when empty) and confirmed (1) or not (0). */
    private static JsonArray details(JsonObject user, PartnerBackend.Request request) {
        String date = request.query.get("commission_date");
        String services = request.query.getOrDefault("service", "");
        String confirmed = request.query.getOrDefault("is_confirmed", "");
        List<String> wanted = Arrays.asList(services.split(","));
        JsonArray found = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("commission_details")) {
            JsonObject detail = element.getAsJsonObject();
            if ((date == null || detail.get("commission_date").getAsString().equals(date))
                    && (services.isEmpty() || wanted.contains(detail.get("service").getAsString()))
                    && (confirmed.isEmpty() || detail.get("is_confirmed").getAsString().equals(confirmed))) {
                found.add(detail);
            }
        }
        return found;
    }

    /** The newest transactions of the type asked (0 credits, 1 debits, empty all), at most limit of them. */
    private static JsonArray transactions(JsonObject user, PartnerBackend.Request request) {
        String type = request.query.getOrDefault("type", "");
        int limit = Integer.parseInt(request.query.getOrDefault("limit", "100"));
        JsonArray found = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("wallet_transactions")) {
            if (found.size() < limit && (type.isEmpty() || element.getAsJsonObject().get("type").getAsString().equals(type))) {
                found.add(element);
            }
        }
        return found;
    }

    private static JsonObject account(JsonObject user, String id) {
        for (JsonElement element : user.getAsJsonArray("bank_accounts")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Checks the OTP against the one sent and the amount against the minimum and the balance, then
     * lowers the balance and records a pending debit; a new account (no bank_account_id) is saved.
     */
    private static PartnerBackend.Reply withdraw(PartnerBackend backend, PartnerBackend.Request request, JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        if (!backend.otpMatches(mobile, request.param("otp"))) {
            return refused(422, "The given data was invalid.", "otp", "The OTP is invalid");
        }
        JsonObject wallet = user.getAsJsonObject("wallet");
        BigDecimal balance = new BigDecimal(wallet.get("balance").getAsString().replace(",", ""));
        BigDecimal minimum = new BigDecimal(wallet.get("min_withdrawal").getAsString());
        BigDecimal amount = new BigDecimal(request.param("amount").replace(",", ""));
        if (amount.compareTo(minimum) < 0) {
            return refused(422, "The given data was invalid.", "amount", "The minimum withdrawal is ₹" + minimum);
        }
        if (amount.compareTo(balance) > 0) {
            return refused(422, "The given data was invalid.", "amount", "The amount is more than your wallet balance");
        }
        JsonObject account;
        if (request.param("bank_account_id") != null) {
            account = account(user, request.param("bank_account_id"));
            if (account == null) {
                return refused(422, "The given data was invalid.", "bank_account_id", "The selected bank account is invalid");
            }
        } else {
            account = new JsonObject();
            int id = 1;
            for (JsonElement known : user.getAsJsonArray("bank_accounts")) {
                id = Math.max(id, known.getAsJsonObject().get("id").getAsInt() + 1);
            }
            account.addProperty("id", id);
            String[][] names = {{"bank", "bank_name"}, {"account_name", "bank_account_name"},
                    {"account_number", "bank_account_number"}, {"ifsc", "bank_ifsc"}, {"branch", "bank_branch"}, {"pan", "pan"}};
            for (String[] name : names) {
                account.addProperty(name[0], request.param(name[1]));
            }
            user.getAsJsonArray("bank_accounts").add(account);
        }
        backend.state().getAsJsonObject("otps").remove(mobile);
        BigDecimal left = balance.subtract(amount).setScale(2);
        wallet.addProperty("balance", left.toPlainString());

        LocalDateTime now = LocalDateTime.now();
        String reference = "WD" + (1000 + user.getAsJsonArray("wallet_transactions").size() + 1);
        JsonObject bankAccount = account.deepCopy();
        bankAccount.remove("id");
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("payment_utr", JsonNull.INSTANCE);
        withdrawal.add("error_message", JsonNull.INSTANCE);
        withdrawal.addProperty("created_at", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        withdrawal.add("bank_account", bankAccount);
        JsonObject debit = new JsonObject();
        debit.addProperty("type", 1);
        debit.addProperty("amount", amount.setScale(2).toPlainString());
        debit.addProperty("type_text", "Debits");
        debit.addProperty("status_text", "Withdraw pending");
        debit.addProperty("description", "Withdrawal to " + account.get("bank").getAsString());
        debit.addProperty("transaction_reference", reference);
        debit.addProperty("time", now.format(DateTimeFormatter.ofPattern("hh:mm a")));
        debit.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd MMM yyyy")));
        debit.addProperty("has_tds", false);
        debit.add("tds_details", JsonNull.INSTANCE);
        debit.add("withdrawal_request", withdrawal);
        // Newest first, as the list reads.
        JsonArray list = new JsonArray();
        list.add(debit);
        list.addAll(user.getAsJsonArray("wallet_transactions"));
        user.add("wallet_transactions", list);

        JsonObject data = new JsonObject();
        data.addProperty("withdrawal_id", reference);
        data.addProperty("withdrawal_amount", amount.toPlainString());
        data.addProperty("transaction_id", reference);
        data.addProperty("old_account_balance", balance.toPlainString());
        data.addProperty("new_account_balance", left.toPlainString());
        return ok("Withdrawal requested", data);
    }
}
