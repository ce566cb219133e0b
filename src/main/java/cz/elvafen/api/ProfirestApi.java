/*
 * Pairs a device with the API through OAuth (device authorization or PKCE authorization code),
 * keeps the resulting tokens as one JSON object in a TokenStorage under storageKey, and sends HTTP
 * requests through an injected transport. Every call goes through request, which builds the URL
 * and headers, gets an access token from accessToken (refreshing it under a lock when it is near
 * expiry), attaches an optional employee staff token, and retries with backoff. Token state is
 * shared only through the storage: saveState re-reads it, merges a patch and writes it back. The
 * employee sign-in lives only in memory in the staff field, guarded by staffMonitor. Pagination,
 * event polling and the static encoding helpers all build on request and get.
 */
package cz.elvafen.api;

import cz.elvafen.api.http.HttpRequest;
import cz.elvafen.api.http.HttpResponse;
import cz.elvafen.api.http.HttpTransport;
import cz.elvafen.api.http.HttpTransports;
import cz.elvafen.api.http.TransportTimeoutException;
import cz.elvafen.api.json.Json;
import cz.elvafen.api.json.JsonException;
import cz.elvafen.api.json.JsonModel;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/** Client for the Profirest public API. */
public final class ProfirestApi {
    /** Client version. */
    public static final String VERSION = "1.0.0";

    /** API contract version. */
    public static final String CONTRACT_VERSION = "26.11.28";

    /** Callback invoked when the pairing is lost. */
    public interface UnpairedListener {
        /**
         * Called by lostPairing after the stored tokens have been cleared; any RuntimeException it
         * throws is swallowed there.
         */
        void onUnpaired(ProfirestException error);
    }

    /** Callback invoked when an employee sign-in ends. */
    public interface StaffExpiredListener {
        /**
         * Called by staffEnded only when the in-memory sign-in still matched the ended token, so
         * it fires at most once per sign-in; RuntimeExceptions are swallowed.
         */
        void onStaffExpired(ApiException error);
    }

