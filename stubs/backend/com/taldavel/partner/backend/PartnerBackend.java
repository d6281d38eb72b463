package com.taldavel.partner.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the partner backend, which can't be had here: a small HTTP server on this machine
 * that keeps its state in memory, seeded from data.json beside it, and answers the endpoints the
 * app calls from that state and the request, in the app's envelope {success, message, data,
 * errors}. Start it on its own with main (port argument, 0 for a free one), or from a test with
 * start(0), and point the app's setting partner.backend at url().
 */
public class PartnerBackend {

    /** One request as the server saw it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        /** The JSON the server answered with. */
        public volatile String reply;

        Request(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            String type = header("content-type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : Collections.emptyMap();
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A reply: HTTP status and JSON body. */
    static class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    interface Route {
        Reply answer(Request request);
    }

    /** A route that answers only a signed-in user. */
    interface UserRoute {
        Reply answer(Request request, JsonObject user);
    }

    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject state;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private PartnerBackend(int port, JsonObject seed) throws IOException {
        this.state = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        routes.put("POST /api/v1/refresh-token", this::refreshToken);
        routes.put("GET /v1/partner/app-updates", this::appUpdates);
        routes.put("GET /api/v1/get-partner-bills", signedIn(this::partnerBills));
        routes.put("GET /api/v1/outlets", signedIn((request, user) -> ok("", page(user, "outlets", "outlets", request))));
        routes.put("GET /v1/summary", signedIn((request, user) -> bare(page(user, "wsp_summary", "data", request))));
        routes.put("GET /v1/partner/cards", signedIn((request, user) -> bare(page(user, "cards", "data", request))));
        routes.put("GET /v1/wallet", signedIn((request, user) -> bare(field("data", user.get("wallet")))));
        routes.put("GET /api/v1/customer-commission", signedIn((request, user) -> bare(field("data", user.get("commissions")))));
    }

    /** Starts a server seeded from data.json on the given port (0: a free one). */
    public static PartnerBackend start(int port) throws IOException {
        PartnerBackend backend = new PartnerBackend(port, readSeed());
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The seeded and changed state, for a look at what the app's calls did. */
    public synchronized JsonObject state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        PartnerBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Partner backend stand-in at " + backend.url());
    }

    private static JsonObject readSeed() throws IOException {
        InputStream in = PartnerBackend.class.getResourceAsStream("/data.json");
        if (in == null) {
            Path file = Paths.get("stubs", "backend", "data.json");
            in = Files.newInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange, body);
        requests.add(request);
        Route route = routes.get(request.method + " " + request.path);
        Reply reply;
        if (route == null) {
            reply = new Reply(404, envelope(false, "Not found", JsonNull.INSTANCE));
        } else {
            synchronized (this) {
                reply = route.answer(request);
            }
        }
        request.reply = new GsonBuilder().serializeNulls().create().toJson(reply.body);
        byte[] bytes = request.reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- auth ----

    /** The user whose access token the request carries, or null. */
    JsonObject signedInUser(Request request) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return findUser("access_token", auth.substring("Bearer ".length()));
    }

    JsonObject findUser(String key, String value) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            JsonElement field = user.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Gives the user a new pair of tokens and returns them as the app reads them. */
    JsonObject issueTokens(JsonObject user) {
        user.addProperty("access_token", UUID.randomUUID().toString());
        user.addProperty("refresh_token", UUID.randomUUID().toString());
        JsonObject authorization = new JsonObject();
        authorization.addProperty("access_token", user.get("access_token").getAsString());
        authorization.addProperty("refresh_token", user.get("refresh_token").getAsString());
        JsonObject data = new JsonObject();
        data.add("authorization", authorization);
        return data;
    }

    /** Answers 401 when the request carries no valid access token. */
    Route signedIn(UserRoute route) {
        return request -> {
            JsonObject user = signedInUser(request);
            if (user == null) {
                return new Reply(401, envelope(false, "Unauthenticated", JsonNull.INSTANCE));
            }
            return route.answer(request, user);
        };
    }

    private Reply refreshToken(Request request) {
        JsonObject user = findUser("refresh_token", request.form.get("refresh_token"));
        if (user == null) {
            return new Reply(401, envelope(false, "Session expired", JsonNull.INSTANCE));
        }
        return ok("Token refreshed", issueTokens(user));
    }

    // ---- app ----

    /** Compares the app's version code with the latest and the oldest supported release. */
    private Reply appUpdates(Request request) {
        JsonObject release = state.getAsJsonObject("app_versions").getAsJsonObject(request.query.get("platform"));
        if (release == null) {
            return new Reply(400, envelope(false, "Unknown platform", JsonNull.INSTANCE));
        }
        long version = Long.parseLong(request.query.getOrDefault("version", "0"));
        long latest = release.get("latest_app_version_code").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("application", release.get("application").getAsString());
        data.addProperty("platform", request.query.get("platform"));
        data.addProperty("check_version_code", version);
        data.addProperty("latest_app_version", release.get("latest_app_version").getAsString());
        data.addProperty("latest_app_version_code", latest);
        data.addProperty("release_date", release.get("release_date").getAsString());
        data.addProperty("is_latest", version >= latest);
        data.addProperty("has_updates", version < latest);
        data.addProperty("should_force_update", version < release.get("min_supported_version_code").getAsLong());
        return ok("", data);
    }

    // ---- lists ----

    /** Bills of the given status, searched by bill id or customer and sorted by amount, a page at a time. */
    private Reply partnerBills(Request request, JsonObject user) {
        int status = Integer.parseInt(request.query.getOrDefault("status", "0"));
        String online = request.query.get("is_online");
        String search = request.query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement element : user.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            if (bill.get("status").getAsInt() != status
                    || (online != null && bill.get("is_online").getAsInt() != Integer.parseInt(online))) {
                continue;
            }
            if (search.isEmpty() || bill.get("bill_id").getAsString().toLowerCase().contains(search)
                    || bill.get("customer_name").getAsString().toLowerCase().contains(search)) {
                bills.add(bill);
            }
        }
        String sort = request.query.getOrDefault("sort", "");
        if (!sort.isEmpty()) {
            Comparator<JsonObject> byAmount = Comparator.comparingDouble(bill -> bill.get("bill_amount").getAsDouble());
            bills.sort(sort.equals("desc") ? byAmount.reversed() : byAmount);
        }
        JsonArray all = new JsonArray();
        bills.forEach(all::add);
        return ok("", field("bills", slice(all, request)));
    }

    /** One page (query page, from 1) of the user's list under key, as {name: [...]}. */
    static JsonObject page(JsonObject user, String key, String name, Request request) {
        return field(name, slice(user.getAsJsonArray(key), request));
    }

    static JsonArray slice(JsonArray all, Request request) {
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        return items;
    }

    static JsonObject field(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    // ---- replies ----

    /** A reply the app reads without the envelope: the object as it is. */
    static Reply bare(JsonObject body) {
        return new Reply(200, body);
    }

    static JsonObject envelope(boolean success, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        reply.add("data", data);
        reply.add("errors", new JsonObject());
        return reply;
    }

    static Reply ok(String message, JsonElement data) {
        return new Reply(200, envelope(true, message, data));
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
