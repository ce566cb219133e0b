/*
 * Adapts the library's request and response types to the JDK HTTP client. Both calls translate the
 * request in toJdk, send it asynchronously and block in await, which turns timeouts, interrupts
 * and wrapped failures into IOException subtypes. execute buffers the whole body. openStream
 * returns once the headers arrive and feeds the body publisher into a JdkStream, a QueuedStream
 * whose demand follows the consumer's reads.
 */
package cz.elvafen.api.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpTimeoutException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Flow;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * {@link HttpTransport} backed by the JDK {@code java.net.http.HttpClient}
 * (Java&nbsp;11+).
 *
 * <p>The client must NEVER follow redirects: a 3xx is reported as is so
 * that a redirect to another host cannot leak the token.</p>
 */
public class JdkHttpTransport implements StreamingTransport {

    /** HttpClient refuses to set these; they are managed by the client/server. */
    private static final Set<String> RESTRICTED =
            Set.of("connection", "content-length", "expect", "host", "upgrade");

    private final HttpClient client;

    public JdkHttpTransport() {
        this(HttpClient.newBuilder()
                .followRedirects(HttpClient.Redirect.NEVER)
                .build());
    }

    public JdkHttpTransport(HttpClient client) {
        // An injected client is checked too, so one that follows redirects is rejected at
        // construction rather than at the first 3xx.
        if (client.followRedirects() != HttpClient.Redirect.NEVER) {
            throw new IllegalArgumentException(
                    "Profirest API: the HttpClient must not follow redirects "
                            + "(use followRedirects(HttpClient.Redirect.NEVER)) \u2013 tokens could leak to another server.");
        }
        this.client = client;
    }

    @Override
    public HttpResponse execute(HttpRequest request) throws IOException {
        // The future completes only after the whole body is buffered, so the request timeout given
        // to await bounds status, headers and body together.
        java.net.http.HttpResponse<byte[]> response =
                await(client.sendAsync(toJdk(request), java.net.http.HttpResponse.BodyHandlers.ofByteArray()),
                        request.getTimeoutMillis());
        return new HttpResponse(response.statusCode(), response.headers().map(), response.body());
    }

    @Override
    public StreamResponse openStream(HttpRequest request) throws IOException {
        // With a publisher body handler the future completes once the headers are in, so this
        // timeout covers only the start of the response. The body is then limited by the stream's
        // idle timeout.
        java.net.http.HttpResponse<Flow.Publisher<List<ByteBuffer>>> response =
                await(client.sendAsync(toJdk(request), java.net.http.HttpResponse.BodyHandlers.ofPublisher()),
                        request.getTimeoutMillis());
        JdkStream stream = new JdkStream(response.statusCode(), response.headers().map(), request.getTimeoutMillis());
        // Subscribing starts the demand loop: onSubscribe requests one item, and each later item
        // is requested only after the reader takes the previous chunk.
        response.body().subscribe(stream);
        return stream;
    }

    private static java.net.http.HttpRequest toJdk(HttpRequest request) {
        java.net.http.HttpRequest.Builder builder =
                java.net.http.HttpRequest.newBuilder(URI.create(request.getUrl()));
        if (request.getTimeoutMillis() > 0) {
            builder.timeout(Duration.ofMillis(request.getTimeoutMillis()));
        }
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            // Names are lowercased with Locale.ROOT so the match against RESTRICTED does not
            // depend on the default locale. Matching headers are dropped silently instead of
            // making the builder throw.
            if (!RESTRICTED.contains(e.getKey().toLowerCase(Locale.ROOT))) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        byte[] body = request.getBody();
        builder.method(request.getMethod(),
                body == null ? java.net.http.HttpRequest.BodyPublishers.noBody()
                        : java.net.http.HttpRequest.BodyPublishers.ofByteArray(body));
        return builder.build();
    }

    private static <T> T await(CompletableFuture<T> future, int timeoutMillis) throws IOException {
        try {
            // A zero or negative timeout waits without limit.
            return timeoutMillis > 0 ? future.get(timeoutMillis, TimeUnit.MILLISECONDS) : future.get();
        } catch (TimeoutException e) {
            future.cancel(true);
            TransportTimeoutException ex =
                    new TransportTimeoutException("No complete answer within " + timeoutMillis + " ms.");
            ex.initCause(e);
            throw ex;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // HttpTimeoutException comes from the per-request timeout set in toJdk. Converting it
            // gives callers one timeout type for both limits.
            if (cause instanceof HttpTimeoutException) {
                TransportTimeoutException ex = new TransportTimeoutException(cause.getMessage());
                ex.initCause(cause);
                throw ex;
            }
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Any other cause, such as a checked exception or an Error, is wrapped so the method
            // only ever throws IOException.
            throw new IOException(cause);
        } catch (InterruptedException e) {
            future.cancel(true);
            // The interrupt flag is restored before throwing, so callers further up can still see
            // it.
            Thread.currentThread().interrupt();
            InterruptedIOException ex = new InterruptedIOException("Interrupted");
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Bridges the JDK body publisher (delivers {@code List<ByteBuffer>},
     * demand driven) to {@link QueuedStream}: the JDK may hand over
     * several slices at once; they are flattened into one chunk, and
     * {@code request(1)} is issued again in {@link #taken()}.
     */
    private static final class JdkStream extends QueuedStream implements Flow.Subscriber<List<ByteBuffer>> {

        private volatile Flow.Subscription subscription;

        JdkStream(int status, Map<String, List<String>> headers, int timeoutMillis) {
            super(status, headers, Math.max(0, timeoutMillis));
        }

        @Override
        public void onSubscribe(Flow.Subscription subscription) {
            this.subscription = subscription;
            // close() may run before the subscription arrives. release() then found a null
            // subscription and cancelled nothing, so the cancel happens here instead.
            if (isClosed()) {
                subscription.cancel();
            } else {
                subscription.request(1);
            }
        }

        @Override
        public void onNext(List<ByteBuffer> item) {
            int len = 0;
            for (ByteBuffer b : item) {
                len += b.remaining();
            }
            if (len == 0) {
                // Nothing to deliver, keep the demand loop going.
                taken();
                return;
            }
            // All slices are copied into one array in order. With slices of 3 and 5 remaining
            // bytes, chunk has length 8, with the first slice at offset 0 and the second at offset
            // 3.
            byte[] chunk = new byte[len];
            int pos = 0;
            for (ByteBuffer b : item) {
                int n = b.remaining();
                b.get(chunk, pos, n);
                pos += n;
            }
            // push blocks while the queue is full and returns false after close. No new demand is
            // issued here, because taken() requests the next item.
            push(chunk);
        }

        @Override
        public void onError(Throwable throwable) {
            // Non-IO failures are wrapped so that read always rethrows an IOException.
            fail(throwable instanceof IOException
                    ? (IOException) throwable
                    : new IOException(throwable));
        }

        @Override
        public void onComplete() {
            finish();
        }

        @Override
        void taken() {
            Flow.Subscription s = subscription;
            if (s != null) {
                s.request(1);
            }
        }

        @Override
        void release() {
            Flow.Subscription s = subscription;
            if (s != null) {
                s.cancel();
            }
        }
    }
}
