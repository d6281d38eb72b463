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
        /** The files of a multipart body, by part name. */
        public final Map<String, byte[]> files = new HashMap<>();
        /** The values of the {name} segments of the route's path. */
        public final Map<String, String> pathParams = new HashMap<>();
        public final String body;
        /** The JSON the server answered with. */
        public volatile String reply;

        Request(HttpExchange exchange, byte[] raw) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = new String(raw, StandardCharsets.ISO_8859_1);
            String type = header("content-type");
            if (type != null && type.startsWith("multipart/form-data")) {
                this.form = new LinkedHashMap<>();
                parseMultipart(type.substring(type.indexOf("boundary=") + "boundary=".length()));
            } else {
                this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? parseForm(new String(raw, StandardCharsets.UTF_8)) : Collections.emptyMap();
            }
        }

        /** Splits a multipart body: parts with a file name go to files, the others to form. */
        private void parseMultipart(String boundary) {
            for (String part : body.split("--" + boundary)) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** The JSON body of the request, or an empty object. */
        public JsonObject json() {
            try {
                return JsonParser.parseString(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (RuntimeException notJson) {
                return new JsonObject();
            }
        }

        /** A parameter of the form, the JSON body or the query, in that order; null if none has it. */
        public String param(String name) {
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JsonElement value = json().get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A reply: HTTP status and JSON body. */
    static class Reply {
        final int code;
        final JsonElement body;
        /** A file's bytes sent in place of JSON (such as a download), or null. */
        byte[] raw;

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
    /** Uploaded files, served back at /files/{index}. */
    private final List<byte[]> uploads = new ArrayList<>();

    private PartnerBackend(int port, JsonObject seed) throws IOException {
        this.state = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        routes.put("POST /api/v1/refresh-token", this::refreshToken);
        routes.put("GET /v1/partner/app-updates", this::appUpdates);
        routes.put("GET /files/{index}", request -> {
            int index = Integer.parseInt(request.pathParams.get("index"));
            return index < uploads.size() ? file(uploads.get(index)) : new Reply(404, envelope(false, "Not found", JsonNull.INSTANCE));
        });
        routes.put("GET /images/{name}", request -> file(image(request.pathParams.get("name"))));
        AuthRoutes.register(this);
        DashRoutes.register(this);
        ProfileRoutes.register(this);
        TxRoutes.register(this);
        ScRoutes.register(this);
        RewardRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Answers "METHOD /path" with the route; {name} segments of the path match any value. */
    void route(String key, Route route) {
        routes.put(key, route);
    }

    /** Keeps an uploaded file and returns the URL at which this server serves it. */
    String keep(byte[] file) {
        uploads.add(file);
        return url() + "/files/" + (uploads.size() - 1);
    }

    /**
     * A small PNG for the images the seed names: a store's QR code (qr-{code}.png) drawn as that
     * code, any other in one colour picked by the name.
     */
    private static byte[] image(String name) {
        com.google.zxing.common.BitMatrix code = null;
        if (name.startsWith("qr-")) {
            try {
                code = new com.google.zxing.qrcode.QRCodeWriter().encode(name.substring(3).replaceFirst("\\.png$", ""),
                        com.google.zxing.BarcodeFormat.QR_CODE, 256, 256);
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalArgumentException(e);
            }
        }
        int size = code == null ? 64 : code.getWidth();
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x3F51B5 + (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                picture.setRGB(x, y, code == null ? colour : code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A reply that sends the file's bytes in place of JSON. */
    static Reply file(byte[] bytes) {
        Reply reply = new Reply(200, JsonNull.INSTANCE);
        reply.raw = bytes;
        return reply;
    }

    /** The bank and branch of a known IFSC code (the state's ifsc_codes), or null. */
    JsonObject ifsc(String code) {
        if (code == null || !code.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return null;
        }
        JsonElement branch = state.getAsJsonObject("ifsc_codes").get(code.toUpperCase());
        return branch == null ? null : branch.getAsJsonObject();
    }

    /** Makes a six-digit OTP for the mobile and keeps it in the state's otps, where a test reads it. */
    String makeOtp(String mobile) {
        if (!state.has("otps")) {
            state.add("otps", new JsonObject());
        }
        String otp = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
        state.getAsJsonObject("otps").addProperty(mobile, otp);
        return otp;
    }

    /** Whether the OTP is the one last made for the mobile. */
    boolean otpMatches(String mobile, String otp) {
        JsonElement made = state.has("otps") ? state.getAsJsonObject("otps").get(mobile) : null;
        return made != null && made.getAsString().equals(otp);
    }

    /** The route for the request, filling its path parameters; null if none matches. */
    private Route find(Request request) {
        Route exact = routes.get(request.method + " " + request.path);
        if (exact != null) {
            return exact;
        }
        String[] segments = (request.method + " " + request.path).split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != segments.length || !entry.getKey().contains("{")) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean matches = true;
            for (int i = 0; i < pattern.length && matches; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    matches = pattern[i].equals(segments[i]);
                }
            }
            if (matches) {
                request.pathParams.putAll(values);
                return entry.getValue();
            }
        }
        return null;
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

    /** The seeds of the areas beside data.json: their users' fields join the user of that mobile. */
    private static final String[] AREA_SEEDS = {"data-auth.json", "data-dash.json", "data-profile.json",
            "data-tx.json", "data-sc.json", "data-rewards.json", "data-wallet.json"};

    private static JsonObject readSeed() throws IOException {
        JsonObject seed = readJson("data.json");
        for (String name : AREA_SEEDS) {
            JsonObject area = readJson(name);
            for (Map.Entry<String, JsonElement> entry : area.entrySet()) {
                if (!entry.getKey().equals("users")) {
                    seed.add(entry.getKey(), entry.getValue());
                    continue;
                }
                for (Map.Entry<String, JsonElement> user : entry.getValue().getAsJsonObject().entrySet()) {
                    JsonObject target = null;
                    for (JsonElement known : seed.getAsJsonArray("users")) {
                        if (known.getAsJsonObject().get("mobile").getAsString().equals(user.getKey())) {
                            target = known.getAsJsonObject();
                        }
                    }
                    if (target == null) {
                        target = new JsonObject();
                        target.addProperty("mobile", user.getKey());
                        seed.getAsJsonArray("users").add(target);
                    }
                    for (Map.Entry<String, JsonElement> field : user.getValue().getAsJsonObject().entrySet()) {
                        target.add(field.getKey(), field.getValue());
                    }
                }
            }
        }
        return seed;
    }

    private static JsonObject readJson(String name) throws IOException {
        InputStream in = PartnerBackend.class.getResourceAsStream("/" + name);
        if (in == null) {
            Path file = Paths.get("stubs", "backend", name);
            if (!Files.exists(file)) {
                return new JsonObject();
            }
            in = Files.newInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, exchange.getRequestBody().readAllBytes());
        requests.add(request);
        Route route = find(request);
        Reply reply;
        if (route == null) {
            reply = new Reply(404, envelope(false, "Not found", JsonNull.INSTANCE));
        } else {
            synchronized (this) {
                reply = route.answer(request);
            }
        }
        if (reply.raw != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(reply.code, reply.raw.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.raw);
            }
            return;
        }
        // Seeded image addresses name this server as {server}.
        request.reply = new GsonBuilder().serializeNulls().create().toJson(reply.body).replace("{server}", url());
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

    /** The owner's array under key, made empty when it has none. */
    static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key) || !owner.get(key).isJsonArray()) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    /** The item of the list whose id is the given one, or null. */
    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest id of the list. */
    static long nextId(JsonArray items) {
        long max = 0;
        for (JsonElement item : items) {
            max = Math.max(max, item.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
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

    /** A refusal with the HTTP status, the message and, for each field and text pair, errors.field[0]. */
    static Reply refused(int code, String message, String... fieldErrors) {
        JsonObject body = envelope(false, message, JsonNull.INSTANCE);
        for (int i = 0; i + 1 < fieldErrors.length; i += 2) {
            JsonArray texts = new JsonArray();
            texts.add(fieldErrors[i + 1]);
            body.getAsJsonObject("errors").add(fieldErrors[i], texts);
        }
        return new Reply(code, body);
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
