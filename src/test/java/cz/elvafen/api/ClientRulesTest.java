/*
 * Drives ProfirestApi through a queued transport instead of a network, so each failure path can be
 * replayed in exact order. Script answers each call with the next queued response, or throws the
 * next queued IOException, and records every request for later assertions. client() wires in a
 * controllable clock and a sleeper that records waits without sleeping, so backoff, token expiry
 * and the staff idle window are checked as plain numbers. Every test builds its own Script, so no
 * queued answer leaks between tests.
 */
package cz.elvafen.api;

import cz.elvafen.api.http.HttpRequest;
import cz.elvafen.api.http.HttpResponse;
import cz.elvafen.api.http.StreamResponse;
import cz.elvafen.api.http.StreamingTransport;
import cz.elvafen.api.json.Json;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Failure paths the stand-in has no reason to produce, through a scripted transport. */
class ClientRulesTest {

    /** Answers from a script and records what was sent; an IOException in the script is thrown. */
    static final class Script implements StreamingTransport {
        /**
         * Holds HttpResponse and IOException objects in the order they are handed out; execute
         * takes one entry per request.
         */
        final Deque<Object> answers = new ArrayDeque<>();
        /**
         * Synchronized because the watcher test can send requests while the test thread reads
         * them.
         */
        final List<HttpRequest> sent = Collections.synchronizedList(new ArrayList<>());
        /**
         * Counts calls to openStream, which always fails, so a test can see how many times the
         * client tried to stream.
         */
        int streamsRefused;

        /**
         * Headers come as name, value pairs, e.g. then(429, body, "Retry-After", "2"); an odd
         * count throws. Content-Type is always set to JSON, and a null json gives a response with
         * no body.
         */
        Script then(int status, String json, String... headers) {
            Map<String, List<String>> map = new LinkedHashMap<>();
            map.put("Content-Type", List.of("application/json"));
            for (int i = 0; i < headers.length; i += 2) {
                map.put(headers[i], List.of(headers[i + 1]));
            }
            answers.add(new HttpResponse(status, map, json == null ? null : json.getBytes()));
            return this;
        }

        Script fail(IOException error) {
            answers.add(error);
            return this;
        }

        /**
         * Fails the test when the queue is empty, so a client that sends more requests than
         * expected is caught.
         */
        @Override
        public synchronized HttpResponse execute(HttpRequest request) throws IOException {
            sent.add(request);
            Object next = answers.poll();
            if (next instanceof IOException) {
                throw (IOException) next;
            }
            assertNotNull(next, "no scripted answer for " + request.getUrl());
            return (HttpResponse) next;
        }

        /**
         * Every stream is refused, which leaves the watcher only the polling path.
         */
        @Override
        public StreamResponse openStream(HttpRequest request) throws IOException {
            streamsRefused++;
            throw new IOException("stream refused");
        }

        /**
         * Matches on a substring of the URL, so "/orders" also counts "/v2/orders".
         */
        long count(String path) {
            return sent.stream().filter(request -> request.getUrl().contains(path)).count();
        }
    }

    /**
     * The token endpoint's reply used after a refused token; the refresh token changes from r1 to
     * r2, so the test can see the new pair stored.
     */
    static final String TOKENS = "{\"access_token\":\"fresh\",\"refresh_token\":\"r2\",\"expires_in\":3600}";

    /**
     * The access token is valid until one hour after the fake clock, so no refresh runs before the
     * first request. Recorded sleeps show the client's waits.
     */
    private static ProfirestApi client(Script script, List<Long> sleeps, AtomicLong now) {
        ProfirestApi api = ProfirestApi.builder().baseUrl("http://api.test").clientId("register").transport(script)
                .clock(now::get).sleeper(sleeps::add).build();
        api.saveState(Map.of("access_token", "a1", "refresh_token", "r1", "expires_at", now.get() + 3600_000));
        return api;
    }

    @Test
    void retriesByStatusCodeAndRetryAfter() {
        List<Long> sleeps = new ArrayList<>();
        Script script = new Script()
                .then(503, null)
                .fail(new IOException("reset"))
                .then(429, "{\"code\":\"rate_limited\"}", "Retry-After", "2")
                .then(200, "{\"ok\":true}");
        ProfirestApi api = client(script, sleeps, new AtomicLong(1_000_000));
        // Trace: 503, then a connection reset, then 429 rate_limited, then 200; each of the three
        // failures adds one sleep before the next attempt.
        assertEquals(Map.of("ok", true), api.get("/orders"));
        assertEquals(4, script.sent.size());
        assertEquals(3, sleeps.size());
        // The first backoff is about one second and the second about two, each allowed 25 percent
        // either way; the third is exactly the 2 seconds from Retry-After.
        assertTrue(sleeps.get(0) >= 750 && sleeps.get(0) <= 1250, "backoff " + sleeps);
        assertTrue(sleeps.get(1) >= 1500 && sleeps.get(1) <= 2500, "backoff " + sleeps);
        assertEquals(2000L, sleeps.get(2));

        // Not retried: a client error, a 429 of another kind, and a wait longer than the limit.
        for (Script refused : List.of(new Script().then(400, "{\"code\":\"validation_failed\"}"),
                new Script().then(429, "{\"code\":\"quota_exceeded\"}"),
                new Script().then(503, "{\"code\":\"service_unavailable\"}", "Retry-After", "120"))) {
            sleeps.clear();
            ApiException error = assertThrows(ApiException.class, () -> client(refused, sleeps, new AtomicLong()).get("/orders"));
            assertEquals(1, refused.sent.size());
            assertTrue(sleeps.isEmpty());
            assertNotNull(error.getCode());
        }

        // The attempts run out.
        Script down = new Script().then(502, null).then(502, null).then(502, null).then(502, null);
        ApiException error = assertThrows(ApiException.class, () -> client(down, sleeps, new AtomicLong()).get("/orders"));
        assertEquals(502, error.getStatus());
        assertEquals(4, down.sent.size());
    }

