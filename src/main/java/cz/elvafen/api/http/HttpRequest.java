/*
 * One outgoing request as the client hands it to a transport: method, absolute URL, headers, an
 * optional body and the timeout in milliseconds. The transports only read it.
 */
package cz.elvafen.api.http;

import java.util.Map;

/** A request for an {@link HttpTransport}. */
public final class HttpRequest {

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    /** Null when the request has no body. */
    private final byte[] body;
    private final int timeoutMillis;

    public HttpRequest(String method, String url, Map<String, String> headers, byte[] body, int timeoutMillis) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.timeoutMillis = timeoutMillis;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }
}
