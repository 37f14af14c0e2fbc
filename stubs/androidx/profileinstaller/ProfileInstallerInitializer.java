// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer; written from its callers here.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
