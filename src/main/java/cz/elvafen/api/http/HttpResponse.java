/*
 * One received response: status, headers and the buffered body. The JDK client gives lower-case
 * header names and HttpURLConnection the server's case with a null key for the status line, so
 * getHeader ignores case.
 */
package cz.elvafen.api.http;

import java.util.List;
import java.util.Map;

/** A response from an {@link HttpTransport}. */
public final class HttpResponse {

    private final int status;
    private final Map<String, List<String>> headers;
    /** Null when there is no body, as for the head of a {@link StreamResponse}. */
    private final byte[] body;

    public HttpResponse(int status, Map<String, List<String>> headers, byte[] body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    /** Whether the status is 2xx. */
    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    /** First value of the header, whatever the case of its name, or null. */
    public String getHeader(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // The null key of the status line never matches.
            if (name.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }
}
