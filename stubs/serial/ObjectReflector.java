// Stand-in for Sentry's reflection-based object serializer (renamed); written from its callers here.
package serial;

import io.sentry.ILogger;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectReflector {
    public Set<Object> visited;
    public int maxDepth;

    // Turns an object into maps, lists and plain values from its fields; cycles and objects deeper
    // than maxDepth become their toString().
    public Object toSerializable(ILogger logger, Object object) throws Exception {
        if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean || object instanceof Character) {
            return object;
        }
        if (object instanceof Enum) {
            return object.toString();
        }
        if (visited.size() >= maxDepth || !visited.add(object)) {
            return object.toString();
        }
        try {
            if (object instanceof Map) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), toSerializable(logger, entry.getValue()));
                }
                return map;
            }
            if (object instanceof Collection || object.getClass().isArray()) {
                Object[] items = object instanceof Collection ? ((Collection<?>) object).toArray() : new Object[Array.getLength(object)];
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < items.length; i++) {
                    list.add(toSerializable(logger, object instanceof Collection ? items[i] : Array.get(object, i)));
                }
                return list;
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.put(field.getName(), toSerializable(logger, field.get(object)));
                    }
                }
            }
            return fields.isEmpty() ? object.toString() : fields;
        } finally {
            visited.remove(object);
        }
    }
}
