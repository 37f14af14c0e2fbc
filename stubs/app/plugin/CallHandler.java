// Stand-in for Flutter's MethodChannel.MethodCallHandler (renamed app.plugin.CallHandler); written from its callers here.
package app.plugin;

public interface CallHandler {
    void onMethodCall(MethodInvocation call, BitMixer result);
}
