/*
 * Registers the reward handlers, all signed in, which read and change the user's cards, claims and
 * addresses lists and the shared reward_offers array, wrapping each success as bare data; activate
 * turns an unused card into a won card, which claim can then mark as claimed against a saved
 * address.
 */
package com.taldavel.partner.backend;

import static com.taldavel.partner.backend.PartnerBackend.bare;
import static com.taldavel.partner.backend.PartnerBackend.byId;
import static com.taldavel.partner.backend.PartnerBackend.field;
import static com.taldavel.partner.backend.PartnerBackend.list;
import static com.taldavel.partner.backend.PartnerBackend.nextId;
import static com.taldavel.partner.backend.PartnerBackend.page;
import static com.taldavel.partner.backend.PartnerBackend.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * The stand-in's routes for rewards, written from the reward client's callers: the
 * user's cards (paged), activating a card, claiming a won prize to a saved address, a claim's and
 * a voucher's detail, the reward offers and the saved addresses. Replies are bare {data: ...}.
 */
final class RewardRoutes {

    /** The fields an address must have (landmark may be left out), as the add-address form sends them. */
    private static final String[] ADDRESS_FIELDS = {"full_name", "mobile", "house_details", "street", "area", "city", "state", "pincode"};

    private RewardRoutes() {
    }

