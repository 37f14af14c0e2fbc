// Stand-in for Flutter's MouseCursorViewDelegate; written from its callers here.
package app.bridge;

public interface BridgeSource {
}