    private static final Pattern ABSOLUTE = Pattern.compile("^https?://.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Paths under /v2, /oauth/ or /.well-known/ get no /v2 prefix. After "v2" there must be a
     * slash, '?', '#' or the end, so "/v2/orders" stays as it is, while "/v2x" does not match and
     * becomes "/v2/v2x".
     */
    private static final Pattern ROOT_PATH = Pattern.compile("^/(v2([/?#]|$)|oauth/|\\.well-known/).*", Pattern.DOTALL);
    /**
     * Matches the delta-seconds form of Retry-After; any other value is tried as an HTTP date.
     */
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    /**
     * Any Content-Type containing "json", for example application/problem+json, makes success()
     * parse the body.
     */
    private static final Pattern JSON_TYPE = Pattern.compile(".*json.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Shared secure source for the PKCE verifier and state and for the random bits of uuid().
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Never ends with '/'. request compares URLs against it to decide whether tokens may be sent,
     * and completeAuthorization requires the callback's iss to equal it exactly.
     */
    private final String baseUrl;
    private final String clientId;
    private final String clientSecret;
    private final String language;
    private final TokenStorage storage;
    /**
     * The JSON token state is stored under this key; a pending PKCE sign-in uses the key plus
     * ":pkce", and the lock names are the key plus ":state" or ":refresh".
     */
    private final String storageKey;
    /**
     * Number of additional attempts after the first one; clamped to zero or more.
     */
    private final int retries;
    private final long retryDelayMillis;
    /**
     * A Retry-After longer than this many seconds stops the retries instead of waiting.
     */
    private final long maxRetryWaitSeconds;
    private final int timeoutMillis;
    /**
     * The access token counts as expired this many seconds before its stored expires_at.
     */
    private final long refreshMarginSeconds;
    private final UnpairedListener onUnpaired;
    private final StaffExpiredListener onStaffExpired;
    /**
     * When set, accessToken returns it directly and the storage, refresh and 401 retry are
     * bypassed.
     */
    private final String fixedAccessToken;
    private final HttpTransport transport;
    private final Clock clock;
    private final Sleeper sleeper;
    private final Random random;

    /**
     * Serialises token refreshes within this process; withStorageLock additionally locks across
     * processes when the storage supports it.
     */
    private final ReentrantLock refreshLock = new ReentrantLock();
    /**
     * Guards the read, merge and write in saveState, so two patches in this process cannot
     * overwrite each other's keys.
     */
    private final Object stateMonitor = new Object();
    /**
     * Guards the staff field and the updates of its expiresAt.
     */
    private final Object staffMonitor = new Object();

    /**
     * Current employee sign-in, kept only in memory; null when no employee is signed in.
     */
    private StaffState staff;

    /** Creates a builder for the client. */
    public static Builder builder() {
        return new Builder();
    }

    /** Creates a client; prefer {@link #builder()}. */
    private ProfirestApi(Builder builder) {
        // A null or empty address falls back to the default, and all trailing slashes are
        // stripped, so "x//" becomes "x" and baseUrl + "/" prefix tests stay exact.
        String url = builder.baseUrl != null && !builder.baseUrl.isEmpty() ? builder.baseUrl : "https://api.elvafen.cz";
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        this.baseUrl = url;
        // Empty strings are normalised to null so that later null checks cover both cases.
        this.clientId = empty(builder.clientId) ? null : builder.clientId;
        this.clientSecret = empty(builder.clientSecret) ? null : builder.clientSecret;
        this.language = builder.language;
        this.storage = builder.storage != null ? builder.storage : new MemoryStorage();
        // The default key combines a fixed prefix with clientId, or with "default" when there is
        // none, so clients with different ids can share one storage.
        this.storageKey = !empty(builder.storageKey) ? builder.storageKey : "profirest-api:" + (clientId != null ? clientId : "default");
        // Negative retries, delays and timeouts are clamped to zero; maxRetryWaitSeconds and
        // refreshMarginSeconds are taken as given.
        this.retries = Math.max(0, builder.retries);
        this.retryDelayMillis = Math.max(0L, builder.retryDelayMillis);
        this.maxRetryWaitSeconds = builder.maxRetryWaitSeconds;
        this.timeoutMillis = Math.max(0, builder.timeoutMillis);
        this.refreshMarginSeconds = builder.refreshMarginSeconds;
        this.onUnpaired = builder.onUnpaired;
        this.onStaffExpired = builder.onStaffExpired;
        this.fixedAccessToken = empty(builder.accessToken) ? null : builder.accessToken;
        this.transport = builder.transport != null ? builder.transport : HttpTransports.createDefault();
        this.clock = builder.clock != null ? builder.clock : Clock.SYSTEM;
        this.sleeper = builder.sleeper != null ? builder.sleeper : Sleeper.SYSTEM;
        this.random = builder.random != null ? builder.random : new Random();
    }

    // ── Helpers shared with the rest of the SDK ────────────────────────────

    /** Current timestamp in milliseconds. */
    long now() {
        // All expiry and Retry-After arithmetic reads milliseconds from this injected clock rather
        // than from the system time.
        return clock.millis();
    }

    /** Sleeper. */
    Sleeper sleeper() {
        return sleeper;
    }

    /** HTTP transport. */
    HttpTransport transport() {
        return transport;
    }

    /** Preferred response language. */
    String language() {
        return language;
    }

    /** Random value in the interval of zero to one. */
    double random() {
        return random.nextDouble();
    }

    /** Whether a fixed access token is configured (instead of pairing). */
    boolean hasFixedAccessToken() {
        return fixedAccessToken != null;
    }

    /** Whether there is a refresh token in the storage. */
    boolean hasRefreshToken() {
        // Reads the storage on each call, so it reflects changes written by other clients that
        // share the same key.
        return !empty(state().get("refresh_token"));
    }

    /** User-Agent header value (SDK name and platform). */
    String userAgent() {
        // The platform part comes from defaultPlatform(), which is at most 64 characters long.
        return "profirest-api-java/" + VERSION + " (" + defaultPlatform() + ")";
    }

    /** Forces the access token expiry (on a 401 response). */
    void expireAccessToken(String token) {
        // Expires the token only while it is still the stored one, so a token that a concurrent
        // refresh has already replaced is left alone. expires_at 0 makes valid() fail, so the next
        // accessToken call refreshes.
        if (fixedAccessToken == null && token != null && token.equals(state().get("access_token"))) {
            Map<String, Object> patch = new LinkedHashMap<String, Object>();
            patch.put("expires_at", Long.valueOf(0));
            saveState(patch);
        }
    }

    /** Builds the API error from a non-success response. */
    ApiException errorOf(HttpResponse response) {
        // A body that is empty, not JSON or not an object gives the exception a null body; the
        // status, X-Request-Id and parsed Retry-After are always passed.
        Object body = readJson(response);
        return new ApiException(body instanceof Map ? (Map<String, Object>) body : null,
                response.getStatus(), response.getHeader("X-Request-Id"), retryAfterSeconds(response), null);
    }

    // ── Token storage ──────────────────────────────────────────────────────

    /** Current state of the token storage. */
    Map<String, Object> state() {
        // Re-reads and parses the storage on every call and returns a new mutable map. Missing,
        // corrupt or non-object JSON yields an empty map, which callers treat as unpaired instead
        // of failing.
        try {
            String raw = storage.get(storageKey);
            if (raw == null || raw.isEmpty()) {
                return new LinkedHashMap<String, Object>();
            }
            Object value = Json.parse(raw);
            return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
        } catch (JsonException error) {
            return new LinkedHashMap<String, Object>();
        }
    }

    /** Merges the patch into the state of the token storage. */
    Map<String, Object> saveState(final Map<String, Object> patch) {
        // The merge runs inside the storage lock (when the storage offers one) and stateMonitor,
        // so concurrent patches keep each other's keys. The merged state is returned.
        return withStorageLock("state", new Callable<Map<String, Object>>() {
            public Map<String, Object> call() {
                synchronized (stateMonitor) {
                    Map<String, Object> state = state();
                    state.putAll(patch);
                    Iterator<Map.Entry<String, Object>> iterator = state.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Removing null values is how a patch deletes keys: merging
                        // {refresh_token: null} drops refresh_token from the stored JSON.
                        if (iterator.next().getValue() == null) {
                            iterator.remove();
                        }
                    }
                    storage.set(storageKey, Json.stringify(state));
                    return state;
                }
            }
        });
    }

    /**
     * Uses the storage's own lock when it is a LockingStorage and otherwise runs the callable
     * directly. RuntimeExceptions pass through unchanged; checked exceptions are wrapped in
     * IllegalStateException.
     */
    private <T> T withStorageLock(String suffix, Callable<T> callable) {
        try {
            if (storage instanceof LockingStorage) {
                return ((LockingStorage) storage).withLock(storageKey + ":" + suffix, callable);
            }
            return callable.call();
        } catch (RuntimeException error) {
            throw error;
        } catch (Exception error) {
            throw new IllegalStateException(error);
        }
    }

    /**
     * Turns a token endpoint response into a state patch; keepRefreshToken is true for a refresh
     * and false for a new pairing.
     */
    private void storeTokens(Map<String, Object> response, boolean keepRefreshToken) {
        Map<String, Object> patch = new LinkedHashMap<String, Object>();
        patch.put("access_token", response.get("access_token"));
        // A new refresh token always replaces the old one. When the response has none, a refresh
        // keeps the old one, while a pairing deletes it.
        if (!empty(response.get("refresh_token"))) {
            patch.put("refresh_token", response.get("refresh_token"));
        } else if (!keepRefreshToken) {
            patch.put("refresh_token", null);
        }
        // expires_at is an absolute time in milliseconds; a missing or non-positive expires_in
        // counts as 1800 s. For example, now 1,000,000 and expires_in 3600 give 1,000,000 +
        // 3,600,000 = 4,600,000.
        patch.put("expires_at", Long.valueOf(now() + positiveLong(response.get("expires_in"), 1800L) * 1000));
        // An empty or missing scope deletes the stored scope instead of keeping the old one.
        patch.put("scope", empty(response.get("scope")) ? null : response.get("scope"));
        saveState(patch);
    }

    /** Stores the tokens after pairing and deletes the old state. */
    void paired(Map<String, Object> response) {
        // The whole key is removed first, so restaurant_id, device_id and cursors from a previous
        // pairing do not survive into the new one.
        storage.remove(storageKey);
        forgetStaff();
        storeTokens(response, false);
    }

    /** Stores the cursor of a list. */
    void saveCursor(String param, String cursor) {
        // A null cursor deletes the key, because saveState drops null values.
        Map<String, Object> patch = new LinkedHashMap<String, Object>();
        patch.put(param, cursor);
        saveState(patch);
    }

    // ── Connection state ───────────────────────────────────────────────────

    /** Whether there is a pairing or a fixed token. */
    public boolean isPaired() {
        // Only checks that a token is present, not whether it is still valid or can be refreshed.
        if (fixedAccessToken != null) {
            return true;
        }
        Map<String, Object> state = state();
        return !empty(state.get("refresh_token")) || !empty(state.get("access_token"));
    }

    /** Restaurant identifier from the pairing. */
    public String getRestaurantId() {
        Object value = state().get("restaurant_id");
        // string() prints whole JSON numbers such as 42.0 as "42".
        return value == null ? null : string(value);
    }

    /** Device identifier from the pairing. */
    public String getDeviceId() {
        Object value = state().get("device_id");
        return value == null ? null : string(value);
    }

    /** Scopes from the token issuance. */
    public List<String> getScopes() {
        Object scope = state().get("scope");
        List<String> scopes = new ArrayList<String>();
        // The stored scope is space separated; a missing or empty value gives an empty list. Two
        // spaces in a row yield an empty entry, as split(" ") does for "a  b".
        if (scope != null && !String.valueOf(scope).isEmpty()) {
            Collections.addAll(scopes, String.valueOf(scope).split(" "));
        }
        return scopes;
    }

    /** Base API address. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** OAuth client identifier. */
    public String getClientId() {
        return clientId;
    }

    /** Key of the token storage. */
    public String getStorageKey() {
        return storageKey;
    }

    /** Token storage. */
    public TokenStorage getStorage() {
        return storage;
    }

    // ── OAuth ──────────────────────────────────────────────────────────────

    /** Issues a request to the OAuth endpoint. */
    Map<String, Object> oauth(String path, Map<String, Object> form) throws IOException {
        // Null and empty values are skipped, so optional fields such as scope or app_version are
        // left out of the body entirely.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            if (empty(entry.getValue())) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(formEncode(entry.getKey())).append('=').append(formEncode(String.valueOf(entry.getValue())));
        }

        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept", "application/json");
        // Basic authentication is sent only with a client secret; the id and secret are encoded
        // separately before joining, and a missing clientId gives an empty user name.
        if (clientSecret != null) {
            String credentials = basicEncode(clientId != null ? clientId : "") + ":" + basicEncode(clientSecret);
            headers.put("Authorization", "Basic " + Base64.encode(credentials.getBytes(utf8())));
        }

        HttpResponse response = transport.execute(new HttpRequest("POST", baseUrl + path, headers,
                body.toString().getBytes(utf8()), timeoutMillis));

        // Redirects are never followed; they end in an exception.
        if (ApiException.isRedirect(response.getStatus())) {
            throw ApiException.redirect(response);
        }

        Object value = readJson(response);
        if (!response.isSuccessful()) {
            Map<String, Object> error = value instanceof Map ? (Map<String, Object>) value : null;
            // The code comes from the body's "error" string when there is one. Otherwise a status
            // below 500 other than 429 gives server_error, and a 5xx or 429 gives
            // temporarily_unavailable; for example, a 503 with an HTML body becomes
            // temporarily_unavailable.
            String errorCode = error != null && error.get("error") instanceof String
                    ? (String) error.get("error")
                    : response.getStatus() < 500 && response.getStatus() != 429 ? "server_error" : "temporarily_unavailable";
            String description = error != null && !empty(error.get("error_description"))
                    ? String.valueOf(error.get("error_description"))
                    : null;
            throw new OAuthException(errorCode, description, response.getStatus(), retryAfterSeconds(response));
        }

        // A successful token response must carry access_token; without it the caller gets an
        // OAuthException with the response status.
        if ("/oauth/token".equals(path) && (!(value instanceof Map) || empty(((Map<String, Object>) value).get("access_token")))) {
            throw new OAuthException("server_error", "The token response has no access_token.", response.getStatus(), null);
        }

        // Other endpoints may answer with an empty or non-object body, which gives an empty map.
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    // ── Pairing ────────────────────────────────────────────────────────────

    /** Starts the pairing (OAuth Device Flow). */
    public Pairing pair(PairOptions options) {
        // Null options mean defaults; clientId is checked before any request is sent.
        PairOptions pairOptions = options != null ? options : PairOptions.builder().build();
        if (clientId == null) {
            throw new IllegalStateException("ProfirestApi: clientId is required for pairing.");
        }

        Map<String, Object> form = new LinkedHashMap<String, Object>();
        form.put("client_id", clientId);
        form.put("scope", pairOptions.scope);
        form.put("device_name", pairOptions.deviceName);
        // When no platform is given, the device is described by defaultPlatform().
        form.put("device_platform", !empty(pairOptions.devicePlatform) ? pairOptions.devicePlatform : defaultPlatform());
        form.put("app_version", pairOptions.appVersion);

        Map<String, Object> pairing;
        try {
            // IOExceptions become network ApiExceptions that isTimeout flags as timeouts;
            // OAuthExceptions pass through unchanged.
            pairing = oauth("/oauth/device_authorization", form);
        } catch (IOException error) {
            throw ApiException.network(error, isTimeout(error));
        }
        // The Pairing gets this client, the device authorization response and the time the pairing
        // started.
        return new Pairing(this, pairing, now());
    }

    /** Generates the address for signing in via the PKCE Authorization Code. */
    public String authorizationUrl(String redirectUri, String scope) {
        return authorizationUrl(redirectUri, scope, null);
    }

    /** Generates the address for signing in via the PKCE Authorization Code. */
    public String authorizationUrl(String redirectUri, String scope, String prompt) {
        if (clientId == null) {
            throw new IllegalStateException("ProfirestApi: clientId is required.");
        }

        // 48 random bytes give a 64-character verifier, and 24 bytes give a 32-character state;
        // neither needs padding.
        String verifier = base64url(randomBytes(48));
        String state = base64url(randomBytes(24));
        String challenge;
        try {
            // The S256 challenge is base64url(SHA-256(verifier)); the 32-byte digest encodes to 43
            // characters once the padding is stripped.
            challenge = base64url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(utf8())));
        } catch (NoSuchAlgorithmException error) {
            throw new IllegalStateException("SHA-256 is not available", error);
        }

