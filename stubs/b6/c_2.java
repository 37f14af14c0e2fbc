// Stand-in for FlutterFirebasePluginRegistry (renamed b6.c_2); written from its callers here.
package b6;

import java.util.HashMap;

public class c_2 {
    public static final HashMap r = new HashMap();
}
