package cz.elvafen.api;

import java.util.concurrent.Callable;

/**
 * A {@link TokenStorage} that can also run a task under a lock, so that concurrent users of the same
 * storage coordinate.
 */
public interface LockingStorage extends TokenStorage {

    /**
     * Run {@code task} while holding the lock for {@code key}.
     * Implementations must release the lock if {@code task} throws.
     */
    <T> T withLock(String key, Callable<T> task) throws Exception;
}
