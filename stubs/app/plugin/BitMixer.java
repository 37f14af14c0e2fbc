// Stand-in for Flutter's MethodChannel.Result (renamed app.plugin.BitMixer, also bridge.MethodResult); written from its callers here.
package app.plugin;

public interface BitMixer extends bridge.MethodResult {
}
