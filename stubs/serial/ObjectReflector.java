// Stand-in for Sentry's reflection-based object serializer (renamed); written from its callers here.
package serial;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.j0_2;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ObjectReflector {
    public Set<Object> visited;
    public int maxDepth;

    // Reads the fields of an object the serializer does not know, skipping one it cannot read, into a value that
    // hands each field's value to the serializer writing it; cycles, objects deeper than maxDepth and objects
    // without a readable field become their toString().
    public Object toSerializable(ILogger logger, Object object) {
        if (visited.size() >= maxDepth || visited.contains(object)) {
            return object.toString();
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        fields.put(field.getName(), field.get(object));
                    } catch (Exception e) {
                        logger.log(SentryLevel.INFO, "Cannot access field " + field.getName() + ".");
                    }
                }
            }
        }
        if (fields.isEmpty()) {
            return object.toString();
        }
        return (j0_2) (writer, log) -> {
            visited.add(object);
            try {
                writer.beginObject();
                for (Map.Entry<String, Object> field : fields.entrySet()) {
                    writer.name(field.getKey()).value(log, field.getValue());
                }
                writer.endObject();
            } finally {
                visited.remove(object);
            }
        };
    }
}
