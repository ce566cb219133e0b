/*
 * Hides where the current time comes from. SYSTEM returns System.currentTimeMillis(); other
 * implementations may return any value they choose.
 */
package cz.elvafen.api;

/** Time source. */
public interface Clock {
    /** Current time in milliseconds since the epoch. */
    long millis();

    Clock SYSTEM = new Clock() {
        @Override
        public long millis() {
            return System.currentTimeMillis();
        }
    };
}
