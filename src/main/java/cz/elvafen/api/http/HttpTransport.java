package cz.elvafen.api.http;

import java.io.IOException;

/**
 * The very small transport the client needs: one synchronous method,
 * implemented e.g. on {@code java.net.http.HttpClient} or
 * {@code HttpURLConnection}.
 */
public interface HttpTransport {

    /**
     * Executes one request and returns its full response.
     *
     * <p>Contract for implementations:</p>
     * <ul>
     *   <li>Report EVERY HTTP status through the response.</li>
     *   <li>Do NOT auto-follow redirects: a 3xx must come back as is.</li>
     *   <li>Do NOT inject gzip or other Accept-Encoding headers: response
     *       bytes are returned as received.</li>
     *   <li>Honour {@link HttpRequest#getTimeoutMillis()} for both
     *       connect and total time.</li>
     * </ul>
     *
     * @throws IOException only when the request itself could not be made
     */
    HttpResponse execute(HttpRequest request) throws IOException;
}
