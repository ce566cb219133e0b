/*
 * Extends InterruptedIOException, so callers catching that type or IOException also handle these
 * timeouts.
 */
package cz.elvafen.api.http;

import java.io.InterruptedIOException;

/**
 * Thrown when a request or stream did not complete within the configured
 * timeout.
 */
public class TransportTimeoutException extends InterruptedIOException {

    private static final long serialVersionUID = 1L;

    public TransportTimeoutException(String message) {
        super(message);
    }
}
