// Stand-in for an RxAndroidBle lambda (renamed, merged kinds; kind 5 picks a scan result's device address); written from its callers here.
package mapping;

import android.bluetooth.le.ScanResult;

public class ResultMapper {
    private final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        return ((ScanResult) value).getDevice().getAddress();
    }
}
