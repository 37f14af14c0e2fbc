// Stand-in: outside code the program calls; written from its callers here.
package androidx.profileinstaller;

// Used by MainThreadTask.
public class ProfileInstallerInitializer {
}
