// Stand-in for FirebaseApp (renamed Z3.g_2); written from its callers here.
package Z3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// A named app, known until it is deleted.
public class g_2 {
    private static final Map<String, g_2> apps = new ConcurrentHashMap<>();
    private final String name;

    public g_2(String name) {
        this.name = name;
        apps.put(name, this);
    }

    public static g_2 f(String name) {
        g_2 app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public void b() {
        if (!apps.remove(name, this)) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