        Map<String, Object> pkce = new LinkedHashMap<String, Object>();
        pkce.put("verifier", verifier);
        pkce.put("state", state);
        pkce.put("redirect_uri", redirectUri);
        // Only one sign-in can be pending: a second authorizationUrl call overwrites this entry,
        // so only the latest URL's callback can complete.
        storage.set(storageKey + ":pkce", Json.stringify(pkce));

        StringBuilder query = new StringBuilder();
        appendParam(query, "response_type", "code");
        appendParam(query, "client_id", clientId);
        appendParam(query, "redirect_uri", redirectUri);
        appendParam(query, "scope", scope);
        appendParam(query, "state", state);
        appendParam(query, "code_challenge", challenge);
        appendParam(query, "code_challenge_method", "S256");
        if (!empty(prompt)) {
            appendParam(query, "prompt", prompt);
        }

        return baseUrl + "/oauth/authorize?" + query;
    }

    /** Completes the PKCE Authorization Code sign-in after the callback. */
    public Map<String, Object> completeAuthorization(String callbackUrl) {
        // The callback must match the stored state and issuer. The code is then exchanged with the
        // stored verifier, the state is replaced through paired, and the connection is loaded.
        Map<String, String> query = queryParams(callbackUrl);

        Map<String, Object> pkce;
        try {
            String raw = storage.get(storageKey + ":pkce");
            Object value = raw == null ? null : Json.parse(raw);
            pkce = value instanceof Map ? (Map<String, Object>) value : null;
        } catch (JsonException error) {
            pkce = null;
        }

        // A missing pending entry, a missing state or a different state is rejected before
        // anything is consumed.
        if (pkce == null || query.get("state") == null || !query.get("state").equals(pkce.get("state"))) {
            throw new OAuthException("invalid_request", "The state does not match this client.", 400, null);
        }

        // The callback's iss must equal baseUrl exactly; a callback without iss is rejected as
        // well.
        if (!baseUrl.equals(query.get("iss"))) {
            throw new OAuthException("invalid_request",
                    "Unexpected issuer " + (query.get("iss") != null ? query.get("iss") : "(none)") + ".", 400, null);
        }

        // The pending entry is deleted only after both checks pass and before the error check, so
        // one valid callback consumes it even when it carries an error.
        storage.remove(storageKey + ":pkce");

        // An error returned by the authorization server is raised with status 400 and its own code
        // and description.
        if (!empty(query.get("error"))) {
            throw new OAuthException(query.get("error"), query.get("error_description"), 400, null);
        }

        Map<String, Object> form = new LinkedHashMap<String, Object>();
        form.put("grant_type", "authorization_code");
        form.put("code", query.get("code"));
        form.put("redirect_uri", pkce.get("redirect_uri"));
        form.put("client_id", clientId);
        form.put("code_verifier", pkce.get("verifier"));

        Map<String, Object> response;
        try {
            response = oauth("/oauth/token", form);
        } catch (IOException error) {
            throw ApiException.network(error, isTimeout(error));
        }
        // paired replaces the whole stored state, and connection() then records restaurant_id and
        // device_id from GET /connection.
        paired(response);
        return connection();
    }

    /** Unpairs the device and deletes the tokens. */
    public void unpair() {
        // The state is read before the key is deleted so that the refresh token can still be
        // revoked; the local removal happens whatever the server answers.
        Map<String, Object> state = state();
        forgetStaff();
        storage.remove(storageKey);

        Object token = state.get("refresh_token");
        if (!empty(token) && clientId != null) {
            Map<String, Object> form = new LinkedHashMap<String, Object>();
            form.put("token", token);
            form.put("token_type_hint", "refresh_token");
            form.put("client_id", clientId);
            try {
                // Revocation needs clientId and a stored refresh token; any failure, including
                // network errors, is ignored.
                oauth("/oauth/revoke", form);
            } catch (IOException | RuntimeException ignored) {
                // Revoking on the server is not critical.
            }
        }
    }

    /** Current connection with the restaurant (GET /connection). */
    public Map<String, Object> connection() {
        // A non-object response returns null and leaves the stored ids untouched.
        Object value = get("/connection");
        if (!(value instanceof Map)) {
            return null;
        }
        Map<String, Object> connection = (Map<String, Object>) value;
        // Missing device fields are null and therefore delete the corresponding stored ids.
        if (connection.get("device") instanceof Map) {
            Map<String, Object> device = (Map<String, Object>) connection.get("device");
            Map<String, Object> patch = new LinkedHashMap<String, Object>();
            patch.put("restaurant_id", device.get("restaurant_id"));
            patch.put("device_id", device.get("id"));
            saveState(patch);
        }
        return connection;
    }

    /** Current connection mapped through the given mapper. */
    public <T> T connection(Mapper<T> mapper) {
        // The mapper receives null when the response is not an object.
        return mapper.map(connection());
    }

    // ── Tokens ─────────────────────────────────────────────────────────────

    /** Current access token, refreshing it beforehand if necessary. */
    String accessToken(boolean forceRefresh) {
        // Returns the fixed token, a still valid stored token, or a refreshed one; with
        // forceRefresh it never returns the stored access token unchecked.
        if (fixedAccessToken != null) {
            return fixedAccessToken;
        }

        Map<String, Object> state = state();
        Object refreshToken = state.get("refresh_token");
        Object accessToken = state.get("access_token");

        if (empty(refreshToken) && empty(accessToken)) {
            throw ApiException.notPaired(null);
        }
        // Without forceRefresh, a token inside its validity window is returned without touching
        // the lock.
        if (!forceRefresh && !empty(accessToken) && valid(state)) {
            return String.valueOf(accessToken);
        }
        // Without a refresh token, an expired access token is still returned unless a refresh was
        // forced, so the server decides whether it is still accepted.
        if (empty(refreshToken)) {
            if (forceRefresh) {
                throw ApiException.notPaired("The access token expired and cannot be refreshed.");
            }
            return String.valueOf(accessToken);
        }
        return refresh(String.valueOf(refreshToken));
    }

    private boolean valid(Map<String, Object> state) {
        Object expiresAt = state.get("expires_at");
        long at = expiresAt instanceof Number ? ((Number) expiresAt).longValue() : 0;
        // The token is valid while expires_at minus the margin is still in the future: expires_at
        // 4,600,000 with a 60 s margin is valid only while now is below 4,540,000. A missing or
        // non-numeric expires_at counts as 0 and is never valid.
        return at - refreshMarginSeconds * 1000 > now();
    }

    /** Refreshes the access token; serialized across threads. */
    private String refresh(final String usedRefreshToken) {
        // The in-process lock is taken before the storage lock, so threads of this client queue
        // here instead of contending on the storage.
        refreshLock.lock();
        try {
            return withStorageLock("refresh", new Callable<String>() {
                public String call() {
                    return refreshLocked(usedRefreshToken);
                }
            });
        } finally {
            refreshLock.unlock();
        }
    }

    private String refreshLocked(String usedRefreshToken) {
        Map<String, Object> state = state();
        Object refreshToken = state.get("refresh_token");
        if (empty(refreshToken)) {
            throw ApiException.notPaired(null);
        }
        // Re-checks after locking. If another thread already rotated the refresh token and stored
        // a valid access token, that token is reused instead of sending the stale refresh token.
        // If the refresh token is unchanged, the refresh runs even when the access token looks
        // valid, which is what a forced refresh needs.
        if (!usedRefreshToken.equals(String.valueOf(refreshToken))
                && !empty(state.get("access_token")) && valid(state)) {
            return String.valueOf(state.get("access_token"));
        }

        Map<String, Object> form = new LinkedHashMap<String, Object>();
        form.put("grant_type", "refresh_token");
        form.put("refresh_token", refreshToken);
        form.put("client_id", clientId);

        Map<String, Object> response;
        try {
            response = oauth("/oauth/token", form);
        } catch (OAuthException error) {
            // invalid_grant means the refresh token is dead: the pairing is dropped, the listener
            // is told, and the caller gets a not-paired error.
            if ("invalid_grant".equals(error.getError())) {
                lostPairing(error);
                throw ApiException.notPaired(error.getDescription() != null ? error.getDescription() : error.getError());
            }
            // invalid_client and unauthorized_client keep their codes; a 429 becomes rate_limited
            // and everything else service_unavailable. A status below 400, such as a 200 without
            // access_token, is reported as 503.
            String code = "invalid_client".equals(error.getError()) || "unauthorized_client".equals(error.getError())
                    ? error.getError()
                    : error.getStatus() == 429 ? "rate_limited" : "service_unavailable";
            Map<String, Object> body = new LinkedHashMap<String, Object>();
            body.put("code", code);
            body.put("title", error.getDescription() != null ? error.getDescription() : error.getError());
            throw new ApiException(body, error.getStatus() >= 400 ? error.getStatus() : 503, null, error.getRetryAfter(), error);
        } catch (IOException error) {
            throw ApiException.network(error, isTimeout(error));
        }

        // A response without a refresh token keeps the old one stored.
        storeTokens(response, true);
        return string(response.get("access_token"));
    }

    /** Reacts to a lost pairing (the refresh token is no longer valid). */
    private void lostPairing(ProfirestException reason) {
        // Only the token keys are cleared; restaurant_id, device_id, scope and cursors remain in
        // the storage.
        Map<String, Object> patch = new LinkedHashMap<String, Object>();
        patch.put("access_token", null);
        patch.put("refresh_token", null);
        patch.put("expires_at", null);
        saveState(patch);
        forgetStaff();

        if (onUnpaired != null) {
            try {
                onUnpaired.onUnpaired(reason);
            } catch (RuntimeException ignored) {
                // An observer must not cancel the result.
            }
        }
    }

    // ── Employee sign-in ───────────────────────────────────────────────────

    private static final class StaffState {
        /**
         * expiresAt is the idle deadline in milliseconds, moved forward by staffTouched, and 0
         * means no idle limit. maxExpiresAt is the hard deadline, and 0 means none.
         */
        final String token;
        final String restaurantId;
        final Map<String, Object> employee;
        final long idleSeconds;
        volatile long expiresAt;
        final long maxExpiresAt;

        StaffState(String token, String restaurantId, Map<String, Object> employee, long idleSeconds, long expiresAt, long maxExpiresAt) {
            this.token = token;
            this.restaurantId = restaurantId;
            this.employee = employee;
            this.idleSeconds = idleSeconds;
            this.expiresAt = expiresAt;
            this.maxExpiresAt = maxExpiresAt;
        }
    }

    /** Starts the employee sign-in and lets the requests attach the sign-in. */
    public Map<String, Object> signInStaff(String restaurantId, Object credentials) {
        // staff(false) keeps any earlier employee token off the sign-in request, and retries(0)
        // means the credentials are sent at most once.
        Object value = post("/restaurants/" + pathEncode(restaurantId) + "/staff-sessions", credentials,
                RequestOptions.builder().staff(false).retries(0).build());

        Map<String, Object> session = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
        long now = now();
        // A missing or non-positive idle_timeout_seconds gives 0, which means the sign-in never
        // expires for idleness.
        long idle = positiveLong(session.get("idle_timeout_seconds"), 0);
        long idleMs = idle * 1000;
        Long hard = Rfc3339.parse(session.get("max_expires_at"));
        Long base = Rfc3339.parse(session.get("expires_at"));
        // The hard limit uses the server's difference between max_expires_at and expires_at,
        // applied to the local clock. For example, idle 300 s and a difference of 28,500,000 give
        // now + 300,000 + 28,500,000. If either timestamp is missing, there is no hard limit.
        long maxExpiresAt = hard != null && base != null
                ? now + idleMs + Math.max(0L, hard.longValue() - base.longValue())
                : 0;

        // Any previous sign-in is replaced in memory without being ended on the server.
        synchronized (staffMonitor) {
            Object employee = session.get("employee");
            staff = new StaffState(string(session.get("token")), restaurantId,
                    employee instanceof Map ? (Map<String, Object>) employee : null, idle,
                    idleMs > 0 ? now + idleMs : 0, maxExpiresAt);
        }
        return session;
    }

    /** Starts the employee sign-in mapped through the given mapper. */
    public <T> T signInStaff(String restaurantId, Object credentials, Mapper<T> mapper) {
        return mapper.map(signInStaff(restaurantId, credentials));
    }

    /** Ends the employee sign-in. */
    public void signOutStaff() {
        signOutStaff(null);
    }

    /** Ends the employee sign-in. */
    public void signOutStaff(String token) {
        // If a token other than the current one is given, only that token is ended on the server
        // and the current sign-in stays in memory; otherwise the current sign-in is cleared and
        // ended.
        String finalToken;
        String finalRestaurantId;
        synchronized (staffMonitor) {
            StaffState current = staff;
            if (!empty(token) && (current == null || !current.token.equals(token))) {
                finalToken = token;
                // The restaurant for a foreign token comes from the current sign-in, or from the
                // pairing when there is none.
                finalRestaurantId = current != null && current.restaurantId != null ? current.restaurantId : getRestaurantId();
            } else {
                staff = null;
                finalToken = current == null ? null : current.token;
                finalRestaurantId = current == null ? null : current.restaurantId;
            }
        }
        // Nothing is sent when there is no token or no restaurant to address.
        if (finalToken == null || empty(finalRestaurantId)) {
            return;
        }
        try {
            // The token is passed explicitly, because the in-memory sign-in may already be
            // cleared; there are no retries, and failures are ignored.
            request("DELETE", "/restaurants/" + pathEncode(finalRestaurantId) + "/staff-sessions/current",
                    RequestOptions.builder().staffToken(finalToken).retries(0).build());
        } catch (RuntimeException ignored) {
            // Ending the sign-in on the server is not critical.
        }
    }

    /** Current employee sign-in. */
    public StaffInfo getStaff() {
        // An expired sign-in is cleared through currentStaff and reported as null; deadlines of 0
        // are shown as null.
        StaffState current = currentStaff();
        return current == null ? null : new StaffInfo(current.employee, current.restaurantId,
                current.expiresAt != 0 ? Long.valueOf(current.expiresAt) : null,
                current.maxExpiresAt != 0 ? Long.valueOf(current.maxExpiresAt) : null);
    }

    /**
     * Expiry is checked under the monitor, but staffEnded runs outside it, so the listener never
     * runs while the lock is held. staffEnded re-checks the token, so a sign-in that replaced this
     * one in the meantime is not cleared.
     */
    private StaffState currentStaff() {
        StaffState current;
        synchronized (staffMonitor) {
            current = staff;
            if (current == null) {
                return null;
            }
            long now = now();
            if ((current.maxExpiresAt == 0 || current.maxExpiresAt > now)
                    && (current.expiresAt == 0 || current.expiresAt > now)) {
                return current;
            }
        }
        staffEnded(current.token,
                ApiException.client("staff_session_expired", "The employee sign-in has expired", null, 403));
        return null;
    }

    private void forgetStaff() {
        synchronized (staffMonitor) {
            staff = null;
        }
    }

    /**
     * FALSE sends no token and a String is sent as given. TRUE requires a live sign-in, and null
     * or any other value sends the current token if there is one.
     */
    private String staffToken(Object option) {
        if (Boolean.FALSE.equals(option)) {
            return null;
        }
        if (option instanceof String) {
            return (String) option;
        }
        StaffState current = currentStaff();
        if (Boolean.TRUE.equals(option) && current == null) {
            throw ApiException.client("staff_session_required", "An employee has to sign in first", null, 403);
        }
        return current == null ? null : current.token;
    }

    /**
     * Clears the sign-in only if it still holds this token, so replacing or already clearing it
     * suppresses the listener.
     */
    private void staffEnded(String token, ApiException reason) {
        boolean ended = false;
        synchronized (staffMonitor) {
            if (staff != null && staff.token.equals(token)) {
                staff = null;
                ended = true;
            }
        }
        if (ended && onStaffExpired != null) {
            try {
                onStaffExpired.onStaffExpired(reason);
            } catch (RuntimeException ignored) {
                // An observer must not cancel the result.
            }
        }
    }

    /**
     * Sliding idle window: with idleSeconds 300 and now 1,000,000, the new deadline is 1,300,000,
     * but never later than maxExpiresAt.
     */
    private void staffTouched(String token) {
        synchronized (staffMonitor) {
            StaffState current = staff;
            if (current == null || !current.token.equals(token) || current.idleSeconds <= 0) {
                return;
            }
            long next = now() + current.idleSeconds * 1000;
            current.expiresAt = current.maxExpiresAt != 0 ? Math.min(current.maxExpiresAt, next) : next;
        }
    }

    // ── Transport ──────────────────────────────────────────────────────────

    /** Full address for the path. */
    String url(String path, Map<String, Object> query) {
        // Relative paths get the base address and, unless ROOT_PATH matches, the /v2 prefix:
        // "orders" becomes baseUrl + "/v2/orders", while "/oauth/token" becomes baseUrl +
        // "/oauth/token".
        String url;
        if (ABSOLUTE.matcher(path).matches()) {
            url = path;
        } else {
            String withSlash = path.startsWith("/") ? path : "/" + path;
            url = baseUrl + (ROOT_PATH.matcher(withSlash).matches() ? "" : "/v2") + withSlash;
        }

        if (query != null && !query.isEmpty()) {
            StringBuilder parts = new StringBuilder();
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                String value = queryValue(entry.getValue());
                // Null and empty values are left out, so optional filters can be passed as null.
                if (value == null || value.isEmpty()) {
                    continue;
                }
                appendParam(parts, entry.getKey(), value);
            }
            if (parts.length() > 0) {
                // Parameters are appended with '&' when the path already carries a query string.
                url += (url.indexOf('?') >= 0 ? "&" : "?") + parts;
            }
        }
        return url;
    }

    private static String queryValue(Object value) {
        if (value == null) {
            return null;
        }
        // Collections and arrays are joined with commas, and null items become empty: [1, null, 3]
        // gives "1,,3". appendParam then encodes the commas as %2C.
        if (value instanceof Collection || value instanceof Object[]) {
            StringBuilder joined = new StringBuilder();
            Iterable<?> items = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    joined.append(',');
                }
                first = false;
                joined.append(item == null ? "" : String.valueOf(item));
            }
            return joined.toString();
        }
        return String.valueOf(value);
    }

    /** Waiting time before another attempt. */
    long backoff(int attempt, Long retryAfter) {
        // A Retry-After value is used exactly. Otherwise the delay doubles per attempt, is capped
        // at 30 s and gets ±25% jitter: a 1000 ms base at attempt 2 gives 4000, so 3000 to 5000;
        // attempt 5 gives 32000, capped to 30000, so 22500 to 37500.
        if (retryAfter != null) {
            return retryAfter.longValue() * 1000;
        }
        double base = Math.min(30000.0, retryDelayMillis * Math.pow(2, attempt));
        return (long) (base * (0.75 + random.nextDouble() * 0.5));
    }

    /** Issues the request and returns the response body. */
    public Object request(String method, String path, RequestOptions options) {
        // Null options and a null method mean RequestOptions.DEFAULT and GET; the method is
        // upper-cased with Locale.ROOT.
        RequestOptions opts = options != null ? options : RequestOptions.DEFAULT;
        String httpMethod = (method == null ? "GET" : method).toUpperCase(Locale.ROOT);
        String url = url(path, opts.query);

        // The headers are copied, so the caller's options are never changed by the headers added
        // here.
        Map<String, String> headers = new LinkedHashMap<String, String>(opts.headers);
        // Any Accept header is replaced, whatever the case of its name.
        Iterator<String> acceptKeys = headers.keySet().iterator();
        while (acceptKeys.hasNext()) {
            if (acceptKeys.next().equalsIgnoreCase("Accept")) {
                acceptKeys.remove();
            }
        }
        headers.put("Accept", opts.accept != null ? opts.accept : "application/json");
        // Accept-Language is added only when the caller has not set it under any letter case.
        if (!empty(language) && !hasHeader(headers, "Accept-Language")) {
            headers.put("Accept-Language", language);
        }

        // encodeBody may set Content-Type and overwrite the caller's header of that exact name.
        byte[] payload = encodeBody(opts, headers);

        if (!empty(opts.ifNoneMatch)) {
            headers.put("If-None-Match", opts.ifNoneMatch);
        }
        if (!empty(opts.ifMatch)) {
            headers.put("If-Match", opts.ifMatch);
        }
        // An explicitly set key always wins, and a null or empty one suppresses the header.
        // Otherwise a POST gets a fresh UUID, created once here and reused on every retry of this
        // call.
        String idempotencyKey = opts.idempotencyKeySet
                ? opts.idempotencyKey
                : "POST".equals(httpMethod) ? uuid() : null;
        if (!empty(idempotencyKey)) {
            headers.put("Idempotency-Key", idempotencyKey);
        }

        // Tokens and staff signatures belong only to addresses of this API.
        boolean api = url.equals(baseUrl) || url.startsWith(baseUrl + "/");
        // staff(true) is rejected before any request is sent when the URL is not an API address.
        if (!api && Boolean.TRUE.equals(opts.staff)) {
            throw new IllegalArgumentException("ProfirestApi: staff(true) works only for addresses of the API.");
        }
        // Foreign URLs get neither Authorization nor a staff token, even when auth is requested.
        boolean auth = opts.auth && api;
        // May throw staff_session_required before sending when staff(true) is set and no employee
        // is signed in.
        String headerStaffToken = api ? staffToken(opts.staff) : null;
        if (headerStaffToken != null) {
            headers.put("Profirest-Staff-Token", headerStaffToken);
        }

        // attempts counts the extra tries; the 401 retry below does not use them up.
        int attempts = opts.retries != null ? opts.retries.intValue() : retries;
        int timeout = opts.timeoutMillis != null ? opts.timeoutMillis.intValue() : timeoutMillis;
        boolean retriedAuth = false;
        int attempt = 0;
        String usedToken = null;

        while (true) {
            HttpResponse response;
            try {
                if (auth) {
                    // The token is fetched on every pass, so after the 401 handling the loop sends
                    // a refreshed token.
                    usedToken = accessToken(false);
                    headers.put("Authorization", "Bearer " + usedToken);
                }
                response = transport.execute(new HttpRequest(httpMethod, url, headers, payload, timeout));
            } catch (IOException error) {
                ApiException apiError = ApiException.network(error, isTimeout(error));
                // A network failure is retried only while attempts remain and shouldWait approves;
                // otherwise it is thrown.
                if (attempt < attempts && shouldWait(apiError)) {
                    pause(backoff(attempt, apiError.getRetryAfter()), apiError);
                    attempt++;
                    continue;
                }
                throw apiError;
            } catch (ApiException error) {
                if (attempt < attempts && shouldWait(error)) {
                    pause(backoff(attempt, error.getRetryAfter()), error);
                    attempt++;
                    continue;
                }
                throw error;
            }

            if (ApiException.isRedirect(response.getStatus())) {
                throw ApiException.redirect(response);
            }

            // 304 counts as success, and the idle deadline of the staff sign-in moves only on
            // success.
            if (response.isSuccessful() || response.getStatus() == 304) {
                if (headerStaffToken != null) {
                    staffTouched(headerStaffToken);
                }
                return success(response, opts);
            }

            ApiException error = errorOf(response);

            // A 401 is retried once per call, without using an attempt, and only when the tokens
            // come from the storage and a refresh token exists.
            if (response.getStatus() == 401
                    && ("invalid_token".equals(error.getCode()) || "http_401".equals(error.getCode()))
                    && auth && !retriedAuth && fixedAccessToken == null && !empty(state().get("refresh_token"))) {
                retriedAuth = true;
                // The token is expired only if the stored one is still the one that was sent;
                // otherwise another thread has already refreshed, and the loop simply picks up the
                // new token.
                if (usedToken != null && usedToken.equals(state().get("access_token"))) {
                    Map<String, Object> patch = new LinkedHashMap<String, Object>();
                    patch.put("expires_at", Long.valueOf(0));
                    saveState(patch);
                }
                continue;
            }

            // These codes mean the server ended the employee sign-in, so the local copy is dropped
            // and the listener is told.
            if (headerStaffToken != null
                    && ("staff_session_expired".equals(error.getCode()) || "staff_session_required".equals(error.getCode()))) {
                staffEnded(headerStaffToken, error);
            }

            // Other failures, including a second 401, are retried only by the general rule.
            if (attempt < attempts && shouldWait(error)) {
                pause(backoff(attempt, error.getRetryAfter()), error);
                attempt++;
                continue;
            }
            throw error;
        }
    }

    private boolean shouldWait(ApiException error) {
        // A Retry-After beyond maxRetryWaitSeconds ends the retries at once: with the default 30,
        // a Retry-After of 120 is thrown immediately.
        return error.isRetryable() && (error.getRetryAfter() == null || error.getRetryAfter() <= maxRetryWaitSeconds);
    }

    private void pause(long millis, ApiException error) {
        try {
            // On interruption the flag is restored and the pending error is thrown, which ends the
            // retry loop.
            sleeper.sleep(millis);
        } catch (InterruptedException interrupted) {
            // Restore the interruption status and propagate the original error.
            Thread.currentThread().interrupt();
            throw error;
        }
    }

    private Object success(HttpResponse response, RequestOptions options) {
        Object value = null;
        // 204 and 304 always give a null value.
        if (response.getStatus() != 204 && response.getStatus() != 304) {
            String contentType = response.getHeader("Content-Type");
            // JSON types are parsed, and unparsable JSON gives null; any other type returns the
            // raw bytes.
            if (contentType != null && JSON_TYPE.matcher(contentType).matches()) {
                value = readJson(response);
            } else {
                value = response.getBody();
            }
        }
        // withResponse wraps the status and headers together with the value; exchange depends on
        // this.
        if (options.withResponse) {
            return new ApiResponse(response.getStatus(), response.getHeaders(), value);
        }
        return value;
    }

    private static byte[] encodeBody(RequestOptions options, Map<String, String> headers) {
        Object body = options.body;
        // Without a body, no payload and no Content-Type are sent.
        if (!options.bodySet || body == null) {
            return null;
        }
        // Raw bytes default to application/octet-stream and strings to application/json, unless
        // contentType is set.
        if (body instanceof byte[]) {
            headers.put("Content-Type", options.contentType != null ? options.contentType : "application/octet-stream");
            return (byte[]) body;
        }
        if (body instanceof String) {
            headers.put("Content-Type", options.contentType != null ? options.contentType : "application/json");
            return ((String) body).getBytes(utf8());
        }
        // Any other object, including a JsonModel after toJson(), is always serialised as JSON,
        // whatever contentType says.
        headers.put("Content-Type", "application/json");
        return Json.toBytes(body instanceof JsonModel ? ((JsonModel) body).toJson() : body);
    }

    private static Object readJson(HttpResponse response) {
        byte[] body = response.getBody();
        // An empty or unparsable body gives null instead of an exception.
        if (body == null || body.length == 0) {
            return null;
        }
        try {
            return Json.parse(body);
        } catch (JsonException error) {
            return null;
        }
    }

    // ── HTTP verbs ─────────────────────────────────────────────────────────

    /** Generic request returning the status, headers and body. */
    public ApiResponse exchange(String method, String path, RequestOptions options) {
        RequestOptions opts = options != null ? options : RequestOptions.DEFAULT;
        // withResponse(true) is forced, so request always returns an ApiResponse here and the cast
        // holds.
        return (ApiResponse) request(method, path, opts.toBuilder().withResponse(true).build());
    }

    /** Generic request mapped through the given mapper. */
    public <T> T request(String method, String path, RequestOptions options, Mapper<T> mapper) {
        return mapper.map(request(method, path, options));
    }

    public Object get(String path) {
        return request("GET", path, null);
    }

    public Object get(String path, RequestOptions options) {
        return request("GET", path, options);
    }

    public <T> T get(String path, Mapper<T> mapper) {
        return mapper.map(get(path));
    }

    public <T> T get(String path, RequestOptions options, Mapper<T> mapper) {
        return mapper.map(get(path, options));
    }

    public Object post(String path, Object body) {
        return post(path, body, (RequestOptions) null);
    }

    public Object post(String path, Object body, RequestOptions options) {
        // The body goes into a copy of the options; request then adds an Idempotency-Key unless
        // the options set one.
        return request("POST", path, withBody(options, body));
    }

    public <T> T post(String path, Object body, Mapper<T> mapper) {
        return mapper.map(post(path, body));
    }

    public <T> T post(String path, Object body, RequestOptions options, Mapper<T> mapper) {
        return mapper.map(post(path, body, options));
    }

    public Object put(String path, Object body) {
        return put(path, body, (RequestOptions) null);
    }

    public Object put(String path, Object body, RequestOptions options) {
        return request("PUT", path, withBody(options, body));
    }

    public <T> T put(String path, Object body, Mapper<T> mapper) {
        return mapper.map(put(path, body));
    }

    public <T> T put(String path, Object body, RequestOptions options, Mapper<T> mapper) {
        return mapper.map(put(path, body, options));
    }

    public Object patch(String path, Object body) {
        return patch(path, body, (RequestOptions) null);
    }

    public Object patch(String path, Object body, RequestOptions options) {
        return request("PATCH", path, withBody(options, body));
    }

    public <T> T patch(String path, Object body, Mapper<T> mapper) {
        return mapper.map(patch(path, body));
    }

    public <T> T patch(String path, Object body, RequestOptions options, Mapper<T> mapper) {
        return mapper.map(patch(path, body, options));
    }

    public Object delete(String path) {
        return request("DELETE", path, null);
    }

    public Object delete(String path, RequestOptions options) {
        return request("DELETE", path, options);
    }

    public <T> T delete(String path, Mapper<T> mapper) {
        return mapper.map(delete(path));
    }

    public <T> T delete(String path, RequestOptions options, Mapper<T> mapper) {
        return mapper.map(delete(path, options));
    }

    private static RequestOptions withBody(RequestOptions options, Object body) {
        // The caller's options are copied by toBuilder, not changed.
        return (options != null ? options : RequestOptions.DEFAULT).toBuilder().body(body).build();
    }

    // ── Cursor pagination ──────────────────────────────────────────────────

    /** Iterates through a paginated list, returning whole pages. */
    public Iterable<Map<String, Object>> pages(String path) {
        return pages(path, null);
    }

    /** Iterates through a paginated list, returning whole pages. */
    public Iterable<Map<String, Object>> pages(final String path, final RequestOptions options) {
        // Every iterator() call starts a new pass from the first page, and the requests happen
        // lazily in next().
        return new Iterable<Map<String, Object>>() {
            public Iterator<Map<String, Object>> iterator() {
                return new PageIterator(path, options);
            }
        };
    }

    /** Iterates through a paginated list, returning pages mapped through the mapper. */
    public <T> Iterable<T> pages(final String path, final RequestOptions options, final Mapper<T> mapper) {
        return new Iterable<T>() {
            public Iterator<T> iterator() {
                // Each mapped iterator wraps its own PageIterator, so separate passes keep
                // separate cursors.
                final PageIterator it = new PageIterator(path, options);
                return new Iterator<T>() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public T next() {
                        return mapper.map(it.next());
                    }

                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    private final class PageIterator implements Iterator<Map<String, Object>> {
        private final String path;
        private final RequestOptions options;
        /**
         * Null until the first page arrives; after that it holds the next_cursor of the last page.
         */
        private String cursor;
        private boolean finished;

        PageIterator(String path, RequestOptions options) {
            this.path = path;
            this.options = options != null ? options : RequestOptions.DEFAULT;
        }

        public boolean hasNext() {
            return !finished;
        }

        public Map<String, Object> next() {
            if (finished) {
                throw new NoSuchElementException();
            }
            // withResponse(false) makes get return the page body even when the options asked for
            // the full response.
            RequestOptions.Builder builder = options.toBuilder().withResponse(false);
            if (cursor != null) {
                builder.query("cursor", cursor);
            }
            // Each page goes through get, with the same retries, tokens and staff rules as any
            // other request.
            Object value = get(path, builder.build());
            Map<String, Object> page = value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
            Object data = page.get("data");
            boolean empty = !(data instanceof List) || ((List<?>) data).isEmpty();
            Object next = page.get("next_cursor");
            cursor = next == null || "".equals(next) ? null : String.valueOf(next);
            // Paging stops on a missing or empty next_cursor or on a page without data items: a
            // page with data [] and next_cursor "abc" is the last one.
            finished = cursor == null || empty;
            return page;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /** Downloads all items of a paginated list into one list. */
    public List<Object> all(String path) {
        return all(path, (RequestOptions) null);
    }

    /** Downloads all items of a paginated list into one list. */
    public List<Object> all(String path, RequestOptions options) {
        // Collects every item in memory, following the cursors until PageIterator stops.
        List<Object> items = new ArrayList<Object>();
        for (Map<String, Object> page : pages(path, options)) {
            Object data = page.get("data");
            if (data instanceof List) {
                items.addAll((List<Object>) data);
            }
        }
        return items;
    }

    /** Downloads all items of a paginated list mapped through the given mapper. */
    public <T> List<T> all(String path, RequestOptions options, Mapper<T> mapper) {
        List<T> items = new ArrayList<T>();
        for (Object item : all(path, options)) {
            items.add(mapper.map(item));
        }
        return items;
    }

    // ── Event stream ───────────────────────────────────────────────────────

    /** Follows the sequence of events of the restaurant. */
    public EventWatcher watchEvents(WatchOptions options) {
        return new EventWatcher(this, options != null ? options : WatchOptions.builder().build());
    }

    Map<String, Object> getEventsPage(String cursor, int limit, String restaurantId, String types) {
        // Null or empty filters are dropped by url(); the events request never retries and never
        // carries a staff token.
        Object value = get("/events", RequestOptions.builder()
                .query("cursor", cursor)
                .query("limit", Integer.valueOf(limit))
                .query("restaurant_id", restaurantId)
                .query("types", types)
                .retries(0)
                .staff(false)
                .build());
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
    }

    // ── Static utilities ───────────────────────────────────────────────────

    /** Issues a UUID version 7. */
    public static String uuid() {
        return uuid(System.currentTimeMillis());
    }

    /** Issues a UUID version 7 at the given timestamp. */
    static String uuid(long timestamp) {
        byte[] bytes = randomBytes(16);
        // The first six bytes hold the 48-bit millisecond timestamp, most significant byte first,
        // so the ids sort by time.
        bytes[0] = (byte) (timestamp >>> 40);
        bytes[1] = (byte) (timestamp >>> 32);
        bytes[2] = (byte) (timestamp >>> 24);
        bytes[3] = (byte) (timestamp >>> 16);
        bytes[4] = (byte) (timestamp >>> 8);
        bytes[5] = (byte) timestamp;
        // The version nibble is set to 7, and the variant bits of byte 8 to binary 10; all other
        // bits stay random.
        bytes[6] = (byte) ((bytes[6] & 0x0F) | 0x70);
        bytes[8] = (byte) ((bytes[8] & 0x3F) | 0x80);

        String hex = hex(bytes);
        // Gives the 8-4-4-4-12 grouping of 32 lowercase hex digits.
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
    }

    private static String hex(byte[] bytes) {
        char[] digits = "0123456789abcdef".toCharArray();
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b >> 4 keeps the sign of negative bytes, but & 0xF reduces the result to its high
            // nibble.
            out.append(digits[(b >> 4) & 0xF]).append(digits[b & 0xF]);
        }
        return out.toString();
    }

    static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        SECURE_RANDOM.nextBytes(bytes);
        return bytes;
    }

    static String base64url(byte[] data) {
        // Standard Base64 becomes URL-safe with '-' and '_', and the trailing '=' padding is
        // dropped.
        return Base64.encode(data).replace('+', '-').replace('/', '_').replaceAll("=+$", "");
    }

    /** SDK platform identifier in the User-Agent header. */
    public static String defaultPlatform() {
        String platform = null;
        try {
            // Reflection finds the Android release without a compile-time dependency; any failure
            // falls through to the Java description.
            Object release = Class.forName("android.os.Build$VERSION").getField("RELEASE").get(null);
            if (release != null) {
                platform = "Android " + release;
            }
        } catch (Throwable ignored) {
            // Not an Android runtime.
        }
        if (platform == null) {
            String spec = System.getProperty("java.specification.version", "");
            // Older version strings such as "1.8" are shortened to "8".
            if (spec.startsWith("1.")) {
                spec = spec.substring(2);
            }
            platform = ("Java " + spec + " " + System.getProperty("os.name", "")).trim();
        }
        // Limited to 64 characters.
        return platform.length() > 64 ? platform.substring(0, 64) : platform;
    }

    static boolean isTimeout(Throwable error) {
        // Timeouts are recognised by type, by any class name containing "Timeout", or by an
        // InterruptedIOException with the message "timeout".
        if (error instanceof SocketTimeoutException || error instanceof TransportTimeoutException) {
            return true;
        }
        if (error.getClass().getSimpleName().contains("Timeout")) {
            return true;
        }
        return error instanceof InterruptedIOException && "timeout".equals(error.getMessage());
    }

    Long retryAfterSeconds(HttpResponse response) {
        String header = response.getHeader("Retry-After");
        if (header == null) {
            return null;
        }
        String value = header.trim();
        // Delta seconds are returned as they are; a value too large for a long gives null.
        if (DIGITS.matcher(value).matches()) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        // An HTTP date is parsed with a new formatter on each call, since SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = format.parse(value, new ParsePosition(0));
        if (date == null) {
            return null;
        }
        // Seconds until the date, rounded up and never negative: 1.2 s becomes 2, and a date in
        // the past becomes 0.
        return Math.max(0L, (long) Math.ceil((date.getTime() - now()) / 1000.0));
    }

    private static boolean hasHeader(Map<String, String> headers, String name) {
        for (String key : headers.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static void appendParam(StringBuilder query, String name, String value) {
        if (query.length() > 0) {
            query.append('&');
        }
        // Both the name and the value are form-encoded, and a null value becomes empty.
        query.append(formEncode(name)).append('=').append(formEncode(value == null ? "" : value));
    }

    /** Form encoding with space as +. */
    static String formEncode(String value) {
        try {
            // URLEncoder turns a space into '+', leaves '*' as it is and encodes '~' as %7E.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException error) {
            throw new IllegalStateException(error);
        }
    }

    /** RFC 3986 encoding for OAuth Basic. */
    static String basicEncode(String value) {
        // Adjusts formEncode for the Basic credentials: "a*~" becomes "a%2A~".
        return formEncode(value).replace("*", "%2A").replace("%7E", "~");
    }

    /** Path segment encoding ('+' will not stay a space). */
    static String pathEncode(Object segment) {
        // "a b" becomes "a%20b", and '/' becomes %2F, so a value cannot add path levels.
        return formEncode(String.valueOf(segment)).replace("+", "%20");
    }

    /** Query parameters from the callback address. */
    static Map<String, String> queryParams(String callbackUrl) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (callbackUrl == null) {
            return params;
        }
        // Without '?' or with a null address, the map is empty.
        int start = callbackUrl.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = callbackUrl.substring(start + 1);
        // The fragment is cut off before the pairs are split.
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            // The first occurrence of a name wins, so a later duplicate "state" cannot replace an
            // earlier one.
            if (!params.containsKey(key)) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException error) {
            throw new IllegalStateException(error);
        } catch (IllegalArgumentException error) {
            // A malformed escape such as "%zz" leaves the text undecoded instead of throwing.
            return value;
        }
    }

    static Charset utf8() {
        return Charset.forName("UTF-8");
    }

    static boolean empty(Object value) {
        // Only null and "" count as empty; whitespace strings and all numbers do not.
        return value == null || (value instanceof String && ((String) value).isEmpty());
    }

    static String string(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Double) {
            double d = ((Double) value).doubleValue();
            // Whole doubles below 1e15 print without a fraction: 42.0 gives "42", while 1.5 stays
            // "1.5".
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
        }
        return String.valueOf(value);
    }

    static long positiveLong(Object value, long fallback) {
        double number = 0;
        if (value instanceof Number) {
            number = ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                number = Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ignored) {
                number = 0;
            }
        }
        // Numbers and numeric strings are truncated, so "3600" gives 3600 and "2.9" gives 2. Zero,
        // negatives, NaN, infinity and non-numbers give the fallback.
        return number > 0 && !Double.isInfinite(number) ? (long) number : fallback;
    }

    /** Builder for {@link ProfirestApi}. */
    public static final class Builder {

        /**
         * Defaults: three retries, a 1 s base delay, at most a 30 s wait, a 30 s timeout and a 60
         * s refresh margin.
         */
        private String baseUrl = "https://api.elvafen.cz";
        private String clientId;
        private String clientSecret;
        private String language = "cs";
        private TokenStorage storage;
        private String storageKey;
        private int retries = 3;
        private long retryDelayMillis = 1000;
        private long maxRetryWaitSeconds = 30;
        private int timeoutMillis = 30000;
        private long refreshMarginSeconds = 60;
        private UnpairedListener onUnpaired;
        private StaffExpiredListener onStaffExpired;
        private String accessToken;
        private HttpTransport transport;
        private Clock clock;
        private Sleeper sleeper;
        private Random random;

        /**
         * Instances come only from ProfirestApi.builder().
         */
        private Builder() {
        }

        /** Overrides the base API address. */
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** OAuth client identifier for pairing. */
        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        /** Client secret for the confidential integrations. */
        public Builder clientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        /** Preferred language for content in the responses. */
        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /** Storage of the tokens; by default in memory. */
        public Builder storage(TokenStorage storage) {
            this.storage = storage;
            return this;
        }

        /** Key under which the tokens are stored. */
        public Builder storageKey(String storageKey) {
            this.storageKey = storageKey;
            return this;
        }

        /** Number of retries for a failed request. */
        public Builder retries(int retries) {
            this.retries = retries;
            return this;
        }

        /** Base delay of the number of milliseconds between the retries (exponential). */
        public Builder retryDelayMillis(long retryDelayMillis) {
            this.retryDelayMillis = retryDelayMillis;
            return this;
        }

        /** Longest wait in seconds for a single retry, default 30. */
        public Builder maxRetryWaitSeconds(long maxRetryWaitSeconds) {
            this.maxRetryWaitSeconds = maxRetryWaitSeconds;
            return this;
        }

        /** Timeout of a single request in milliseconds, default 30000. */
        public Builder timeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        /** Renew the access token this many seconds before its expiry. */
        public Builder refreshMarginSeconds(long refreshMarginSeconds) {
            this.refreshMarginSeconds = refreshMarginSeconds;
            return this;
        }

        /** Called when the device has been unpaired. */
        public Builder onUnpaired(UnpairedListener listener) {
            this.onUnpaired = listener;
            return this;
        }

        /** Called when the employee sign-in has ended. */
        public Builder onStaffExpired(StaffExpiredListener listener) {
            this.onStaffExpired = listener;
            return this;
        }

        /** Fixed access token for a direct integration; disables the refresh. */
        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        /** Injects the transport. */
        public Builder transport(HttpTransport transport) {
            this.transport = transport;
            return this;
        }

        /** Injects the clock. */
        public Builder clock(Clock clock) {
            this.clock = clock;
            return this;
        }

        /** Injects the sleeper. */
        public Builder sleeper(Sleeper sleeper) {
            this.sleeper = sleeper;
            return this;
        }

        /** Injects the random number generator for the backoff. */
        public Builder random(Random random) {
            this.random = random;
            return this;
        }

        /** Creates the client. */
        public ProfirestApi build() {
            // The constructor applies the defaults and clamping; values are copied, so later
            // builder changes do not affect the client.
            return new ProfirestApi(this);
        }
    }
}
