// Stand-in for Flutter's FlutterPluginBinding (renamed binding.PluginBinding); written from its callers here.
package binding;

public class PluginBinding {
}
