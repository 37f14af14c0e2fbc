// Stand-in for an RxAndroidBle scan component; written from its callers here.
package app.ble;

import app.ble.scan.ScanConfig;
import app.platform.bridge.PlatformBridge;

public class ScanSession {
    public final ScanConfig config;
    public final PlatformBridge bridge;

    public ScanSession(ScanConfig config, PlatformBridge bridge) {
        this.config = config;
        this.bridge = bridge;
    }
}
