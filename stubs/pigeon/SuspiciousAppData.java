// Stand-in for the freeRASP plugin's pigeon SuspiciousAppInfo data class; written from its callers here.
package pigeon;

public class SuspiciousAppData {

    public SuspiciousAppData(PackageInfoData packageInfo, String reason) {
    }
}
