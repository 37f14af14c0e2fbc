// Stand-in for Flutter's MethodChannel.Result as the sentry_flutter plugin names it (renamed plugin.PluginCallback); written from its callers here.
package plugin;

public interface PluginCallback extends bridge.MethodResult {
}
