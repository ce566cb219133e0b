/*
 * Hands body chunks from a producer thread to a single consumer through a bounded queue of 64
 * items. Chunks, the END marker and a failure share one queue, so an end or failure is seen only
 * after every chunk queued before it. The consumer side keeps the current chunk and its offset
 * across read calls. The taken and release hooks let subclasses drive demand at their source and
 * tear it down.
 */
package cz.elvafen.api.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link StreamResponse} backed by a blocking queue with end marker.
 *
 * <p>Transport implementations push chunks from their reader thread via
 * {@link #push(byte[])}, {@link #finish()} and {@link #fail(IOException)};
 * this class drains the queue on the caller's thread in
 * {@link #read(byte[])}. The queue is bounded, so a slow consumer
 * back-pressures the transport's reader. A read that waits longer than
 * the idle timeout for the next data is treated as a dead connection.</p>
 *
 * <p>{@link #close()} wakes a reader blocked in {@code read}.</p>
 */
abstract class QueuedStream extends StreamResponse {

    /**
     * A private sentinel compared by identity, so no queued byte array can be mistaken for the
     * end.
     */
    private static final Object END = new Object();

    private final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>(64);
    private final long idleMillis;
    private final AtomicBoolean closed = new AtomicBoolean();

    /** Consumer-side state. */
    private byte[] current;
    private int pos;
    private boolean finished;
    private IOException failure;

    QueuedStream(int status, Map<String, List<String>> headers, long idleMillis) {
        super(status, headers);
        this.idleMillis = Math.max(0, idleMillis);
    }

    // ---- filled from the transport's reader thread ----------------------

    /**
     * Offers one chunk, blocking while the consumer is behind (bounded
     * queue). Returns {@code false} once the stream was closed &ndash;
     * the producer MUST stop reading when this happens.
     */
    final boolean push(byte[] chunk) {
        return put(chunk);
    }

    final void finish() {
        put(END);
    }

    final void fail(IOException e) {
        put(e);
    }

    private boolean put(Object item) {
        try {
            for (;;) {
                // The closed flag is checked again each round, so a producer waiting on a full
                // queue notices close within about 200 ms.
                if (closed.get()) {
                    return false;
                }
                // Bounded wait so a full queue cannot pin the producer
                // thread after close().
                if (queue.offer(item, 200, TimeUnit.MILLISECONDS)) {
                    return true;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    final boolean isClosed() {
        return closed.get();
    }

    /** Called after a chunk has been taken from the queue. */
    void taken() {
    }

    /** Called once from {@link #close()}, after the queue was cleared. */
    abstract void release();

    // ---- consumed from the caller's thread ------------------------------

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Once the stream is closed or at its end, every later read returns -1 without touching
        // the queue.
        if (closed.get() || finished) {
            return -1;
        }
        // A failure is sticky: every read after the first error throws the same exception again.
        if (failure != null) {
            throw failure;
        }
        if (current == null) {
            Object next;
            try {
                // With idleMillis 0 the wait is unbounded. Otherwise poll returns null after the
                // idle time, and that null becomes the timeout below.
                next = idleMillis > 0 ? queue.poll(idleMillis, TimeUnit.MILLISECONDS) : queue.take();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                InterruptedIOException ex = new InterruptedIOException("Interrupted while waiting for the stream.");
                ex.initCause(e);
                throw ex;
            }
            // close() offers END to wake this wait. Checking the flag first returns -1 whatever
            // was dequeued.
            if (closed.get()) {
                return -1;
            }
            if (next == null) {
                throw new TransportTimeoutException("No data within " + idleMillis + " ms.");
            }
            if (next == END) {
                finished = true;
                return -1;
            }
            if (next instanceof IOException) {
                failure = (IOException) next;
                throw failure;
            }
            current = (byte[]) next;
            pos = 0;
            // The hook runs when a chunk is dequeued, not when it has been fully copied out.
            taken();
        }
        // A chunk larger than the caller's buffer spans several reads. A 10000-byte chunk with an
        // 8192-byte buffer returns 8192, then 1808, and only then is the next chunk dequeued.
        int n = Math.min(buffer.length, current.length - pos);
        System.arraycopy(current, pos, buffer, 0, n);
        pos += n;
        if (pos >= current.length) {
            current = null;
        }
        return n;
    }

    @Override
    public final void close() {
        // The compare-and-set makes close idempotent from any thread and ensures release runs
        // once.
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        // Clearing first frees space, so the END offer succeeds and a producer blocked in offer
        // finishes its wait and sees the closed flag.
        queue.clear();
        queue.offer(END); // wakes a reader blocked in poll/take
        release();
    }
}
