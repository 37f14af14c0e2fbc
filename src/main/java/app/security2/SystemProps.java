package app.security2;

import java.lang.reflect.Method;

public final class SystemProps {
    // The system property's value, or null if it is unset or can't be read.
    public static String get(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null || value.isEmpty() ? null : value;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
