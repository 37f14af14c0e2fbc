// Stand-in for Flutter's MethodChannel.Result (renamed U5.g_2); written from its callers here.
package U5;

public interface g_2 {
    void c(String errorCode, String errorMessage, Object errorDetails);
}
