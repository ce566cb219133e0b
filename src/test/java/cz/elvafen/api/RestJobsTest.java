/*
 * Runs REST calls against the StandIn server through two transports, JdkHttpTransport and
 * UrlConnectionTransport, with transport choosing one by name. The tests cover the kinds of
 * request body, ETag preconditions, query values, error mapping and redirects. They also cover
 * retrying a lost answer under one idempotency key, mapping results to models, pagination and
 * timeouts. Each parameterized run posts to a path named after its transport, so the two runs keep
 * their items apart.
 */
package cz.elvafen.api;

import cz.elvafen.api.http.HttpResponse;
import cz.elvafen.api.http.HttpTransport;
import cz.elvafen.api.http.HttpTransports;
import cz.elvafen.api.http.JdkHttpTransport;
import cz.elvafen.api.http.UrlConnectionTransport;
import cz.elvafen.api.model.Connection;
import cz.elvafen.api.model.Event;
import cz.elvafen.api.model.EventPage;
import cz.elvafen.api.model.Money;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** REST calls, typed results, pagination and the transports, against the stand-in server. */
class RestJobsTest extends AgainstStandIn {

    static HttpTransport transport(String name) {
        // Any name other than "jdk" gets UrlConnectionTransport.
        return "jdk".equals(name) ? new JdkHttpTransport() : new UrlConnectionTransport();
    }

