// Stand-in for Flutter's FlutterPluginBinding (renamed binding.PluginBinding); written from its callers here.
package binding;

import android.content.Context;

import channels.Messenger;

public class PluginBinding {
    public final Context applicationContext;

    public final Messenger binaryMessenger;

    public PluginBinding(Context applicationContext, Messenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
