// Stand-in for Flutter's MethodChannel.Result (renamed app.plugin.BitMixer); written from its callers here.
package app.plugin;

public interface BitMixer {
}
