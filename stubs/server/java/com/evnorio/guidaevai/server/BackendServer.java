/*
 * Stand-in for the app's REST back end (network/retroInterface/*, the OAuth2 endpoint /o/token/
 * and /api/login-facebook/), for the redvertising ad server (api/campaign/, api/advertising/,
 * api/advertising-statistic/) and for the visx ad server (/adj, /remote-config, /remote-logging/remote-logs),
 * none of which can be had. Test scope only.
 */
package com.evnorio.guidaevai.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Small HTTP back end on 127.0.0.1 (JDK HttpServer + Gson) that keeps the app's data in memory,
 * seeded from seed.json beside this class: what one request stores, a later one reads.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String SEED_RESOURCE = "/com/evnorio/guidaevai/server/seed.json";

    private static final long TOKEN_SECONDS = 36000;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})(?:[T ](\\d{2}:\\d{2}(?::\\d{2})?)(?:\\.(\\d+))?)?(Z|[+-]\\d{2}:?\\d{2})?");
    private static final String[] READ_ONLY_USER_FIELDS = {"id", "license_type", "driving_school", "image",
            "randomized_id", "registration_datetime", "is_participating_contest", "is_playing_card",
            "is_partner_active", "has_mini_video_unlocked", "video_state",
            "is_winner_card", "admin_drivingschool", "teacher_lt_ds", "instructor_lt_ds",
            "has_mini_video_basic", "has_mini_video_silver", "has_video_bought"};

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    /**
     * Every table lives only in this process's memory: start() empties these maps and refills them
     * from the seed, so, unlike a deployed back end, nothing a request stores outlives a stop or a
     * restart.
     */
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    private String base;

    /** Seeds the state from the seed.json resource on the class path. */
    public BackendServer() {
        this(openSeedResource());
    }

    /** Seeds the state from the given JSON text. */
    public BackendServer(Reader seedJson) {
        seed = JsonParser.parseReader(seedJson).getAsJsonObject();
        registerRoutes();
    }

    private static Reader openSeedResource() {
        InputStream in = BackendServer.class.getResourceAsStream(SEED_RESOURCE);
        if (in == null) throw new IllegalStateException("Missing " + SEED_RESOURCE + " on the class path");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Loads the seed, then listens on 127.0.0.1:port. */
    public synchronized void start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("Already started");
        base = "http://localhost:" + port + "/";
        db.clear();
        accessTokens.clear();
        refreshTokens.clear();
        media.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(resolveBase(row.deepCopy()).getAsJsonObject());
            db.put(e.getKey(), rows);
        }
        // Listens with plain HTTP on the loopback address only, so only clients on the same
        // machine reach it, unlike the real services, which the app reaches over the network.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** "http://localhost:port/", the base URL the app and the ad libraries are given. */
    public String getBaseUrl() {
        return base;
    }

    /** Args: [port] [seed file]. Runs until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = args.length > 1
                ? new BackendServer(Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8))
                : new BackendServer();
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("BackendServer listening on " + server.getBaseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        on("POST", "/o/token/", false, this::oauth);
        on("POST", "/api/login-facebook/", false, this::oauth);

        on("POST", "/api/users/", false, this::users);
        on("GET", "/api/users/", true, this::users);
        on("GET", "/api/users/{id}/", true, this::users);
        on("PATCH", "/api/users/{id}/", true, this::users);
        on("GET", "/api/users/{id}/{action}/", true, this::users);
        on("POST", "/api/users/{id}/{action}/", true, this::users);

        on("GET", "/api/license-types/", false, this::catalogue);
        on("GET", "/api/configs/", false, this::catalogue);
        on("GET", "/api/update_db/", false, this::catalogue);
        on("GET", "/api/arguments/", false, this::catalogue);
        on("GET", "/api/quizzes/", false, this::catalogue);
        on("GET", "/api/quizzes/{id}/", false, this::catalogue);
        on("GET", "/api/manuals/", false, this::catalogue);
        on("GET", "/api/manuals/{id}/", false, this::catalogue);
        on("GET", "/api/manual-books/", false, this::catalogue);
        on("GET", "/api/videos/", false, this::catalogue);
        on("GET", "/api/ebooks/", false, this::catalogue);
        on("GET", "/api/partners/", false, this::catalogue);
        on("GET", "/api/email-messages/", false, this::catalogue);
        on("GET", "/api/contest-share-images/", false, this::catalogue);
        on("GET", "/api/polls/", false, this::catalogue);

        on("GET", "/api/driving-schools/", false, this::schools);
        on("GET", "/api/driving-schools/nearest/", false, this::schools);
        on("GET", "/api/driving-schools/{id}/", false, this::schools);
        on("POST", "/api/driving-schools/{id}/update_message_count/", true, this::schools);
        on("GET", "/api/driving-school-lesson-calendars/", false, this::schools);
        on("POST", "/api/advertising-statistics/update_statistics/", true, this::schools);

        on("GET", "/api/sheets/", true, this::sheets);
        on("POST", "/api/sheets/", true, this::sheets);
        on("PATCH", "/api/sheets/{id}/", true, this::sheets);

        on("GET", "/api/chats/", true, this::chats);
        on("GET", "/api/chats/{id}/", true, this::chats);
        on("GET", "/api/messages/", true, this::chats);
        on("POST", "/api/messages/", true, this::chats);
        on("GET", "/api/user-list-chats/", true, this::chats);

        on("GET", "/api/poll-executions/", true, this::pollExecutions);
        on("POST", "/api/poll-executions/", true, this::pollExecutions);
        on("PATCH", "/api/poll-executions/{id}/", true, this::pollExecutions);

        on("POST", "/api/card-codes/{code}/{action}/", true, this::contest);
        on("POST", "/api/contest-user-actions/", true, this::contest);

        on("GET", "/api/ebook-codes/get_code/", true, this::ebookCodes);
        on("POST", "/api/ebook-codes/burn_code/", true, this::ebookCodes);

        on("GET", "/api/quiz-videos/get_quiz_video/", true, this::quizVideos);
        on("POST", "/api/quiz-videos/{action}/", true, this::quizVideos);

        on("POST", "/api/manual-reviews/", true, this::userRecords);
        on("POST", "/api/app-reviews/", true, this::userRecords);
        on("POST", "/api/check-in-users/", true, this::userRecords);
        on("GET", "/api/drivings/", true, this::userRecords);

        on("GET", "/api/campaign/", false, this::redvertising);
        on("GET", "/api/advertising/", false, this::redvertising);
        on("POST", "/api/advertising-statistic/update_statistics/", false, this::redvertising);

        on("GET", "/adj", false, this::visx);
        on("GET", "/remote-config", false, this::visx);
        on("POST", "/remote-logging/remote-logs", false, this::visx);
        on("GET", "/remote-logging/remote-logs", false, this::visx);

        on("GET", "/media/{name}", false, this::mediaFile);
        on("GET", "/media/{folder}/{name}", false, this::mediaFile);
    }

    // ---------------------------------------------------------------- OAuth2

    private Res oauth(Req r) {
        Map<String, String> f = r.form();
        JsonObject client = first("oauth_clients", c -> str(c, "client_id").equals(f.getOrDefault("client_id", ""))
                && str(c, "client_secret").equals(f.getOrDefault("client_secret", "")));
        if (client == null) throw oauthError(401, "invalid_client", null);

        if (r.path.startsWith("/api/login-facebook")) {
            String facebookId = f.getOrDefault("facebook_id", "");
            if (facebookId.isEmpty()) throw oauthError(400, "invalid_request", "facebook_id mancante.");
            JsonObject user = first("users", u -> facebookId.equals(str(u, "facebook_id")));
            if (user == null) {
                user = userByEmail(f.get("email"));
                if (user != null && !f.getOrDefault("password", "").equals(str(user, "password")))
                    throw oauthError(400, "invalid_grant", "Invalid credentials given.");
            }
            if (user == null) {
                JsonObject body = new JsonObject();
                body.addProperty("email", f.get("email"));
                body.addProperty("password", f.get("password"));
                body.addProperty("firstname", f.get("first_name"));
                body.addProperty("surname", f.get("last_name"));
                user = createUser(body);
            }
            user.addProperty("facebook_id", facebookId);
            return Res.json(200, issueToken(user));
        }

        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            JsonObject user = userByEmail(f.get("username"));
            if (user == null || !str(user, "password").equals(f.getOrDefault("password", "")))
                throw oauthError(400, "invalid_grant", "Invalid credentials given.");
            return Res.json(200, issueToken(user));
        } else if (grant.equals("refresh_token")) {
            JsonObject old = refreshTokens.remove(f.getOrDefault("refresh_token", ""));
            JsonObject user = old == null ? null : byId("users", old.get("user").getAsInt());
            if (user == null) throw oauthError(400, "invalid_grant", null);
            accessTokens.remove(str(old, "access_token"));
            return Res.json(200, issueToken(user));
        } else if (grant.isEmpty()) {
            throw oauthError(400, "invalid_request", "Missing grant type.");
        }
        throw oauthError(400, "unsupported_grant_type", null);
    }

    private JsonObject issueToken(JsonObject user) {
        String access = randomToken(30), refresh = randomToken(30);
        JsonObject stored = new JsonObject();
        stored.addProperty("user", user.get("id").getAsInt());
        stored.addProperty("expires", Instant.now().plusSeconds(TOKEN_SECONDS).toEpochMilli());
        stored.addProperty("access_token", access);
        accessTokens.put(access, stored);
        refreshTokens.put(refresh, stored);
        user.addProperty("last_login", now());

        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("expires_in", TOKEN_SECONDS);
        token.addProperty("token_type", "Bearer");
        token.addProperty("scope", "read write");
        token.addProperty("refresh_token", refresh);
        return token;
    }

    private JsonObject userFromToken(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        JsonObject t = accessTokens.get(header.substring(7).trim());
        if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis()) return null;
        return byId("users", t.get("user").getAsInt());
    }

    // ---------------------------------------------------------------- users

    private Res users(Req r) {
        String id = r.params.get("id");
        String action = r.params.get("action");
        if (id == null) {
            if (r.method.equals("POST")) return Res.json(201, account(createUser(r.jsonObject())));
            JsonArray list = new JsonArray();
            list.add(account(r.user));
            return Res.json(200, list);
        }
        JsonObject me = r.user;
        if (r.intParam("id") != me.get("id").getAsInt())
            throw error(403, "Non hai il permesso di eseguire questa azione.");

        if (action == null) {
            if (r.method.equals("GET")) return Res.json(200, account(me));
            if (r.multipart()) return uploadPicture(r, me);
            JsonObject body = r.jsonObject();
            for (String key : body.keySet()) {
                if (isReadOnlyUserField(key)) continue;
                JsonElement value = body.get(key);
                if (key.equals("email")) {
                    JsonObject other = userByEmail(value.getAsString());
                    if (other != null && other != me)
                        throw fieldError("email", "Esiste già un utente con questo indirizzo email.");
                }
                me.add(key, value);
            }
            return Res.json(200, account(me));
        }

        switch (action) {
            case "delete_user":
                if (!r.method.equals("GET")) break;
                int uid = me.get("id").getAsInt();
                table("users").remove(me);
                accessTokens.values().removeIf(t -> t.get("user").getAsInt() == uid);
                refreshTokens.values().removeIf(t -> t.get("user").getAsInt() == uid);
                table("sheets").removeIf(s -> intOf(s, "student") == uid);
                table("poll_executions").removeIf(s -> intOf(s, "user") == uid);
                return Res.empty(204);
            case "update_license_type": {
                int licence = intOf(r.jsonObject(), "license_type");
                if (byId("license_types", licence) == null) throw fieldError("license_type", "Tipo di patente non valido.");
                me.addProperty("license_type", licence);
                return Res.json(200, licenseType(byId("license_types", licence)));
            }
            case "update_driving_school": {
                JsonElement value = r.jsonObject().get("driving_school");
                if (value == null || value.isJsonNull()) {
                    me.add("driving_school", JsonNull.INSTANCE);
                    JsonObject none = new JsonObject();
                    none.addProperty("id", 0);
                    return Res.json(200, none);
                }
                JsonObject school = byId("driving_schools", value.getAsInt());
                if (school == null) throw fieldError("driving_school", "Autoscuola inesistente.");
                me.addProperty("driving_school", school.get("id").getAsInt());
                return Res.json(200, school);
            }
            case "link_to_school":
            case "link_to_school_from_booking": {
                String code = str(r.jsonObject(), "code");
                JsonObject school = first("driving_schools", s -> !str(s, "link_code").isEmpty()
                        && code.equals(str(s, "link_code")));
                if (school == null) throw fieldError("code", "Link non valido.");
                me.addProperty("driving_school", school.get("id").getAsInt());
                JsonObject res = new JsonObject();
                res.addProperty("driving_school", school.get("id").getAsInt());
                return Res.json(200, res);
            }
            case "send_first_lesson_request": {
                if (isNull(me, "driving_school")) throw error(400, "Nessuna autoscuola associata.");
                if (isNull(me, "first_lesson_datetime")) throw error(400, "Data della prima lezione mancante.");
                JsonObject request = new JsonObject();
                request.addProperty("user", me.get("id").getAsInt());
                request.add("driving_school", me.get("driving_school"));
                request.add("first_lesson_datetime", me.get("first_lesson_datetime"));
                request.addProperty("created_datetime", now());
                me.addProperty("has_first_lesson", true);
                return Res.json(201, insert("first_lesson_requests", request));
            }
            default:
                break;
        }
        throw error(404, "Non trovato.");
    }

    private JsonObject createUser(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        if (email.isEmpty()) throw fieldError("email", "Questo campo è obbligatorio.");
        if (password.isEmpty()) throw fieldError("password", "Questo campo è obbligatorio.");
        if (userByEmail(email) != null) throw fieldError("email", "Esiste già un utente con questo indirizzo email.");
        JsonObject u = new JsonObject();
        u.addProperty("is_guest", false);
        u.addProperty("is_adv_active", true);
        u.addProperty("accepted_privacy", false);
        u.addProperty("accepted_marketing", false);
        u.addProperty("is_participating_contest", false);
        u.addProperty("has_mini_video_basic", false);
        u.addProperty("has_mini_video_silver", false);
        u.addProperty("has_video_bought", false);
        u.addProperty("video_state", 0);
        u.add("license_type", JsonNull.INSTANCE);
        u.add("driving_school", JsonNull.INSTANCE);
        u.add("image", JsonNull.INSTANCE);
        u.add("admin_drivingschool", new JsonArray());
        u.add("teacher_lt_ds", new JsonArray());
        u.add("instructor_lt_ds", new JsonArray());
        for (String key : body.keySet()) if (!isReadOnlyUserField(key)) u.add(key, body.get(key));
        u.addProperty("randomized_id", randomToken(12));
        u.addProperty("registration_datetime", now());
        return insert("users", u);
    }

    private Res uploadPicture(Req r, JsonObject me) {
        Part part = r.parts().get("image");
        if (part == null) part = r.parts().values().stream().findFirst().orElse(null);
        if (part == null) throw fieldError("image", "Nessun file inviato.");
        byte[] bytes = part.data;
        if (part.filename == null) {
            String text = new String(bytes, StandardCharsets.ISO_8859_1).trim();
            int comma = text.indexOf(',');
            if (text.startsWith("data:") && comma > 0) text = text.substring(comma + 1);
            try {
                bytes = Base64.getMimeDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                throw fieldError("image", "Immagine non valida.");
            }
        }
        String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "jpg" : "png";
        String name = "users/" + me.get("id").getAsInt() + "-" + randomToken(6) + "." + ext;
        media.put(name, bytes);
        me.addProperty("image", base + "media/" + name);
        return Res.json(200, account(me));
    }

    /** The user as the app reads it: no password, licence type and school as objects. */
    private JsonObject account(JsonObject u) {
        JsonObject a = u.deepCopy();
        a.remove("password");
        JsonObject licence = isNull(u, "license_type") ? null : byId("license_types", intOf(u, "license_type"));
        a.add("license_type", licence == null ? JsonNull.INSTANCE : licenseType(licence));
        a.add("driving_school", isNull(u, "driving_school") ? JsonNull.INSTANCE
                : nullable(byId("driving_schools", intOf(u, "driving_school"))));
        a.addProperty("is_partner_active", !a.get("driving_school").isJsonNull());
        // The full (gold) pack unlocks every video, as the store reads it; basic and silver are flagged apart.
        a.addProperty("has_mini_video_unlocked", bool(u, "has_video_bought"));
        return a;
    }

    /** Another user as chats, contacts and drivings show them. */
    private JsonElement publicUser(int id) {
        JsonObject u = byId("users", id);
        if (u == null) return JsonNull.INSTANCE;
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "firstname", "surname", "email", "phone", "image", "is_guest", "last_login"})
            p.add(key, u.has(key) ? u.get(key) : JsonNull.INSTANCE);
        return p;
    }

    private JsonObject userByEmail(String email) {
        if (email == null) return null;
        return first("users", u -> str(u, "email").equalsIgnoreCase(email.trim()));
    }

    private static boolean isReadOnlyUserField(String key) {
        for (String k : READ_ONLY_USER_FIELDS) if (k.equals(key)) return true;
        return false;
    }

    // ---------------------------------------------------------------- content

    private Res catalogue(Req r) {
        String path = r.path;
        String lang = r.language();
        if (path.equals("/api/license-types/")) {
            JsonArray list = new JsonArray();
            for (JsonObject lt : sorted(select("license_types", lt -> bool(lt, "is_active")), "position"))
                list.add(licenseType(lt));
            return Res.json(200, list);
        }
        if (path.equals("/api/configs/")) return Res.json(200, array(table("configs")));
        if (path.equals("/api/update_db/")) {
            int licence = r.intQuery("license_type");
            JsonObject lt = byId("license_types", licence);
            if (lt == null) throw fieldError("license_type", "Tipo di patente non valido.");
            Instant since = "true".equals(r.query.get("force_update")) ? null : parseDate(r.query.get("last_update"));
            JsonObject res = new JsonObject();
            JsonArray types = new JsonArray();
            if (changedSince(lt, since)) types.add(licenseType(lt));
            res.add("license_types", types);
            res.add("arguments", array(content("arguments", licence, lang, since)));
            res.add("quizzes", array(content("quizzes", licence, lang, since)));
            res.add("manuals", array(expandManuals(content("manuals", licence, lang, since))));
            return Res.json(200, res);
        }
        if (path.equals("/api/arguments/"))
            return Res.json(200, array(sorted(content("arguments", r.intQuery("license_type"), lang, null), "position")));
        if (path.equals("/api/quizzes/"))
            return Res.json(200, array(content("quizzes", r.intQuery("license_type"), lang, null)));
        if (path.equals("/api/manuals/"))
            return Res.json(200, array(expandManuals(content("manuals", r.intQuery("license_type"), lang, null))));
        if (path.startsWith("/api/quizzes/")) return Res.json(200, found(byIdInLanguage("quizzes", r.intParam("id"), lang)));
        if (path.startsWith("/api/manuals/")) {
            JsonObject manual = found(byIdInLanguage("manuals", r.intParam("id"), lang));
            return Res.json(200, expandManuals(List.of(manual)).get(0));
        }
        if (path.equals("/api/manual-books/")) {
            Instant since = parseDate(r.query.get("last_update"));
            return Res.json(200, array(select("manual_books", b -> changedSince(b, since))));
        }
        if (path.equals("/api/videos/")) {
            JsonArray list = new JsonArray();
            for (JsonObject v : sorted(select("videos", v -> !v.has("is_active") || bool(v, "is_active")), "position"))
                list.add(video(v));
            return Res.json(200, list);
        }
        if (path.equals("/api/ebooks/")) return Res.json(200, array(select("ebooks", e -> bool(e, "is_active"))));
        if (path.equals("/api/partners/")) {
            boolean alwaysOn = !"false".equals(r.query.get("is_always_on"));
            return Res.json(200, array(select("partners", p -> bool(p, "is_active") && (alwaysOn || !bool(p, "is_always_on")))));
        }
        if (path.equals("/api/email-messages/")) {
            String type = r.query.get("type");
            return Res.json(200, array(select("email_messages", m -> type == null || type.equals(str(m, "type")))));
        }
        if (path.equals("/api/contest-share-images/")) return Res.json(200, array(table("contest_share_images")));
        if (path.equals("/api/polls/")) {
            Instant now = Instant.now();
            return Res.json(200, array(select("polls", p -> bool(p, "is_active")
                    && (isNull(p, "end_datetime") || parseDate(str(p, "end_datetime")).isAfter(now)))));
        }
        throw error(404, "Non trovato.");
    }

    private JsonObject licenseType(JsonObject lt) {
        JsonObject out = lt.deepCopy();
        JsonArray languages = new JsonArray();
        if (lt.has("languages"))
            for (JsonElement id : lt.getAsJsonArray("languages")) {
                JsonObject language = byId("languages", id.getAsInt());
                if (language != null) languages.add(language);
            }
        out.add("languages", languages);
        return out;
    }

    /** Active rows of a licence, changed since the given time, in the request's language (else Italian). */
    private List<JsonObject> content(String table, int licence, String lang, Instant since) {
        List<JsonObject> rows = select(table, o -> intOf(o, "license_type") == licence
                && (!o.has("is_active") || bool(o, "is_active")));
        boolean hasLang = rows.stream().anyMatch(o -> lang.equals(str(o, "language")));
        String wanted = hasLang ? lang : "it";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows)
            if ((!o.has("language") || wanted.equals(str(o, "language"))) && changedSince(o, since)) out.add(o);
        return out;
    }

    private List<JsonObject> expandManuals(List<JsonObject> manuals) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : manuals) {
            JsonObject copy = m.deepCopy();
            if (m.has("video") && m.get("video").isJsonPrimitive())
                copy.add("video", nullable(byId("videos", m.get("video").getAsInt())));
            out.add(copy);
        }
        return out;
    }

    private JsonObject video(JsonObject v) {
        JsonObject out = v.deepCopy();
        if (v.has("argument") && v.get("argument").isJsonPrimitive())
            out.add("argument", nullable(byId("arguments", v.get("argument").getAsInt())));
        if (v.has("school") && v.get("school").isJsonPrimitive())
            out.add("school", nullable(byId("driving_schools", v.get("school").getAsInt())));
        return out;
    }

    // ---------------------------------------------------------------- schools

    private Res schools(Req r) {
        String path = r.path;
        if (path.equals("/api/driving-schools/"))
            return Res.json(200, array(select("driving_schools", s -> bool(s, "is_active"))));
        if (path.equals("/api/driving-schools/nearest/")) {
            double lat = r.doubleQuery("latitude"), lon = r.doubleQuery("longitude");
            List<JsonObject> near = select("driving_schools", s -> bool(s, "is_active") && !str(s, "latitude").isEmpty());
            near.sort(Comparator.comparingDouble(s -> distanceKm(lat, lon,
                    Double.parseDouble(str(s, "latitude")), Double.parseDouble(str(s, "longitude")))));
            return Res.json(200, array(near.subList(0, Math.min(20, near.size()))));
        }
        if (path.equals("/api/driving-school-lesson-calendars/")) {
            int school = r.intQuery("driving_school");
            return Res.json(200, array(select("lesson_calendars", c -> intOf(c, "driving_school") == school)));
        }
        if (path.equals("/api/advertising-statistics/update_statistics/")) {
            JsonObject body = r.jsonObject();
            int school = intOf(body, "driving_school");
            int user = r.user.get("id").getAsInt();
            if (byId("driving_schools", school) == null) throw fieldError("driving_school", "Autoscuola inesistente.");
            JsonObject stat = first("advertising_statistics", s -> intOf(s, "driving_school") == school && intOf(s, "user") == user);
            if (stat == null) {
                stat = new JsonObject();
                stat.addProperty("driving_school", school);
                stat.addProperty("user", user);
                stat.addProperty("views", 0);
                stat.addProperty("unique_views", 0);
                stat.addProperty("timeout", ISO.format(Instant.EPOCH));
                insert("advertising_statistics", stat);
            }
            stat.addProperty("views", intOf(stat, "views") + 1);
            if (bool(body, "unique_view")) {
                stat.addProperty("unique_views", intOf(stat, "unique_views") + 1);
                stat.addProperty("timeout", ISO.format(Instant.now().plus(1, ChronoUnit.DAYS)));
            }
            return Res.json(200, stat);
        }
        JsonObject school = found(byId("driving_schools", r.intParam("id")));
        if (path.endsWith("/update_message_count/")) school.addProperty("message_count", intOf(school, "message_count") + 1);
        return Res.json(200, school);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- sheets

    private Res sheets(Req r) {
        int me = r.user.get("id").getAsInt();
        if (r.method.equals("GET")) {
            Instant since = parseDate(r.query.get("modified_datetime"));
            return Res.json(200, array(select("sheets", s -> intOf(s, "student") == me && changedSince(s, since))));
        }
        if (r.method.equals("PATCH")) {
            JsonObject sheet = found(byId("sheets", r.intParam("id")));
            if (intOf(sheet, "student") != me) throw error(404, "Non trovato.");
            JsonObject body = r.jsonObject();
            for (String key : body.keySet()) if (!key.equals("id") && !key.equals("student")) sheet.add(key, body.get(key));
            sheet.addProperty("modified_datetime", now());
            return Res.json(200, sheet);
        }
        JsonElement body = r.json();
        if (body.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) out.add(createSheet(e.getAsJsonObject(), me));
            return Res.json(201, out);
        }
        return Res.json(201, createSheet(body.getAsJsonObject(), me));
    }

    private JsonObject createSheet(JsonObject body, int student) {
        if (!body.has("quizzes") || !body.get("quizzes").isJsonArray()) throw fieldError("quizzes", "Questo campo è obbligatorio.");
        JsonObject sheet = body.deepCopy();
        sheet.remove("id");
        sheet.addProperty("student", student);
        if (!sheet.has("execution_time")) sheet.addProperty("execution_time", 0);
        if (!sheet.has("expiration_datetime")) sheet.add("expiration_datetime", JsonNull.INSTANCE);
        sheet.addProperty("created_datetime", now());
        sheet.addProperty("modified_datetime", now());
        return insert("sheets", sheet);
    }

    // ---------------------------------------------------------------- chats

    private Res chats(Req r) {
        int me = r.user.get("id").getAsInt();
        if (r.path.equals("/api/user-list-chats/")) {
            JsonArray list = new JsonArray();
            if (!isNull(r.user, "driving_school")) {
                int school = intOf(r.user, "driving_school");
                for (JsonObject u : select("users", u -> intOf(u, "driving_school") == school && u != r.user && isStaff(u)))
                    list.add(publicUser(u.get("id").getAsInt()));
            }
            return Res.json(200, list);
        }
        if (r.path.startsWith("/api/chats/")) {
            if (r.params.containsKey("id")) {
                JsonObject chat = found(byId("chats", r.intParam("id")));
                if (!isParticipant(chat, me)) throw error(404, "Non trovato.");
                return Res.json(200, chat(chat, me));
            }
            int school = r.query.containsKey("driving_school") ? r.intQuery("driving_school") : 0;
            Instant since = parseDate(r.query.get("last_update"));
            JsonArray results = new JsonArray();
            for (JsonObject c : select("chats", c -> isParticipant(c, me) && changedSince(c, since)
                    && (school <= 0 || intOf(c, "driving_school") == school)))
                results.add(chat(c, me));
            JsonObject page = new JsonObject();
            page.addProperty("count", results.size());
            page.add("next", JsonNull.INSTANCE);
            page.add("previous", JsonNull.INSTANCE);
            page.add("results", results);
            return Res.json(200, page);
        }
        // api/messages/
        if (r.method.equals("GET")) {
            JsonObject chat = found(byId("chats", r.intQuery("chat")));
            if (!isParticipant(chat, me)) throw error(404, "Non trovato.");
            Instant since = parseDate(r.query.get("last_update"));
            List<JsonObject> list = select("messages", m -> intOf(m, "chat") == chat.get("id").getAsInt() && changedSince(m, since));
            JsonArray out = array(list);
            for (JsonObject m : list)
                if (intOf(m, "receiver") == me && intOf(m, "status") == 0) {
                    m.addProperty("status", 1);
                    chat.addProperty("last_update", now());
                }
            return Res.json(200, out);
        }
        JsonElement body = r.json();
        if (body.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) out.add(sendMessage(e.getAsJsonObject(), r.user));
            return Res.json(201, out);
        }
        return Res.json(201, sendMessage(body.getAsJsonObject(), r.user));
    }

    private JsonObject sendMessage(JsonObject body, JsonObject sender) {
        int me = sender.get("id").getAsInt();
        String text = str(body, "message");
        if (text.isEmpty()) throw fieldError("message", "Questo campo è obbligatorio.");
        JsonObject receiver = byId("users", intOf(body, "receiver"));
        if (receiver == null) throw fieldError("receiver", "Destinatario inesistente.");
        int to = receiver.get("id").getAsInt();
        JsonObject chat;
        if (intOf(body, "chat") > 0) {
            chat = byId("chats", intOf(body, "chat"));
            if (chat == null || !isParticipant(chat, me) || !isParticipant(chat, to))
                throw fieldError("chat", "Chat non valida.");
        } else {
            chat = first("chats", c -> isParticipant(c, me) && isParticipant(c, to));
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("user1", me);
                chat.addProperty("user2", to);
                chat.add("driving_school", isNull(sender, "driving_school") ? receiver.get("driving_school")
                        : sender.get("driving_school"));
                chat.addProperty("status", 0);
                chat.addProperty("created_datetime", now());
                insert("chats", chat);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("sender", me);
        message.addProperty("receiver", to);
        message.addProperty("chat", chat.get("id").getAsInt());
        message.addProperty("quiz", Math.max(0, intOf(body, "quiz")));
        message.addProperty("status", 0);
        message.addProperty("created_datetime", now());
        message.addProperty("last_update", now());
        insert("messages", message);
        chat.addProperty("last_message", text);
        chat.addProperty("last_message_datetime", now());
        chat.addProperty("last_update", now());
        return message;
    }

    private JsonObject chat(JsonObject c, int me) {
        JsonObject out = c.deepCopy();
        int other = intOf(c, "user1") == me ? intOf(c, "user2") : intOf(c, "user1");
        out.add("user1", publicUser(intOf(c, "user1")));
        out.add("user2", publicUser(intOf(c, "user2")));
        out.addProperty("receiver", other);
        int chatId = c.get("id").getAsInt();
        out.addProperty("number_new_messages", select("messages", m -> intOf(m, "chat") == chatId
                && intOf(m, "receiver") == me && intOf(m, "status") == 0).size());
        JsonObject student = byId("users", intOf(c, "user1"));
        out.addProperty("is_guest", student != null && bool(student, "is_guest"));
        return out;
    }

    private static boolean isParticipant(JsonObject chat, int user) {
        return intOf(chat, "user1") == user || intOf(chat, "user2") == user;
    }

    private static boolean isStaff(JsonObject u) {
        for (String key : new String[]{"admin_drivingschool", "teacher_lt_ds", "instructor_lt_ds"})
            if (u.has(key) && u.get(key).isJsonArray() && u.getAsJsonArray(key).size() > 0) return true;
        return false;
    }

    // ---------------------------------------------------------------- polls

    private Res pollExecutions(Req r) {
        int me = r.user.get("id").getAsInt();
        if (r.method.equals("GET")) {
            int poll = r.intQuery("poll");
            return Res.json(200, array(select("poll_executions", e -> intOf(e, "user") == me && intOf(e, "poll") == poll)));
        }
        JsonObject body = r.jsonObject();
        JsonObject execution;
        if (r.method.equals("POST")) {
            if (byId("polls", intOf(body, "poll")) == null) throw fieldError("poll", "Sondaggio inesistente.");
            execution = new JsonObject();
            execution.addProperty("user", me);
            execution.addProperty("poll", intOf(body, "poll"));
            execution.addProperty("created_datetime", now());
            insert("poll_executions", execution);
        } else {
            execution = found(byId("poll_executions", r.intParam("id")));
            if (intOf(execution, "user") != me) throw error(404, "Non trovato.");
        }
        for (String key : new String[]{"questions", "number_questions_executed", "os", "version"})
            if (body.has(key)) execution.add(key, body.get(key));
        execution.addProperty("modified_datetime", now());
        return Res.json(r.method.equals("POST") ? 201 : 200, execution);
    }

    // ---------------------------------------------------------------- contest

    private Res contest(Req r) {
        JsonObject me = r.user;
        int uid = me.get("id").getAsInt();
        JsonObject body = r.jsonObject();
        if (r.path.equals("/api/contest-user-actions/")) {
            JsonObject action = new JsonObject();
            action.addProperty("user", uid);
            action.addProperty("action", intOf(body, "action"));
            action.addProperty("created_datetime", now());
            return Res.json(201, insert("contest_user_actions", action));
        }
        String code = r.params.get("code");
        String action = r.params.get("action");
        JsonObject card = first("card_codes", c -> str(c, "code").equalsIgnoreCase(code));
        if (card == null) throw error(404, "Codice inesistente.");
        String device = str(body, "device_id");
        JsonObject status = new JsonObject();
        status.addProperty("is_winner", false);
        if (!isNull(card, "user")) {
            status.addProperty("status_code", 0);
            status.addProperty("status", "Codice già utilizzato.");
        } else if (first("card_codes", c -> intOf(c, "user") == uid
                || (!device.isEmpty() && device.equals(str(c, "device_id")))) != null) {
            status.addProperty("status_code", 1);
            status.addProperty("status", "Hai già utilizzato un codice su questo account o dispositivo.");
        } else {
            status.addProperty("status_code", 2);
            status.addProperty("status", "Codice valido.");
        }
        if (action.equals("check_code")) return Res.json(200, status);
        if (!action.equals("check_instant_win")) throw error(404, "Non trovato.");
        if (status.get("status_code").getAsInt() != 2) throw error(400, status.get("status").getAsString());
        card.addProperty("user", uid);
        card.addProperty("device_id", device);
        card.add("driving_school", body.has("driving_school") ? body.get("driving_school") : JsonNull.INSTANCE);
        card.addProperty("used_datetime", now());
        boolean winner = bool(card, "is_winner");
        me.addProperty("is_participating_contest", true);
        me.addProperty("is_playing_card", true);
        me.addProperty("is_winner_card", winner);
        status.addProperty("is_winner", winner);
        status.addProperty("status", winner ? "Hai vinto!" : "Non hai vinto, ma partecipi all'estrazione finale.");
        return Res.json(200, status);
    }

    // ---------------------------------------------------------------- e-book codes

    private Res ebookCodes(Req r) {
        int uid = r.user.get("id").getAsInt();
        if (r.intQuery("u") != uid) throw error(403, "Non hai il permesso di eseguire questa azione.");
        if (r.method.equals("GET")) {
            JsonObject code = first("ebook_codes", c -> intOf(c, "user") == uid);
            if (code == null) throw error(404, "Nessun codice associato.");
            JsonObject res = new JsonObject();
            res.addProperty("code", str(code, "code"));
            return Res.json(200, res);
        }
        String c = r.query.getOrDefault("c", "").trim();
        JsonObject code = first("ebook_codes", e -> str(e, "code").equalsIgnoreCase(c));
        if (code == null || (!isNull(code, "user") && intOf(code, "user") != uid)) throw error(400, "Codice non valido.");
        code.addProperty("user", uid);
        code.addProperty("burned_datetime", now());
        return Res.empty(204);
    }

    // ---------------------------------------------------------------- quiz videos

    private Res quizVideos(Req r) {
        JsonObject me = r.user;
        if (r.method.equals("GET")) {
            int quiz = r.intQuery("q");
            JsonObject video = first("quiz_videos", v -> intOf(v, "quiz") == quiz);
            if (video == null) throw error(404, "Video non disponibile per questo quiz.");
            int level = bool(me, "has_video_bought") ? 3 : bool(me, "has_mini_video_silver") ? 2 : bool(me, "has_mini_video_basic") ? 1 : 0;
            int needed = str(video, "pack").equals("gold") ? 3 : str(video, "pack").equals("silver") ? 2 : 1;
            if (level < needed) throw error(403, "Pacchetto video non acquistato.");
            JsonObject res = new JsonObject();
            res.add("video_url", video.get("video_url"));
            return Res.json(200, res);
        }
        switch (r.params.get("action")) {
            case "buy_quiz_video_basic":
                me.addProperty("has_mini_video_basic", true);
                break;
            case "buy_quiz_video_silver":
                me.addProperty("has_mini_video_silver", true);
                break;
            case "buy_quiz_video":
                me.addProperty("has_video_bought", true);
                break;
            default:
                throw error(404, "Non trovato.");
        }
        return Res.empty(204);
    }

    // ---------------------------------------------------------------- reviews, check-in, drivings

    private Res userRecords(Req r) {
        JsonObject me = r.user;
        int uid = me.get("id").getAsInt();
        if (r.path.equals("/api/drivings/")) {
            JsonArray out = new JsonArray();
            for (JsonObject d : select("drivings", d -> intOf(d, "student") == uid)) {
                JsonObject copy = d.deepCopy();
                copy.add("instructor", publicUser(intOf(d, "instructor")));
                copy.add("vehicle", nullable(byId("vehicles", intOf(d, "vehicle"))));
                out.add(copy);
            }
            return Res.json(200, out);
        }
        JsonObject record = r.jsonObject().deepCopy();
        record.remove("id");
        record.remove("user_id");
        record.addProperty("user", uid);
        record.addProperty("created_datetime", now());
        if (r.path.equals("/api/check-in-users/")) {
            if (isNull(me, "driving_school")) throw error(400, "Nessuna autoscuola associata.");
            record.add("driving_school", me.get("driving_school"));
            return Res.json(201, insert("check_in_users", record));
        }
        int stars = intOf(record, "stars");
        if (stars < 1 || stars > 5) throw fieldError("stars", "Valore non valido.");
        return Res.json(201, insert(r.path.contains("manual") ? "manual_reviews" : "app_reviews", record));
    }

    // ---------------------------------------------------------------- redvertising

    private Res redvertising(Req r) {
        if (r.path.equals("/api/campaign/")) {
            Instant now = Instant.now();
            return Res.json(200, array(select("campaigns", c -> bool(c, "is_active")
                    && (isNull(c, "end_datetime") || parseDate(str(c, "end_datetime")).isAfter(now)))));
        }
        if (r.path.equals("/api/advertising/")) {
            JsonObject campaign = found(byId("campaigns", r.intQuery("campaign")));
            int max = intOf(campaign, "max_impressions");
            JsonObject shown = redStatistic(campaign.get("id").getAsInt(), 0, false);
            boolean available = bool(campaign, "is_active") && (max <= 0 || shown == null || intOf(shown, "count") < max);
            JsonObject res = new JsonObject();
            res.addProperty("status_code", available ? 1 : -1);
            return Res.json(200, res);
        }
        JsonObject body = r.jsonObject();
        JsonObject campaign = byId("campaigns", intOf(body, "campaign"));
        if (campaign == null) throw fieldError("campaign", "Campagna inesistente.");
        JsonObject stat = redStatistic(campaign.get("id").getAsInt(), intOf(body, "content_type"), true);
        stat.addProperty("count", intOf(stat, "count") + 1);
        stat.addProperty("modified_datetime", now());
        return Res.json(200, stat);
    }

    private JsonObject redStatistic(int campaign, int contentType, boolean create) {
        JsonObject stat = first("campaign_statistics", s -> intOf(s, "campaign") == campaign && intOf(s, "content_type") == contentType);
        if (stat == null && create) {
            stat = new JsonObject();
            stat.addProperty("campaign", campaign);
            stat.addProperty("content_type", contentType);
            stat.addProperty("count", 0);
            insert("campaign_statistics", stat);
        }
        return stat;
    }

    // ---------------------------------------------------------------- visx

    private Res visx(Req r) {
        if (r.path.startsWith("/remote-logging")) {
            if (r.method.equals("GET")) return Res.json(200, array(table("remote_logs")));
            JsonElement body = r.json();
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : single(body))
                if (e.isJsonObject()) insert("remote_logs", e.getAsJsonObject().deepCopy());
            // The SDK reads this answer as an ad response: an empty body would count as "no ad".
            return Res.json(200, new JsonObject());
        }
        if (r.path.startsWith("/remote-config")) {
            String bundle = r.query.getOrDefault("bundle", "");
            if (bundle.isEmpty() || !"android".equals(r.query.get("platform"))) throw error(400, "bundle e platform=android richiesti.");
            JsonArray parameters = new JsonArray();
            for (JsonObject p : select("visx_remote_config", c -> str(c, "bundle").equals(bundle) || str(c, "bundle").equals("*"))) {
                JsonObject item = p.deepCopy();
                item.remove("bundle");
                parameters.add(item);
            }
            JsonObject res = new JsonObject();
            res.add("parameters", parameters);
            return Res.json(200, res);
        }
        String auid = r.query.getOrDefault("auid", "");
        JsonObject creative = first("visx_creatives", c -> str(c, "auid").equals(auid));
        if (creative == null) creative = first("visx_creatives", c -> str(c, "auid").equals("*"));
        JsonObject request = new JsonObject();
        request.addProperty("auid", auid);
        request.addProperty("filled", creative != null);
        request.addProperty("created_datetime", now());
        insert("visx_requests", request);
        // The ad comes from a seeded creative row, matched by auid or else by the "*" row, rather
        // than being picked by a live ad server. With no such row, the answer is a 200 with an
        // empty body.
        if (creative == null) return new Res(200, new byte[0], "text/html");
        String html = "<!DOCTYPE html><html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<script src=\"https://mobile-sdk-android.example/mraid.js\"></script>"
                + "<style>body{margin:0;font-family:sans-serif}#ad{display:none;text-align:center;background:#fff}"
                + "#ad img{width:100%}#ad h1{font-size:18px;margin:8px}#ad p{font-size:14px;margin:4px 8px}</style>"
                + "</head><body><div id=\"ad\" onclick=\"openAd()\">"
                + "<img src=\"" + html(str(creative, "image")) + "\" alt=\"\">"
                + "<h1>" + html(str(creative, "title")) + "</h1><p>" + html(str(creative, "text")) + "</p></div>"
                + "<script>function openAd(){if(window.mraid){mraid.open('" + html(str(creative, "click_url")) + "');}}"
                + "function show(){document.getElementById('ad').style.display='block';}"
                + "if(window.mraid&&mraid.getState()==='loading'){mraid.addEventListener('ready',show);}else{show();}"
                + "</script></body></html>";
        return new Res(200, html.getBytes(StandardCharsets.UTF_8), "text/html");
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    // ---------------------------------------------------------------- media

    private Res mediaFile(Req r) {
        String name = r.params.containsKey("folder") ? r.params.get("folder") + "/" + r.params.get("name") : r.params.get("name");
        byte[] data = media.get(name);
        if (data == null && seed.has("media") && seed.getAsJsonObject("media").has(name)) {
            JsonObject spec = seed.getAsJsonObject("media").getAsJsonObject(name);
            // An image named in the seed's media object is drawn on its first request as a framed
            // two-colour gradient PNG of the given size and colours, then kept in media. A real
            // media server would send a stored image file instead; only pictures uploaded through
            // the users route are real bytes here.
            data = png(intOf(spec, "width"), intOf(spec, "height"), rgb(str(spec, "top")), rgb(str(spec, "bottom")));
            media.put(name, data);
        }
        if (data == null) throw error(404, "Non trovato.");
        return new Res(200, data, name.endsWith(".jpg") ? "image/jpeg" : "image/png");
    }

    private static int rgb(String hex) {
        return Integer.parseInt(hex.replace("#", ""), 16);
    }

    /** A vertical two-colour gradient PNG with a light frame, encoded by hand (no AWT). */
    static byte[] png(int width, int height, int top, int bottom) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int frame = Math.max(2, Math.min(width, height) / 40);
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                boolean edge = x < frame || y < frame || x >= width - frame || y >= height - frame;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int a = (top >> shift) & 0xff, b = (bottom >> shift) & 0xff;
                    raw.write(edge ? 0xf5 : a + (b - a) * y / Math.max(1, height - 1));
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) zipped.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        pngChunk(out, "IHDR", header.array());
        pngChunk(out, "IDAT", zipped.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                res = dispatch(r);
            }
        } catch (ApiError e) {
            res = Res.json(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("detail", "Errore del server: " + e);
            body.addProperty("error_description", "Errore del server.");
            res = Res.json(500, body);
        }
        if (res.type != null) ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Res dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(r.path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params = params;
            r.user = userFromToken(r.header("Authorization"));
            if (route.auth && r.user == null) {
                JsonObject body = new JsonObject();
                body.addProperty("detail", "Authentication credentials were not provided.");
                body.addProperty("error_description", "Sessione scaduta, effettua di nuovo l'accesso.");
                return Res.json(401, body);
            }
            return route.handler.handle(r);
        }
        if (pathKnown) throw error(405, "Metodo \"" + r.method + "\" non consentito.");
        throw error(404, "Non trovato.");
    }

    private void on(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private interface Handler {
        Res handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String path) {
            String[] segments = split(path);
            if (segments.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                else if (!parts[i].equals(segments[i])) return null;
            }
            return params;
        }

        static String[] split(String path) {
            return path.replaceAll("^/+|/+$", "").split("/+");
        }
    }

    private static final class Part {
        String filename;
        byte[] data;
    }

    private static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        final HttpExchange ex;
        Map<String, String> params = new HashMap<>();
        JsonObject user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = ex.getRequestURI().getRawPath();
            String decoded = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
            path = decoded.endsWith("/") ? decoded : decoded + "/";
            query = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String language() {
            String l = header("Accept-Language");
            return l == null || l.isEmpty() ? "it" : l.split("[-_,;]")[0].trim().toLowerCase(Locale.ROOT);
        }

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw error(400, "JSON non valido.");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw error(400, "Atteso un oggetto JSON.");
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                Map<String, String> map = new HashMap<>();
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (String key : o.keySet()) map.put(key, o.get(key).isJsonNull() ? "" : o.get(key).getAsString());
                return map;
            }
            return parseForm(text);
        }

        boolean multipart() {
            String type = header("Content-Type");
            return (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/"))
                    || new String(body, 0, Math.min(2, body.length), StandardCharsets.ISO_8859_1).equals("--");
        }

        Map<String, Part> parts() {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String type = header("Content-Type");
            Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            String boundary = m != null && m.find() ? m.group(1) : text.substring(2, text.indexOf("\r\n"));
            Map<String, Part> parts = new LinkedHashMap<>();
            for (String chunk : text.split(Pattern.quote("--" + boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Part part = new Part();
                part.filename = file.find() ? file.group(1) : null;
                part.data = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.find() ? name.group(1) : "part" + parts.size(), part);
            }
            return parts;
        }

        int intParam(String key) {
            return toInt(params.get(key), key);
        }

        int intQuery(String key) {
            return toInt(query.get(key), key);
        }

        double doubleQuery(String key) {
            try {
                return Double.parseDouble(query.get(key));
            } catch (RuntimeException e) {
                throw fieldError(key, "Numero non valido.");
            }
        }

        private static int toInt(String value, String key) {
            try {
                return Integer.parseInt(value.trim());
            } catch (RuntimeException e) {
                throw fieldError(key, "Numero intero non valido.");
            }
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    private static final class Res {
        static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        final int status;
        final byte[] body;
        final String type;

        Res(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, GSON.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        static Res empty(int status) {
            return new Res(status, new byte[0], null);
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private static ApiError error(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", detail);
        body.addProperty("error_description", detail);
        return new ApiError(status, body);
    }

    private static ApiError fieldError(String field, String message) {
        JsonObject body = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        body.add(field, messages);
        body.addProperty("error_description", message);
        return new ApiError(400, body);
    }

    private static ApiError oauthError(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        if (description != null) body.addProperty("error_description", description);
        return new ApiError(status, body);
    }

    // ---------------------------------------------------------------- state helpers

    private List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject insert(String name, JsonObject row) {
        int id = 0;
        for (JsonObject o : table(name)) id = Math.max(id, intOf(o, "id"));
        row.addProperty("id", id + 1);
        table(name).add(row);
        return row;
    }

    private JsonObject byId(String name, int id) {
        return first(name, o -> intOf(o, "id") == id);
    }

    /** The row with this id in the given language, else in any language. */
    private JsonObject byIdInLanguage(String name, int id, String lang) {
        JsonObject row = first(name, o -> intOf(o, "id") == id && lang.equals(str(o, "language")));
        return row != null ? row : byId(name, id);
    }

    private JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonObject o : table(name)) if (test.test(o)) return o;
        return null;
    }

    private List<JsonObject> select(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(name)) if (test.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(o -> intOf(o, key)));
        return out;
    }

    private JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(o.deepCopy());
        return out;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject found(JsonObject o) {
        if (o == null) throw error(404, "Non trovato.");
        return o;
    }

    private static JsonElement nullable(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o.deepCopy();
    }

    /**
     * Replaces the "{base}" prefix of seed strings with this server's base URL, and a "{now}" string
     * (e.g. "{now}-86400") with the start's time in epoch seconds plus the signed offset that follows.
     */
    private JsonElement resolveBase(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolveBase(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveBase(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{base}")) {
            return new JsonPrimitive(base + e.getAsString().substring("{base}".length()));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{now}")) {
            return new JsonPrimitive(String.valueOf(System.currentTimeMillis() / 1000L + Long.parseLong(e.getAsString().substring("{now}".length()))));
        }
        return e;
    }

    private static boolean isNull(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return isNull(o, key) ? "" : o.get(key).getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        if (isNull(o, key)) return 0;
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            throw fieldError(key, "Numero intero non valido.");
        }
    }

    private static boolean bool(JsonObject o, String key) {
        if (isNull(o, key)) return false;
        JsonElement e = o.get(key);
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString());
    }

    private String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String now() {
        return ISO.format(Instant.now());
    }

    /** True when the row's modified_datetime (or last_update) is at or after since; null since is "always". */
    private static boolean changedSince(JsonObject o, Instant since) {
        if (since == null) return true;
        String stamp = !isNull(o, "modified_datetime") ? str(o, "modified_datetime") : str(o, "last_update");
        Instant when = parseDate(stamp);
        return when == null || !when.isBefore(since);
    }

    /**
     * Reads the app's dates: "yyyy-MM-dd'T'HH:mm:ss[.fraction]Z" or "yyyy-MM-dd". As in the app's
     * SimpleDateFormat "SSSSSS" pattern, the fraction is read as a count of milliseconds.
     */
    static Instant parseDate(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        Matcher m = DATE.matcher(text.trim());
        if (!m.matches()) throw fieldError("date", "Data non valida: " + text);
        if (m.group(2) == null) return LocalDate.parse(m.group(1)).atStartOfDay().toInstant(ZoneOffset.UTC);
        String time = m.group(2).length() == 5 ? m.group(2) + ":00" : m.group(2);
        Instant t = LocalDateTime.parse(m.group(1) + "T" + time).toInstant(ZoneOffset.UTC);
        if (m.group(3) != null) t = t.plusMillis(Long.parseLong(m.group(3)));
        String zone = m.group(4);
        if (zone != null && !zone.equals("Z")) {
            int sign = zone.startsWith("-") ? -1 : 1;
            String digits = zone.substring(1).replace(":", "");
            t = t.minusSeconds(sign * (Integer.parseInt(digits.substring(0, 2)) * 3600L + Integer.parseInt(digits.substring(2)) * 60L));
        }
        return t;
    }
}
