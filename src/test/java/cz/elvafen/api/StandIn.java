/*
 * Starts a StandIn API server from stubs/seed.json on a free port, with a one-second poll interval
 * and a chosen access token lifetime, and gives tests a client builder pointed at it. The static
 * helpers act as the operator: open and status load a page without following redirects, and pair
 * confirms a device code and polls once. refresh posts straight to the token endpoint, bypassing
 * the client. close stops the server.
 */
package cz.elvafen.api;

import cz.elvafen.api.json.Json;
import standin.ApiStandIn;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The stand-in server of stubs/ on a free port, with a one-second poll interval, and its operator's side. */
final class StandIn implements AutoCloseable {

    final ApiStandIn server;
    final String url;

    @SuppressWarnings("unchecked")
    StandIn(long accessTokenSeconds) throws IOException {
        Map<String, Object> seed = ApiStandIn.readSeed("stubs/seed.json");
        Map<String, Object> timings = (Map<String, Object>) seed.get("timings");
        // The timings map is edited in place before the server starts, so it must be the mutable
        // map that readSeed returned.
        timings.put("poll_interval_seconds", 1L);
        timings.put("access_token_seconds", accessTokenSeconds);
        // Port 0 lets the server take a free port, and url is read back afterwards.
        server = ApiStandIn.start(0, seed);
        url = server.baseUrl();
    }

    ProfirestApi.Builder client() {
        return ProfirestApi.builder().baseUrl(url).clientId("register");
    }

    ProfirestApi paired() {
        ProfirestApi api = client().build();
        pair(api);
        return api;
    }

    /** Pairs through the device code, the operator confirming at once. */
    static void pair(ProfirestApi api) {
        Pairing pairing = api.pair(null);
        // Opening the verification URI confirms the code, so the single poll that follows already
        // succeeds.
        assertEquals(200, status(pairing.getVerificationUriComplete()));
        assertTrue(pairing.poll());
    }

    /** The operator opens a page; redirects are not followed. */
    static HttpURLConnection open(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            // getResponseCode sends the request and waits for the answer, so the returned
            // connection's headers, such as Location, can be read.
            connection.getResponseCode();
            return connection;
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
    }

    static int status(String url) {
        try {
            return open(url).getResponseCode();
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
    }

    /** Another party's call to the token endpoint, for instance with an old refresh token. */
    @SuppressWarnings("unchecked")
    Map<String, Object> refresh(Object refreshToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/oauth/token").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The refresh token is put into the form body without URL encoding.
            out.write(("grant_type=refresh_token&client_id=register&refresh_token=" + refreshToken).getBytes(StandardCharsets.UTF_8));
        }
        boolean ok = connection.getResponseCode() < 400;
        // For 400 and above, the body is read from getErrorStream, since getInputStream throws on
        // those statuses.
        return (Map<String, Object>) Json.parse((ok ? connection.getInputStream() : connection.getErrorStream()).readAllBytes());
    }

    @Override
    public void close() {
        server.stop();
    }
}
