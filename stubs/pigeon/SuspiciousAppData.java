// Stand-in for the security plugin's pigeon SuspiciousAppInfo data class; written from its callers here.
package pigeon;

public class SuspiciousAppData {
    public final PackageInfoData packageInfo;
    public final String reason;

    public SuspiciousAppData(PackageInfoData packageInfo, String reason) {
        this.packageInfo = packageInfo;
        this.reason = reason;
    }
}
