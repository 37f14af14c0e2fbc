// Stand-in for the security plugin's pigeon FlutterApi; written from its callers here.
package pigeon;

import app.plugin.StandardCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

public class TalsecFlutterApi {

    // The channel's codec; messages still reach the messenger unencoded here (see messaging.MessageChannel).
    public static Lazy<Object> codec = LazyKt.lazyOf(new StandardCodec());

    public String suffix = "";

    public Object messenger;
}
