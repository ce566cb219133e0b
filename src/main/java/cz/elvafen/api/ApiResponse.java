/*
 * Holds a finished response: its status, its headers and its decoded body, as the package fills
 * them in. The body stays untyped until a caller reads it raw with getData() or passes a Mapper
 * that turns it into a domain object.
 */
package cz.elvafen.api;

import java.util.List;
import java.util.Map;

/**
 * A response: status, headers and the decoded body — see {@link #getData()}.
 */
public final class ApiResponse {
    private final int status;
    private final Map<String, List<String>> headers;
    private final Object data;

    ApiResponse(int status, Map<String, List<String>> headers, Object data) {
        this.status = status;
        this.headers = headers;
        this.data = data;
    }

    public int getStatus() { return status; }

    public Map<String, List<String>> getHeaders() { return headers; }

    /**
     * Looks up the exact key in the header map and returns the first value, or null when the
     * header is absent or has no values; whether case matters depends on the map supplied.
     */
    public String getHeader(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Object getData() { return data; }

    /** Adapt the response body into a domain type. */
    public <T> T getData(Mapper<T> mapper) {
        // The mapper receives the raw body, which may be null.
        return mapper.map(data);
    }
}
