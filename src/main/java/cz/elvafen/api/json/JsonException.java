/*
 * Unchecked, and deliberately not an IOException: callers such as FileStorage.read catch it beside
 * IOException to tell unparsable content from an unreadable file.
 */
package cz.elvafen.api.json;

/** Text that is not valid JSON, or a value that cannot be written as JSON. */
public class JsonException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JsonException(String message) {
        super(message);
    }
}
