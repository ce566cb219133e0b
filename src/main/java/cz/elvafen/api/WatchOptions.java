/*
 * Collects the settings for a watch call through a fluent builder and freezes them into an
 * immutable value. Builder setters store raw values, and the WatchOptions constructor then
 * replaces out-of-range numbers with defaults. A built instance therefore always holds a positive
 * interval, a positive idle timeout and a limit between 1 and 100. The three listener interfaces
 * are the callbacks, and each may throw any checked exception.
 */
package cz.elvafen.api;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Parameters of the long running watch call.
 */
public final class WatchOptions {

    final EventsListener onEvents;
    final ResetListener onReset;
    final ErrorListener onError;
    final String restaurantId;
    final String types;
    final long intervalMillis;
    final int limit;
    final boolean persistCursor;
    final boolean stream;
    final long streamIdleTimeoutMillis;

    private WatchOptions(Builder b) {
        this.onEvents = b.onEvents;
        this.onReset = b.onReset;
        this.onError = b.onError;
        this.restaurantId = b.restaurantId;
        this.types = b.types;
        // A zero or negative interval falls back to 5000 ms, so intervalMillis(-1) still yields a
        // five-second delay.
        this.intervalMillis = b.intervalMillis > 0 ? b.intervalMillis : 5000;
        // Clamped into 1..100: limit(250) gives 100, limit(0) or limit(-5) gives 100, and
        // limit(30) stays 30.
        this.limit = b.limit > 0 ? Math.min(b.limit, 100) : 100;
        this.persistCursor = b.persistCursor;
        this.stream = b.stream;
        // Non-positive values fall back to 70000 ms, the same value as the builder default.
        this.streamIdleTimeoutMillis = b.streamIdleTimeoutMillis > 0 ? b.streamIdleTimeoutMillis : 70000;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private EventsListener onEvents;
        private ResetListener onReset;
        private ErrorListener onError;
        private String restaurantId;
        private String types;
        /**
         * These defaults mirror the fallbacks in the WatchOptions constructor. If only one side
         * changes, an explicit zero and an unset value would produce different results.
         */
        private long intervalMillis = 5000;
        private int limit = 100;
        private boolean persistCursor = true;
        private boolean stream = true;
        private long streamIdleTimeoutMillis = 70000;

        private Builder() {
        }

        /** Listener for a batch of events. */
        public Builder onEvents(EventsListener v) {
            this.onEvents = v;
            return this;
        }

        /** Called when the watcher is reset. Optional. */
        public Builder onReset(ResetListener v) {
            this.onReset = v;
            return this;
        }

        /** Called on errors. Optional. */
        public Builder onError(ErrorListener v) {
            this.onError = v;
            return this;
        }

        /** Only this restaurant's events; an empty value means none is set. */
        public Builder restaurantId(String v) {
            this.restaurantId = (v == null || v.isEmpty()) ? null : v;
            return this;
        }

        /** Only these event types (e.g. {@code "orders", "order_items"}). */
        public Builder types(String... v) {
            // Delegates to the collection overload, so varargs and collections share the same
            // filtering and joining.
            return types(Arrays.asList(v));
        }

        public Builder types(Collection<String> values) {
            // Joins the non-null, non-empty entries with commas and no spaces: ("orders", "",
            // null, "order_items") gives "orders,order_items". A null collection, or one with no
            // usable entries, leaves types null rather than empty. Each call replaces the earlier
            // value instead of adding to it.
            StringBuilder sb = new StringBuilder();
            if (values != null) {
                for (String v : values) {
                    if (v != null && !v.isEmpty()) {
                        if (sb.length() > 0) {
                            sb.append(',');
                        }
                        sb.append(v);
                    }
                }
            }
            this.types = sb.length() == 0 ? null : sb.toString();
            return this;
        }

        /** Delay between polls in milliseconds (default 5 000). */
        public Builder intervalMillis(long v) {
            this.intervalMillis = v;
            return this;
        }

        /** Batch size per poll (default 100, max 100). */
        public Builder limit(int v) {
            this.limit = v;
            return this;
        }

        /** Persist the cursor (default true). */
        public Builder persistCursor(boolean v) {
            this.persistCursor = v;
            return this;
        }

        /** Try the streaming endpoint first (default true). */
        public Builder stream(boolean v) {
            this.stream = v;
            return this;
        }

        /** How long to wait for ANY data from the stream before treating the connection as dead (default 70 000 ms). */
        public Builder streamIdleTimeoutMillis(long v) {
            this.streamIdleTimeoutMillis = v;
            return this;
        }

        public WatchOptions build() {
            return new WatchOptions(this);
        }
    }

    public interface EventsListener {
        void onEvents(List<Map<String, Object>> events) throws Exception;
    }

    public interface ResetListener {
        void onReset(ApiException error) throws Exception;
    }

    public interface ErrorListener {
        void onError(Exception error) throws Exception;
    }
}
