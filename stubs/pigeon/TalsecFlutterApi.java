// Stand-in for the freeRASP plugin's pigeon FlutterApi (TalsecPigeonApi); written from its callers here.
package pigeon;

import kotlin.Lazy;

public class TalsecFlutterApi {

    public static Lazy<Object> codec;

    public String suffix;

    public Object messenger;
}
