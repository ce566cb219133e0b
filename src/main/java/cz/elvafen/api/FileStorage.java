/*
 * Keeps string key/value pairs as one JSON object in a file and rewrites the whole object on each
 * change. Every get, set and remove holds the per-path io lock across its read-modify-write, while
 * withLock holds a separate per-path lock around a caller's task, so the task's own get or set
 * calls take io without waiting on itself. write() goes through a .tmp file that is restricted
 * to the owner, synced and renamed over the target, and read() falls back to that .tmp file
 * when the target is missing. Both locks pair a ReentrantLock with a FileLock on a sidecar file
 * and are shared across instances through LOCKS.
 */
package cz.elvafen.api;

import cz.elvafen.api.json.Json;
import cz.elvafen.api.json.JsonException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A token store backed by an owner-only JSON file.
 *
 * <p>It implements {@link LockingStorage}: {@link #withLock(String, Callable)} holds a lock shared by all
 * instances for the same file, within this VM and across processes. Every {@link #get(String)},
 * {@link #set(String, String)} and {@link #remove(String)} takes a separate, short file lock of its own.
 */
public class FileStorage implements LockingStorage {

    /**
     * Process-wide, keyed by canonical path: {@code FileLock} coordinates only between processes (an
     * overlapping lock in one VM throws {@code OverlappingFileLockException}), so each path also gets a
     * {@link ReentrantLock}, shared by every instance in this VM.
     */
    private static final Map<String, PathLock[]> LOCKS = new HashMap<String, PathLock[]>();

    /**
     * tmp sits beside the target so the final rename stays in one directory.
     */
    private final File file, tmp;
    private final PathLock lock;   // held by withLock()
    private final PathLock io;     // short file-state locks; get() waits behind no withLock() section

    /** A store at {@code path}. Two spellings of the same file coordinate. */
    public FileStorage(String path) { this(new File(path)); }

    public FileStorage(final File path) {
        File canon;
        // If canonicalisation fails, the absolute path is used instead, and that path may not
        // match another spelling of the same file.
        try { canon = path.getCanonicalFile(); } catch (IOException e) { canon = path.getAbsoluteFile(); }
        file = canon;
        tmp = new File(canon.getPath() + ".tmp");
        // Lookup and insert happen under one monitor, so two constructors for a new path share one
        // lock pair.
        synchronized (LOCKS) {
            PathLock[] l = LOCKS.get(canon.getPath());
            if (l == null) {
                // For example, /data/t.json gets /data/t.json.lock for withLock and
                // /data/t.json.io.lock for reads and writes.
                l = new PathLock[]{ new PathLock(new File(canon.getPath() + ".lock")),
                                    new PathLock(new File(canon.getPath() + ".io.lock")) };
                LOCKS.put(canon.getPath(), l);
            }
            lock = l[0];
            io = l[1];
        }
    }

    /** The destination file. */
    public File getFile() { return file; }

    public String get(String key) {
        io.lock();
        // A missing file or key gives null; a non-string stored value comes back in its
        // String.valueOf form.
        try { Object v = read().get(key); return v == null ? null : String.valueOf(v); }
        finally { io.unlock(); }
    }

    public void set(String key, String value) {
        io.lock();
        // The whole map is re-read under the lock, so keys written by other instances or processes
        // are kept.
        try { Map<String, Object> d = read(); d.put(key, value); write(d); }
        finally { io.unlock(); }
    }

    public void remove(String key) {
        io.lock();
        // Removing an absent key skips the write, so no file is created.
        try { Map<String, Object> d = read(); if (d.remove(key) != null) write(d); }
        finally { io.unlock(); }
    }

    public <T> T withLock(String key, Callable<T> task) throws Exception {
        lock.lock();
        // The key is not used: one lock covers the whole file.
        try { return task.call(); } finally { lock.unlock(); }
    }

    // ------------------------------------------------------------------------------------------------

    private Map<String, Object> read() {
        // The .tmp fallback covers the window in write() after the old file is deleted and before
        // tmp is renamed.
        File source = file.exists() ? file : (tmp.exists() ? tmp : null);
        if (source == null) return new LinkedHashMap<String, Object>();
        try {
            byte[] raw = readFile(source);
            if (raw.length == 0) return new LinkedHashMap<String, Object>();
            Object o = Json.parse(raw);
            return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
        } catch (IOException e) {
            // An existing but unreadable file (permissions, I/O) must surface — silently returning {}
            // would let a later set() overwrite the stored credentials.
            throw new IllegalStateException("Cannot read " + source, e);
        } catch (JsonException e) {
            // Unparseable content reads as empty, so the next set() writes a file holding only the
            // new key.
            return new LinkedHashMap<String, Object>();
        }
    }

    private void write(Map<String, Object> data) {
        byte[] payload = Json.toBytes(data);
        try {
            File parent = file.getParentFile();
            // The second exists() check accepts a directory that appeared between the first check
            // and mkdirs().
            if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
                throw new IOException("Cannot create " + parent);
            }
            FileOutputStream out = new FileOutputStream(tmp);
            ownerOnly(tmp);   // before any byte is written
            // sync() forces the bytes to disk before the rename makes them visible.
            try { out.write(payload); out.getFD().sync(); } finally { out.close(); }
            if (!tmp.renameTo(file)) {   // same directory; fall back to delete + rename where renameTo cannot replace
                if (file.exists() && !file.delete()) throw new IOException("Cannot replace " + file);
                if (!tmp.renameTo(file)) throw new IOException("Cannot rename " + tmp + " to " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * Owner-only read and write permissions. A platform that refuses them is ignored silently.
     */
    private static void ownerOnly(File f) {
        try {
            // Revoking access for everyone and then granting it to the owner leaves only owner
            // read/write. The boolean results are ignored.
            f.setReadable(false, false); f.setReadable(true, true);
            f.setWritable(false, false); f.setWritable(true, true);
        } catch (SecurityException ignored) { }
    }

    private static byte[] readFile(File f) throws IOException {
        RandomAccessFile in = new RandomAccessFile(f, "r");
        try {
            long size = in.length();
            // Files over 16 MiB are refused before any buffer is allocated, which also keeps the
            // int cast in range.
            if (size > 16 * 1024 * 1024) throw new IOException("File too large: " + f);
            byte[] buf = new byte[(int) size];
            in.readFully(buf);
            return buf;
        } finally { in.close(); }
    }

    /** {@link ReentrantLock} first (single VM), then {@link java.nio.channels.FileLock} (several processes).
     *  The file lock is taken only by a thread's FIRST hold: an overlapping lock on the same file in one VM
     *  throws {@code OverlappingFileLockException}, so nested holds reuse it. */
    private static final class PathLock {
        private final ReentrantLock jvm = new ReentrantLock();
        private final File lockFile;
        /**
         * raf and fileLock are touched only by the thread holding jvm, so they need no other
         * guard.
         */
        private RandomAccessFile raf;
        private FileLock fileLock;

        PathLock(File f) { lockFile = f; }

        void lock() {
            jvm.lock();
            if (jvm.getHoldCount() > 1) return;   // a same-thread recursive hold
            try {
                File parent = lockFile.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                raf = new RandomAccessFile(lockFile, "rw");
                fileLock = raf.getChannel().lock();   // blocks between processes
            } catch (IOException e) {
                // Roll back the entire acquisition so no stale fields or open file remain; fail rather than
                // continue without the lock.
                closeQuietly();
                jvm.unlock();
                throw new IllegalStateException("Cannot lock " + lockFile, e);
            } catch (RuntimeException e) {
                closeQuietly();
                jvm.unlock();
                throw e;
            }
        }

        void unlock() {
            try {
                // Only the outermost unlock releases the FileLock; for example, going from 2 holds
                // to 1 leaves the file locked.
                if (jvm.getHoldCount() == 1) closeQuietly();
            } finally { jvm.unlock(); }
        }

        private void closeQuietly() {
            try { if (fileLock != null) fileLock.release(); } catch (IOException ignored) { }
            try { if (raf != null) raf.close(); } catch (IOException ignored) { }
            fileLock = null;
            raf = null;
        }
    }
}
