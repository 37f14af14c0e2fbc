// Stand-in for the device-fingerprinting library's lazy signal loader (renamed loading.LoadStateManager); written from its callers here.
package loading;

import metrics.ContextDelegate;

public class LoadStateManager {
    public Object loadState;

    public LoadStateManager(ContextDelegate context) {
        throw new UnsupportedOperationException("The device-fingerprinting library is not part of this build");
    }
}
