/*
 * Defines the streamed-response contract. Status and headers are fixed when the object is built,
 * and the body is pulled with read until it returns -1.
 */
package cz.elvafen.api.http;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A response whose body is consumed as a stream instead of one buffer.
 *
 * <p>Only {@link StreamingTransport} implementations provide these; they
 * are meant for long and potentially unbounded bodies that must be
 * consumed as they arrive. Closing the stream must release the connection
 * and be safe to call from any thread, including while
 * {@link #read(byte[])} is blocked.</p>
 */
public abstract class StreamResponse implements Closeable {

    private final HttpResponse head;

    protected StreamResponse(int status, Map<String, List<String>> headers) {
        // Status and headers are kept in an HttpResponse with a null body, so header lookups reuse
        // its getHeader.
        this.head = new HttpResponse(status, headers, null);
    }

    public int getStatus() {
        return head.getStatus();
    }

    public Map<String, List<String>> getHeaders() {
        return head.getHeaders();
    }

    public String getHeader(String name) {
        return head.getHeader(name);
    }

    /**
     * Reads the next chunk of the body.
     *
     * @return bytes read into {@code buffer}, or {@code -1} at the end of
     *         the body (or once the stream has been closed)
     * @throws IOException timeout or I/O error
     */
    public abstract int read(byte[] buffer) throws IOException;

    /**
     * Drains the remaining body into memory &ndash; intended for error
     * responses (non-2xx), which are short.
     */
    public byte[] readAll() throws IOException {
        // Reads 8192 bytes at a time until read returns -1. An exception from read propagates and
        // discards the bytes collected so far, and a stream that is already closed yields an empty
        // array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public abstract void close();
}
