// Stand-in for the security plugin's pigeon PackageInfo data class; written from its callers here.
package pigeon;

public class PackageInfoData {
    public final String packageName;
    public final String appIcon;
    public final String appName;
    public final String version;
    public final String installationSource;

    public PackageInfoData(String packageName, String appIcon, String appName, String version, String installationSource) {
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.appName = appName;
        this.version = version;
        this.installationSource = installationSource;
    }
}
