/*
 * Checks the storage backends. MemoryStorage keeps values for the object's lifetime. FileStorage
 * keeps them in a file that is shared by separate instances, by paths resolving to the same file,
 * and by another JVM process. Unparseable file content reads as empty and is replaced on the next
 * set. withLock is tested with two instances on one file: the second task waits until the first
 * ends, and get and set inside a task do not block on the lock it already holds.
 */
package cz.elvafen.api;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StorageTest {

    @TempDir
    Path dir;

    @Test
    void memoryStorageKeepsValuesForItsLifetime() {
        MemoryStorage storage = new MemoryStorage();
        storage.set("k", "v");
        assertEquals("v", storage.get("k"));
        storage.remove("k");
        assertNull(storage.get("k"));
    }

    @Test
    void fileStorageKeepsValuesAcrossInstancesAndProcesses() throws Exception {
        // The state directory does not exist yet, so the first set has to create it.
        File file = dir.resolve("state/tokens.json").toFile();
        new FileStorage(file).set("a", "1");
        // A path that goes through .. to the same file sees the value written by the other
        // instance.
        FileStorage second = new FileStorage(dir.resolve("state/../state/tokens.json").toString());
        assertEquals("1", second.get("a"));
        second.set("b", "two \"quoted\"");
        // Removing a key that is absent completes without error.
        second.remove("missing");

        Path program = dir.resolve("Other.java");
        // The program is launched in single-file source mode with the test class path, so it uses
        // this FileStorage; it prints b and writes c.
        Files.write(program, ("public class Other { public static void main(String[] a) {"
                + " cz.elvafen.api.FileStorage s = new cz.elvafen.api.FileStorage(a[0]);"
                + " System.out.print(s.get(\"b\")); s.set(\"c\", \"from another process\"); } }").getBytes(StandardCharsets.UTF_8));
        Process other = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), program.toString(), file.getPath()).redirectErrorStream(true).start();
        // The output is read before waitFor, so the child cannot block on a full pipe.
        String printed = new String(other.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(other.waitFor(60, TimeUnit.SECONDS));
        assertEquals("two \"quoted\"", printed);
        assertEquals("from another process", new FileStorage(file).get("c"));
        // The other process's write of c kept the earlier key a.
        assertEquals("1", new FileStorage(file).get("a"));
    }

    @Test
    void unreadableContentReadsAsEmpty() throws Exception {
        File file = dir.resolve("tokens.json").toFile();
        Files.write(file.toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        FileStorage storage = new FileStorage(file);
        assertNull(storage.get("a"));
        // A set after unreadable content writes a valid file that a fresh instance can read.
        storage.set("a", "1");
        assertEquals("1", new FileStorage(file).get("a"));
    }

    @Test
    void withLockRunsTheTaskUnderTheLock() throws Exception {
        File file = dir.resolve("tokens.json").toFile();
        FileStorage first = new FileStorage(file);
        FileStorage second = new FileStorage(file);
        CountDownLatch inside = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean secondRan = new AtomicBoolean();
        // The holder takes the lock and keeps it until release is counted down.
        Thread holder = new Thread(() -> {
            try {
                first.withLock("k", () -> {
                    inside.countDown();
                    release.await();
                    return null;
                });
            } catch (Exception ignored) {
            }
        });
        holder.start();
        inside.await();
        Thread waiter = new Thread(() -> {
            try {
                // get and set inside the task do not wait on the task's own lock.
                second.withLock("k", () -> {
                    second.set("x", second.get("x") == null ? "1" : "2");
                    secondRan.set(true);
                    return null;
                });
            } catch (Exception ignored) {
            }
        });
        waiter.start();
        // After 300 ms the second task must not have run, because the first still holds the lock.
        waiter.join(300);
        assertFalse(secondRan.get());
        release.countDown();
        waiter.join(5000);
        assertTrue(secondRan.get());
        // The second task ran once, found x absent and wrote "1", which the first instance reads
        // back from the file.
        assertEquals("1", first.get("x"));
    }
}
