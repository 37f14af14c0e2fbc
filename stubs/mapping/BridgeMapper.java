// Stand-in for an RxAndroidBle lambda (renamed, merged kinds; kind 5 composes a device's group with the bridge's transformer); written from its callers here.
package mapping;

import app.platform.bridge.PlatformBridge;
import reactive.Stream;
import reactive.Transformer;

public class BridgeMapper {
    private final PlatformBridge bridge;
    private final int kind;

    public BridgeMapper(PlatformBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    public Object apply(Object group) {
        return ((Transformer) bridge.target).apply((Stream) group);
    }
}
