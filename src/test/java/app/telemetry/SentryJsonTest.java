/*
 * Tests for writing values as JSON text through SentryAdapter with a depth limit, building a map
 * tree through TypeTaggedHolder, and reading JSON back into maps and lists. sample() supplies
 * mixed values whose written forms are asserted, and the reflected classes show field order, the
 * depth cutoff and unreadable fields.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;

import app.holder.TypeTaggedHolder;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.clientreport.ClientReport;
import io.sentry.i0_2;
import io.sentry.vendor.gson.stream.a_2;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SentryJsonTest {
    private final ILogger logger = new SentryOptions().getLogger();

    /**
     * Its toString gives "Base", the text written for it past the depth limit.
     */
    static class Base {
        String name = "base";

        @Override
        public String toString() {
            return "Base";
        }
    }

    static class Child extends Base {
        int count = 2;
        List<String> tags = List.of("a");
        Base inner = new Base();
    }

    /**
     * Only draws appears when written, so the inherited Random fields are left out.
     */
    static class Seeded extends Random {
        int draws = 1;
    }

    private static Map<String, Object> sample() {
        Map<String, Object> map = new LinkedHashMap<>();
        // The embedded quote must come out escaped as \".
        map.put("text", "x\"y");
        map.put("list", Arrays.asList(1, 2.5, true, null));
        // Date(0) is written as the ISO 8601 UTC string for the epoch.
        map.put("date", new Date(0));
        map.put("zone", TimeZone.getTimeZone("UTC"));
        map.put("level", SentryLevel.INFO);
        map.put("array", new String[] {"q"});
        // A null map value stays as an explicit null entry.
        map.put("none", null);
        return map;
    }

    private String write(int maxDepth, Object value) {
        StringWriter out = new StringWriter();
        new SentryAdapter(out, maxDepth).value(logger, value);
        return out.toString();
    }

    @Test
    public void writesNestedValuesAsJsonText() {
        Map<String, Object> map = sample();
        map.put("object", new Child());
        // Keys follow the LinkedHashMap's insertion order.
        assertEquals("{\"text\":\"x\\\"y\",\"list\":[1,2.5,true,null],\"date\":\"1970-01-01T00:00:00.000Z\",\"zone\":\"UTC\","
                + "\"level\":\"INFO\",\"array\":[\"q\"],\"none\":null,"
                + "\"object\":{\"count\":2,\"tags\":[\"a\"],\"inner\":{\"name\":\"base\"},\"name\":\"base\"}}", write(5, map));
    }

    @Test
    public void mapWriterBuildsTheTree() {
        HashMap<String, Object> root = new HashMap<>();
        TypeTaggedHolder writer = new TypeTaggedHolder(root);
        writer.u("values").o(logger, sample());
        // m() opens a nested map and y() closes it; the int 7 lands in the tree as 7L.
        writer.u("object").m().u("id").b(7).u("ok").v(true).y();
        // An Object with no known form produces no entry, so "unknown" is absent from the expected
        // root.
        writer.u("unknown").o(logger, new Object());
        // The tree holds converted forms: strings for date, zone and level, a list for the array,
        // and nulls kept.
        Map<String, Object> values = new HashMap<>(sample());
        values.put("date", "1970-01-01T00:00:00.000Z");
        values.put("zone", "UTC");
        values.put("level", "INFO");
        values.put("array", List.of("q"));
        assertEquals(Map.of("values", values, "object", Map.of("id", 7L, "ok", true)), root);
    }

    @Test
    public void writerRules() {
        // Past the depth limit a reflected object is written as its text; a field value goes to the serializer
        // (a Date as ISO 8601); a field reflection cannot read is left out.
        assertEquals("{\"count\":2,\"tags\":[\"a\"],\"inner\":\"Base\",\"name\":\"base\"}", write(1, new Child()));
        assertEquals("{\"timestamp\":\"1970-01-01T00:00:00.000Z\",\"discardedEvents\":[]}",
                write(5, new ClientReport(new Date(0), List.of())));
        assertEquals("{\"draws\":1}", write(5, new Seeded()));
    }

    private static i0_2 reader(String json) {
        i0_2 reader = new i0_2();
        reader.q = new a_2(new StringReader(json));
        return reader;
    }

    private static Object read(String json) {
        TypeTaggedHolder deserializer = new TypeTaggedHolder(16);
        deserializer.readJsonValue(reader(json));
        return deserializer.peekLastValue().getValue();
    }

    @Test
    public void readsJsonIntoMapsAndLists() {
        Map<String, Object> expected = new HashMap<>();
        // 9999999999 is too large for an int, so it is read as a Long while 1 stays an Integer.
        expected.put("a", Arrays.asList(1, 9999999999L, 2.5, true, null, "s"));
        expected.put("b", Map.of("c", Map.of(), "d", List.of()));
        assertEquals(expected, read("{\"a\":[1,9999999999,2.5,true,null,\"s\"],\"b\":{\"c\":{},\"d\":[]}}"));
    }

    @Test
    public void readerRules() {
        // A bare number at top level is read as the Integer 42.
        assertEquals(42, read("42"));
        // A number is read as an int (a whole double or exponent too), else a long, else a double.
        assertEquals(List.of(1, 1000, 123456789012L, 2.5), read("[1.0,1e3,123456789012,2.5]"));
    }
}
