// Stand-in for the insurer's REST backend on 127.0.0.1: AuthorisationApi's token and key endpoints, LoggingApi's event log, PersonApi's person record, claim consents, policies and eligibilities, MeldaVexApiV3's member profile, activity feed, ID linking, reward partners, voucher claims and hero-nomination email, PersonApi's service registrations, DalroDorApi's positive-mind registration email, the one-time password endpoints and call-back request, AuthorizedReferenceApi's team, PersonApi's group scheme, ReferenceApi's maintenance and AppConfigApi's config parameters, WHApi's consultation bookings and available slots, RenbeTorApi's symptom-checker traversal start, answers (respond, revisit) and conclusion report, TordeTorAPI's snap-and-send claim submission, PersonApi's partner bank account (read, validated, saved) and push device-token registration, state in memory from stubs/backend/seed.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStandIn implements AutoCloseable {
    private static final String CLAIMS = "https://www.mivania.ie/public/identity/claims/";

    private final JsonObject seed;
    private final KeyPair keyPair;
    private final HttpServer server;
    /** Issued refresh tokens and the member each belongs to. */
    private final Map<String, JsonObject> refreshTokens = new ConcurrentHashMap<>();
    /** Issued access tokens and the member each belongs to. */
    private final Map<String, JsonObject> accessTokens = new ConcurrentHashMap<>();
    /** Issued id tokens (the JWT the app's authenticator sends as bearer after a 401) and their member. */
    private final Map<String, JsonObject> idTokens = new ConcurrentHashMap<>();
    /** Event-log entries accepted so far, in arrival order. */
    private final List<JsonObject> eventLogs = new ArrayList<>();
    /** Claim consents last submitted, by person id. */
    private final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
    /** One-time passwords sent and not yet used, by partner id. */
    private final Map<String, String> oneTimePasswords = new ConcurrentHashMap<>();
    /** Consultations booked so far, in booking order; a booking's id is its position plus one. */
    private final List<JsonObject> bookings = new ArrayList<>();
    /** Symptom-checker traversals started so far, by traversal id: the algorithm each follows. */
    private final Map<String, JsonObject> traversals = new ConcurrentHashMap<>();
    /** Meldavex hero-nomination emails accepted so far, in arrival order, each with its sender's person id. */
    private final List<JsonObject> nominations = new ArrayList<>();
    /** Positive-mind registration emails accepted so far, in arrival order, each with its sender's person id. */
    private final List<JsonObject> positiveMindRegistrations = new ArrayList<>();
    /** Services each person has registered for, by person id. */
    private final Map<String, List<Integer>> serviceRegistrations = new ConcurrentHashMap<>();
    /** Snap-and-send claims accepted so far, in arrival order, each with its sender's person id. */
    private final List<JsonObject> submissions = new ArrayList<>();
    /** Push device tokens registered so far, by partner id (the last one registered). */
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    /** Call-back requests accepted so far, in arrival order, each with its sender's person id. */
    private final List<JsonObject> callbacks = new ArrayList<>();
    /** Meldavex vouchers claimed so far, by person id and voucher id: the code handed out. */
    private final Map<String, String> claimedVouchers = new ConcurrentHashMap<>();

    public BackendStandIn(Path seedFile) throws Exception {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/token_key", this::tokenKey);
        server.createContext("/auth/oauth/v2/token", this::token);
        server.createContext("/api/v1/eventlogs", this::eventLog);
        server.createContext("/api/v1/persons/", this::personConsents);
        server.createContext("/api/v4/persons/", this::eligibilities);
        server.createContext("/api/v1/otp", this::oneTimePassword);
        server.createContext("/api/v1/registerCallback", this::registerCallback);
        server.createContext("/api/v1/reference/myteam", this::myTeam);
        server.createContext("/api/v1/groupschemes/", this::groupScheme);
        server.createContext("/api/v1/config/", this::configParameter);
        server.createContext("/api/v1/reference/maintenance", this::maintenance);
        server.createContext("/api/v1/consultation/", this::consultation);
        server.createContext("/api/v2/chattraversals", this::traversal);
        server.createContext("/api/v2/email/meldavex", this::meldavexNomination);
        server.createContext("/api/v2/email/positive-minds", this::positiveMindRegistration);
        server.createContext("/api/v1/parkrun/digitalRewards/categories", this::meldavexPartners);
        server.createContext("/api/v1/submissions", this::claimSubmission);
        server.createContext("/api/v1/partners/", this::partnerAccount);
        server.start();
    }

    /** Starts on a free loopback port with the seed file of this directory. */
    public static BackendStandIn start() throws Exception {
        return new BackendStandIn(Path.of("stubs", "backend", "seed.json"));
    }

    /** Base URL to hand to the app's environment setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Whether the access token was issued here and is still known. */
    public boolean isIssuedAccessToken(String token) {
        return accessTokens.containsKey(token);
    }

    /** The event-log entries accepted so far. */
    public synchronized List<JsonObject> eventLogs() {
        return new ArrayList<>(eventLogs);
    }

    /** The call-back requests accepted so far. */
    public synchronized List<JsonObject> callbacks() {
        return new ArrayList<>(callbacks);
    }

    /** The hero-nomination emails accepted so far. */
    public synchronized List<JsonObject> nominations() {
        return new ArrayList<>(nominations);
    }

    /** The positive-mind registration emails accepted so far. */
    public synchronized List<JsonObject> positiveMindRegistrations() {
        return new ArrayList<>(positiveMindRegistrations);
    }

    /** The push device token last registered for a partner id, or null. */
    public String deviceToken(String partnerId) {
        return deviceTokens.get(partnerId);
    }

    /** The bank account on file for the seed member with that partner id (null when none). */
    public synchronized JsonObject accountOnFile(String partnerId) {
        for (JsonElement candidate : seed.getAsJsonArray("members")) {
            JsonObject member = candidate.getAsJsonObject();
            if (member.get("partnerId").getAsString().equals(partnerId)) {
                return member.has("account") ? member.getAsJsonObject("account").deepCopy() : null;
            }
        }
        return null;
    }

    /** The snap-and-send claims accepted so far. */
    public synchronized List<JsonObject> submissions() {
        return new ArrayList<>(submissions);
    }

    /**
     * POST /api/v1/submissions: a signed-in member's claim (commonClaimData with uuid, policyHolderPartnerId,
     * policyNumber, email; one or more receipts), 201 when accepted; a claim uuid already accepted is refused (409).
     */
    private synchronized void claimSubmission(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        JsonObject claim = body.has("commonClaimData") && body.get("commonClaimData").isJsonObject()
                ? body.getAsJsonObject("commonClaimData") : null;
        if (claim == null || !claim.has("uuid") || !claim.has("policyNumber") || !claim.has("policyHolderPartnerId")
                || !body.has("receipts") || !body.get("receipts").isJsonArray() || body.getAsJsonArray("receipts").size() == 0) {
            send(exchange, 400, error("invalid_claim"));
            return;
        }
        for (JsonObject earlier : submissions) {
            if (earlier.getAsJsonObject("commonClaimData").get("uuid").getAsString().equals(claim.get("uuid").getAsString())) {
                send(exchange, 409, error("duplicate_claim"));
                return;
            }
        }
        body.addProperty("personId", member.get("personId").getAsString());
        submissions.add(body);
        send(exchange, 201, body);
    }

    /** POST /api/v2/email/meldavex: a signed-in member's hero-nomination email (fromAddress, subject, emailBody), 201 when accepted. */
    private synchronized void meldavexNomination(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        if (!body.has("fromAddress") || !body.has("subject") || !body.has("emailBody")) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        body.addProperty("personId", member.get("personId").getAsString());
        nominations.add(body);
        send(exchange, 201, body);
    }

    /**
     * POST /api/v2/email/positive-minds: a member's positive-mind programme registration email (partnerId, subject,
     * fromAddress, content; the app's client sends no token), 201 when accepted; an unknown partner id is refused (404).
     */
    private synchronized void positiveMindRegistration(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        if (!body.has("partnerId") || !body.has("subject") || !body.has("fromAddress") || !body.has("content")) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        JsonObject member = null;
        for (JsonElement candidate : seed.getAsJsonArray("members")) {
            if (candidate.getAsJsonObject().get("partnerId").getAsString().equals(body.get("partnerId").getAsString())) {
                member = candidate.getAsJsonObject();
            }
        }
        if (member == null) {
            send(exchange, 404, error("not_found"));
            return;
        }
        body.addProperty("personId", member.get("personId").getAsString());
        positiveMindRegistrations.add(body);
        send(exchange, 201, body);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void tokenKey(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("key", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        send(exchange, 200, body);
    }

    private void token(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!knownClient(form.get("client_id"), form.get("client_secret"))) {
            send(exchange, 401, error("invalid_client"));
            return;
        }
        JsonObject member;
        String grant = String.valueOf(form.get("grant_type"));
        if (grant.equals("password")) {
            member = memberFor(form.get("username"), form.get("password"));
        } else if (grant.equals("refresh_token")) {
            // A refresh token is good once: it is replaced by the one issued now.
            member = form.get("refresh_token") == null ? null : refreshTokens.remove(form.get("refresh_token"));
        } else {
            send(exchange, 400, error("unsupported_grant_type"));
            return;
        }
        if (member == null) {
            send(exchange, 401, error("invalid_grant"));
            return;
        }
        send(exchange, 200, issueTokens(member, form.getOrDefault("scope", "")));
    }

    /** Accepts an entry for a known partner with an event type, refuses anything else. */
    private void eventLog(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject entry;
        try {
            entry = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        boolean knownPartner = false;
        for (JsonElement member : seed.getAsJsonArray("members")) {
            knownPartner |= entry.has("partnerId")
                    && member.getAsJsonObject().get("partnerId").getAsString().equals(entry.get("partnerId").getAsString());
        }
        if (!knownPartner || !entry.has("eventTypeId") || entry.get("eventTypeId").getAsInt() <= 0) {
            send(exchange, 400, error("invalid_event"));
            return;
        }
        synchronized (this) {
            eventLogs.add(entry);
        }
        send(exchange, 201, entry);
    }

    /** GET /api/v1/persons/{personId}/meldavex: the signed-in person's meldavex profile, 404 when there is none. */
    private void meldavexUser(HttpExchange exchange, String personId) throws IOException {
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
        } else if (!member.get("personId").getAsString().equals(personId) || !member.has("meldavex")) {
            send(exchange, 404, error("not_found"));
        } else {
            send(exchange, 200, member.getAsJsonObject("meldavex"));
        }
    }

    /**
     * POST /api/v1/persons/{personId}/meldavex?meldavexCode=...: links the member's Meldavex ID; 200 when
     * the code is the athlete id on the member's Meldavex record, 400 when it does not match their details.
     */
    private void meldavexLink(HttpExchange exchange, String personId) throws IOException {
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        String code = null;
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            if (pair.startsWith("meldavexCode=")) {
                code = pair.substring("meldavexCode=".length());
            }
        }
        boolean matches = member.has("meldavex") && code != null
                && member.getAsJsonObject("meldavex").get("athleteId").getAsString().equals(code);
        if (matches) {
            linkMeldavex(personId);
        }
        send(exchange, matches ? 200 : 400, matches ? new JsonObject() : error("details_do_not_match"));
    }

    /** Marks the seed member with this person id as linked to Meldavex: a registered Meldavex (1010) eligibility. */
    public synchronized void linkMeldavex(String personId) {
        for (JsonElement candidate : seed.getAsJsonArray("members")) {
            JsonObject member = candidate.getAsJsonObject();
            if (member.get("personId").getAsString().equals(personId)) {
                for (JsonElement service : member.getAsJsonArray("eligibilities")) {
                    if (service.getAsJsonObject().get("serviceId").getAsInt() == 1010) {
                        service.getAsJsonObject().addProperty("registered", true);
                        return;
                    }
                }
                JsonObject service = new JsonObject();
                service.addProperty("serviceId", 1010);
                service.addProperty("serviceName", "Meldavex");
                service.addProperty("registered", true);
                member.getAsJsonArray("eligibilities").add(service);
            }
        }
    }

    /** The signed-in member's Meldavex reward balance as the stand-in holds it now. */
    public synchronized int meldavexBalance(String personId) {
        for (JsonElement candidate : seed.getAsJsonArray("members")) {
            JsonObject member = candidate.getAsJsonObject();
            if (member.get("personId").getAsString().equals(personId)) {
                return member.getAsJsonObject("meldavex").get("totalBalance").getAsInt();
            }
        }
        throw new IllegalArgumentException(personId);
    }

    /**
     * POST /api/v1/persons/{personId}/meldavex/vouchers/{voucherId}: claims a reward partner's voucher for the
     * signed-in member: the member's balance goes down by the voucher's amount and a code with its expiry is
     * handed out; 404 for an unknown voucher, 409 when the member claimed that voucher already, 400 when the
     * balance is short.
     */
    private synchronized void meldavexVoucherClaim(HttpExchange exchange, String personId, String voucherId) throws IOException {
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId) || !member.has("meldavex")) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        JsonObject reward = null;
        if (seed.has("meldavexPartners")) {
            for (JsonElement partner : seed.getAsJsonArray("meldavexPartners")) {
                for (JsonElement candidate : partner.getAsJsonObject().getAsJsonArray("rewards")) {
                    if (candidate.getAsJsonObject().get("voucherId").getAsString().equals(voucherId)) {
                        reward = candidate.getAsJsonObject();
                    }
                }
            }
        }
        JsonObject profile = member.getAsJsonObject("meldavex");
        if (reward == null) {
            send(exchange, 404, error("not_found"));
        } else if (claimedVouchers.containsKey(personId + "/" + voucherId)) {
            send(exchange, 409, error("voucher_already_claimed"));
        } else if (profile.get("totalBalance").getAsInt() < reward.get("voucherAmount").getAsInt()) {
            send(exchange, 400, error("insufficient_balance"));
        } else {
            profile.addProperty("totalBalance", profile.get("totalBalance").getAsInt() - reward.get("voucherAmount").getAsInt());
            String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            claimedVouchers.put(personId + "/" + voucherId, code);
            JsonObject body = new JsonObject();
            body.addProperty("claimedCode", code);
            body.addProperty("expiry", DateTimeFormatter.ISO_INSTANT.format(Instant.now().plusSeconds(90L * 24 * 3600)
                    .truncatedTo(java.time.temporal.ChronoUnit.SECONDS)));
            send(exchange, 200, body);
        }
    }

    /** GET /api/v1/parkrun/digitalRewards/categories: the Meldavex reward partners, for a signed-in member. */
    private void meldavexPartners(HttpExchange exchange) throws IOException {
        if (signedInMember(exchange) == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject body = new JsonObject();
        body.add("content", seed.has("meldavexPartners") ? seed.getAsJsonArray("meldavexPartners") : new JsonArray());
        send(exchange, 200, body);
    }

    /**
     * GET /api/v1/persons/{personId}/meldavex/activity: the signed-in person's meldavex activity feed,
     * only the entries of the given activityType when the type query is set; 404 without a profile.
     */
    private void meldavexActivity(HttpExchange exchange, String personId) throws IOException {
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId) || !member.has("meldavex")) {
            send(exchange, 404, error("not_found"));
            return;
        }
        String type = null;
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            if (pair.startsWith("type=")) {
                type = pair.substring(5);
            }
        }
        JsonArray content = new JsonArray();
        if (member.has("meldavexActivity")) {
            for (JsonElement element : member.getAsJsonArray("meldavexActivity")) {
                if (type == null || element.getAsJsonObject().get("activityType").getAsString().equals(type)) {
                    content.add(element);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("content", content);
        send(exchange, 200, body);
    }

    /** GET /api/v1/persons/{personId}: the signed-in person's own record (names, e-mail, mobile). */
    private void person(HttpExchange exchange, String personId) throws IOException {
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        JsonObject member = accessTokens.containsKey(bearer) ? accessTokens.get(bearer) : idTokens.get(bearer);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
        } else if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
        } else {
            JsonObject body = member.getAsJsonObject("person").deepCopy();
            body.addProperty("personId", personId);
            body.addProperty("email", member.get("username").getAsString());
            send(exchange, 200, body);
        }
    }

    /**
     * GET /api/v1/persons/{personId}/policies/{policyId} for the signed-in person: that policy of the
     * member's, with its term, plan, the member's linked persons as the insured persons (age from their
     * date of birth) and the member as the policy holder; 404 when the member has no such policy.
     */
    private void policy(HttpExchange exchange, String personId, String policyId) throws IOException {
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        JsonObject member = accessTokens.containsKey(bearer) ? accessTokens.get(bearer) : idTokens.get(bearer);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        for (JsonElement element : member.getAsJsonArray("policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (!policy.get("policyId").getAsString().equals(policyId)) {
                continue;
            }
            JsonArray insuredPersons = new JsonArray();
            for (JsonElement linked : member.getAsJsonArray("linkedPersons")) {
                JsonObject insured = linked.getAsJsonObject().deepCopy();
                insured.add("plan", policy.get("plan"));
                insured.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(
                        insured.get("dateOfBirth").getAsString()), java.time.LocalDate.now(ZoneOffset.UTC)).getYears());
                insured.add("links", new JsonArray());
                insuredPersons.add(insured);
            }
            JsonObject holder = new JsonObject();
            holder.addProperty("personId", personId);
            JsonObject body = new JsonObject();
            body.addProperty("policyId", policyId);
            body.add("reference", policy.get("reference"));
            body.add("termStartDate", policy.get("inceptionDate"));
            body.add("termEndDate", policy.get("termEndDate"));
            body.add("productCode", policy.get("productCode"));
            body.add("plan", policy.get("plan"));
            body.add("insuredPersons", insuredPersons);
            body.add("policyHolder", holder);
            send(exchange, 200, body);
            return;
        }
        send(exchange, 404, error("not_found"));
    }

    /**
     * GET /api/v1/persons/{personId}/policies for the signed-in person: the member's policies, only
     * those in force today unless includePastFutureOffset=true.
     */
    private void policies(HttpExchange exchange, String personId) throws IOException {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String bearer = authorization.replaceFirst("^Bearer ", "");
        JsonObject member = accessTokens.containsKey(bearer) ? accessTokens.get(bearer) : idTokens.get(bearer);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        boolean all = String.valueOf(exchange.getRequestURI().getQuery()).contains("includePastFutureOffset=true");
        String today = java.time.LocalDate.now(ZoneOffset.UTC).toString();
        JsonArray content = new JsonArray();
        for (JsonElement element : member.getAsJsonArray("policies")) {
            JsonObject policy = element.getAsJsonObject();
            boolean inForce = policy.get("inceptionDate").getAsString().compareTo(today) <= 0
                    && policy.get("termEndDate").getAsString().compareTo(today) >= 0;
            if (all || inForce) {
                content.add(policy);
            }
        }
        JsonObject body = new JsonObject();
        body.add("links", new JsonArray());
        body.add("content", content);
        send(exchange, 200, body);
    }

    /**
     * GET /api/v1/persons/{personId}/linked-persons?type=...: the persons a claim of the signed-in
     * member may be for (the member and those on the member's policies, from the seed's linkedPersons).
     */
    private void linkedPersons(HttpExchange exchange, String personId) throws IOException {
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
        } else if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
        } else {
            JsonObject body = new JsonObject();
            body.add("content", member.has("linkedPersons") ? member.getAsJsonArray("linkedPersons").deepCopy() : new JsonArray());
            send(exchange, 200, body);
        }
    }

    /** GET and POST /api/v1/persons/{personId}/consents/claims, for the signed-in person only. */
    private void personConsents(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length == 6 && path[5].equals("meldavex")) {
            if (exchange.getRequestMethod().equals("POST")) {
                meldavexLink(exchange, path[4]);
                return;
            }
            meldavexUser(exchange, path[4]);
            return;
        }
        if (path.length == 7 && path[5].equals("meldavex") && path[6].equals("activity")) {
            meldavexActivity(exchange, path[4]);
            return;
        }
        if (path.length == 8 && path[5].equals("meldavex") && path[6].equals("vouchers") && exchange.getRequestMethod().equals("POST")) {
            meldavexVoucherClaim(exchange, path[4], path[7]);
            return;
        }
        if (path.length == 6 && path[5].equals("policies")) {
            policies(exchange, path[4]);
            return;
        }
        if (path.length == 7 && path[5].equals("policies")) {
            policy(exchange, path[4], path[6]);
            return;
        }
        if (path.length == 6 && path[5].equals("linked-persons")) {
            linkedPersons(exchange, path[4]);
            return;
        }
        if (path.length == 6 && path[5].equals("service-registrations")) {
            serviceRegistration(exchange, path[4]);
            return;
        }
        if (path.length == 5) {
            person(exchange, path[4]);
            return;
        }
        if (path.length == 7 && path[5].equals("account") && path[6].equals("validate")) {
            validateAccount(exchange, path[4]);
            return;
        }
        if (path.length != 7 || !path[5].equals("consents") || !path[6].equals("claims")) {
            send(exchange, 404, error("not_found"));
            return;
        }
        String personId = path[4];
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        if (exchange.getRequestMethod().equals("POST")) {
            JsonObject body;
            try {
                body = readJson(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, error("invalid_body"));
                return;
            }
            JsonObject stored = new JsonObject();
            for (String flag : new String[] {"consentAdvisory", "consentMarketing", "consentSurveys"}) {
                stored.addProperty(flag, body.has(flag) && body.get(flag).getAsBoolean());
            }
            stored.addProperty("consentDate", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
            stored.addProperty("personId", personId);
            stored.add("links", new JsonArray());
            consents.put(personId, stored);
            send(exchange, 201, stored);
        } else if (consents.containsKey(personId)) {
            send(exchange, 200, consents.get(personId));
        } else {
            send(exchange, 404, error("no_consents"));
        }
    }

    /**
     * POST /api/v1/consultation/{partnerId} books a slot (503 when that staff member's slot is already
     * booked), GET /api/v1/consultation/{partnerId}/{serviceId} lists the partner's live bookings for the
     * service, DELETE /api/v1/consultation/{partnerId}/{bookingId} cancels one.
     */
    private synchronized void consultation(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.length == 5) {
            JsonObject body;
            try {
                body = readJson(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, error("invalid_body"));
                return;
            }
            for (JsonObject booking : bookings) {
                if (!booking.has("cancelled") && booking.get("staffId").equals(body.get("staffId"))
                        && booking.get("bookingStartDate").equals(body.get("slotDate"))) {
                    send(exchange, 503, error("slot_taken"));
                    return;
                }
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("bookingId", bookings.size() + 1);
            booking.add("bookingStartDate", body.get("slotDate"));
            booking.add("bookingEndDate", body.get("slotEndDate"));
            booking.add("staffId", body.get("staffId"));
            booking.add("serviceId", body.get("serviceId"));
            booking.addProperty("partnerId", path[4]);
            bookings.add(booking);
            JsonObject answer = new JsonObject();
            answer.add("bookingId", booking.get("bookingId"));
            answer.add("startDateTime", booking.get("bookingStartDate"));
            answer.add("slotEndDate", booking.get("bookingEndDate"));
            send(exchange, 201, answer);
        } else if (method.equals("POST") && path.length == 6 && path[5].equals("available-slots")) {
            availableSlots(exchange);
        } else if ((method.equals("GET") || method.equals("DELETE")) && path.length == 6) {
            JsonArray meetings = new JsonArray();
            for (JsonObject booking : bookings) {
                boolean mine = booking.get("partnerId").getAsString().equals(path[4]) && !booking.has("cancelled");
                if (mine && method.equals("DELETE") && booking.get("bookingId").getAsString().equals(path[5])) {
                    booking.addProperty("cancelled", true);
                    send(exchange, 200, new JsonObject());
                    return;
                }
                if (mine && booking.get("serviceId").getAsString().equals(path[5])) {
                    JsonObject meeting = new JsonObject();
                    for (String field : new String[] {"bookingId", "bookingStartDate", "bookingEndDate"}) {
                        meeting.add(field, booking.get(field));
                    }
                    meetings.add(meeting);
                }
            }
            if (method.equals("DELETE")) {
                send(exchange, 404, error("not_found"));
                return;
            }
            JsonObject answer = new JsonObject();
            answer.add("meetings", meetings);
            send(exchange, 200, answer);
        } else {
            send(exchange, 404, error("not_found"));
        }
    }

    /**
     * POST /api/v1/consultation/{partnerId}/available-slots: from slotDate to slotEndDate (UTC), one slot per
     * staff member at each of the seed's consultation hours, less the slots booked and not cancelled.
     */
    private void availableSlots(HttpExchange exchange) throws IOException {
        Instant from;
        Instant to;
        try {
            JsonObject body = readJson(exchange);
            from = Instant.parse(body.get("slotDate").getAsString());
            to = Instant.parse(body.get("slotEndDate").getAsString());
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        JsonObject hours = seed.getAsJsonObject("consultationSlots");
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
        JsonArray available = new JsonArray();
        for (java.time.LocalDate day = from.atZone(ZoneOffset.UTC).toLocalDate();
                !day.isAfter(to.atZone(ZoneOffset.UTC).toLocalDate()); day = day.plusDays(1)) {
            for (JsonElement hour : hours.getAsJsonArray("hoursUtc")) {
                Instant start = day.atTime(hour.getAsInt(), 0).toInstant(ZoneOffset.UTC);
                if (start.isBefore(from) || !start.isBefore(to)) {
                    continue;
                }
                for (JsonElement staff : hours.getAsJsonArray("staffIds")) {
                    boolean booked = false;
                    for (JsonObject booking : bookings) {
                        booked |= !booking.has("cancelled") && booking.get("staffId").equals(staff)
                                && booking.get("bookingStartDate").getAsString().equals(format.format(start));
                    }
                    if (!booked) {
                        JsonObject slot = new JsonObject();
                        slot.add("staffId", staff);
                        slot.addProperty("slotDateTime", format.format(start));
                        slot.addProperty("slotEndDate", format.format(start.plusSeconds(60L * hours.get("lengthMinutes").getAsInt())));
                        available.add(slot);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("available", available);
        answer.addProperty("totalCount", available.size());
        send(exchange, 200, answer);
    }

    /** The text of the last SMS sent to the member with this partner id, as the phone would receive it. */
    public String lastSmsTo(String partnerId) {
        return "Your code is " + oneTimePasswords.get(partnerId);
    }

    /** POST /api/v1/otp sends a new code to the signed-in member; POST /api/v1/otp/validate checks one, once. */
    private void oneTimePassword(HttpExchange exchange) throws IOException {
        JsonObject member = signedInMember(exchange);
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        if (member == null || !body.has("partnerId") || !member.get("partnerId").getAsString().equals(body.get("partnerId").getAsString())) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        String partnerId = body.get("partnerId").getAsString();
        if (exchange.getRequestURI().getPath().equals("/api/v1/otp")) {
            oneTimePasswords.put(partnerId, String.format("%05d", new java.security.SecureRandom().nextInt(100_000)));
            send(exchange, 201, new JsonObject());
        } else if (!oneTimePasswords.containsKey(partnerId)) {
            send(exchange, 404, error("no_code_sent"));
        } else if (body.has("pin") && oneTimePasswords.get(partnerId).equals(body.get("pin").getAsString())) {
            oneTimePasswords.remove(partnerId);
            send(exchange, 200, new JsonObject());
        } else {
            send(exchange, 422, error("wrong_code"));
        }
    }

    /** POST /api/v1/registerCallback: a signed-in member's request to be called back on a number; kept, and answered with its id. */
    private void registerCallback(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject request;
        try {
            request = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        for (String field : new String[] {"policyNumber", "firstName", "lastName", "phoneNumber", "campaignName", "type"}) {
            if (!request.has(field) || request.get(field).isJsonNull()) {
                send(exchange, 400, error("missing_" + field));
                return;
            }
        }
        JsonObject kept = request.deepCopy();
        kept.addProperty("personId", member.get("personId").getAsString());
        kept.addProperty("callbackId", UUID.randomUUID().toString());
        synchronized (this) {
            callbacks.add(kept);
        }
        send(exchange, 201, kept);
    }

    /**
     * GET /api/v4/persons/{personId}/eligibilities: the seeded services of that member, each on its policy, marked
     * registered once the member has registered for it.
     */
    private void eligibilities(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject member = null;
        for (JsonElement candidate : seed.getAsJsonArray("members")) {
            if (path.length == 6 && path[5].equals("eligibilities")
                    && candidate.getAsJsonObject().get("personId").getAsString().equals(path[4])) {
                member = candidate.getAsJsonObject();
            }
        }
        if (member == null) {
            send(exchange, 404, error("not_found"));
            return;
        }
        JsonObject policy = new JsonObject();
        policy.add("product", member.getAsJsonObject("policy").get("plan"));
        policy.add("productCode", member.getAsJsonObject("policy").get("productCode"));
        policy.add("reference", member.getAsJsonObject("policy").get("policyId"));
        JsonArray content = new JsonArray();
        List<Integer> registered = serviceRegistrations.getOrDefault(path[4], List.of());
        for (JsonElement service : member.getAsJsonArray("eligibilities")) {
            JsonObject entry = service.getAsJsonObject().deepCopy();
            entry.addProperty("eligible", true);
            if (registered.contains(entry.get("serviceId").getAsInt())) {
                entry.addProperty("registered", true);
            }
            JsonArray policies = new JsonArray();
            policies.add(policy);
            entry.add("policies", policies);
            content.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("content", content);
        body.add("links", new JsonArray());
        send(exchange, 200, body);
    }

    /**
     * POST /api/v1/persons/{personId}/service-registrations: the signed-in person (access or id token) registers for a
     * service (serviceId) among their eligibilities, 201; a service they are not eligible for is refused (422).
     */
    private void serviceRegistration(HttpExchange exchange, String personId) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        JsonObject member = accessTokens.containsKey(bearer) ? accessTokens.get(bearer) : idTokens.get(bearer);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("personId").getAsString().equals(personId)) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        int serviceId;
        try {
            serviceId = readJson(exchange).get("serviceId").getAsInt();
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        boolean eligible = false;
        for (JsonElement service : member.getAsJsonArray("eligibilities")) {
            eligible |= service.getAsJsonObject().get("serviceId").getAsInt() == serviceId;
        }
        if (!eligible) {
            send(exchange, 422, error("not_eligible"));
            return;
        }
        serviceRegistrations.compute(personId, (id, services) -> {
            List<Integer> next = services == null ? new ArrayList<>() : new ArrayList<>(services);
            if (!next.contains(serviceId)) {
                next.add(serviceId);
            }
            return next;
        });
        JsonObject body = new JsonObject();
        body.addProperty("personId", personId);
        body.addProperty("serviceId", serviceId);
        send(exchange, 201, body);
    }

    /** GET /api/v1/reference/myteam: the signed-in member's team and group scheme. */
    private void myTeam(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject team = member.getAsJsonObject("team").deepCopy();
        team.add("links", new JsonArray());
        team.addProperty("groupSchemeId", member.get("groupSchemeId").getAsString());
        send(exchange, 200, team);
    }

    /** GET /api/v1/groupschemes/{id}: the group scheme of the seed member with that group id (the id the app sends). */
    private void groupScheme(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/api/v1/groupschemes/".length());
        for (JsonElement candidate : seed.getAsJsonArray("members")) {
            if (candidate.getAsJsonObject().get("groupId").getAsString().equals(id) && candidate.getAsJsonObject().has("groupScheme")) {
                send(exchange, 200, candidate.getAsJsonObject().getAsJsonObject("groupScheme"));
                return;
            }
        }
        send(exchange, 404, error("not_found"));
    }

    /** GET /api/v1/partners/{partnerId}/account: the bank account on file for the signed-in member with that partner id; 404 when none. */
    private synchronized void partnerAccount(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length == 6 && path[5].equals("notifications")) {
            deviceToken(exchange, path[4]);
            return;
        }
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (exchange.getRequestMethod().equals("POST") && path.length == 6 && path[5].equals("account")) {
            savePartnerAccount(exchange, member, path[4]);
            return;
        }
        if (!exchange.getRequestMethod().equals("GET") || path.length != 6 || !path[5].equals("account")
                || !member.get("partnerId").getAsString().equals(path[4]) || !member.has("account")) {
            send(exchange, 404, error("not_found"));
            return;
        }
        JsonObject body = member.getAsJsonObject("account").deepCopy();
        body.add("links", new JsonArray());
        send(exchange, 200, body);
    }

    /**
     * POST /api/v1/partners/{partnerId}/notifications: the signed-in member's (access or id token) push device
     * token {deviceToken}, kept as that partner's token (201); another partner's id is refused (403).
     */
    private void deviceToken(HttpExchange exchange, String partnerId) throws IOException {
        String bearer = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        JsonObject member = accessTokens.containsKey(bearer) ? accessTokens.get(bearer) : idTokens.get(bearer);
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!member.get("partnerId").getAsString().equals(partnerId)) {
            send(exchange, 403, error("forbidden"));
            return;
        }
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        if (!body.has("deviceToken") || !body.get("deviceToken").isJsonPrimitive()) {
            send(exchange, 400, error("invalid_device_token"));
            return;
        }
        deviceTokens.put(partnerId, body.get("deviceToken").getAsString());
        send(exchange, 201, new JsonObject());
    }

    /**
     * POST /api/v1/partners/{partnerId}/account (iban, bic, accountName, partnerId): the signed-in member's new bank
     * account, kept as the account on file; 400 for a body without them, 422 for an IBAN or BIC that is not valid.
     */
    private void savePartnerAccount(HttpExchange exchange, JsonObject member, String partnerId) throws IOException {
        if (!member.get("partnerId").getAsString().equals(partnerId)) {
            send(exchange, 404, error("not_found"));
            return;
        }
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        if (!body.has("iban") || !body.has("bic") || !body.has("accountName") || !body.has("partnerId")
                || !body.get("partnerId").getAsString().equals(partnerId)) {
            send(exchange, 400, error("invalid_account"));
            return;
        }
        String iban = body.get("iban").getAsString();
        String bic = body.get("bic").getAsString();
        if (!isValidIban(iban) || !bic.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")) {
            send(exchange, 422, error("invalid_account"));
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("iban", iban);
        account.addProperty("bic", bic);
        account.addProperty("accountName", body.get("accountName").getAsString());
        member.add("account", account);
        send(exchange, 200, new JsonObject());
    }

    /**
     * POST /api/v1/persons/{id}/account/validate (bic, iban) for the signed-in member (the app sends the partner id):
     * 200 when the IBAN's check digits hold and the BIC has the SWIFT layout, 422 when not.
     */
    private void validateAccount(HttpExchange exchange, String id) throws IOException {
        JsonObject member = signedInMember(exchange);
        if (member == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")
                || !(member.get("partnerId").getAsString().equals(id) || member.get("personId").getAsString().equals(id))) {
            send(exchange, 404, error("not_found"));
            return;
        }
        JsonObject body;
        try {
            body = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_body"));
            return;
        }
        if (!body.has("iban") || !body.has("bic")) {
            send(exchange, 400, error("invalid_account"));
            return;
        }
        boolean valid = isValidIban(body.get("iban").getAsString())
                && body.get("bic").getAsString().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?");
        send(exchange, valid ? 200 : 422, valid ? new JsonObject() : error("account_not_matched"));
    }

    /** ISO 13616: two letters, two check digits and the account; the whole, read from the fifth character on, is 1 mod 97. */
    private static boolean isValidIban(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        int remainder = 0;
        for (char c : rearranged.toCharArray()) {
            int value = Character.digit(c, 36);
            remainder = (value > 9 ? remainder * 100 + value : remainder * 10 + value) % 97;
        }
        return remainder == 1;
    }

    /** GET /api/v1/reference/maintenance?platform=P: the seed's maintenance windows that cover platform P. */
    private void maintenance(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String platform = query.startsWith("platform=") ? query.substring("platform=".length()) : "";
        if (!exchange.getRequestMethod().equals("GET") || platform.isEmpty()) {
            send(exchange, 400, error("bad_request"));
            return;
        }
        JsonArray content = new JsonArray();
        if (seed.has("maintenance")) {
            for (JsonElement item : seed.getAsJsonArray("maintenance")) {
                for (JsonElement covered : item.getAsJsonObject().getAsJsonObject("scope").getAsJsonArray("platforms")) {
                    if (covered.getAsString().equalsIgnoreCase(platform)) {
                        content.add(item);
                        break;
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("content", content);
        send(exchange, 200, body);
    }

    /** GET /api/v1/config/{key_id}: one parameter of the seed's config. */
    private void configParameter(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/api/v1/config/".length());
        JsonObject config = seed.getAsJsonObject("config");
        if (!exchange.getRequestMethod().equals("GET") || !config.has(key)) {
            send(exchange, 404, error("not_found"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("parameterId", new ArrayList<>(config.keySet()).indexOf(key) + 1);
        body.addProperty("code", key);
        body.addProperty("dataType", "STRING");
        body.addProperty("value", config.get(key).getAsString());
        body.addProperty("descrption", key);
        body.add("links", new JsonArray());
        send(exchange, 200, body);
    }

    /**
     * POST /api/v2/chattraversals {"shortCode"}: starts a traversal of the seeded algorithm with that
     * short code and answers its first question; an unknown short code is refused with 404.
     */
    private void traversal(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (exchange.getRequestMethod().equals("GET") && parts.length == 6 && parts[5].equals("conclusion-report")) {
            conclusionReport(exchange, parts[4]);
            return;
        }
        if (exchange.getRequestMethod().equals("POST") && parts.length == 6
                && (parts[5].equals("respond") || parts[5].equals("revisit"))) {
            traversalStep(exchange, parts[4], parts[5]);
            return;
        }
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals("/api/v2/chattraversals")) {
            send(exchange, 405, error("method_not_allowed"));
            return;
        }
        JsonObject request;
        try {
            request = readJson(exchange);
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_request"));
            return;
        }
        JsonObject algorithm = null;
        for (JsonElement candidate : seed.getAsJsonObject("symptomChecker").getAsJsonArray("algorithms")) {
            if (request.has("shortCode") && candidate.getAsJsonObject().get("shortCode").equals(request.get("shortCode"))) {
                algorithm = candidate.getAsJsonObject();
            }
        }
        if (algorithm == null) {
            send(exchange, 404, error("unknown_short_code"));
            return;
        }
        String traversalId = UUID.randomUUID().toString();
        traversals.put(traversalId, algorithm);
        JsonObject question = algorithm.getAsJsonArray("questions").get(0).getAsJsonObject().deepCopy();
        int algoId = algorithm.get("algoId").getAsInt();
        question.addProperty("algoId", algoId);
        for (JsonElement answer : question.getAsJsonArray("answers")) {
            answer.getAsJsonObject().addProperty("nodeId", question.get("nodeId").getAsInt());
            answer.getAsJsonObject().addProperty("questionId", question.get("questionId").getAsInt());
            answer.getAsJsonObject().addProperty("controlChecked", false);
        }
        JsonObject body = new JsonObject();
        body.addProperty("traversalId", traversalId);
        body.addProperty("algoId", algoId);
        body.addProperty("nodeId", question.get("nodeId").getAsInt());
        JsonArray questions = new JsonArray();
        questions.add(question);
        body.add("questions", questions);
        body.addProperty("completed", false);
        send(exchange, 200, body);
    }

    /**
     * POST /api/v2/chattraversals/{id}/respond [{"nodeId","questionId","answerId","value"}]: the
     * chosen answer's "next" question of the seeded algorithm, or the completed traversal when the
     * answer has none; no answer for the question repeats it with an error.
     * POST /api/v2/chattraversals/{id}/revisit {"algoId","nodeId","assetId"}: that question again.
     * A traversal never started here is refused with 404.
     */
    private void traversalStep(HttpExchange exchange, String traversalId, String step) throws IOException {
        JsonObject algorithm = traversals.get(traversalId);
        if (algorithm == null) {
            send(exchange, 404, error("unknown_traversal"));
            return;
        }
        JsonElement request;
        try {
            request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, error("invalid_request"));
            return;
        }
        JsonArray questions = algorithm.getAsJsonArray("questions");
        JsonObject next = null;
        JsonArray errors = new JsonArray();
        boolean completed = false;
        if (step.equals("revisit")) {
            int questionId = request.getAsJsonObject().get("assetId").getAsInt();
            for (JsonElement question : questions) {
                if (question.getAsJsonObject().get("questionId").getAsInt() == questionId) {
                    next = question.getAsJsonObject();
                }
            }
            if (next == null) {
                send(exchange, 404, error("unknown_question"));
                return;
            }
        } else {
            JsonObject chosen = null;
            JsonObject answered = null;
            for (JsonElement given : request.getAsJsonArray()) {
                for (JsonElement question : questions) {
                    JsonObject q = question.getAsJsonObject();
                    if (q.get("questionId").getAsInt() != given.getAsJsonObject().get("questionId").getAsInt()) continue;
                    answered = q;
                    for (JsonElement answer : q.getAsJsonArray("answers")) {
                        if (answer.getAsJsonObject().get("answerId").getAsInt() == given.getAsJsonObject().get("answerId").getAsInt()) {
                            chosen = answer.getAsJsonObject();
                        }
                    }
                }
            }
            if (chosen == null) {
                // Nothing chosen: the question asked last is repeated with an error.
                next = answered != null ? answered : questions.get(0).getAsJsonObject();
                JsonObject error = new JsonObject();
                error.addProperty("questionId", next.get("questionId").getAsString());
                error.addProperty("text", "Please choose an answer.");
                errors.add(error);
            } else if (chosen.has("next")) {
                for (JsonElement question : questions) {
                    if (question.getAsJsonObject().get("questionId").getAsInt() == chosen.get("next").getAsInt()) {
                        next = question.getAsJsonObject();
                    }
                }
            } else {
                completed = true;
            }
        }
        int algoId = algorithm.get("algoId").getAsInt();
        JsonObject body = new JsonObject();
        body.addProperty("traversalId", traversalId);
        body.addProperty("algoId", algoId);
        JsonArray shown = new JsonArray();
        if (next != null) {
            JsonObject question = next.deepCopy();
            question.addProperty("algoId", algoId);
            for (JsonElement answer : question.getAsJsonArray("answers")) {
                answer.getAsJsonObject().addProperty("nodeId", question.get("nodeId").getAsInt());
                answer.getAsJsonObject().addProperty("questionId", question.get("questionId").getAsInt());
                answer.getAsJsonObject().addProperty("controlChecked", false);
            }
            shown.add(question);
            body.addProperty("nodeId", question.get("nodeId").getAsInt());
        } else {
            body.addProperty("nodeId", 0);
        }
        body.add("questions", shown);
        body.add("errors", errors);
        body.addProperty("completed", completed);
        send(exchange, 200, body);
    }

    /**
     * GET /api/v2/chattraversals/{id}/conclusion-report: the seeded conclusion of the algorithm that
     * traversal follows; a traversal never started here is refused with 404.
     */
    private void conclusionReport(HttpExchange exchange, String traversalId) throws IOException {
        JsonObject algorithm = traversals.get(traversalId);
        if (algorithm == null || !algorithm.has("conclusion")) {
            send(exchange, 404, error("unknown_traversal"));
            return;
        }
        send(exchange, 200, algorithm.getAsJsonObject("conclusion"));
    }

    private JsonObject issueTokens(JsonObject member, String scope) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, member);
        refreshTokens.put(refreshToken, member);
        long lifetime = seed.get("tokenLifetimeSeconds").getAsLong();
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        body.addProperty("refresh_token", refreshToken);
        String idToken = idToken(member, lifetime);
        idTokens.put(idToken, member);
        body.addProperty("id_token", idToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", lifetime);
        body.addProperty("scope", scope);
        return body;
    }

    /** An RS256 JWT with the member's ids, signed with this run's key. */
    private String idToken(JsonObject member, long lifetime) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "RS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", member.get("personId").getAsString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetime);
        claims.add(CLAIMS + "vhiPartnerId", member.get("partnerId"));
        claims.add(CLAIMS + "vhiGroupId", member.get("groupId"));
        claims.add(CLAIMS + "vhiGroupSchemeId", member.get("groupSchemeId"));
        String signingInput = base64Url(header.toString()) + "." + base64Url(claims.toString());
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keyPair.getPrivate());
            signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean knownClient(String id, String secret) {
        for (JsonElement client : seed.getAsJsonArray("clients")) {
            JsonObject c = client.getAsJsonObject();
            if (c.get("clientId").getAsString().equals(id) && c.get("clientSecret").getAsString().equals(secret)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject memberFor(String username, String password) {
        JsonArray members = seed.getAsJsonArray("members");
        for (JsonElement element : members) {
            JsonObject m = element.getAsJsonObject();
            if (m.get("username").getAsString().equalsIgnoreCase(String.valueOf(username))
                    && m.get("password").getAsString().equals(password)) {
                return m;
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static JsonObject error(String code) {
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        return body;
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The member whose access token the request carries, or null. */
    private JsonObject signedInMember(HttpExchange exchange) {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        return accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
    }

    /** The request body as a JSON object; throws a RuntimeException when it is not one. */
    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
