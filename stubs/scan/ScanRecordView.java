// Stand-in for RxAndroidBle's ScanRecord (renamed); written from its callers here.
package scan;

import android.os.ParcelUuid;
import android.util.SparseArray;
import java.util.List;
import java.util.Map;

public interface ScanRecordView {
    String getDeviceName();

    List<ParcelUuid> getServiceUuids();

    byte[] getBytes();

    Map<ParcelUuid, byte[]> getServiceData();

    byte[] getServiceDataFor(ParcelUuid uuid);

    byte[] getManufacturerDataFor(int manufacturerId);

    List<ParcelUuid> getServiceSolicitationUuids();

    SparseArray<byte[]> getManufacturerSpecificData();
}
