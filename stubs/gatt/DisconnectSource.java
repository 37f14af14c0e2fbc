// Stand-in for RxAndroidBle's disconnection router as a Single (renamed); written from its callers here.
package gatt;

import reactive.Source;

public interface DisconnectSource {
    Source toSource();
}
