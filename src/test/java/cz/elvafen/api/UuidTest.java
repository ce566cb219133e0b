package cz.elvafen.api;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UuidTest {

    @Test
    void uuidsAreVersionSevenAndSortByTime() {
        String uuid = ProfirestApi.uuid();
        assertTrue(uuid.matches("[0-9a-f]{8}-[0-9a-f]{4}-7[0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}"), uuid);
        assertNotEquals(uuid, ProfirestApi.uuid());
        long now = System.currentTimeMillis();
        assertEquals(now, Long.parseLong(uuid.substring(0, 8) + uuid.substring(9, 13), 16), 5000);
        assertTrue(ProfirestApi.uuid(now).compareTo(ProfirestApi.uuid(now + 1)) < 0);
    }

    @Test
    void platformIsAShortJavaDescription() {
        String platform = ProfirestApi.defaultPlatform();
        assertTrue(platform.startsWith("Java " + Runtime.version().feature()), platform);
        assertTrue(platform.length() <= 64);
    }
}