    private static String header(ApiResponse response, String name) {
        // Names are compared ignoring case, as HTTP header names are case-insensitive; the first
        // value is returned, or null when the header is absent.
        for (Map.Entry<String, List<String>> entry : response.getHeaders().entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    @ParameterizedTest
    @ValueSource(strings = {"jdk", "url"})
    void sendsRestCalls(String name) {
        ProfirestApi api = standIn.client().transport(transport(name)).build();
        StandIn.pair(api);
        String orders = "/orders-" + name;

        Map<?, ?> created = (Map<?, ?>) api.post(orders, Map.of("table", "5"));
        String item = orders + "/" + created.get("id");
        // A new item starts at version 1, which comes back below as the quoted ETag "1".
        assertEquals(1L, created.get("version"));

        Money tip = new Money();
        tip.amount = 500L;
        tip.currency = "CZK";
        // The client accepts three more kinds of body: a model object, a String sent as raw JSON,
        // and a byte array sent as it is. The server echoes each one back.
        assertEquals(500L, ((Map<?, ?>) api.post(orders, tip)).get("amount"));
        assertEquals(true, ((Map<?, ?>) api.post(orders, "{\"raw\":true}")).get("raw"));
        assertEquals(2L, ((Map<?, ?>) api.post(orders, "{\"bytes\":2}".getBytes(StandardCharsets.UTF_8))).get("bytes"));

        ApiResponse read = api.exchange("GET", item, null);
        assertEquals(200, read.getStatus());
        String etag = header(read, "ETag");
        assertEquals("\"1\"", etag);
        // For the same matching If-None-Match, get returns null for the 304 answer, while exchange
        // exposes the 304 status.
        assertNull(api.get(item, RequestOptions.builder().ifNoneMatch(etag).build()));
        assertEquals(304, api.exchange("GET", item, RequestOptions.builder().ifNoneMatch(etag).build()).getStatus());

        Map<?, ?> replaced = (Map<?, ?>) api.put(item, Map.of("table", "6"), RequestOptions.builder().ifMatch(etag).build());
        assertEquals("6", replaced.get("table"));
        // After the put the etag no longer matches, so If-Match fails with 412, and the code,
        // title and request id from the error body are exposed.
        ApiException stale = assertThrows(ApiException.class,
                () -> api.put(item, Map.of("table", "7"), RequestOptions.builder().ifMatch(etag).build()));
        assertEquals(412, stale.getStatus());
        assertEquals("precondition_failed", stale.getCode());
        assertEquals("The item has changed", stale.getTitle());
        assertTrue(stale.getRequestId().startsWith("req_"));

        if ("jdk".equals(name)) {
            assertEquals("9", ((Map<?, ?>) api.patch(item, Map.of("note", "9"))).get("note"));
        } else {
            // HttpURLConnection rejects PATCH as a method, so the URL-connection transport throws
            // UnsupportedOperationException.
            assertThrows(UnsupportedOperationException.class, () -> api.patch(item, Map.of("note", "9")));
        }

        // Query values, lists among them.
        List<?> firstOne = (List<?>) ((Map<?, ?>) api.get(orders, RequestOptions.builder().query("limit", 1).build())).get("data");
        assertEquals(1, firstOne.size());
        // The types parameter is sent as a list; at least four events match this run's orders
        // path.
        Map<?, ?> page = (Map<?, ?>) api.get("/events", RequestOptions.builder().query("cursor", "c0")
                .query("types", List.of("orders-" + name, "none")).build());
        assertTrue(((List<?>) page.get("data")).size() >= 4);

        assertNull(api.delete(item));
        assertEquals("not_found", assertThrows(ApiException.class, () -> api.get(item)).getCode());
        // auth(false) sends no token, so the server answers invalid_token.
        assertEquals("invalid_token", assertThrows(ApiException.class,
                () -> api.get(orders, RequestOptions.builder().auth(false).build())).getCode());
        // The unparseable JSON string body is refused with malformed_request.
        assertEquals("malformed_request", assertThrows(ApiException.class, () -> api.post(orders, "{oops")).getCode());

        // The sign-in page answers with a redirect, which the client never follows.
        ApiException redirect = assertThrows(ApiException.class,
                () -> api.get(api.authorizationUrl("http://127.0.0.1:9/cb", "orders")));
        // The sign-in page's 302 is reported as an error with its status instead of being
        // followed.
        assertEquals("unexpected_redirect", redirect.getCode());
        assertEquals(302, redirect.getStatus());
    }

    @Test
    void aLostAnswerIsRetriedWithTheSameIdempotencyKey() {
        HttpTransport jdk = new JdkHttpTransport();
        List<String> keys = new ArrayList<>();
        int[] calls = {0};
        // The request reaches the server before the answer is thrown away, so the server stores
        // the item while the client sees an IOException.
        HttpTransport losesFirstAnswer = request -> {
            HttpResponse response = jdk.execute(request);
            if ("POST".equals(request.getMethod()) && request.getUrl().endsWith("/lost")) {
                keys.add(request.getHeaders().get("Idempotency-Key"));
                if (calls[0]++ == 0) {
                    throw new IOException("connection reset");
                }
            }
            return response;
        };
        // A sleeper that does nothing keeps the retry backoff from slowing the test.
        ProfirestApi api = standIn.client().transport(losesFirstAnswer).sleeper(millis -> { }).build();
        StandIn.pair(api);
        api.post("/lost", Map.of("n", 1));
        assertEquals(2, keys.size());
        // The retry reused the same key, so the server stored one item, not two.
        assertEquals(keys.get(0), keys.get(1));
        assertEquals(1, api.all("/lost").size());

        String reused = keys.get(0);
        // Reusing that key with a different body is refused as idempotency_key_mismatch.
        ApiException mismatch = assertThrows(ApiException.class,
                () -> api.post("/lost", Map.of("n", 2), RequestOptions.builder().idempotencyKey(reused).build()));
        assertEquals("idempotency_key_mismatch", mismatch.getCode());
    }

    @Test
    void mapsResultsToModels() {
        ProfirestApi api = standIn.paired();
        Connection connection = api.get("/connection", Connection::fromJson);
        assertEquals("rst_1", connection.device.restaurantId);
        api.post("/typed", Map.of("price", Map.of("amount", 9900, "currency", "CZK")));
        EventPage page = api.get("/events", RequestOptions.builder().query("cursor", "c0").query("types", "typed").build(),
                EventPage::fromJson);
        Event event = page.data.get(0);
        assertEquals("typed.created", event.type);
        assertEquals("rst_1", event.restaurantId);
        // The amount posted as an int must come back equal, through toJson, to the Long 9900.
        assertEquals(Money.fromJson(Map.of("amount", 9900L, "currency", "CZK")).toJson(),
                Money.fromJson(event.data.get("price")).toJson());
        assertNotNull(page.nextCursor);
    }

    @Test
    void pagesThroughALongList() {
        ProfirestApi api = standIn.paired();
        // Five items at two per page give pages of 2, 2 and 1 items.
        for (int i = 0; i < 5; i++) {
            api.post("/tables", Map.of("n", i));
        }
        RequestOptions twoAtATime = RequestOptions.builder().query("limit", 2).build();
        List<Integer> sizes = new ArrayList<>();
        for (Map<String, Object> page : api.pages("/tables", twoAtATime)) {
            sizes.add(((List<?>) page.get("data")).size());
        }
        assertEquals(List.of(2, 2, 1), sizes);
        // all follows every page and maps each item in order.
        List<Long> numbers = api.all("/tables", twoAtATime, item -> (Long) ((Map<?, ?>) item).get("n"));
        assertEquals(List.of(0L, 1L, 2L, 3L, 4L), numbers);
    }

    @ParameterizedTest
    @ValueSource(strings = {"jdk", "url"})
    void aServerThatDoesNotAnswerTimesOut(String name) throws Exception {
        // The socket is bound to loopback with a backlog of 5. Accepted connections are kept open
        // and never answered, so the client waits until its 300 ms timeout.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            List<Socket> held = new ArrayList<>();
            Thread acceptor = new Thread(() -> {
                try {
                    // The accept loop ends with an IOException once try-with-resources closes the
                    // server socket.
                    while (true) {
                        held.add(silent.accept());
                    }
                } catch (IOException closed) {
                    // The test is over.
                }
            });
            acceptor.start();
            ProfirestApi api = ProfirestApi.builder().baseUrl("http://127.0.0.1:" + silent.getLocalPort())
                    .accessToken("fixed").transport(transport(name)).timeoutMillis(300).retries(0).build();
            ApiException timeout = assertThrows(ApiException.class, () -> api.get("/orders"));
            assertEquals("timeout", timeout.getCode());
            assertTrue(timeout.isRetryable());
        }
    }

    @Test
    void theDefaultTransportIsTheJdkClient() {
        assertInstanceOf(JdkHttpTransport.class, HttpTransports.createDefault());
    }
}
