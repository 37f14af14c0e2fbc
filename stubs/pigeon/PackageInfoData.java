// Stand-in for the freeRASP plugin's pigeon PackageInfo data class; written from its callers here.
package pigeon;

public class PackageInfoData {

    public PackageInfoData(String packageName, String appIcon, String appName, String version, String installationSource) {
    }
}
