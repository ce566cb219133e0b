/*
 * Runs EventWatcher against the shared StandIn server. It covers following the live stream with
 * both transports and resuming from a stored cursor, polling step by step through once(),
 * resetting an expired cursor, keeping the cursor when delivery fails, and reconnecting after a
 * token expires. Each test watches its own event types, so events posted by the other tests to the
 * shared server are not delivered to it.
 */
package cz.elvafen.api;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The event feed, streamed and polled, against the stand-in server. */
class EventJobsTest extends AgainstStandIn {

    /**
     * Checks the condition every 20 ms and fails the test after 10 seconds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < until, "timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Turns each event into "type:n", e.g. "polled.created:1". Every event must carry a data
     * object; otherwise the cast fails.
     */
    private static List<Object> types(List<Map<String, Object>> events) {
        List<Object> types = new ArrayList<>();
        synchronized (events) {
            events.forEach(event -> types.add(event.get("type") + ":" + ((Map<?, ?>) event.get("data")).get("n")));
        }
        return types;
    }

    /**
     * Runs once with each transport name given to RestJobsTest.transport.
     */
    @ParameterizedTest
    @ValueSource(strings = {"jdk", "url"})
    void followsTheStreamAndResumes(String name) throws Exception {
        MemoryStorage storage = new MemoryStorage();
        ProfirestApi api = standIn.client().storage(storage).transport(RestJobsTest.transport(name)).build();
        StandIn.pair(api);
        String feed = "feed-" + name;
        List<Map<String, Object>> got = Collections.synchronizedList(new ArrayList<>());
        // The cursor is stored per type filter, under "events_cursor:" plus the type, as the waits
        // below read it.
        WatchOptions options = WatchOptions.builder().types(feed).onEvents(got::addAll).build();

        EventWatcher watcher = api.watchEvents(options).start();
        // Waits for the stream to be open before posting, so the first event arrives over the
        // stream.
        await(watcher::isStreaming);
        api.post("/" + feed, Map.of("n", 1));
        await(() -> got.size() == 1);
        assertEquals(List.of(feed + ".created:1"), types(got));
        // Stops only after the cursor is saved; otherwise the resumed watcher would deliver event
        // 1 again and the list would not match.
        await(() -> watcher.getCursor() != null && watcher.getCursor().equals(api.state().get("events_cursor:" + feed)));
        watcher.stop();
        assertTrue(watcher.join(5000));
        assertTrue(watcher.isStopped());

        // Created while nobody watched: a new watcher on the same storage resumes after the cursor.
        api.post("/" + feed, Map.of("n", 2));
        // A new client on the same storage needs no pairing, because it reads the tokens stored by
        // the first client.
        EventWatcher resumed = ProfirestApi.builder().baseUrl(standIn.url).clientId("register").storage(storage)
                .transport(RestJobsTest.transport(name)).build().watchEvents(options).start();
        await(() -> got.size() == 2);
        assertEquals(List.of(feed + ".created:1", feed + ".created:2"), types(got));
        resumed.stop();
        assertTrue(resumed.join(5000));
    }

    @Test
    void pollsWhenTheStreamIsOff() throws Exception {
        ProfirestApi api = standIn.paired();
        List<Map<String, Object>> got = Collections.synchronizedList(new ArrayList<>());
        EventWatcher watcher = api.watchEvents(WatchOptions.builder().types("polled").stream(false).intervalMillis(50)
                .onEvents(got::addAll).build());
        // With polling succeeding, once() returns the configured 50 ms as the wait before the next
        // poll.
        assertEquals(50, watcher.once());
        assertTrue(got.isEmpty());
        api.post("/polled", Map.of("n", 1));
        // The event on /other is not delivered, because the watcher asks only for the polled type.
        api.post("/other", Map.of("n", 1));
        watcher.once();
        assertEquals(List.of("polled.created:1"), types(got));

        Thread runner = new Thread(watcher::run);
        runner.start();
        api.post("/polled", Map.of("n", 2));
        await(() -> got.size() == 2);
        watcher.stop();
        runner.join(5000);
        assertFalse(runner.isAlive());
        // After stop, once() returns -1 instead of polling.
        assertEquals(-1, watcher.once());
    }

    @Test
    void anExpiredCursorResets() {
        ProfirestApi api = standIn.paired();
        // Stores a cursor that the server answers with cursor_expired.
        api.saveCursor("events_cursor:gone", "c999999");
        List<ApiException> resets = new ArrayList<>();
        EventWatcher watcher = api.watchEvents(WatchOptions.builder().types("gone").stream(false).onReset(resets::add).build());
        assertEquals("c999999", watcher.getCursor());
        // After a reset, once() returns 0, so the next poll follows at once. The cursor is cleared
        // both in the watcher and in storage.
        assertEquals(0, watcher.once());
        assertEquals("cursor_expired", resets.get(0).getCode());
        assertNull(watcher.getCursor());
        assertNull(api.state().get("events_cursor:gone"));
        // The poll after a reset gets a fresh cursor from the server.
        watcher.once();
        assertTrue(watcher.getCursor().startsWith("c"));
    }

    @Test
    void theCursorMovesOnlyAfterDelivery() {
        ProfirestApi api = standIn.paired();
        List<Map<String, Object>> got = new ArrayList<>();
        boolean[] fail = {true};
        EventWatcher watcher = api.watchEvents(WatchOptions.builder().types("kept").stream(false).onEvents(events -> {
            if (fail[0]) {
                throw new IllegalStateException("consumer failed");
            }
            got.addAll(events);
        }).build());
        watcher.once();
        String before = watcher.getCursor();
        api.post("/kept", Map.of("n", 1));
        // When the handler throws, the cursor stays where it was, in memory and in storage, and
        // once() returns a 10_000 ms wait.
        assertEquals(10_000, watcher.once());
        assertEquals(before, watcher.getCursor());
        assertEquals(before, api.state().get("events_cursor:kept"));
        fail[0] = false;
        // The same event is delivered again once the handler succeeds, and only then does the
        // cursor move.
        watcher.once();
        assertEquals(List.of("kept.created:1"), types(got));
        assertNotEquals(before, watcher.getCursor());
    }

    @Test
    void aStreamClosedForAnExpiredTokenReconnectsWithAFreshOne() throws Exception {
        // A second server of its own, closed by try-with-resources at the end, so the shared
        // server's tokens are untouched.
        try (StandIn shortTokens = new StandIn(2)) {
            ProfirestApi api = shortTokens.client().refreshMarginSeconds(0).build();
            StandIn.pair(api);
            Object firstToken = api.state().get("access_token");
            List<Map<String, Object>> got = Collections.synchronizedList(new ArrayList<>());
            EventWatcher watcher = api.watchEvents(WatchOptions.builder().onEvents(got::addAll).build()).start();
            await(watcher::isStreaming);
            // The stand-in closes the stream when the token expires; the watcher reopens it with a new one.
            await(() -> !firstToken.equals(api.state().get("access_token")) && watcher.isStreaming());
            // An event posted after reconnecting shows that the reopened stream delivers.
            api.post("/late", Map.of("n", 1));
            await(() -> got.size() == 1);
            watcher.stop();
            assertTrue(watcher.join(5000));
        }
    }
}
