// Stand-in for an RxAndroidBle mapping lambda (renamed, merged kinds); written from its callers here.
package gatt;

import app.bluetooth.DeviceWrapper;

public class Mapper {
    private final DeviceWrapper owner;
    private final int kind;

    public Mapper(DeviceWrapper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
