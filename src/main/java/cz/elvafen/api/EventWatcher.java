/*
 * Delivers server events to a consumer through a loop that prefers a Server-Sent Events stream and
 * falls back to REST polling through once() when the stream fails, is declined or is refused.
 * loop() alternates streamOnce(), whose Next result says either to reopen after a wait or to poll
 * until streamAt, with once(), whose return value is the delay before the next poll. Both paths
 * hand a batch to onEvents first and only then move cursor and save() it, so the cursor is the
 * position the two paths share. stop() sets stopped, closes the open StreamResponse under connLock
 * and interrupts the runner under threadLock. start() and run() may each own the loop only while
 * runner is null.
 */
package cz.elvafen.api;

import cz.elvafen.api.http.HttpRequest;
import cz.elvafen.api.http.HttpResponse;
import cz.elvafen.api.http.HttpTransport;
import cz.elvafen.api.http.StreamResponse;
import cz.elvafen.api.http.StreamingTransport;
import cz.elvafen.api.json.Json;
import cz.elvafen.api.json.JsonException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows the events — via the Server-Sent Events stream when {@link WatchOptions#stream} is set, with
 * polling as the fallback.
 *
 * <p>Runs on a plain daemon {@link Thread} ({@link #start()}), on the caller's thread ({@link #run()}),
 * or one poll at a time ({@link #once()}). {@link SseBuffer} re-assembles SSE frames across chunks in
 * bytes (UTF-8 can span a network chunk).
 *
 * <p>When {@link WatchOptions#persistCursor} is set, the cursor is stored in the shared state storage,
 * advanced only after a batch has been handed to the consumer, so a crash before that replays rather
 * than skips.
 */
public final class EventWatcher {

    /**
     * Used only by SseBuffer.next(), which decodes a frame after all of its bytes have arrived.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * MINUTE caps the polling backoff and is the stream fallback window; HOUR is the wait after a
     * redirect or a 404 from the stream.
     */
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 3600_000L;

    /** Message reported when the stream closes with reason {@code forbidden}. */
    private static final String STREAM_FORBIDDEN_TITLE =
        "The stream ended: the connection no longer has the restaurant";

    private final ProfirestApi api;
    private final WatchOptions options;
    /**
     * Storage key for the cursor, so watchers with different filters keep separate cursors; for
     * example restaurantId 7 with no types gives events_cursor:7.
     */
    private final String key;

    /**
     * Set by stop(), by not_paired, or when an interrupt ends the loop, and never cleared, so a
     * stopped watcher stays stopped.
     */
    private volatile boolean stopped;

    /** Read by {@link #getCursor()} from any thread — hence {@code volatile}. */
    private volatile String cursor;
    private int failures;                   // consecutive failed polls, drives the polling backoff

    /** The watcher thread and its interrupt handoff, under one lock. {@link #stop()} may arrive before a
     *  thread exists, and races {@link #start()}, {@link #run()} and the {@code finally} that clears the
     *  runner — all settled under {@code threadLock}. */
    private final Object threadLock = new Object();
    private Thread thread;                  // the start()-ed daemon, kept only so join() can await it
    private Thread runner;                  // the thread running loop(), or null
    private boolean interruptSent;          // ⇒ stop() interrupted runner

    /** Stream backoff bookkeeping, mutated only by the watcher thread. */
    private long streamAt;
    /**
     * Consecutive stream failures. At 3 the watcher switches to a minute of polling; a ready frame
     * or the switch to polling resets it to 0.
     */
    private int streamFailures;

    /** Whether the stream is open right now. Written only by the watcher thread; read from any thread. */
    private volatile boolean streaming;

    /** {@link #stop()} must close the open connection to actually free the socket (not only interrupt the
     *  thread), from any thread — guarded separately from {@code threadLock}, so that closing it can never
     *  block the lifecycle. */
    private final Object connLock = new Object();
    /**
     * The open response, set only after openStream succeeds and cleared in streamOnce's finally;
     * stop() reads it under connLock to close it.
     */
    private StreamResponse conn;

    /**
     * Builds the storage key and, only when persistCursor is set, restores the saved cursor. An
     * absent or empty stored value leaves cursor null, so the first request carries no cursor.
     */
    EventWatcher(ProfirestApi api, WatchOptions options) {
        this.api = api;
        this.options = options;
        this.key = "events_cursor"
            + (options.restaurantId != null ? ":" + options.restaurantId : "")
            + (options.types != null ? ":" + options.types : "");
        // Honour the caller's persist flag: an opt-out never reads back a cursor an earlier run left in the store.
        Object restored = options.persistCursor ? api.state().get(key) : null;
        // String.valueOf also accepts a stored value that is not a String.
        this.cursor = (restored == null || "".equals(restored)) ? null : String.valueOf(restored);
    }

    /**
     * Start following on a daemon {@link Thread}; returns immediately. Does nothing when the watcher is
     * already running or stopped. Call {@link #run()} instead to manage the thread yourself.
     */
    public EventWatcher start() {
        synchronized (threadLock) {
            // Checking runner as well as thread stops start() from spawning a second loop while
            // run() is driving one on a caller's thread.
            if (thread != null || runner != null || stopped) return this;   // already running/ran, already stopped
            final Thread t = new Thread(new Runnable() {
                @Override public void run() {
                    try {
                        loop();
                    } finally {
                        // Clearing runner and interruptSent under the lock means stop() never
                        // interrupts a thread that has already left the loop. thread stays set so
                        // join() can still wait on it.
                        synchronized (threadLock) {
                            runner = null;
                            interruptSent = false;
                        }
                    }
                }
            }, "profirest-events");
            // A daemon thread, so a watcher that is never stopped does not keep the JVM alive.
            t.setDaemon(true);
            thread = t;
            // runner is set before the thread starts, so a stop() that arrives before the thread
            // runs still finds it and interrupts it.
            runner = t;
            t.start();
            return this;
        }
    }

    /** Run the loop on the CALLING thread until {@link #stop()} (or interrupt) — for callers who manage the thread. */
    public void run() {
        synchronized (threadLock) {
            // One loop at a time: two loops riding the same cursor would deliver the same events twice.
            if (runner != null) throw new IllegalStateException("ProfirestApi: the event watcher is already running.");
            // Do NOT clear stopped: a run() that comes too late must not undo an intentional stop.
            if (stopped) return;
            // Records the caller as runner so a stop() from another thread can interrupt it; a
            // stop() from this same thread only sets stopped.
            runner = Thread.currentThread();
        }
        try { loop(); }
        finally {
            synchronized (threadLock) {
                runner = null;
                // stop() may have interrupted us after we last checked — a pending interrupt flag here would land
                // on the caller of run(); clear the one stop() sent.
                if (interruptSent) { interruptSent = false; Thread.interrupted(); }
            }
        }
    }

    /**
     * Each round first tries the stream, if it is enabled and streamAt has passed. A Next with
     * poll false waits and then reopens the stream. A Next with poll true moves streamAt forward
     * and falls through to one REST poll, so polling continues until streamAt passes and the
     * stream is tried again.
     */
    private void loop() {
        for (;;) {
            if (ended()) break;

            // streamAt starts at 0, so the first round opens the stream at once.
            if (options.stream && api.now() >= streamAt) {
                Next next;
                try {
                    next = streamOnce();
                } catch (Exception e) {
                    if (ended()) break;                 // stop()/interrupt made the in-flight read throw
                    notifyError(e);
                    if (e instanceof ApiException && "not_paired".equals(((ApiException) e).getCode())) {
                        // Stop retrying and keep the cursor, exactly as the polling branch does.
                        stopped = true;
                        break;
                    }
                    // Back off exponentially; after three failures in a row, fall back to polling for a minute.
                    streamFailures++;
                    // For example, the first and second failures wait 2000 and 4000 ms, and the
                    // third switches to a minute of polling. Unlike again(), this wait has no
                    // jitter.
                    next = streamFailures >= 3
                        ? Next.poll(MINUTE)
                        : Next.waitFor((long) Math.min(MINUTE, 1000d * Math.pow(2d, streamFailures)));
                }
                if (ended()) break;
                if (next.poll) {
                    // Poll over REST and do not reopen the stream before next.millis from now.
                    long now = api.now();
                    // Saturates at Long.MAX_VALUE instead of overflowing, so
                    // Next.poll(Long.MAX_VALUE) from a non-streaming transport means the stream is
                    // never retried in this run.
                    streamAt = next.millis >= Long.MAX_VALUE - now
                        ? Long.MAX_VALUE : now + next.millis;
                    // A stream attempt made after the poll window starts its backoff count from
                    // zero.
                    streamFailures = 0;
                } else {
                    // A zero wait reopens the stream at once. A failed pause means an interrupt,
                    // which ends the loop.
                    if (next.millis > 0 && !pause(next.millis)) break;
                    continue;               // re-open the stream
                }
            }

            // Reached when streaming is off or streamAt is still in the future; each such round
            // runs one poll and then waits the delay it returned.
            long delay = once();
            if (delay < 0 || ended()) break;                        // stopped, or interrupted mid-poll
            if (delay > 0 && !pause(delay)) break;
        }
        // An interrupt that ended the loop is recorded as a stop.
        if (Thread.currentThread().isInterrupted()) stopped = true;
    }

    /**
     * Reads the interrupt flag without clearing it, so the check after the loop can still turn an
     * interrupt into a stop.
     */
    private boolean ended() {
        return stopped || Thread.currentThread().isInterrupted();
    }

    /**
     * Sleeps through api.sleeper(). If interrupted, it sets the interrupt flag again so that
     * ended() and the end of loop() see it, and returns false so the caller leaves the loop.
     */
    private boolean pause(long millis) {
        try {
            api.sleeper().sleep(millis);
            return true;
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Fetch one cursor page and hand it to the consumer, advancing the stored cursor — on the
     * <b>same thread that calls this method</b>. Use it when your runtime already owns a thread and you
     * want the events there instead of on the SDK daemon.
     *
     * @return the delay (ms) to wait before calling again; {@code 0} means call again at once; negative
     * means the watcher is stopped — do not call again. {@code not_paired} stops the watcher.
     */
    public synchronized long once() {
        if (stopped) return -1;              // a finished consumer never makes another request

        // The default delay is the configured interval; a full page sets it to 0 so a backlog is
        // drained without waiting.
        long nextDelay = options.intervalMillis;
        try {
            Map<String, Object> body = api.getEventsPage(cursor, options.limit,
                options.restaurantId, options.types);

            List<Map<String, Object>> events = events(body.get("data"));
            // If onEvents throws, the catch below treats it as a failed poll and the cursor is
            // neither moved nor saved, so the same batch is fetched again. An empty page skips the
            // consumer but still saves and resets failures.
            if (!events.isEmpty() && options.onEvents != null) options.onEvents.onEvents(events);

            Object next = body.get("next_cursor");
            // A missing or empty next_cursor keeps the current cursor, so the same position is
            // requested next time.
            if (next != null && !"".equals(next)) cursor = String.valueOf(next);

            save();                          // only after the batch is delivered
            failures = 0;

            // For example, with limit 100 and 100 events returned, more may be waiting, so the
            // next poll runs immediately.
            if (events.size() >= options.limit) nextDelay = 0;
        } catch (Exception e) {
            if (stopped) return -1;          // stop() made an in-flight request throw — it was never a failure
            if (e instanceof ApiException && "cursor_expired".equals(((ApiException) e).getCode())) {
                // The cursor is no longer valid: reset to the current tail instead of pinning the loop.
                cursor = null;
                save();
                notifyReset((ApiException) e);
                // 0 asks for an immediate poll from the reset position.
                return 0;
            }
            notifyError(e);
            if (e instanceof ApiException && "not_paired".equals(((ApiException) e).getCode())) {
                // Stop calling the server in a loop and keep the persisted cursor.
                stopped = true;
                return -1;
            }
            // The server's Retry-After, in seconds, takes precedence. Otherwise, with
            // intervalMillis 5000, failures 1 to 4 give 10000, 20000, 40000 and then 60000 (capped
            // by MINUTE), and later failures stay at the cap because the shift stops at 4.
            failures++;
            Long retry = (e instanceof ApiException) ? ((ApiException) e).getRetryAfter() : null;
            nextDelay = retry != null
                ? retry * 1000L
                : Math.min(MINUTE, options.intervalMillis * (1L << Math.min(failures, 4)));
        }
        return nextDelay;
    }

    /** What to do after the stream ends: wait millis and reopen it, or poll and not reopen it before millis. */
    private static final class Next {
        final boolean poll;   // do not reconnect before millis
        /**
         * The wait before reopening, or, when poll is set, how long from now before the stream may
         * be tried again.
         */
        final long millis;
        private Next(boolean poll, long millis) { this.poll = poll; this.millis = millis; }
        static Next waitFor(long millis) { return new Next(false, millis); }
        static Next poll(long millis) { return new Next(true, millis); }
    }

    /** Reconnect with exponential backoff, or poll as the fallback once three attempts in a row have
     *  failed. Jittered (0.75–1.25×) so a fleet does not reconnect in lockstep. */
    private Next again() {
        // For example, the first failure gives 2000 ms times the jitter factor, roughly 1500 to
        // 2500 ms; the third failure switches to polling for a minute.
        streamFailures++;
        if (streamFailures >= 3) return Next.poll(MINUTE);
        return Next.waitFor((long) (Math.min(MINUTE, 1000d * Math.pow(2d, streamFailures))
                * (0.75 + api.random() * 0.5)));
    }

    /**
     * Open the event stream and consume its frames until it ends, then decide whether to reconnect or
     * poll. Only one open connection exists at a time.
     */
    private Next streamOnce() throws Exception {
        HttpTransport t = api.transport();
        if (!(t instanceof StreamingTransport)) return Next.poll(Long.MAX_VALUE);   // no stream: poll for the rest of the run

        // The token is kept in at so any later expireAccessToken call names exactly the credential
        // this connection presented.
        String at = api.accessToken(false);
        Map<String, String> h = new LinkedHashMap<String, String>();
        h.put("Accept", "text/event-stream");
        h.put("Authorization", "Bearer " + at);
        String lang = api.language();
        if (lang != null && !lang.isEmpty()) h.put("Accept-Language", lang);
        h.put("User-Agent", api.userAgent());
        // Last-Event-ID resumes the stream after the stored cursor; with no cursor the header is
        // left out.
        String last = cursor;
        if (last != null) h.put("Last-Event-ID", last);

        Map<String, Object> query = new LinkedHashMap<String, Object>();
        query.put("restaurant_id", options.restaurantId);
        query.put("types", options.types);

        // The idle timeout is clamped to the int range because HttpRequest takes an int.
        HttpRequest req = new HttpRequest("GET", api.url("/events/stream", query), h, null,
            (int) Math.min(Integer.MAX_VALUE, options.streamIdleTimeoutMillis));

        StreamResponse res;
        try {
            res = ((StreamingTransport) t).openStream(req);     // a stub may also decline the stream by returning null
        } catch (IOException e) {
            if (ended()) return Next.waitFor(0);                // stop()/interrupt made the open itself give up
            return again();
        }
        // A declined stream counts as a failure, just like an IOException on open.
        if (res == null) return again();

        // Publishing the response under connLock lets stop() close it from another thread.
        synchronized (connLock) { conn = res; }
        if (stopped) res.close();                        // stop() may have beaten the assignment above
        // Holds the parsed data of a closing frame; its reason decides the next step once the
        // stream ends.
        Map<String, Object> closing = null;
        try {
            int status = res.getStatus();

            // A redirect: do not follow it; poll and retry the stream only after an hour.
            if (status >= 300 && status < 400) return Next.poll(HOUR);

            // A non-200 body is turned into an API error. An unreadable body becomes empty bytes
            // so errorOf still receives a response.
            if (status != 200) {
                byte[] raw = null;
                try { raw = res.readAll(); } catch (IOException e) { raw = new byte[0]; }
                ApiException err = api.errorOf(new HttpResponse(status, res.getHeaders(), raw));
                if ("cursor_expired".equals(err.getCode())) {
                    cursor = null; save();
                    notifyReset(err);
                    return Next.waitFor(0);             // same tail reset as polling
                }
                // The post-increment also counts the attempt: from 0, two invalid_token refreshes
                // are tried, and the third consecutive one falls through to the configuration
                // branch below.
                if (status == 401 && "invalid_token".equals(err.getCode())
                        && !api.hasFixedAccessToken() && api.hasRefreshToken()
                        && streamFailures++ < 2) {
                    api.expireAccessToken(at);              // expire only the token used for the 401
                    return Next.waitFor(0);
                }
                if (status == 400 || status == 401 || status == 403 || status == 422) {   // a configuration problem, not a transient failure
                    notifyError(err);
                    return Next.poll(10 * MINUTE);
                }
                Long retry = err.getRetryAfter();
                // For example, a 503 with Retry-After 30 polls for 30000 ms; without that header,
                // a 404 waits an hour and any other status waits five minutes.
                return Next.poll(retry != null ? retry * 1000L : status == 404 ? HOUR : 5 * MINUTE);
            }

            streaming = true;                                   // 200 only from here on: the body IS the stream
            SseBuffer sse = new SseBuffer();
            // Reads in 16 KiB pieces; SseBuffer grows for frames longer than one read.
            byte[] chunk = new byte[16384];
            // The loop ends on stop, end of stream (-1) or a read error.
            while (!stopped) {
                int n;
                try { n = res.read(chunk); } catch (IOException e) { break; }   // interrupt/stop() made read() throw
                if (n < 0) break;
                sse.append(chunk, n);
                // Builds one batch per read, so every complete frame in this read is delivered
                // together.
                List<Map<String, Object>> batch = new ArrayList<Map<String, Object>>();
                String lastId = null;   // the last frame id → once the batch is delivered, it is the cursor
                String f;
                while ((f = sse.next()) != null) {
                    String[] e = parseSse(f);                   // [event, id, data]
                    String event = e[0];
                    // An empty id is treated as absent, so it never overwrites the cursor.
                    String frameId = e[1] != null && !e[1].isEmpty() ? e[1] : null;
                    String data = e[2];
                    // ready marks a working connection; its id, if present, can still move the
                    // cursor.
                    if ("ready".equals(event)) {
                        streamFailures = 0;     // connected
                        lastId = frameId != null ? frameId : lastId;
                        continue;
                    }
                    if ("closing".equals(event)) {
                        closing = closingOf(data);
                        continue;
                    }
                    // Only frames with data and an event name containing a dot after its first
                    // character count as events. Data that parses to a non-object still moves
                    // lastId but adds nothing to the batch. If Json.parse throws, the exception
                    // leaves streamOnce after the finally closes the response, so frames already
                    // read in this chunk are neither delivered nor marked in the cursor.
                    if (data != null && event != null && event.indexOf('.') > 0) {
                        Object json = Json.parse(data);
                        if (json instanceof Map) batch.add((Map<String, Object>) json);
                        lastId = frameId != null ? frameId : lastId;
                    }
                }
                if (!batch.isEmpty() && options.onEvents != null) options.onEvents.onEvents(batch);
                if (lastId != null) { cursor = lastId; save(); }   // only after the batch is delivered
            }
        } finally {
            // Runs on every exit, including the early returns for non-200 statuses, so streaming,
            // conn and the socket are always reset.
            streaming = false;
            synchronized (connLock) { conn = null; }
            res.close();
        }

        // On a stop or interrupt this returns a zero wait; loop() then sees ended() and exits
        // without reporting anything.
        if (ended()) return Next.waitFor(0);

        Object reason = closing != null ? closing.get("reason") : null;
        // A reason that is not a string is treated as no reason.
        if (!(reason instanceof String)) reason = null;

        if ("token_expired".equals(reason) || "token_revoked".equals(reason)) {
            api.expireAccessToken(at);      // re-present a fresh credential on reconnect
            return Next.waitFor(0);
        }

        // For example, a random value of 0.5 gives 5500 ms; spreading reconnects over 1 to 10 s
        // keeps clients from reconnecting together.
        if ("restart".equals(reason)) return Next.waitFor((long) (1000 + api.random() * 9000));

        if ("forbidden".equals(reason)) {
            // An access fact, not a network fault: report it and only poll slowly.
            notifyError(ApiException.client("stream_forbidden", STREAM_FORBIDDEN_TITLE, null, 403));
            return Next.poll(10 * MINUTE);
        }

        // Any other named reason reconnects immediately.
        if (reason != null) return Next.waitFor(0);

        return again();                     // ended without a closing reason
    }

    /**
     * Missing, malformed or non-object data gives an empty map, so closing is non-null but has no
     * reason, and the stream end goes to again().
     */
    private static Map<String, Object> closingOf(String data) {
        try {
            Object json = data == null ? null : Json.parse(data);
            return json instanceof Map ? (Map<String, Object>) json : new LinkedHashMap<String, Object>();
        } catch (JsonException bad) {
            return new LinkedHashMap<String, Object>();
        }
    }

    // ------------------------------------------------------------------------------------------------

    /** Parse one SSE block into {event, id, data}. Comment lines and unknown fields are ignored;
     *  absent fields are null, multiple data lines are joined with "\n". */
    static String[] parseSse(String block) {
        // For example, the lines event: x.y, id: 7, data: a and data: b give {x.y, 7, "a\nb"}; a
        // block with no data line gives null data.
        String event = null, id = null, data = null;
        for (String line : block.split("\n", -1)) {
            if (line.isEmpty() || line.charAt(0) == ':') continue;
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            // Only one leading space is dropped, so a value written with two spaces keeps one.
            if (value.startsWith(" ")) value = value.substring(1);
            if ("data".equals(field)) data = (data == null) ? value : data + "\n" + value;
            else if ("event".equals(field)) event = value;
            else if ("id".equals(field)) id = value;
        }
        return new String[]{ event, id, data };
    }

    /**
     * Accumulates SSE bytes and emits complete frames (a frame ends at a blank line). It works in
     * {@code byte[]} — UTF-8 can straddle a network chunk, and a {@code String} assembled chunk-by-chunk
     * would mangle accented text.
     */
    static final class SseBuffer {
        /**
         * buf[0..len) holds bytes not yet returned as a frame, already with CRLF pairs reduced to
         * LF.
         */
        private byte[] buf = new byte[4096];
        private int len;

        void append(byte[] src, int srcLen) {
            if (len + srcLen > buf.length) {
                // Grows to at least double the size, so repeated appends stay amortised.
                byte[] grown = new byte[Math.max(buf.length * 2, len + srcLen)];
                System.arraycopy(buf, 0, grown, 0, len);
                buf = grown;
            }
            System.arraycopy(src, 0, buf, len, srcLen);
            // Collapse CRLF into LF, re-checking the previous chunk's last byte (its CR may precede this LF).
            int from = Math.max(0, len - 1);
            len += srcLen;
            int w = from;
            for (int r = from; r < len; r++) {
                if (buf[r] != '\r' || r + 1 >= len || buf[r + 1] != '\n') buf[w++] = buf[r];
            }
            len = w;
        }

        /** Next complete block decoded as UTF-8, or null. */
        String next() {
            // Scans from the start on every call. A frame ends at the first \n\n, and the bytes
            // after it are shifted to the front.
            for (int i = 0; i + 1 < len; i++) {
                if (buf[i] == '\n' && buf[i + 1] == '\n') {
                    // Decoding happens only on a whole frame, so a multibyte character split
                    // across chunks has already been joined.
                    String block = new String(buf, 0, i, UTF8);
                    System.arraycopy(buf, i + 2, buf, 0, len - i - 2);
                    len -= i + 2;
                    return block;
                }
            }
            return null;
        }
    }

    // ------------------------------------------------------------------------------------------------

    private void save() {
        // With persistence off, the cursor lives only in memory. A null cursor is passed to
        // saveCursor too, as happens after a cursor_expired reset.
        if (options.persistCursor) api.saveCursor(key, cursor);
    }

    private void notifyError(Exception e) {
        // Listener exceptions are swallowed so a failing callback cannot break the loop or change
        // its backoff.
        if (options.onError != null) try { options.onError.onError(e); } catch (Exception ignored) { }
    }

    private void notifyReset(ApiException e) {
        if (options.onReset != null) try { options.onReset.onReset(e); } catch (Exception ignored) { }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> events(Object data) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        if (data instanceof List) for (Object o : (List<Object>) data) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    /** Stop following and wake any timed wait. Safe to call more than once, and before {@link #start()}; a later
     *  {@code start()} on a stopped watcher spawns no thread. Closes the open stream connection immediately —
     *  interrupting the reader would not, since an interrupt does not tear down a blocking socket read. */
    public void stop() {
        // A start() that arrives after stop() must observe it.
        stopped = true;
        StreamResponse c;
        // conn is read under connLock but closed outside it, so a slow close never holds the lock.
        synchronized (connLock) { c = conn; }
        if (c != null) c.close();
        synchronized (threadLock) {
            Thread r = runner;
            // A stop() from the runner itself, for example inside onEvents, skips the interrupt;
            // setting stopped alone ends the loop.
            if (r != null && r != Thread.currentThread()) {
                // Flagging the interrupt lets the cleanup in run() clear exactly this interrupt
                // and no other.
                interruptSent = true;
                r.interrupt();
            }
        }
    }

    /** {@code true} once the watcher has stopped ({@link #stop()}, an interrupt, or {@code not_paired}). */
    public boolean isStopped() { return stopped; }

    /** {@code true} while the stream connection is open with a 200 response. */
    public boolean isStreaming() { return streaming; }

    /**
     * Null until the first cursor arrives, or after a cursor_expired reset.
     */
    public String getCursor() { return cursor; }

    /**
     * Wait for the background daemon to actually finish, up to {@code millis} ({@code 0} = wait forever).
     * Meaningless — and {@code true} — for a watcher driven through {@link #run()} or {@link #once()},
     * which the caller runs to completion.
     */
    public boolean join(long millis) throws InterruptedException {
        Thread t;
        synchronized (threadLock) { t = thread; }
        if (t == null) return true;          // never started, or driven elsewhere
        t.join(millis);
        // False when the wait timed out with the thread still running.
        return !t.isAlive();
    }
}
