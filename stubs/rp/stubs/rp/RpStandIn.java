// Stand-in for the FIDO UAF relying-party server on 127.0.0.1: registration, authentication and deregistration requests (conformance and out-of-band paths) with fresh challenges and a policy, verification of the TLV assertions sent back, registrations kept in memory; the licence endpoints always refuse. Settings from stubs/rp/seed.json.
package stubs.rp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RpStandIn implements AutoCloseable {
    // UAF status codes and TLV tags of the FIDO UAF specifications
    static final int OK = 1200, BAD_REQUEST = 1400, UNAUTHORIZED = 1401, NOT_FOUND = 1404,
            UNKNOWN_AAID = 1480, UNKNOWN_KEY_ID = 1481, REQUEST_INVALID = 1491, UNACCEPTABLE_ALGORITHM = 1495,
            UNACCEPTABLE_CONTENT = 1498;
    private static final int REG_ASSERTION = 0x3E01, AUTH_ASSERTION = 0x3E02, KRD = 0x3E03, SIGNED_DATA = 0x3E04,
            ATTESTATION_FULL = 0x3E07, ATTESTATION_SURROGATE = 0x3E08, SIGNATURE = 0x2E06, ATTESTATION_CERT = 0x2E05,
            KEY_ID = 0x2E09, FINAL_CHALLENGE_HASH = 0x2E0A, AAID = 0x2E0B, PUB_KEY = 0x2E0C, COUNTERS = 0x2E0D,
            ASSERTION_INFO = 0x2E0E;

    /** A registration the server has accepted. */
    public static final class Registration {
        public final String username, aaid, keyId;
        final PublicKey key;
        long signCounter;

        Registration(String username, String aaid, String keyId, PublicKey key, long signCounter) {
            this.username = username;
            this.aaid = aaid;
            this.keyId = keyId;
            this.key = key;
            this.signCounter = signCounter;
        }
    }

    private record Pending(String op, String challenge, String username) {
    }

    private final JsonObject seed;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Requests issued and not yet answered, by their serverData. */
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    /**
     * Kept only in memory for the server's lifetime, so registrations are gone after close or when
     * a new instance starts.
     */
    private final List<Registration> registrations = new ArrayList<>();

    public RpStandIn(Path seedFile) throws Exception {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/HYPR/rest/conformance/Get", e -> post(e, this::uafRequest));
        server.createContext("/HYPR/rest/conformance/Send/", e -> post(e, this::uafResponse));
        for (String prefix : new String[]{"/rp/fido/", "/rp/versioned/fido/"}) {
            server.createContext(prefix + "get", e -> post(e, body -> outOfBand(body, true)));
            server.createContext(prefix + "send/", e -> post(e, body -> outOfBand(body, false)));
        }
        server.createContext("/license/", this::refuseLicence);
        server.start();
    }

    /** Starts on a free loopback port with the seed file of this directory. */
    public static RpStandIn start() throws Exception {
        return new RpStandIn(Path.of("stubs", "rp", "seed.json"));
    }

    /** Base URL to hand to the SDK's base-domain setting. */
    public String baseUrl() {
        // Plain HTTP, whereas the UAF protocol carries its messages over TLS.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The registrations currently recorded for a user. */
    public synchronized List<Registration> registrations(String username) {
        return registrations.stream().filter(r -> r.username.equals(username)).toList();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private interface Handler {
        JsonObject handle(JsonObject body) throws Exception;
    }

    private void post(HttpExchange exchange, Handler handler) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, status(BAD_REQUEST));
            return;
        }
        JsonObject answer;
        try {
            answer = handler.handle(JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            answer = status(BAD_REQUEST);
        }
        send(exchange, 200, answer);
    }

    /** Licence set-up and checks: always refused, whatever is sent. */
    private void refuseLicence(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        JsonObject error = new JsonObject();
        error.addProperty("status", 403);
        error.addProperty("title", "Forbidden");
        error.addProperty("detail", "No licence is granted by this server");
        error.addProperty("type", "licence");
        send(exchange, 403, error);
    }

    /** Out-of-band form: the FIDO payload inside a session envelope, the answer inside a status envelope. */
    private JsonObject outOfBand(JsonObject body, boolean get) throws Exception {
        JsonObject payload = body.getAsJsonObject("fidoPayload");
        JsonObject fido = get ? uafRequest(payload) : uafResponse(payload);
        JsonObject session = body.has("session") && body.get("session").isJsonObject() ? body.getAsJsonObject("session") : new JsonObject();
        JsonObject response = new JsonObject();
        response.addProperty("sessionId", session.has("sessionId") ? session.get("sessionId").getAsString() : UUID.randomUUID().toString());
        response.add("fidoResponse", fido);
        boolean ok = fido.get("statusCode").getAsInt() == OK;
        JsonObject status = new JsonObject();
        status.addProperty("responseCode", ok ? 200 : 400);
        status.addProperty("responseMessage", ok ? "OK" : "UAF status " + fido.get("statusCode").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("version", body.has("version") ? body.get("version").getAsInt() : 1);
        answer.add("status", status);
        answer.add("response", response);
        return answer;
    }

    /** A Reg, Auth or Dereg request with a fresh challenge for the user named in the context. */
    private synchronized JsonObject uafRequest(JsonObject body) {
        String op = body.get("op").getAsString();
        JsonObject context = body.has("context") ? body.getAsJsonObject("context") : new JsonObject();
        String username = context.has("userName") ? context.get("userName").getAsString() : "";
        List<String> keyIds = new ArrayList<>();
        if (body.has("extras") && body.getAsJsonObject("extras").has("keyIDs")) {
            body.getAsJsonObject("extras").getAsJsonArray("keyIDs").forEach(k -> keyIds.add(k.getAsString()));
        }
        List<Registration> mine = registrations.stream()
                .filter(r -> username.isEmpty() || r.username.equals(username))
                .filter(r -> keyIds.isEmpty() || keyIds.contains(r.keyId)).toList();
        JsonObject request = new JsonObject();
        String serverData = UUID.randomUUID().toString();
        JsonObject header = new JsonObject();
        JsonObject upv = new JsonObject();
        upv.addProperty("major", 1);
        upv.addProperty("minor", 0);
        header.add("upv", upv);
        header.addProperty("op", op);
        header.addProperty("appID", seed.get("appID").getAsString());
        header.addProperty("serverData", serverData);
        request.add("header", header);
        JsonArray accepted = new JsonArray();
        switch (op) {
            case "Reg" -> {
                if (username.isEmpty()) {
                    return status(BAD_REQUEST);
                }
                seed.getAsJsonArray("acceptedAaids").forEach(aaid -> accepted.add(criteria(aaid.getAsString(), null)));
            }
            case "Auth" -> mine.forEach(r -> accepted.add(criteria(r.aaid, r.keyId)));
            case "Dereg" -> {
                JsonArray authenticators = new JsonArray();
                for (Registration r : mine) {
                    JsonObject authenticator = new JsonObject();
                    authenticator.addProperty("aaid", r.aaid);
                    authenticator.addProperty("keyID", r.keyId);
                    authenticators.add(authenticator);
                }
                registrations.removeAll(mine);
                request.add("authenticators", authenticators);
            }
            default -> {
                return status(BAD_REQUEST);
            }
        }
        if (mine.isEmpty() && !op.equals("Reg")) {
            return status(NOT_FOUND);
        }
        if (!op.equals("Dereg")) {
            String challenge = base64Url(randomBytes(32));
            pending.put(serverData, new Pending(op, challenge, username));
            request.addProperty("challenge", challenge);
            if (op.equals("Reg")) {
                request.addProperty("username", username);
            }
            JsonObject policy = new JsonObject();
            policy.add("accepted", accepted);
            request.add("policy", policy);
        }
        JsonArray requests = new JsonArray();
        requests.add(request);
        JsonObject answer = status(OK);
        answer.addProperty("uafRequest", requests.toString());
        return answer;
    }

    private static JsonArray criteria(String aaid, String keyId) {
        JsonObject match = new JsonObject();
        JsonArray aaids = new JsonArray();
        aaids.add(aaid);
        match.add("aaid", aaids);
        if (keyId != null) {
            JsonArray keyIds = new JsonArray();
            keyIds.add(keyId);
            match.add("keyIDs", keyIds);
        }
        JsonArray set = new JsonArray();
        set.add(match);
        return set;
    }

    /** Checks a registration or authentication response against the request it answers. */
    private synchronized JsonObject uafResponse(JsonObject body) throws Exception {
        JsonElement sent = body.get("uafResponse");
        JsonArray responses = sent.isJsonArray() ? sent.getAsJsonArray() : JsonParser.parseString(sent.getAsString()).getAsJsonArray();
        JsonObject response = responses.get(0).getAsJsonObject();
        JsonObject header = response.getAsJsonObject("header");
        Pending request = pending.remove(header.get("serverData").getAsString());
        if (request == null || !request.op.equals(header.get("op").getAsString())) {
            return status(REQUEST_INVALID);
        }
        String fcParams = response.get("fcParams").getAsString();
        JsonObject finalChallenge = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(fcParams), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the challenge and appID are compared; the UAF protocol also has the server check
        // the facetID against the app's trusted facets.
        if (!request.challenge.equals(finalChallenge.get("challenge").getAsString())
                || !seed.get("appID").getAsString().equals(finalChallenge.get("appID").getAsString())) {
            return status(UNACCEPTABLE_CONTENT);
        }
        byte[] fcHash = MessageDigest.getInstance("SHA-256").digest(fcParams.getBytes(StandardCharsets.US_ASCII));
        List<Registration> accepted = new ArrayList<>();
        for (JsonElement element : response.getAsJsonArray("assertions")) {
            JsonObject assertion = element.getAsJsonObject();
            if (!"UAFV1TLV".equals(assertion.get("assertionScheme").getAsString())) {
                return status(UNACCEPTABLE_CONTENT);
            }
            byte[] tlv = Base64.getUrlDecoder().decode(assertion.get("assertion").getAsString());
            int code = request.op.equals("Reg") ? register(request.username, tlv, fcHash, accepted) : authenticate(tlv, fcHash);
            if (code != OK) {
                return status(code);
            }
        }
        registrations.addAll(accepted);
        return status(OK);
    }

    private int register(String username, byte[] tlv, byte[] fcHash, List<Registration> accepted) throws Exception {
        Map<Integer, byte[]> assertion = parse(only(tlv, REG_ASSERTION));
        byte[] krdValue = assertion.get(KRD);
        Map<Integer, byte[]> krd = parse(krdValue);
        String aaid = new String(krd.get(AAID), StandardCharsets.US_ASCII);
        if (!seed.getAsJsonArray("acceptedAaids").contains(new com.google.gson.JsonPrimitive(aaid))) {
            return UNKNOWN_AAID;
        }
        if (!Arrays.equals(fcHash, krd.get(FINAL_CHALLENGE_HASH))) {
            return UNACCEPTABLE_CONTENT;
        }
        byte[] info = krd.get(ASSERTION_INFO);
        int signAlg = u16(info, 3);
        PublicKey key = publicKey(u16(info, 5), krd.get(PUB_KEY));
        if (key == null) {
            return UNACCEPTABLE_ALGORITHM;
        }
        byte[] attestation = assertion.containsKey(ATTESTATION_FULL) ? assertion.get(ATTESTATION_FULL) : assertion.get(ATTESTATION_SURROGATE);
        Map<Integer, byte[]> attested = parse(attestation);
        // Full attestation is signed with the attestation certificate's key, surrogate with the new key itself.
        PublicKey signer = attested.containsKey(ATTESTATION_CERT)
                ? CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(attested.get(ATTESTATION_CERT))).getPublicKey()
                : key;
        // The attestation certificate is taken as given, with no check that it chains to a
        // metadata trust anchor, as the UAF protocol asks of a server.
        if (!verify(signer, signAlg, element(KRD, krdValue), attested.get(SIGNATURE))) {
            return UNAUTHORIZED;
        }
        accepted.add(new Registration(username, aaid, base64Url(krd.get(KEY_ID)), key, u32(krd.get(COUNTERS), 0)));
        return OK;
    }

    private int authenticate(byte[] tlv, byte[] fcHash) throws Exception {
        Map<Integer, byte[]> assertion = parse(only(tlv, AUTH_ASSERTION));
        byte[] signedValue = assertion.get(SIGNED_DATA);
        Map<Integer, byte[]> signed = parse(signedValue);
        String aaid = new String(signed.get(AAID), StandardCharsets.US_ASCII);
        String keyId = base64Url(signed.get(KEY_ID));
        Registration registration = registrations.stream().filter(r -> r.aaid.equals(aaid) && r.keyId.equals(keyId)).findFirst().orElse(null);
        if (registration == null) {
            return UNKNOWN_KEY_ID;
        }
        if (!Arrays.equals(fcHash, signed.get(FINAL_CHALLENGE_HASH))) {
            return UNACCEPTABLE_CONTENT;
        }
        long counter = u32(signed.get(COUNTERS), 0);
        if (!verify(registration.key, u16(signed.get(ASSERTION_INFO), 3), element(SIGNED_DATA, signedValue), assertion.get(SIGNATURE))
                || (counter != 0 && counter <= registration.signCounter)) {
            return UNAUTHORIZED;
        }
        registration.signCounter = counter;
        return OK;
    }

    /** Public keys in the UAF formats ALG_KEY_ECC_X962_RAW (0x100) and ALG_KEY_ECC_X962_DER (0x101). */
    private static PublicKey publicKey(int format, byte[] encoded) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("EC");
        if (format == 0x101) {
            return factory.generatePublic(new X509EncodedKeySpec(encoded));
        }
        // Other UAF public key formats, such as the RSA ones, come back null, and the registration
        // is refused as an unacceptable algorithm.
        if (format != 0x100 || encoded.length != 65 || encoded[0] != 4) {
            return null;
        }
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(encoded, 1, 33)), new BigInteger(1, Arrays.copyOfRange(encoded, 33, 65)));
        return factory.generatePublic(new ECPublicKeySpec(point, parameters.getParameterSpec(ECParameterSpec.class)));
    }

    /** ECDSA P-256 with SHA-256, raw r|s (0x01) or DER (0x02) signatures. */
    private static boolean verify(PublicKey key, int algorithm, byte[] data, byte[] signature) throws Exception {
        // Other UAF signature algorithms, such as the RSA ones, fail verification here, so their
        // assertions get UNAUTHORIZED.
        if (signature == null || (algorithm != 1 && algorithm != 2)) {
            return false;
        }
        Signature verifier = Signature.getInstance(algorithm == 1 ? "SHA256withECDSAinP1363Format" : "SHA256withECDSA");
        verifier.initVerify(key);
        verifier.update(data);
        try {
            return verifier.verify(signature);
        } catch (java.security.SignatureException e) {
            return false;
        }
    }

    /** The value of a TLV buffer that holds exactly one element with the given tag. */
    private static byte[] only(byte[] tlv, int tag) {
        byte[] value = parse(tlv).get(tag);
        if (value == null) {
            throw new IllegalArgumentException("missing tag " + Integer.toHexString(tag));
        }
        return value;
    }

    /** Elements of a UAF TLV buffer (16-bit little-endian tag and length), by tag; the first of a repeated tag. */
    private static Map<Integer, byte[]> parse(byte[] tlv) {
        Map<Integer, byte[]> elements = new HashMap<>();
        int at = 0;
        while (at + 4 <= tlv.length) {
            int tag = u16(tlv, at), length = u16(tlv, at + 2);
            elements.putIfAbsent(tag, Arrays.copyOfRange(tlv, at + 4, at + 4 + length));
            at += 4 + length;
        }
        return elements;
    }

    private static byte[] element(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag & 0xFF);
        out.write(tag >> 8);
        out.write(value.length & 0xFF);
        out.write(value.length >> 8);
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static int u16(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] bytes, int at) {
        return (u16(bytes, at) | (long) u16(bytes, at + 2) << 16);
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JsonObject status(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