    static void register(PartnerBackend backend) {
        backend.route("GET /v1/partner/cards", backend.signedIn((request, user) -> bare(page(user, "cards", "data", request))));
        backend.route("POST /v1/partner/cards/{id}/activate", backend.signedIn(RewardRoutes::activate));
        backend.route("POST /v1/partner/winnings/{id}/claim", backend.signedIn(RewardRoutes::claim));
        backend.route("GET /v1/partner/claims/{id}", backend.signedIn(RewardRoutes::claimDetail));
        backend.route("GET /v1/partner/winnings/{id}/reward", backend.signedIn(RewardRoutes::voucher));
        backend.route("GET /v1/partner/offers", backend.signedIn((request, user) -> {
            JsonArray offers = new JsonArray();
            for (JsonElement offer : backend.state().getAsJsonArray("reward_offers")) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"id", "title", "description", "image_url"}) {
                    item.add(key, offer.getAsJsonObject().get(key));
                }
                offers.add(item);
            }
            return bare(field("data", offers));
        }));
        backend.route("GET /v1/partner/offers/{id}", backend.signedIn((request, user) -> {
            JsonObject offer = byId(backend.state().getAsJsonArray("reward_offers"), request.pathParams.get("id"));
            return offer == null ? refused(404, "Offer not found") : bare(field("data", offer));
        }));
        backend.route("GET /v1/partner/addresses", backend.signedIn((request, user) -> bare(field("data", list(user, "addresses")))));
        backend.route("POST /v1/partner/addresses", backend.signedIn(RewardRoutes::addAddress));
        backend.route("DELETE /v1/partner/addresses/{id}", backend.signedIn((request, user) -> {
            JsonObject address = byId(list(user, "addresses"), request.pathParams.get("id"));
            if (address == null) {
                return refused(404, "Address not found");
            }
            list(user, "addresses").remove(address);
            return bare(field("data", address));
        }));
    }

    /**
     * Opens an unused card: a card with rewards becomes a won card of its (first) reward, a card
     * without any is used up and leaves the list; the reply's data holds the won card or nothing.
     */
    private static PartnerBackend.Reply activate(PartnerBackend.Request request, JsonObject user) {
        JsonObject card = byId(list(user, "cards"), request.pathParams.get("id"));
        if (card == null) {
            return refused(404, "Card not found");
        }
        if (!card.get("card_type").getAsString().equals("unused-card")) {
            return refused(422, "This card has already been opened");
        }
        JsonArray data = new JsonArray();
        JsonArray rewards = card.has("rewards") ? card.getAsJsonArray("rewards") : new JsonArray();
        if (rewards.size() == 0) {
            list(user, "cards").remove(card);
            return bare(field("data", data));
        }
        JsonObject reward = rewards.get(0).getAsJsonObject();
        card.addProperty("card_type", "won-card");
        for (String key : new String[] {"type", "name", "display_name", "value", "image_url", "voucher_code", "voucher_pin", "expiry_date", "terms"}) {
            if (reward.has(key)) {
                card.add(key, reward.get(key));
            }
        }
        card.add("reward_id", reward.get("id"));
        card.addProperty("won", true);
        card.addProperty("processed", true);
        card.addProperty("processed_at", LocalDateTime.now().withNano(0).toString());
        card.addProperty("winning_date", LocalDate.now().toString());
        card.addProperty("can_claim", card.get("type").getAsString().equals("physical"));
        data.add(card);
        return bare(field("data", data));
    }

    /** Claims a won, claimable prize to one of the user's saved addresses; the card becomes claimed. */
    private static PartnerBackend.Reply claim(PartnerBackend.Request request, JsonObject user) {
        JsonObject card = byId(list(user, "cards"), request.pathParams.get("id"));
        if (card == null) {
            return refused(404, "Prize not found");
        }
        if (!card.get("can_claim").getAsBoolean() || card.get("is_claimed").getAsBoolean()) {
            return refused(422, "This prize can't be claimed");
        }
        JsonObject address = byId(list(user, "addresses"), request.param("address_id"));
        if (address == null) {
            return refused(422, "Choose a saved delivery address", "address_id", "The selected address is not saved");
        }
        JsonArray claims = list(user, "claims");
        long id = nextId(claims);
        JsonObject claim = new JsonObject();
        claim.addProperty("id", id);
        claim.add("card_id", card.get("id"));
        claim.addProperty("created_at", LocalDate.now().toString());
        for (String key : new String[] {"house_details", "street", "area", "city", "pincode"}) {
            claim.add(key, address.get(key));
        }
        claims.add(claim);
        card.addProperty("is_claimed", true);
        card.addProperty("claim_id", id);
        return bare(field("data", claimData(claim, card)));
    }

    private static PartnerBackend.Reply claimDetail(PartnerBackend.Request request, JsonObject user) {
        JsonObject claim = byId(list(user, "claims"), request.pathParams.get("id"));
        if (claim == null) {
            return refused(404, "Claim not found");
        }
        return bare(field("data", claimData(claim, byId(list(user, "cards"), claim.get("card_id").getAsString()))));
    }

    /** A claim as PhysicalPrizeDetail reads it: the prize from its card, then the delivery address. */
    private static JsonObject claimData(JsonObject claim, JsonObject card) {
        JsonObject prize = new JsonObject();
        prize.add("image2", card.get("image_url_new"));
        prize.add("description", card.get("description"));
        prize.add("winning_date", card.get("winning_date"));
        JsonObject data = claim.deepCopy();
        data.add("prize", prize);
        return data;
    }

    /** The voucher of a won voucher card. */
    private static PartnerBackend.Reply voucher(PartnerBackend.Request request, JsonObject user) {
        JsonObject card = byId(list(user, "cards"), request.pathParams.get("id"));
        if (card == null || !card.get("card_type").getAsString().equals("won-card") || !card.get("type").getAsString().equals("voucher")) {
            return refused(404, "Voucher not found");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[] {"display_name", "value", "image_url", "voucher_code", "voucher_pin", "expiry_date", "terms"}) {
            data.add(key, card.get(key));
        }
        return bare(field("data", data));
    }

    /** Saves a delivery address after the checks the form leaves to the server. */
    private static PartnerBackend.Reply addAddress(PartnerBackend.Request request, JsonObject user) {
        for (String key : ADDRESS_FIELDS) {
            String value = request.param(key);
            if (value == null || value.trim().isEmpty()) {
                return refused(422, "The " + key.replace('_', ' ') + " field is required", key, "The " + key.replace('_', ' ') + " field is required");
            }
        }
        if (!request.param("mobile").matches("[6-9][0-9]{9}")) {
            return refused(422, "Enter a valid 10-digit mobile number", "mobile", "Enter a valid 10-digit mobile number");
        }
        if (!request.param("pincode").matches("[1-9][0-9]{5}")) {
            return refused(422, "Enter a valid 6-digit pincode", "pincode", "Enter a valid 6-digit pincode");
        }
        JsonArray addresses = list(user, "addresses");
        long id = nextId(addresses);
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        for (String key : new String[] {"full_name", "mobile", "house_details", "street", "landmark", "area", "city", "state", "pincode", "type"}) {
            address.addProperty(key, request.param(key));
        }
        addresses.add(address);
        return bare(field("data", address));
    }
}
