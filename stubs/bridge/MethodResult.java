// Stand-in for Flutter's MethodChannel.Result (renamed bridge.MethodResult); written from its callers here.
package bridge;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