    @Test
    void aRefusedTokenIsRefreshedOnlyOnce() {
        // Trace: the 401 triggers one refresh, the request is repeated with the new token, and a
        // second 401 is thrown to the caller instead of refreshing again.
        Script script = new Script()
                .then(401, "{\"code\":\"invalid_token\"}")
                .then(200, TOKENS)
                .then(401, "{\"code\":\"invalid_token\"}");
        AtomicLong now = new AtomicLong(1_000_000);
        ProfirestApi api = client(script, new ArrayList<>(), now);
        ApiException error = assertThrows(ApiException.class, () -> api.get("/orders"));
        assertEquals("invalid_token", error.getCode());
        assertEquals(2, script.count("/v2/orders"));
        assertEquals(1, script.count("/oauth/token"));
        // Index 2 is the repeated /v2/orders request, sent after the refresh at index 1.
        assertEquals("Bearer fresh", script.sent.get(2).getHeaders().get("Authorization"));
        assertEquals("r2", api.state().get("refresh_token"));
    }

    @Test
    void theStaffIdleWindowSlidesUpToTheHardLimit() {
        AtomicLong now = new AtomicLong(1_000_000);
        // With the clock at 1_000_000, the 300-second idle timeout gives 1_300_000. The hard limit
        // asserted below, 1_700_000, is 400 seconds later, the same gap as between the two
        // timestamps in the reply.
        Script script = new Script().then(201, "{\"token\":\"s1\",\"employee\":{\"id\":\"emp_1\"},\"idle_timeout_seconds\":300,"
                + "\"expires_at\":\"2026-01-01T00:05:00Z\",\"max_expires_at\":\"2026-01-01T00:11:40Z\"}");
        ProfirestApi api = client(script, new ArrayList<>(), now);
        api.signInStaff("rst_1", Map.of("method", "pin", "secret", "1"));
        assertEquals(1_300_000L, api.getStaff().getExpiresAt());
        assertEquals(1_700_000L, api.getStaff().getMaxExpiresAt());

        // A request at 1_200_000 moves the idle expiry to 1_200_000 + 300_000 = 1_500_000.
        now.set(1_200_000);
        script.then(200, "{}");
        api.get("/orders");
        assertEquals("s1", script.sent.get(1).getHeaders().get("Profirest-Staff-Token"));
        assertEquals(1_500_000L, api.getStaff().getExpiresAt());

        // At 1_450_000 the idle expiry would be 1_750_000, so it is capped at the 1_700_000 hard
        // limit.
        now.set(1_450_000);
        script.then(200, "{}");
        api.get("/orders");
        assertEquals(1_700_000L, api.getStaff().getExpiresAt());

        // At the hard limit the session counts as over, and getStaff gives null.
        now.set(1_700_000);
        assertNull(api.getStaff());
    }

    @Test
    void paginationStopsOnAnEmptyPageOrAMissingCursor() {
        // The second page is empty but still has a cursor; all() stops there and does not ask for
        // cursor b.
        Script script = new Script()
                .then(200, "{\"data\":[1,2],\"next_cursor\":\"a\"}")
                .then(200, "{\"data\":[],\"next_cursor\":\"b\"}");
        ProfirestApi api = client(script, new ArrayList<>(), new AtomicLong());
        // JSON whole numbers parse as Long, hence 1L and 2L.
        assertEquals(List.of(1L, 2L), api.all("/items"));
        assertTrue(script.sent.get(1).getUrl().endsWith("cursor=a"));

        // A page without next_cursor ends the next all() call after one request, so three requests
        // in all.
        script.then(200, "{\"data\":[3]}");
        assertEquals(List.of(3L), api.all("/items"));
        assertEquals(3, script.sent.size());
    }

    @Test
    void aFailingStreamFallsBackToPolling() {
        List<Long> sleeps = new ArrayList<>();
        Script script = new Script().then(200, "{\"data\":[{\"type\":\"orders.created\"}],\"next_cursor\":\"c1\"}");
        // Only one answer is queued, for the first poll; any further request would fail the test.
        ProfirestApi api = client(script, sleeps, new AtomicLong(System.currentTimeMillis()));
        List<Map<String, Object>> got = new ArrayList<>();
        // Holds the watcher in an array so the handler lambda can stop the watcher it belongs to.
        EventWatcher[] watcher = new EventWatcher[1];
        watcher[0] = api.watchEvents(WatchOptions.builder().onEvents(events -> {
            got.addAll(events);
            watcher[0].stop();
        }).build());
        // run() blocks on this thread until the handler calls stop after the first batch.
        watcher[0].run();
        // Three refused streams and two recorded waits come before the client falls back to
        // polling. The cursor c1 is stored under the plain events_cursor key because no types were
        // set.
        assertEquals(3, script.streamsRefused);
        assertEquals(2, sleeps.size());
        assertEquals(1, got.size());
        assertEquals("c1", api.state().get("events_cursor"));
        assertFalse(script.sent.isEmpty());
        assertEquals(Json.parse("{\"type\":\"orders.created\"}"), got.get(0));
    }
}
