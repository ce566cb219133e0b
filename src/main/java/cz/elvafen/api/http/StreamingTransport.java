package cz.elvafen.api.http;

import java.io.IOException;

/**
 * Optional capability of an {@link HttpTransport} which can hand the body
 * over as a stream.
 */
public interface StreamingTransport extends HttpTransport {

    /**
     * Sends the request and returns a streaming response.
     *
     * <p>The same transport rules apply as for {@link HttpTransport#execute}:
     * no auto redirects (a 3xx is reported as is), no gzip negotiation.
     * The body is an open-ended stream; its read phase is limited by the
     * idle timeout instead: no byte for that long means a dead
     * connection.</p>
     *
     * @throws IOException only when the request itself could not be made
     */
    StreamResponse openStream(HttpRequest request) throws IOException;
}
