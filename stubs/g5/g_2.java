// Stand-in for RxAndroidBle's ScanPreconditionsVerifierApi24 (renamed g5.g_2); written from its callers here.
package g5;

import app.ble.adapter.AdapterStatus;

public class g_2 {
    public final AdapterStatus verifier;
    public final n6.p_2 scheduler;

    public g_2(AdapterStatus verifier, n6.p_2 scheduler) {
        this.verifier = verifier;
        this.scheduler = scheduler;
    }
}
