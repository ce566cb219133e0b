/*
 * Carries an OAuth error code with its optional description, HTTP status and Retry-After value.
 * The message is error: description, or just the code when the description is missing or empty.
 */
package cz.elvafen.api;

/** An OAuth error returned by the authorization server. */
public class OAuthException extends ProfirestException {

    private static final long serialVersionUID = 1L;
    private final String error;
    private final String description;
    private final int status;
    private final Long retryAfter;

    public OAuthException(String error, String description, int status, Long retryAfter) {
        // For example, error invalid_grant with description expired gives the message
        // invalid_grant: expired.
        super(description == null || description.isEmpty() ? error : error + ": " + description, null);
        this.error = error;
        // An empty description is stored as null, so callers need only one check.
        this.description = description != null && !description.isEmpty() ? description : null;
        this.status = status;
        this.retryAfter = retryAfter;
    }

    public String getError() { return error; }

    public String getDescription() { return description; }

    public int getStatus() { return status; }

    public Long getRetryAfter() { return retryAfter; }
}
