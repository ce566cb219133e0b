/*
 * Sends requests with HttpURLConnection and enforces timeouts at two levels. execute and
 * openStream both go through open, which configures the connection, writes the body and reads the
 * status. execute then buffers the body under a whole-request watchdog that disconnects the
 * connection. openStream hands the body to a daemon reader thread that feeds a QueuedStream. Every
 * path ends in disconnect, whether the body was read, failed or never existed.
 */
package cz.elvafen.api.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link HttpTransport} built on {@code java.net.HttpURLConnection} &ndash;
 * the fallback for runtimes without the JDK HTTP client (and the default
 * on Android).
 *
 * <p>The timeout covers the WHOLE request including the body read, via
 * {@code disconnect()} from a watchdog.</p>
 */
public class UrlConnectionTransport implements StreamingTransport {

    /**
     * Evaluated once at class load, and it decides whether closing a stream disconnects.
     */
    private static final boolean ANDROID = HttpTransports.isAndroid();

    /** One daemon thread for all request watchdogs. */
    private static final ScheduledThreadPoolExecutor WATCHDOG = createWatchdog();

    /**
     * The thread is a daemon, so pending watchdogs never keep the JVM alive, and one thread serves
     * every instance.
     */
    private static ScheduledThreadPoolExecutor createWatchdog() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread t = new Thread(runnable, "profirest-timeout");
                t.setDaemon(true);
                return t;
            }
        });
        // Cancelled watchdogs are removed from the queue right away.
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }

    /**
     * Zero or negative means the request timeout is used for the connect phase as well.
     */
    private final int connectTimeoutMillis;

    /** Connect and read timeout = the request timeout (used for both phases). */
    public UrlConnectionTransport() {
        this(0);
    }

    /** Separate phase timeouts: connect = {@code connectTimeoutMillis}, read (and the whole-request watchdog) = the request timeout. */
    public UrlConnectionTransport(int connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
    }

    @Override
    public HttpResponse execute(final HttpRequest request) throws IOException {
        // openConnection() does not touch the network.
        final HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // Only the watchdog sets this flag. It separates an ordinary I/O failure from one caused
        // by the forced disconnect.
        final AtomicBoolean timedOut = new AtomicBoolean();
        ScheduledFuture<?> watchdog = null;
        if (request.getTimeoutMillis() > 0) {
            watchdog = WATCHDOG.schedule(new Runnable() {
                @Override
                public void run() {
                    timedOut.set(true);
                    try {
                        connection.disconnect();
                    } catch (Throwable ignored) {
                        // Best effort.
                    }
                }
            }, request.getTimeoutMillis(), TimeUnit.MILLISECONDS);
        }
        try {
            // The deadline is absolute in nanoTime units: a 5000 ms timeout gives now plus
            // 5000000000 ns, and 0 means readAll checks no deadline.
            HttpResponse response = send(connection, request,
                    request.getTimeoutMillis() > 0
                            ? System.nanoTime() + request.getTimeoutMillis() * 1000000L
                            : 0L);
            // The watchdog can fire after the body was read but before this check, and the request
            // is then still reported as timed out.
            if (timedOut.get()) {
                throw new TransportTimeoutException("No complete answer within "
                        + request.getTimeoutMillis() + " ms.");
            }
            return response;
        } catch (IOException e) {
            // A disconnect() by the watchdog surfaces as an IOException – classify.
            if (timedOut.get() && !(e instanceof TransportTimeoutException)) {
                TransportTimeoutException t =
                        new TransportTimeoutException("No complete answer within "
                                + request.getTimeoutMillis() + " ms.");
                t.initCause(e);
                throw t;
            }
            throw e;
        } finally {
            if (watchdog != null) {
                // cancel(false) lets a watchdog that has already started finish its disconnect.
                watchdog.cancel(false);
            }
        }
    }

    private HttpResponse send(HttpURLConnection connection, HttpRequest request, long deadlineNanos)
            throws IOException {
        try {
            int status = open(connection, request);
            // HttpURLConnection throws from getInputStream for 4xx and 5xx, so those bodies come
            // from getErrorStream, which may be null.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in, deadlineNanos);
            return new HttpResponse(status, connection.getHeaderFields(), body);
        } finally {
            // Always release the connection.
            connection.disconnect();
        }
    }

    /** Configures, writes the body and returns the status (connection stays open). */
    private int open(HttpURLConnection connection, HttpRequest request) throws IOException {
        try {
            // HttpURLConnection rejects methods outside its fixed set, PATCH among them, with
            // ProtocolException. That is rethrown unchecked with a hint to use another transport.
            connection.setRequestMethod(request.getMethod());
        } catch (ProtocolException e) {
            throw new UnsupportedOperationException(
                    "HttpURLConnection on this JVM does not support "
                            + request.getMethod()
                            + ". Use HttpTransports.createDefault() (java.net.http on Java 11+) or OkHttpTransport from profirest-api-okhttp.",
                    e);
        }
        // Redirects are off for this connection, so a 3xx comes back with its own status and
        // headers.
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        int timeout = Math.max(0, request.getTimeoutMillis());
        connection.setConnectTimeout(connectTimeoutMillis > 0 ? connectTimeoutMillis : timeout);
        // The read timeout limits each single read, not the whole body. execute adds the watchdog
        // for the total, and for a stream this timeout becomes the idle limit, ending in
        // SocketTimeoutException.
        connection.setReadTimeout(timeout);
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        byte[] body = request.getBody();
        String method = request.getMethod();
        if (body == null && ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))) {
            // Body-carrying methods always send an explicit (possibly empty) entity.
            body = new byte[0];
        }
        if (body != null) {
            connection.setDoOutput(true);
            // The body is sent with a fixed length instead of being buffered.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }
        return connection.getResponseCode();
    }

    @Override
    public StreamResponse openStream(HttpRequest request) throws IOException {
        // openConnection() does not touch the network.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // No watchdog is used here: the body is open-ended, so only the connect and per-read
        // timeouts apply.
        try {
            int status = open(connection, request);
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            UrlConnectionStream stream =
                    new UrlConnectionStream(connection, status, in, request.getTimeoutMillis());
            // begin either finishes at once or starts the reader thread, so the stream is returned
            // while the body is still arriving.
            stream.begin();
            return stream;
        } catch (IOException e) {
            // A failure before the stream is handed out disconnects here, because no stream owns
            // the connection yet.
            connection.disconnect();
            throw e;
        } catch (RuntimeException e) {
            connection.disconnect();
            throw e;
        }
    }

    /**
     * Streaming body over {@link HttpURLConnection}: a daemon thread reads
     * the body and pushes the chunks into the queue.
     */
    private static final class UrlConnectionStream extends QueuedStream implements Runnable {

        private final HttpURLConnection c;
        private final InputStream in;

        UrlConnectionStream(HttpURLConnection c, int status, InputStream in, int timeoutMillis) {
            super(status, c.getHeaderFields(), Math.max(0, timeoutMillis));
            this.c = c;
            this.in = in;
        }

        void begin() {
            if (in == null) {
                // No body to read.
                finish();
                disconnect();
                return;
            }
            Thread reader = new Thread(this, "profirest-stream");
            reader.setDaemon(true);
            reader.start();
        }

        @Override
        public void run() {
            byte[] buffer = new byte[8192];
            try {
                for (;;) {
                    int n = in.read(buffer);
                    if (n < 0) {
                        finish();
                        return;
                    }
                    // The buffer is reused for the next read, so each chunk is copied. A false
                    // from push means the consumer closed, and the finally block disconnects.
                    if (n > 0 && !push(Arrays.copyOf(buffer, n))) {
                        // close() ran; stop reading.
                        return;
                    }
                }
            } catch (IOException e) {
                // Errors after close are dropped, since nobody reads the queue any more and close
                // itself may have caused them.
                if (!isClosed()) {
                    // The read timeout set in open surfaces as SocketTimeoutException and is
                    // reported as the same timeout type QueuedStream uses for its own idle limit.
                    if (e instanceof SocketTimeoutException) {
                        TransportTimeoutException timeout =
                                new TransportTimeoutException("No data within the idle timeout.");
                        timeout.initCause(e);
                        fail(timeout);
                    } else {
                        fail(e);
                    }
                }
            } finally {
                disconnect();
            }
        }

        @Override
        void release() {
            // Only on Android the connection is disconnected on close.
            if (ANDROID) {
                disconnect();
            }
        }

        /** Disconnects, ignoring any error. */
        private void disconnect() {
            try {
                c.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Reads the whole stream and closes it. When a deadline is given, it
     * is checked after every read that delivered data.
     */
    static byte[] readAll(InputStream in, long deadlineNanos) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends at -1 and also at a zero-length read, and each non-empty read is
            // followed by the deadline check.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                // Subtracting before comparing stays correct across nanoTime wraparound. With a
                // deadline 5 s ahead, the difference stays negative until that moment passes.
                if (deadlineNanos != 0 && System.nanoTime() - deadlineNanos > 0) {
                    throw new TransportTimeoutException("The response body did not arrive in time.");
                }
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
