package cz.elvafen.api.json;

import cz.elvafen.api.Mapper;
import cz.elvafen.api.model.Connection;
import cz.elvafen.api.model.EventPage;
import cz.elvafen.api.model.Money;
import cz.elvafen.api.model.Receipt;
import cz.elvafen.api.model.StaffMember;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonTest {

    @Test
    void modelsRoundTripThroughJsonText() {
        String connection = "{\"id\":\"con_1\",\"client\":{\"id\":\"register\",\"name\":\"Pokladna\"},\"account_id\":\"acc_1\","
                + "\"scopes\":[\"orders\",\"events\"],\"restaurant_ids\":[\"rst_1\"],\"created_at\":\"2026-12-01T10:00:00Z\","
                + "\"device\":{\"id\":\"dev_1\",\"name\":\"Bar\",\"restaurant_id\":\"rst_1\",\"platform\":\"Java 17\",\"app_version\":\"2.1\","
                + "\"paired_at\":\"2026-12-01T10:00:00Z\"}}";
        String eventPage = "{\"data\":[{\"id\":\"evt_1\",\"sequence\":1,\"type\":\"orders.created\",\"restaurant_id\":\"rst_1\","
                + "\"data\":{\"id\":\"o1\",\"lines\":[1,2.5,\"x\"],\"paid\":false}}],\"next_cursor\":\"c1\"}";
        String staff = "{\"id\":\"emp_1\",\"name\":\"Jana\",\"roles\":[\"manager\",\"waiter\"],\"attendance\":{\"enabled\":true},"
                + "\"offline_approval\":{\"salt\":\"c2FsdA\",\"iterations\":1000,\"check\":17}}";
        String receipt = "{\"id\":\"rcp_1\",\"number\":7,\"offline\":true,\"issued_by\":{\"id\":\"emp_1\",\"name\":\"Jana\"},"
                + "\"lines\":[{\"id\":\"l1\",\"name\":\"Pivo\",\"quantity\":1.5,\"unit_price\":{\"amount\":5900,\"currency\":\"CZK\"}}],"
                + "\"totals\":{\"total\":{\"amount\":8850,\"currency\":\"CZK\"},\"vat\":[{\"rate\":\"21\",\"base\":{\"amount\":7314,\"currency\":\"CZK\"}}]},"
                + "\"payments\":[{\"id\":\"p1\",\"method\":\"cash\",\"amount\":{\"amount\":8850,\"currency\":\"CZK\"}}],"
                + "\"tips\":{\"amount\":0,\"currency\":\"CZK\"}}";

        assertRoundTrip(connection, Connection::fromJson);
        assertRoundTrip(eventPage, EventPage::fromJson);
        assertRoundTrip(staff, StaffMember::fromJson);
        assertRoundTrip(receipt, Receipt::fromJson);
        assertEquals("dev_1", Connection.fromJson(Json.parse(connection)).device.id);
    }

    private static void assertRoundTrip(String text, Mapper<? extends JsonModel> mapper) {
        JsonModel model = mapper.map(Json.parse(text));
        assertEquals(Json.parse(text), withoutNulls(Json.parse(Json.stringify(model))));
    }

    /** toJson writes every key, unset ones as null; the source text has only the set ones. */
    private static Object withoutNulls(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> {
                if (v != null) {
                    out.put((String) k, withoutNulls(v));
                }
            });
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            ((List<?>) value).forEach(v -> out.add(withoutNulls(v)));
            return out;
        }
        return value;
    }

    @Test
    void parsesNumberKindsAndKeepsKeyOrder() {
        Map<?, ?> map = (Map<?, ?>) Json.parse(" {\"z\": 1, \"a\": -0, \"m\": 1.5, \"e\": 1e2, \"big\": 92233720368547758070, \"t\": true, \"n\": null} ");
        assertEquals(Arrays.asList("z", "a", "m", "e", "big", "t", "n"), new ArrayList<>(map.keySet()));
        assertEquals(1L, map.get("z"));
        assertEquals(0L, map.get("a"));
        assertEquals(1.5, map.get("m"));
        assertEquals(100.0, map.get("e"));
        assertEquals(9.223372036854776E19, map.get("big"));
        assertEquals(Boolean.TRUE, map.get("t"));
        assertTrue(map.containsKey("n") && map.get("n") == null);
    }

    @Test
    void escapesSurviveBothWays() {
        String tricky = "q\"b\\s/n\nt\tc\u0001é😀";
        String text = Json.stringify(Arrays.asList(tricky));
        assertEquals("[\"q\\\"b\\\\s/n\\nt\\tc\\u0001é😀\"]", text);
        assertEquals(tricky, ((List<?>) Json.parse(text)).get(0));
        assertEquals("A/😀", Json.parse("\"\\u0041\\/\\ud83d\\ude00\""));
        assertEquals("ž", Json.parse("\"ž\"".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    @Test
    void refusesTextThatIsNotJson() {
        for (String bad : new String[] {"", "  ", "{", "[1,]", "{\"a\" 1}", "{a:1}", "01", "1.", "-", "tru", "\"open",
                "\"\\x\"", "\"\\u12\"", "[1] x", "'s'", "\"tab\there\""}) {
            assertThrows(JsonException.class, () -> Json.parse(bad), bad);
        }
    }

    @Test
    void stringifiesModelsArraysAndCollections() {
        Money money = new Money();
        money.amount = 250L;
        money.currency = "CZK";
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("price", money);
        body.put("ids", new int[] {1, 2});
        body.put("tags", Arrays.asList("a", null));
        body.put("ratio", Double.NaN);
        assertEquals("{\"price\":{\"amount\":250,\"currency\":\"CZK\"},\"ids\":[1,2],\"tags\":[\"a\",null],\"ratio\":null}",
                Json.stringify(body));
        assertEquals("{}", new String(Json.toBytes(new LinkedHashMap<>()), java.nio.charset.StandardCharsets.UTF_8));
        assertThrows(JsonException.class, () -> Json.stringify(new Object()));
    }

    @Test
    void modelSupportConvertsWhatModelsRead() {
        assertEquals(42L, ModelSupport.lng(42.9));
        assertEquals(42L, ModelSupport.lng("42"));
        assertNull(ModelSupport.lng("many"));
        assertEquals(2.5, ModelSupport.dbl("2.5"));
        assertEquals(7.0, ModelSupport.dbl(7L));
        assertEquals("7", ModelSupport.str(7L));
        assertNull(ModelSupport.str(new LinkedHashMap<>()));
        assertEquals(Boolean.FALSE, ModelSupport.bool("false"));
        assertNull(ModelSupport.bool(1L));
        assertTrue(ModelSupport.obj("not an object").isEmpty());
        assertNull(ModelSupport.list("not a list", ModelSupport::str));
        assertNull(ModelSupport.map(null, ModelSupport::lng));
        assertEquals(Arrays.asList(1L, null), ModelSupport.list(Arrays.asList("1", "x"), ModelSupport::lng));

        Money money = new Money();
        money.amount = 5L;
        Map<String, Object> nested = new LinkedHashMap<>();
        nested.put("all", Arrays.asList(money, "plain"));
        assertEquals(Json.parse("{\"all\":[{\"amount\":5,\"currency\":null},\"plain\"]}"), ModelSupport.toJson(nested));
        assertNull(ModelSupport.toJson(null));
    }
}
