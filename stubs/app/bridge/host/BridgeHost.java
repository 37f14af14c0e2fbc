// Stand-in for Flutter's MouseCursorChannel; written from its callers here.
package app.bridge.host;

import app.platform.bridge.PlatformBridge;

public class BridgeHost {
    public PlatformBridge bridge;
}
