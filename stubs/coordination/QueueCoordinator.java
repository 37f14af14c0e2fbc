// Stand-in for RxAndroidBle's queue/scan coordinator (renamed coordination.QueueCoordinator); written from its callers here.
package coordination;

import scheduling.OperationQueue;
import scan.ScanHelper;

public class QueueCoordinator {
    public QueueCoordinator(OperationQueue operationQueue, ScanHelper scanHelper) {
    }
}
