// Stand-in for the freeRASP plugin's pigeon FlutterApi (TalsecPigeonApi); written from its callers here.
package pigeon;

import app.plugin.MessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

public class TalsecFlutterApi {

    // Messages travel unencoded here (see messaging.MessageChannel), so the codec hands a message on as it is.
    public static Lazy<Object> codec = LazyKt.lazyOf((MessageCodec) message -> message);

    public String suffix = "";

    public Object messenger;
}
