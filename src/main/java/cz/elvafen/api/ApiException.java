/*
 * Turns an error into one exception object, whether it comes from a decoded problem body from the
 * server or from a failure found on the client side. Every public field is read once in the
 * constructor from the problem map, with fallbacks for absent or empty members. The static
 * factories (network, client, redirect, notPaired) build a problem map themselves and send it
 * through the same constructor, so server and client errors look the same to callers. Retryability
 * is worked out once from the final status and code; only retryAfter can change after
 * construction, through the package-private setter.
 */
package cz.elvafen.api;

import cz.elvafen.api.http.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An API error: a decoded problem body, or a failure detected on the client side (status 0 for
 * network errors and timeouts).
 */
public class ApiException extends ProfirestException {
    private static final long serialVersionUID = 1L;

    private final int status;
    private final String code;
    private final String title;
    private final String detail;
    private final List<Map<String, Object>> errors;
    private final List<Map<String, Object>> candidates;
    private final Object existingId;
    private final String requestId;
    /**
     * The only field that is not final, so it can be set after construction; changing it never
     * changes retryable.
     */
    private Long retryAfter;
    private final Map<String, Object> problem;
    private final boolean retryable;

    /**
     * A null problem becomes an empty map here, because the private constructor reads the map in
     * its super(...) call before any statement of its own could check it.
     */
    public ApiException(Map<String, Object> problem, int status, String headerRequestId, Long retryAfter, Throwable cause) {
        this(problem == null ? new LinkedHashMap<String, Object>() : problem, status, headerRequestId, retryAfter, cause, 0);
    }

    /**
     * The trailing int only gives this constructor a signature distinct from the public one; the
     * map it receives is never null.
     */
    private ApiException(Map<String, Object> problem, int status, String headerRequestId,
                         Long retryAfter, Throwable cause, int _unused) {
        // The message is worked out before the fields are set, so it uses the static helpers
        // rather than instance state.
        super(message(problem, status), cause);
        // The map is wrapped in a read-only view, but whoever still holds the original map can
        // change it, and getProblem shows those changes.
        this.problem = Collections.unmodifiableMap(problem);
        this.status = status;
        this.title = title(problem, status);
        Object c = problem.get("code");
        // A missing or empty code falls back on the status: 404 with no code gives "http_404", and
        // status 0 gives "network_error".
        this.code = c instanceof String && !((String) c).isEmpty()
                ? (String) c
                : (status != 0 ? "http_" + status : "network_error");
        Object d = problem.get("detail");
        // An empty-string detail is stored as null; any other non-null value becomes its string
        // form.
        this.detail = d == null || "".equals(d) ? null : String.valueOf(d);
        this.errors = maps(problem.get("errors"));
        this.candidates = maps(problem.get("candidates"));
        this.existingId = problem.get("existing_id");
        Object r = problem.get("request_id");
        // A non-empty request_id in the body wins over the value taken from the response header,
        // which may itself be null.
        this.requestId = r instanceof String && !((String) r).isEmpty() ? (String) r : headerRequestId;
        this.retryAfter = retryAfter;
        // Uses the derived code, so a status-0 problem with no code counts as network_error and is
        // retryable.
        this.retryable = isRetryable(status, code);
    }

    private static String title(Map<String, Object> problem, int status) {
        Object t = problem.get("title");
        // For example, a problem with no title and status 503 gets "HTTP 503".
        return t instanceof String && !((String) t).isEmpty() ? (String) t : "HTTP " + status;
    }

    private static String message(Map<String, Object> problem, int status) {
        Object d = problem.get("detail");
        String t = title(problem, status);
        // A title "Not found" with detail "gone" gives "Not found – gone"; with no detail, only
        // the title is used.
        return d == null || "".equals(d) ? t : t + " – " + d;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        if (value instanceof List) {
            for (Object o : (List<Object>) value) {
                if (o instanceof Map) {
                    out.add((Map<String, Object>) o);
                }
            }
        }
        return Collections.unmodifiableList(out);
    }

    /**
     * Whether repeating the request may succeed: network errors and timeouts, {@code rate_limited}
     * 429, {@code idempotency_in_progress} 409, and 500, 502, 503 and 504.
     */
    static boolean isRetryable(int status, String code) {
        if (status == 0) {
            return "network_error".equals(code) || "timeout".equals(code);
        }
        if (status == 429) {
            return "rate_limited".equals(code);
        }
        if (status == 409) {
            return "idempotency_in_progress".equals(code);
        }
        return status == 500 || status == 502 || status == 503 || status == 504;
    }

    /**
     * Both variants use status 0, so isRetryable gives true for them. The detail is added only
     * when the cause has a message.
     */
    static ApiException network(Throwable cause, boolean timeout) {
        Map<String, Object> problem = new LinkedHashMap<String, Object>();
        problem.put("code", timeout ? "timeout" : "network_error");
        problem.put("title", timeout ? "The server did not answer in time" : "The server is not reachable");
        if (cause != null && cause.getMessage() != null) {
            problem.put("detail", cause.getMessage());
        }
        return new ApiException(problem, 0, null, null, cause);
    }

    /**
     * A null code falls back to "http_" plus the status in the constructor; the request id and
     * retryAfter are always null here.
     */
    static ApiException client(String code, String title, String detail, int status) {
        Map<String, Object> problem = new LinkedHashMap<String, Object>();
        problem.put("code", code);
        problem.put("title", title);
        if (detail != null) {
            problem.put("detail", detail);
        }
        return new ApiException(problem, status, null, null, null);
    }

    /** Any 3xx that is not a 304. */
    static boolean isRedirect(int status) {
        // 301 and 307 count; 304 does not, and neither does 200 or 400.
        return status >= 300 && status < 400 && status != 304;
    }

    /**
     * Keeps the real 3xx status, which isRetryable never accepts, so a redirect is never retried;
     * the request id comes only from the X-Request-Id header.
     */
    static ApiException redirect(HttpResponse response) {
        String location = response.getHeader("Location");
        Map<String, Object> problem = new LinkedHashMap<String, Object>();
        problem.put("code", "unexpected_redirect");
        problem.put("title", "The server answered with a redirect");
        if (location != null && !location.isEmpty()) {
            problem.put("detail", "Location: " + location);
        }
        return new ApiException(problem, response.getStatus(), response.getHeader("X-Request-Id"), null, null);
    }

    /**
     * Always status 401 with code not_paired, so never retryable.
     */
    static ApiException notPaired(String detail) {
        return client(ErrorCode.NOT_PAIRED, "The device is not paired", detail, 401);
    }

    @Override
    public int getStatus() { return status; }

    public String getCode() { return code; }

    public String getTitle() { return title; }

    public String getDetail() { return detail; }

    /** The {@code errors} member of the problem; empty if absent. */
    public List<Map<String, Object>> getErrors() { return errors; }

    /** The {@code candidates} member of the problem; empty if absent. */
    public List<Map<String, Object>> getCandidates() { return candidates; }

    /** The {@code existing_id} member of the problem, or null. */
    public Object getExistingId() { return existingId; }

    /**
     * Null for errors built by network or client, unless the problem itself has a request_id.
     */
    public String getRequestId() { return requestId; }

    @Override
    public Long getRetryAfter() { return retryAfter; }

    void setRetryAfter(Long seconds) { this.retryAfter = seconds; }

    /** The full decoded envelope, every extension member included. */
    public Map<String, Object> getProblem() { return problem; }

    public boolean isRetryable() { return retryable; }
}
